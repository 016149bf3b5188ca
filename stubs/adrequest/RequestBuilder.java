// Stand-in for GMA's ad request builder: the extras it carries.
package adrequest;

import android.os.Bundle;

public class RequestBuilder {
    public final int type;
    public final Bundle extras = new Bundle();

    public RequestBuilder(int type) {
        this.type = type;
    }

    public void addExtras(Bundle bundle) {
        extras.putAll(bundle);
    }
}

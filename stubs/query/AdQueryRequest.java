// Stand-in for GMA's ad request built from a request builder: the ad request it stands for.
package query;

import adrequest.AdRequestInfo;
import adrequest.RequestBuilder;

public class AdQueryRequest extends AdRequestInfo {
    public final RequestBuilder builder;

    public AdQueryRequest(RequestBuilder builder) {
        super(builder);
        this.builder = builder;
    }
}

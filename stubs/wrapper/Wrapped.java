// Stand-in for Play services' object wrapper interface (renamed here).
package wrapper;

import android.os.IInterface;

public interface Wrapped extends IInterface {
}

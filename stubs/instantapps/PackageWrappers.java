// Stand-in for Play services' package-manager wrapper lookup under another name: hands on to the served Wrappers.
package instantapps;

import android.content.Context;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;
import com.google.android.gms.common.wrappers.Wrappers;

public final class PackageWrappers {
    public static PackageManagerWrapper of(Context context) {
        return Wrappers.packageManager(context);
    }
}

// Stand-in for the Hisavana SDK under a shortened name (not served): the cloud-config provider's address.
package com.google.android.gms.internal.measurement;

import android.net.Uri;

public class N1_2 {
    public Uri b;
}

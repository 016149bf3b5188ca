// Stand-in for the Hisavana SDK's network A/B group: the bucket the cloud config assigns.
package com.cloud.hisavana.net;

public final class NetGroup {
    public static boolean bucketEnabled;
    public static int bucketId;
}

// Stand-in for the Hisavana SDK's network A/B group: the bucket the cloud config assigns, and whether A/B testing is on.
package com.cloud.hisavana.net;

public final class NetGroup {
    public static boolean bucketEnabled;
    public static int bucketId;
    public static boolean abTestEnabled;
}

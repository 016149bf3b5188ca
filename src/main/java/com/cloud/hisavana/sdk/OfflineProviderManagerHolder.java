/*
 * Holds one shared OfflineAdManager, created when this class initializes.
 */
package com.cloud.hisavana.sdk;

public abstract class OfflineProviderManagerHolder {
    public static final OfflineAdManager instance = new OfflineAdManager();
}

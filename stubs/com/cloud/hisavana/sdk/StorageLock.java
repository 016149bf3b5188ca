// Stand-in for the Hisavana SDK's storage lock (not served): the lock object of the ad storage.
package com.cloud.hisavana.sdk;

public final class StorageLock {
}

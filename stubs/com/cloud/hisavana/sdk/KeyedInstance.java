// Stand-in for the Hisavana SDK's keyed singleton (not served): the one instance made with the SDK's key id.
package com.cloud.hisavana.sdk;

public final class KeyedInstance {
    public static final Object lock = new Object();
    public static String id;
    public static KeyedInstance instance;

    public final String key;

    public KeyedInstance(String key) {
        this.key = key;
    }
}

// Stand-in for the Athena SDK's advertising-id store (renamed here): the id that the start-up task fetched.
package app.core;

public final class AdIdStore {
    public static String getGaid() {
        return advertising.AdvertisingInfo.advertisingId;
    }
}

// Stand-in for Play services' advertising-id result (renamed here): the id and the limit-tracking flag.
package app.adid;

public final class AdvertisingInfo {
    public final String id;
    public final boolean limitAdTracking;

    public AdvertisingInfo(String id, boolean limitAdTracking) {
        this.id = id;
        this.limitAdTracking = limitAdTracking;
    }
}

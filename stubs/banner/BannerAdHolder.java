// Stand-in for the Hisavana SDK's banner holder (not served): its ad and its exposure listener.
package banner;

public class BannerAdHolder {
    public Listener listener;
    public Object ad;

    public interface Listener {
        void onExposure(Object ad);
    }
}

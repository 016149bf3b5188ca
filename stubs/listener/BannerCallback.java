// Stand-in for the Hisavana SDK's banner page callback (not served): the banner page finished loading.
package listener;

public interface BannerCallback {
    void onPageLoaded();
}

// Stand-in for the Hisavana SDK's shared video state (not served).
package app.ad.video;

public final class SharedState {
}

// Stand-in for the Hisavana SDK's network flags (not served): disconnected, and on wifi.
package network;

public final class NetworkState {
    public static volatile boolean disconnected;
    public static volatile boolean wifiConnected;
}

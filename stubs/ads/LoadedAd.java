// Stand-in for an ad SDK's loaded ad (renamed, not served).
package ads;

public class LoadedAd {
}

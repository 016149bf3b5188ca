// Stand-in for a loaded ad (renamed).
package ads;

public class LoadedAd {
}

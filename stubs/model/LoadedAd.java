// Stand-in for an ad SDK's loaded ad (not served).
package model;

public class LoadedAd {
}

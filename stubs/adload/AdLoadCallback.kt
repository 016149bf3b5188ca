// Stand-in for Google Mobile Ads' native-ad loaded listener (renamed, not served).
package adload

interface AdLoadCallback {
    fun onAdLoaded(ad: com.google.android.gms.internal.ads.qa?)
}

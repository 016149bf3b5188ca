/*
 * Holds the state the image-to-PDF screens share: a MediaRepository for device images and PDFs,
 * and Compose state slots for AdMob and Hisavana ads. On creation it loads images if the storage
 * permission for the running Android version is granted, and copies remote ad settings into
 * preferences. Screens call getAllPdfFile or loadPdfFiles to fill the PDF list, loadBanner to
 * build the AdMob banner and onImagesSelected to go on to PDF creation. releaseAds, also run from
 * onCleared, destroys the held ad views and loaders and resets the shared interstitial fields.
 */
package com.welroto.image.to.pdf.presentaion.viewmodel

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.activity.ComponentActivity
import androidx.navigation.NavController
import androidx.compose.runtime.toMutableStateList
import com.welroto.image.to.pdf.presentaion.screen.ShowInterstitialAction
import android.os.Build
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.firestore.FirebaseFirestore
import com.welroto.image.to.pdf.domain.MediaRepository
import com.welroto.image.to.pdf.domain.model.AdModel
import com.welroto.image.to.pdf.utils.PdfUtils
import app.adview.AdSessionHolder as HisavanaBannerAd
import com.cloud.hisavana.sdk.NativeAdLoader
import hisavana.HisavanaNativeView
import kotlinx.coroutines.launch

/**
 * ViewModel для загрузки изображений в конвертацию в PDF
 */


class ImageViewModel(private val application: Application) : AndroidViewModel(application) {

    val pdfRepository = MediaRepository()
    val bannerAd = mutableStateOf<AdView?>(null)

    /**
     * interstitialAd is the same state object as nativeAd, so writing one also changes the other.
     */
    val interstitialAd get() = nativeAd

    val nativeAdView = mutableStateOf<HisavanaNativeView?>(null)
    private val bannerLoaded = mutableStateOf(false)
    val nativeAd = mutableStateOf<NativeAd?>(null)
    val nativeAdInfo = mutableStateOf<Any?>(null)
    private val bannerHolderState = mutableStateOf<HisavanaBannerAd?>(null)
    val interstitialLoaded = mutableStateOf(false)
    init {
        // From Android 13 (TIRAMISU) images need READ_MEDIA_IMAGES; older versions check
        // WRITE_EXTERNAL_STORAGE. Without the grant nothing is loaded here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(application, android.Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                pdfRepository.loadImages(application)
            }
        } else {
            if (ContextCompat.checkSelfPermission(application, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                pdfRepository.loadImages(application)
            }
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so this must stay above
     * the init block that reads it.
     */
    val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()

    /**
     * The ad switches and ids come from the "ads" document of the "settings" collection. Its fields
     * are stored in "MyPref" under the same names, where the next start reads them; with no
     * document nothing is written.
     */
    init {
        // The fetch is asynchronous, so preferences are written after construction has finished.
        // No failure listener is attached, so a failed fetch leaves the stored values unchanged.
        firestore.collection("settings").document("ads").get().addOnSuccessListener { document ->
            val ads = document.toObject(AdModel::class.java) ?: return@addOnSuccessListener
            PdfUtils.getPreferences(application).edit()
                .putBoolean("adm_status", ads.adm_status).putString("adm_banner", ads.adm_banner)
                .putString("adm_native", ads.adm_native).putString("adm_inter", ads.adm_inter)
                .putString("adm_open", ads.adm_open).putBoolean("hi_status", ads.hi_status)
                .putString("hi_banner", ads.hi_banner).putString("hi_native", ads.hi_native)
                .putString("hi_reward", ads.hi_reward).putString("un_inter", ads.un_inter).apply()
        }
    }

    /**
     * Work runs in viewModelScope and is cancelled when the ViewModel is cleared. The permission
     * check matches the init block; without the grant the call does nothing.
     */
    fun getAllPdfFile(): Unit {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(application, android.Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                viewModelScope.launch {
                    pdfRepository.loadPdfFiles(application)
                }
            }
        } else {
            if (ContextCompat.checkSelfPermission(application, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                viewModelScope.launch {
                    pdfRepository.loadPdfFiles(application)
                }
            }
        }
    }

    override fun onCleared() {
        releaseAds()
    }

    /**
     * Resets NativeAdsUtils' interstitial state so the next screen starts with no ad and zero
     * retries.
     */
    fun releaseAds() {
        com.welroto.image.to.pdf.admob.NativeAdsUtils.interstitialAd = null
        com.welroto.image.to.pdf.admob.NativeAdsUtils.isInterstitialLoaded = false
        com.welroto.image.to.pdf.admob.NativeAdsUtils.interstitialShown = false
        com.welroto.image.to.pdf.admob.NativeAdsUtils.interstitialRetryCount = 0

        bannerAd.value?.destroy()
        bannerAd.value = null
        // Because of the alias, this also clears nativeAd.
        interstitialAd.value = null
        com.welroto.image.to.pdf.admob.NativeAdsUtils.adLoader?.destroy()

        // setBannerLoaded(false) runs only when a native view was actually held.
        nativeAdView.value?.let {
            it.destroy()
            it.removeAllViews()
            nativeAdView.value = null
            setBannerLoaded(false)
        }
        // Destroys the loader that MainActivity stored in nativeAdLoader.
        getNativeAd()?.destroy()
        nativeAd.value = null
        if (getBannerHolder() != null) {
            getBannerHolder()?.destroy()
            setBannerHolder(null)
        }
    }

    /** The Hisavana native loader that MainActivity starts; BannerNativeAdListener kind 1 takes its ads only while it is set. */
    var nativeAdLoader: NativeAdLoader? = null
    fun getNativeAd(): NativeAdLoader? = nativeAdLoader
    fun setBannerLoaded(loaded: Boolean) { bannerLoaded.value = loaded }
    fun getBannerHolder(): HisavanaBannerAd? = bannerHolderState.value
    fun setBannerHolder(h: HisavanaBannerAd?) { bannerHolderState.value = h }

    /** The rewarded session kept for the next ad step (CommonUtils.loadRewardedAd). */
    var bannerHolder: HisavanaBannerAd?
        @JvmName("bannerHolder") get() = getBannerHolder()
        /**
         * The JvmName on both accessors is needed because getBannerHolder and setBannerHolder
         * already use the default JVM names; with it they compile as bannerHolder() and
         * bannerHolder(h).
         */
        @JvmName("bannerHolder") set(h) = setBannerHolder(h)

    fun loadBanner(adUnitId: String?) {
        val ctx = getApplication<Application>()
        val displayMetrics = ctx.resources.displayMetrics
        // The width in dp is pixels divided by density, e.g. 1080 px at density 2.625 gives 411 dp
        // for the adaptive size.
        val width = (displayMetrics.widthPixels / displayMetrics.density).toInt()
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ctx, width)
        // Only the first call creates a banner, so later calls with another unit id keep the
        // existing one.
        if (bannerAd.value == null) {
            bannerAd.value = AdView(ctx).apply {
                // A null adUnitId throws here, but only when no banner exists yet.
                setAdUnitId(adUnitId!!)
                setAdSize(adSize)
                loadAd(AdRequest.Builder().build())
            }
        }
    }
    val videoView = mutableStateOf<View?>(null)
    val adsEnabled = mutableStateOf(false)
    /** The loaded Hisavana native ad (a TaNativeInfo), which showHisavanaNativeAd shows. */
    val hisavanaNativeAd get() = nativeAdInfo

    /**
     * Goes to getAllPdfFile, which checks permissions and loads PDFs with the application.
     */
    fun loadPdfFiles(context: Context) = getAllPdfFile()

    fun loadImages() = pdfRepository.loadImages(application)

    /** Opens the create-PDF screen with the picked images' uris, after the interstitial. */
    fun onImagesSelected(activity: ComponentActivity, navController: NavController, images: List<String>) =
        ShowInterstitialAction(activity, this, navController, images.toMutableStateList<Any>())()

    /** The path of a PDF handed over by another app (SharePdfActivity). */
    val shareUri get() = pdfRepository.shareUri
}

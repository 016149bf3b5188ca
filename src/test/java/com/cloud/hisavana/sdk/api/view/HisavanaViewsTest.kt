package com.cloud.hisavana.sdk.api.view

import android.widget.Button
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.view.children
import com.cloud.hisavana.sdk.common.bean.TaNativeInfo
import com.cloud.hisavana.sdk.common.constant.Constants.AdDisplayRule
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import com.cloud.hisavana.sdk.data.bean.response.NativeBean
import com.welroto.image.to.pdf.presentaion.component.NativeAdBinder
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel
import com.cloud.hisavana.sdk.NativeAdLoader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HisavanaViewsTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun info(title: String) = TaNativeInfo(AdsDTO().apply {
        nativeObject = NativeBean().apply {
            this.title = NativeBean.TitleDTO(title)
            descript = NativeBean.DescriptDTO("text")
            button = NativeBean.ButtonDTO("Install")
        }
    })

    private fun texts(view: b_2) = view.children.filterIsInstance<TextView>().map { it.text.toString() }.toList()

    @Test
    fun theNativeAdIsBoundIntoTheNativeViewAndRebound() {
        val model = ImageViewModel(activity.application)
        model.nativeAdLoader = NativeAdLoader("native")
        model.selectedPdfs.value = info("First")
        val view = NativeAdBinder(activity, model)(activity) as b_2
        assertEquals(listOf("Ad", "First", "text", "Install"), texts(view))
        assertEquals(false, view.f)
        assertEquals(1, view.children.filterIsInstance<Button>().count())

        model.selectedPdfs.value = info("Second")
        NativeAdBinder(model, activity)(view)
        assertEquals(listOf("Ad", "Second", "text", "Install"), texts(view))
        // without an ad the view keeps what it shows
        model.nativeAdLoader = null
        model.selectedPdfs.value = info("Third")
        NativeAdBinder(model, activity)(view)
        assertEquals("Second", texts(view)[1])
    }

    @Test
    fun theBadgeReadsItsTextAndUnderTheRuRuleItsCount() {
        val badge = AdBadgeView(activity, null)
        assertEquals("Ad", badge.text.toString())
        badge.applyRule(AdDisplayRule.RU, 3)
        assertEquals("Ad 3+", badge.text.toString())
        badge.applyRule(AdDisplayRule.RU, 0)
        assertEquals("Ad", badge.text.toString())
    }
}

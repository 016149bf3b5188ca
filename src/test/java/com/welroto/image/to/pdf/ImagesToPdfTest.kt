/*
 * Drives MainActivity's image-to-PDF flow under Robolectric. Each test starts with three generated
 * PNGs in the Gallery provider and the image grid open, picks cells by index, then checks the
 * selection marks, the cache file output.pdf or the exported file. Selection marks are found by
 * the "check" description. Once something is picked, the forward action is the last clickable on
 * screen. The PdfRendererStandIn shadows are installed, and NATIVE graphics mode gives real bitmap
 * encoding and decoding for the generated PNGs.
 */
package com.welroto.image.to.pdf

import android.Manifest
import android.os.Environment
import com.itextpdf.text.exceptions.BadPasswordException
import com.itextpdf.text.pdf.PdfReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PdfRendererStandIn::class, PdfRendererStandIn.PageStandIn::class])
class ImagesToPdfTest {

    private lateinit var activity: MainActivity
    private lateinit var screen: WindowContent

    @Before
    fun startWithThreeImages() {
        // Creates photo1.png to photo3.png, 40, 80 and 120 pixels wide, and serves them under
        // MediaStore.AUTHORITY; the tests assume cell i shows Gallery.files[i].
        Gallery.withImages(3)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        screen = WindowContent(activity).also { it.settle() }
        // The permission is granted after the start, so the gallery is loaded when the card opens the grid.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The first home card opens the grid.
        screen.click(screen.clickables()[0])
    }

    /**
     * Cells are queried again for each index, so nodes read before an earlier click are never
     * reused; picking a picked cell unpicks it.
     */
    private fun pick(vararg cells: Int) = cells.forEach { screen.click(screen.cells()[it]) }

    @Test
    fun galleryShowsTheImagesAndKeepsTheSelection() {
        assertEquals(3, screen.cells().size)
        assertTrue("Select Image" in screen.texts())
        val beforePicking = screen.clickables().size
        pick(0, 2)
        assertEquals(2, screen.described("check").size)
        assertEquals(beforePicking + 2, screen.clickables().size) // the clear button and the forward button
        // Cell 0 was already picked, so this click unpicks it.
        pick(0)
        assertEquals(1, screen.described("check").size)
        screen.click(screen.clickables()[1]) // clear
        assertEquals(0, screen.described("check").size)
        assertEquals(beforePicking, screen.clickables().size) // an empty selection offers no way forward
    }

    @Test
    fun twoPickedOfThreeGiveAPdfOfTwoPages() {
        pick(0, 2)
        // The forward button is the last clickable once the selection is not empty.
        screen.click(screen.clickables().last())
        assertTrue("Create New PDF" in screen.texts())
        // The PDF is built off the main thread, so waitFor idles the looper until the result
        // screen's "Export" appears.
        screen.waitFor { "Export" in screen.texts() }
        val reader = PdfReader(File(activity.cacheDir, "output.pdf").path)
        assertEquals(2, reader.numberOfPages)
        assertFalse(reader.isEncrypted)
    }

    @Test
    fun anImageThatDoesNotDecodeIsLeftOut() {
        // Overwrites the second PNG with text so that it fails to decode; of three picked images
        // only two become pages.
        Gallery.files[1].writeText("not an image")
        pick(0, 1, 2)
        screen.click(screen.clickables().last())
        screen.waitFor { "Export" in screen.texts() }
        assertEquals(2, PdfReader(File(activity.cacheDir, "output.pdf").path).numberOfPages)
    }

    @Test
    fun onlyImagesThatDoNotDecodeSayTheCreationFailed() {
        Gallery.files[1].writeText("not an image")
        // With only the undecodable image picked, no page can be made, so the failure toast is
        // expected.
        pick(1)
        screen.click(screen.clickables().last())
        screen.waitFor { ShadowToast.getTextOfLatestToast() == "Failed to create PDF" }
    }

    /** Makes the PDF of two images and exports it under the name, with the password when one is given. */
    private fun export(name: String, password: String?): File {
        pick(0, 1)
        screen.click(screen.clickables().last())
        screen.waitFor { "Export" in screen.texts() }
        screen.click(screen.clickableWith("Export"))
        assertTrue(listOf("Name", "Password", "Cancel").all { it in screen.texts() })
        screen.type(0, name)
        if (password != null) {
            // The password field is revealed by the clickable whose direct child is described
            // "drop"; after that the password is the second text field, index 1.
            screen.click(screen.clickables().first { node -> screen.described("drop").any { it.parent?.id == node.id } })
            screen.type(1, password)
        }
        // clickableWith takes the last match, which here is relied on to be the dialog's button
        // rather than the result screen's.
        screen.click(screen.clickableWith("Export"))
        // The export is checked without waitFor, so its toast must already be shown once the click
        // settles.
        assertEquals("PDF exported successfully!", ShadowToast.getTextOfLatestToast())
        return File(Environment.getExternalStoragePublicDirectory("Image To PDF"), "$name.pdf")
    }

    @Test
    fun anExportWithAPasswordOpensOnlyWithIt() {
        val pdf = export("locked", "s3cret")
        assertThrows(BadPasswordException::class.java) { PdfReader(pdf.path) }
        assertThrows(BadPasswordException::class.java) { PdfReader(pdf.path, "other".toByteArray()) }
        assertEquals(2, PdfReader(pdf.path, "s3cret".toByteArray()).numberOfPages)
    }

    @Test
    fun anExportWithoutAPasswordOpensPlainly() {
        val reader = PdfReader(export("plain", null).path)
        assertEquals(2, reader.numberOfPages)
        assertFalse(reader.isEncrypted)
        assertEquals(listOf("Image To PDF"), screen.texts().take(1)) // back on the home screen
    }
}

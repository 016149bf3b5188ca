package com.welroto.image.to.pdf

import android.Manifest
import com.itextpdf.text.pdf.PdfReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImagesToPdfTest {

    private lateinit var activity: MainActivity
    private lateinit var screen: WindowContent

    @Before
    fun startWithThreeImages() {
        Gallery.withImages(3)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        screen = WindowContent(activity).also { it.settle() }
        // The permission is granted after the start, so the gallery is loaded when the card opens the grid.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        screen.click(screen.clickables()[0])
    }

    private fun pick(vararg cells: Int) = cells.forEach { screen.click(screen.cells()[it]) }

    @Test
    fun galleryShowsTheImagesAndKeepsTheSelection() {
        assertEquals(3, screen.cells().size)
        assertTrue("Select Image" in screen.texts())
        val beforePicking = screen.clickables().size
        pick(0, 2)
        assertEquals(2, screen.described("check").size)
        assertEquals(beforePicking + 2, screen.clickables().size) // the clear button and the forward button
        pick(0)
        assertEquals(1, screen.described("check").size)
        screen.click(screen.clickables()[1]) // clear
        assertEquals(0, screen.described("check").size)
        assertEquals(beforePicking, screen.clickables().size) // an empty selection offers no way forward
    }

    @Test
    fun twoPickedOfThreeGiveAPdfOfTwoPages() {
        pick(0, 2)
        screen.click(screen.clickables().last())
        assertTrue("Create New PDF" in screen.texts())
        screen.waitFor { "Export" in screen.texts() }
        val reader = PdfReader(File(activity.cacheDir, "output.pdf").path)
        assertEquals(2, reader.numberOfPages)
        assertFalse(reader.isEncrypted)
    }
}

/*
 * Tests the PDF list, the viewer and SharePdfActivity. Before each test it writes a two-page PDF,
 * an encrypted copy of it and a text file named like a PDF. The first two are served as
 * MediaStoreRows rows registered under MediaStore.AUTHORITY. Viewing is observed through
 * PageStandIn.rendered, which grows by one per drawn page. So 2 means both pages of one document
 * were shown, and 4 means they were drawn again after recreation. Passwords and permissions are
 * checked through screen texts, toasts and the activity shadow's last permission request.
 */
package com.welroto.image.to.pdf

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.net.Uri
import android.provider.MediaStore
import com.itextpdf.text.Document
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.PdfWriter
import com.welroto.image.to.pdf.domain.MediaRepositoryTest.MediaStoreRows
import com.welroto.image.to.pdf.utils.PdfUtils
import java.io.File
import java.io.FileOutputStream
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
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import com.welroto.image.to.pdf.PdfRendererStandIn.PageStandIn

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfRendererStandIn::class, PageStandIn::class])
class PdfScreensTest {

    private val app = RuntimeEnvironment.getApplication()
    private val plain = File(app.filesDir, "plain.pdf")
    private val locked = File(app.filesDir, "locked.pdf")
    private val damaged = File(app.filesDir, "damaged.pdf")

    @Before
    fun makePdfs() {
        Document().apply {
            PdfWriter.getInstance(this, FileOutputStream(plain))
            // newPage between the two paragraphs gives exactly two pages, so a full view draws 2.
            open(); add(Paragraph("one")); newPage(); add(Paragraph("two")); close()
        }
        // The encrypted copy needs the password "secret", which the unlocking tests type.
        PdfUtils.encryptPdf(plain, locked, "secret")
        damaged.writeText("not a pdf")
        // Each row carries the path and the byte length; the list is expected to show that length
        // in kilobytes.
        MediaStoreRows.rows = listOf(plain, locked).map {
            mapOf(MediaStore.Files.FileColumns.DATA to it.path, MediaStore.Files.FileColumns.SIZE to it.length())
        }
        Robolectric.setupContentProvider(MediaStoreRows::class.java, MediaStore.AUTHORITY)
        // Granted up front so the list needs no request; handOverWithoutPermission revokes it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The counter is static and would carry over from earlier tests without this reset.
        PageStandIn.rendered = 0
    }

    /** The home screen's list card, then the row of the named PDF. */
    private fun openFromList(name: String, start: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()): WindowContent {
        val screen = WindowContent(start.get())
        screen.settle()
        // The second home card opens the PDF list.
        screen.click(screen.clickables()[1])
        // The list fills in after background work posts back, so it is polled rather than read at
        // once.
        screen.waitFor { name in screen.texts() }
        screen.click(screen.clickableWith(name))
        return screen
    }

    @Test
    fun listShowsThePdfsWithTheirSizesAndOpensThePlainOne() {
        val screen = WindowContent(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        screen.settle()
        screen.click(screen.clickables()[1])
        screen.waitFor { "locked.pdf" in screen.texts() }
        val texts = screen.texts()
        // The size text directly follows the name: a 2048-byte file would show "2.00 KB", bytes
        // divided by 1024 to two decimals.
        assertEquals("%.2f KB".format(plain.length() / 1024f), texts[texts.indexOf("plain.pdf") + 1])
        assertEquals("%.2f KB".format(locked.length() / 1024f), texts[texts.indexOf("locked.pdf") + 1])

        screen.click(screen.clickableWith("plain.pdf"))
        screen.waitFor { PageStandIn.rendered == 2 }
        assertFalse("Password" in screen.texts())
    }

    @Test
    fun theEncryptedOneOpensOnlyWithItsPassword() {
        val screen = openFromList("locked.pdf")
        screen.waitFor { "Password" in screen.texts() }
        screen.type(0, "wrong")
        screen.click(screen.clickableWith("Open"))
        // A wrong password keeps the prompt open with an error, and no page is drawn.
        assertTrue("Incorrect Password" in screen.texts())
        assertEquals(0, PageStandIn.rendered)

        screen.type(0, "secret")
        screen.click(screen.clickableWith("Open"))
        screen.waitFor { PageStandIn.rendered == 2 }
        assertFalse("Password" in screen.texts())
    }

    @Test
    fun theShownPdfIsShownAgainAfterTheScreenIsRecreated() {
        val start = Robolectric.buildActivity(MainActivity::class.java).setup()
        val screen = openFromList("plain.pdf", start)
        screen.waitFor { PageStandIn.rendered == 2 }
        // recreate destroys the activity and builds a new one, so start.get() now returns the new
        // instance; reaching 4 means both pages are drawn again without reopening the list.
        start.recreate()
        WindowContent(start.get()).waitFor { PageStandIn.rendered == 4 }
    }

    @Test
    fun aDamagedFileSaysSoAndGoesBack() {
        // Replaces the rows with just the damaged file; 9 is the byte length of "not a pdf".
        MediaStoreRows.rows = listOf(mapOf(MediaStore.Files.FileColumns.DATA to damaged.path, MediaStore.Files.FileColumns.SIZE to 9L))
        val screen = openFromList("damaged.pdf")
        screen.settle()
        assertEquals("Invalid PDF Format", ShadowToast.getTextOfLatestToast())
        // The list is shown again after the error.
        assertTrue("damaged.pdf" in screen.texts())
    }

    @Test
    fun aPdfHandedOverByAnotherAppIsShown() {
        // An explicit ACTION_VIEW intent with a file Uri, as another app would send.
        val intent = Intent(Intent.ACTION_VIEW, Uri.fromFile(locked), app, SharePdfActivity::class.java)
        val screen = WindowContent(Robolectric.buildActivity(SharePdfActivity::class.java, intent).setup().get())
        screen.waitFor { "Password" in screen.texts() }
        screen.type(0, "secret")
        screen.click(screen.clickableWith("Open"))
        screen.waitFor { PageStandIn.rendered == 2 }
        assertTrue("shared.pdf" in screen.texts())
    }

    @Test
    fun theUnlockedHandedOverPdfIsShownAgainAfterTheScreenIsRecreated() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.fromFile(locked), app, SharePdfActivity::class.java)
        val start = Robolectric.buildActivity(SharePdfActivity::class.java, intent).setup()
        val screen = WindowContent(start.get())
        screen.waitFor { "Password" in screen.texts() }
        screen.type(0, "secret")
        screen.click(screen.clickableWith("Open"))
        screen.waitFor { PageStandIn.rendered == 2 }
        // No password is typed after recreation, so reaching 4 means the unlocked document is
        // drawn again without a new prompt.
        start.recreate()
        WindowContent(start.get()).waitFor { PageStandIn.rendered == 4 }
    }

    /** Hands the plain PDF over without the permission; the share screen asks for it. */
    private fun handOverWithoutPermission(): WindowContent {
        // Denied so that opening the handed-over file must request the permission.
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val intent = Intent(Intent.ACTION_VIEW, Uri.fromFile(plain), app, SharePdfActivity::class.java)
        return WindowContent(Robolectric.buildActivity(SharePdfActivity::class.java, intent).setup().get()).apply { settle() }
    }

    @Test
    fun aHandedOverPdfWaitsForThePermissionAndShowsOnceGranted() {
        val screen = handOverWithoutPermission()
        val activity = screen.activity
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions.single())
        assertEquals(0, PageStandIn.rendered)

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Robolectric only records the request, so the test delivers the result by hand after
        // granting.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        screen.waitFor { PageStandIn.rendered == 2 }
        assertTrue("shared.pdf" in screen.texts())
    }

    @Test
    fun aDeniedPermissionSaysSo() {
        val activity = handOverWithoutPermission().activity
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // Runs the work posted by the result handler, so its toast can be read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast())
        assertEquals(0, PageStandIn.rendered)
    }
}

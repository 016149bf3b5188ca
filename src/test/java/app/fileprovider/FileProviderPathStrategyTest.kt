package app.fileprovider

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FileProviderPathStrategyTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun resolvesAUriUnderItsRootAndRefusesEscapesAndUnknownRoots() {
        // canonicalFile makes the expected path absolute and free of relative parts, so the
        // equality check compares like with like.
        val docs = folder.newFolder("docs").canonicalFile
        val strategy = FileProviderPathStrategy("auth").apply { roots["docs"] = docs }

        assertEquals(java.io.File(docs, "a b.pdf"), strategy.getFileForUri(Uri.parse("content://auth/docs/a%20b.pdf")))
        assertTrue(runCatching { strategy.getFileForUri(Uri.parse("content://auth/docs/../x")) }.exceptionOrNull() is SecurityException)
        assertTrue(runCatching { strategy.getFileForUri(Uri.parse("content://auth/other/x")) }.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun aSiblingWithTheSamePrefixIsNotAChild() {
        // "/data/ab" starts with the text "/data/a" but is a sibling, so a bare string prefix
        // check would accept it; a parent given with a trailing slash must still match its child.
        assertFalse(FileProviderPathStrategy.isChildPath("/data/ab", "/data/a"))
        assertTrue(FileProviderPathStrategy.isChildPath("/data/a/b", "/data/a/"))
    }
}

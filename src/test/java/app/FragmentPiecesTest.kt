/*
 * Checks several small pieces on their own under Robolectric: which ad in a group plays next, a
 * log task that either appends to a file or logs a web page event, a parcel round trip, lookups of
 * severity numbers, a loader manager's store entry and text, a vector attribute reader, and a
 * closable coroutine scope. Each test builds its object directly and asserts on what it returns or
 * leaves behind. The only shared state is the temporary folder rule.
 */
package app

import android.net.Uri
import android.os.Parcel
import app.enums.LogSeverityEnumMap
import app.enums.LogSeverityVerifier
import app.log.LogTask
import app.playback.AdPlaybackGroup
import app.request.ApiFeatureRequestCreator
import com.google.android.gms.common.Feature
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest
import com.google.logging.type.LogSeverity
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class FragmentPiecesTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun nextAdIndexSkipsPlayedAndFailedAdsUnlessServerSideInserted() {
        val uris = arrayOfNulls<Uri>(3)
        // The ads at indices 0 and 1 have states 2 and 3 and are passed over, so index 2 comes
        // next.
        assertEquals(2, AdPlaybackGroup(0, 3, intArrayOf(2, 3, 0), uris, LongArray(3), 0, false).getNextAdIndexToPlay(-1))
        // When every ad is passed over, the answer is the ad count, here 2, and not -1.
        assertEquals(2, AdPlaybackGroup(0, 2, intArrayOf(2, 3), arrayOfNulls(2), LongArray(2), 0, false).getNextAdIndexToPlay(-1))
        // With the last flag true, the same states no longer make an ad be passed over, so index 0
        // comes first.
        assertEquals(0, AdPlaybackGroup(0, 3, intArrayOf(2, 3, 0), uris, LongArray(3), 0, true).getNextAdIndexToPlay(-1))
        // Only the URI array differs in length from the count of 1, so that mismatch alone must
        // raise IllegalArgumentException.
        assertTrue(runCatching { AdPlaybackGroup(0, 1, intArrayOf(0), arrayOfNulls(2), LongArray(1), 0, false) }.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun logTaskAppendsToTheFileOrSendsTheWebPageStateEvent() {
        val file = folder.newFile("log.txt")
        LogTask(file.path, 0, "one ", "tag").run()
        // A second run on the same path appends instead of overwriting, which gives "one two".
        LogTask(file.path, 0, "two", "tag").run()
        assertEquals("one two", file.readText())

        // Mode 1 takes the four strings as web id, page URL and target URL, and logs one event
        // instead of writing a file.
        LogTask("web-1", 1, "https://a.example/", "https://b.example/").run()
        val event = ShadowLog.getLogsForTag("EventBuilder").last().msg
        assertTrue(event, event.startsWith("webPageState#1814"))
        listOf("webId=web-1", "url=https://a.example/", "targetUrl=https://b.example/", "pageStatus=open").forEach { assertTrue(event, event.contains(it)) }
    }

    @Test
    fun parcelCreatorRebuildsTheRequestAndSkipsUnknownFields() {
        val request = ApiFeatureRequest(listOf(Feature("ocr", 2L)), true, "caller", "tag")
        val parcel = Parcel.obtain()
        request.writeToParcel(parcel, 0)
        // Writing leaves the position at the end of the data, so it is rewound before the creator
        // reads.
        parcel.setDataPosition(0)
        assertEquals(request, ApiFeatureRequestCreator().createFromParcel(parcel))
        // newArray only has to return an array of the requested length; its slots are not checked.
        assertEquals(3, ApiFeatureRequestCreator().newArray(3).size)
    }

    @Test
    fun logSeverityNumbersMapToTheirConstants() {
        // In the logging severity enum, 400 is the number of WARNING; 401 lies between defined
        // values and so gives null.
        assertEquals(LogSeverity.WARNING, LogSeverityEnumMap().findValueByNumber(400))
        assertNull(LogSeverityEnumMap().findValueByNumber(401))
        // 800 is the highest defined severity and 1 is not a defined value, so the verifier
        // accepts the first and rejects the second.
        assertTrue(LogSeverityVerifier.INSTANCE.isInRange(800))
        assertFalse(LogSeverityVerifier.INSTANCE.isInRange(1))
    }

    @Test
    fun loaderManagerKeepsItsViewModelInTheStoreAndNamesItsOwner() {
        val store = androidx.lifecycle.ViewModelStore()
        val owner = object : androidx.lifecycle.LifecycleOwner {
            // The getter throws, so the test also shows that the manager is built without reading
            // the owner's lifecycle.
            override val lifecycle get() = throw UnsupportedOperationException()
        }
        val manager = app.loader.manager.LoaderManagerImpl(owner, store)
        // The constructor puts exactly one view model into the store.
        assertEquals(1, store.keys().size)
        val hex = Integer.toHexString(System.identityHashCode(owner))
        // The text ends with the owner's runtime class name and its identity hash in hex, followed
        // by two closing braces.
        assertTrue(manager.toString(), manager.toString().endsWith(" in FragmentPiecesTest\$loaderManagerKeepsItsViewModelInTheStoreAndNamesItsOwner\$owner\$1{$hex}}"))
    }

    @Test
    fun vectorParserReadsAFloatOnlyWhenTheXmlHasIt() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // Only strokeWidth is set, so strokeAlpha's slot in the typed array has no value.
        val attrs = org.robolectric.Robolectric.buildAttributeSet().addAttribute(android.R.attr.strokeWidth, "2.5").build()
        val array = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.strokeWidth, android.R.attr.strokeAlpha))
        val parser = app.vector.AndroidVectorParser(attrs as android.content.res.XmlResourceParser)
        assertEquals(2.5f, parser.readFloat(array, "strokeWidth", 0, 1f))
        // Index 1 has no value, so the given default comes back unchanged.
        assertEquals(0.75f, parser.readFloat(array, "strokeAlpha", 1, 0.75f))
        parser.addConfigurations(4)
        parser.addConfigurations(1)
        // Configurations are ORed together: 4 or 1 is 5, and reading from the typed array also
        // adds its changing configurations.
        assertEquals(5 or array.changingConfigurations, parser.configurations)
    }

    @Test
    fun closingTheScopeCancelsItsCoroutines() {
        val job = kotlinx.coroutines.Job()
        // Unconfined starts the child at once, so it is already suspended in awaitCancellation
        // when close runs.
        val scope = app.coroutines.scope.CoroutineScopeHolder(job + kotlinx.coroutines.Dispatchers.Unconfined)
        val child = scope.launch { kotlinx.coroutines.awaitCancellation() }
        scope.close()
        // Closing cancels the scope's own job, and the child is cancelled with it because that job
        // is its parent.
        assertTrue(job.isCancelled && child.isCancelled)
    }
}

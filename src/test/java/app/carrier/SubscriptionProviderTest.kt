/*
 * Checks how SubscriptionProvider describes each SIM: network generation, operator code, country,
 * and which SIM carries data. The setup fakes two active SIMs, one on NR and one on LTE, each with
 * its own TelephonyManager, and makes the second one the data SIM. Permissions are granted per
 * test, so the case without them can be checked as well. CarrierHost gets one executor that runs
 * work inline and one that uses a single background thread.
 */
package app.carrier

import android.Manifest
import android.app.Application
import android.os.Looper
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSubscriptionManager
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class SubscriptionProviderTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val telephony = app.getSystemService(TelephonyManager::class.java)
    /**
     * Runnable::run makes the first executor run each task on the calling thread.
     */
    private val host = CarrierHost(app, telephony, CarrierHost.Executors(Runnable::run, Executors.newSingleThreadExecutor()))

    private fun simTelephony(subId: Int, networkType: Int, operator: String) =
        Shadow.newInstanceOf(TelephonyManager::class.java).also {
            shadowOf(it).setDataNetworkType(networkType)
            shadowOf(it).setSimState(TelephonyManager.SIM_STATE_READY)
            shadowOf(it).setSimOperator(operator)
            // Links this per-SIM manager to the main one, so asking for subscription subId returns
            // it.
            shadowOf(telephony).setTelephonyManagerForSubscriptionId(subId, it)
        }

    @Before
    fun twoSims() {
        shadowOf(app.packageManager).setSystemFeature("android.hardware.telephony.subscription", true)
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(1).buildSubscriptionInfo(),
            SubscriptionInfoBuilder.newBuilder().setId(2).buildSubscriptionInfo(),
        )
        simTelephony(1, TelephonyManager.NETWORK_TYPE_NR, "23410")
        simTelephony(2, TelephonyManager.NETWORK_TYPE_LTE, "310026")
        // SIM 2 is the data SIM.
        ShadowSubscriptionManager.setActiveDataSubscriptionId(2)
    }

    @Test
    fun listsOneEntryPerSimAndMarksTheDataSim() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val result = SubscriptionResult()
        SubscriptionProvider(host, app).fetchSubscriptions(result, app)
        // Entries follow subscription order: NR gives 7 and LTE gives 6, each with its own
        // operator code.
        assertEquals(listOf(7 to "23410", 6 to "310026"), result.subscriptions.map { (it as CarrierInfo).networkType to it.operatorCode })
        // primaryIndex is the data SIM's position in the list: subscription 2 is second, so the
        // index is 1.
        assertEquals(1, result.primaryIndex)
    }

    @Test
    fun withoutPermissionAnEmptyDefaultSimGivesNoEntry() {
        val result = SubscriptionResult()
        SubscriptionProvider(host, app).fetchSubscriptions(result, app)
        // Without the phone state permission there are no entries, and -1 marks that there is no
        // data SIM.
        assertEquals(emptyList<Any>(), result.subscriptions)
        assertEquals(-1, result.primaryIndex)
    }

    @Test
    fun networkTypesAreGroupedByGeneration() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_BASIC_PHONE_STATE)
        val generations = listOf(1, 3, 13, 20, 16, 0).map { type ->
            shadowOf(telephony).setDataNetworkType(type)
            // The voice network type is reset to 0 each time, so only the data type drives the
            // result.
            shadowOf(telephony).setNetworkType(0)
            SubscriptionProvider.buildCarrierInfo(telephony, app).networkType
        }
        // Types 1, 3, 13 (LTE) and 20 (NR) give 4 to 7 in turn, 16 gives 3, and unknown 0 stays 0.
        assertEquals(listOf(4, 5, 6, 7, 3, 0), generations)
    }

    @Test
    fun aSimWithoutItsOwnTelephonyIsDescribedFromItsRecord() {
        val info = SubscriptionInfoBuilder.newBuilder().setId(9).setMcc("310").setMnc("026").setCountryIso("us").buildSubscriptionInfo()
        val noSimTelephony = object : TelephonyManager(app) {
            // Asking for a per-SIM manager throws SecurityException, so the entry must come from
            // the subscription record alone.
            override fun createForSubscriptionId(subId: Int): TelephonyManager = throw SecurityException()
        }
        val entry = SubscriptionProvider.carrierInfoFor(noSimTelephony, info, false, app)
        // The operator code is the MCC followed by the MNC: 310 and 026 join to 310026; the
        // country iso also comes from the record.
        assertEquals(listOf<Any>(9, 3, "310026", "us"), listOf(entry.subscriptionId, entry.networkType, entry.operatorCode, entry.countryIso))
    }

    @Test
    fun theDataSimCallbackMakesTheHostQueryAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val provider = CallbackSubscriptionProvider(host, app)
        assertTrue(provider.fetchSubscriptions(SubscriptionResult(), app))
        // A change of data SIM makes the provider ask the host to query again, and the result is
        // posted to the main looper.
        provider.callback.onActiveDataSubscriptionIdChanged(1)
        shadowOf(Looper.getMainLooper()).idle()
        // The host's latest result holds both SIMs.
        assertEquals(2, host.latest.subscriptions.size)
        provider.close()
        // close drops the callback.
        assertEquals(null, provider.callback)
    }
}

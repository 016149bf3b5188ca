package app.compose.events

import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ObserverFunctionWrapperTest {

    @Test
    fun liveDataValuesReachTheFunctionAndWrappersOfOneFunctionAreOneObserver() {
        val seen = mutableListOf<Any?>()
        val function: (Any?) -> Any? = { seen += it }
        val observer = ObserverFunctionWrapper(function, 0)
        val data = MutableLiveData<Any?>()
        data.observeForever(observer)
        data.value = "a"
        assertEquals(listOf<Any?>("a"), seen)
        assertEquals(observer, ObserverFunctionWrapper(function, 0))
        assertEquals(observer.hashCode(), ObserverFunctionWrapper(function, 0).hashCode())
        assertNotEquals(observer, ObserverFunctionWrapper({ it }, 0))
        data.removeObserver(ObserverFunctionWrapper(function, 0))
        data.value = "b"
        assertEquals(listOf<Any?>("a"), seen)
    }
}

/*
 * Writes a received value into one state, casting by variant: 0 and 1 expect a String, 2 a
 * nullable list, and any other variant a non-null list that is logged with its size.
 */
package com.welroto.image.to.pdf.presentaion.screen

import android.util.Log
import androidx.compose.runtime.MutableState

class StateSetterLambda(
    val state: MutableState<Any?>,
    val variant: Int
) : Function1<Any?, Unit> {

    override operator fun invoke(value: Any?) {
        when (variant) {
            0, 1 -> state.value = value as String
            2 -> state.value = value as List<*>?
            else -> {
                val list = value as List<*>
                Log.d("robin", list.toString())
                state.value = list
                Log.d("robin main size", list.size.toString())
            }
        }
    }
}

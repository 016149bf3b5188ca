// Stand-in for the Transsion core utility under a machine-shortened name (not served): the application context, taken from the running app unless set.
package com.google.firebase

import android.content.Context

object b_2 {
    @JvmField
    var context: Context? = null

    @JvmStatic
    fun t(): Context = context ?: (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
        .invoke(null) as Context).also { context = it }
}

// Stand-in for the Hisavana SDK's database accessor under a machine-shortened name: opens hisavana.db.
package com.cloud.hisavana.sdk

import android.database.sqlite.SQLiteDatabase

object H0 {
    @JvmStatic
    fun a(): SQLiteDatabase? = try {
        com.google.firebase.b_2.t().openOrCreateDatabase("hisavana.db", 0, null)
    } catch (e: Exception) {
        null
    }
}

// Stand-in for the Hisavana SDK's database accessor under a machine-shortened name: hisavana.db, as AdStorageHelper opens it.
package com.cloud.hisavana.sdk

import android.database.sqlite.SQLiteDatabase

object H0 {
    @JvmStatic
    fun a(): SQLiteDatabase? = AdStorageHelper.getDatabase()
}

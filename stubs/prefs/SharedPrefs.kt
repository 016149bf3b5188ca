// Stand-in for the Hisavana SDK's preference store (not served): the "hisavana" SharedPreferences.
package prefs

import android.content.SharedPreferences

class SharedPrefs(private val preferences: SharedPreferences) {
    fun getString(key: String, defValue: String?): String? = preferences.getString(key, defValue)

    fun getLong(key: String, defValue: Long): Long = preferences.getLong(key, defValue)

    companion object {
        @JvmStatic
        val instance: SharedPrefs
            get() = SharedPrefs(com.google.firebase.b_2.t().getSharedPreferences("hisavana", 0))
    }
}

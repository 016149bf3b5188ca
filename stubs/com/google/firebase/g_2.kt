// Stand-in for FirebaseApp under a machine-shortened name (not served): its persistence key.
package com.google.firebase

class g_2(private val name: String, private val appId: String) {
    /**
     * Joins the raw name and app id, unlike FirebaseApp, which Base64-encodes each first.
     */
    fun c(): String = "$name+$appId"
}

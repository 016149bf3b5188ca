/*
 * Wraps an ad with weak references to a view and a container. Equality and hashing use only the
 * ad, so two wrappers around the same ad count as one entry in sets and maps.
 */
package com.cloud.hisavana.sdk

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO
import java.lang.ref.WeakReference

/**
 * Holds an ad together with weak references to its related objects.
 */
class AdRef {
    @JvmField
    var ad: AdsDTO? = null
    @JvmField
    var viewRef: WeakReference<*>? = null
    @JvmField
    var containerRef: WeakReference<*>? = null

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other?.javaClass != javaClass -> false
            other is AdRef -> ad == other.ad
            else -> false
        }
    }

    /**
     * Requires ad to be set, because a null ad throws here.
     */
    override fun hashCode(): Int {
        return ad!!.hashCode()
    }
}

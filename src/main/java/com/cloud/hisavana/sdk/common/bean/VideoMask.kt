/*
 * Wraps one nullable resource string so it can travel in an Android Parcel; it is the only value
 * written and the only one read back, so the write and read order match.
 */
package com.cloud.hisavana.sdk.common.bean

import android.os.Parcel
import android.os.Parcelable

data class VideoMask(
    var resource: String? = null
): Parcelable{
    override fun describeContents() : Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        with(out) {
            writeString(resource)
        }
    }

    companion object CREATOR : Parcelable.Creator<VideoMask> {
        override fun createFromParcel(parcel: Parcel) = VideoMask(parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<VideoMask>(size)
    }
}

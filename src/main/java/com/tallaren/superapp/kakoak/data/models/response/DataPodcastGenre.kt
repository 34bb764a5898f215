/*
 * Podcast genre model that Android can pass between components as a Parcel, written and read field
 * by field in one fixed order.
 */
package com.tallaren.superapp.kakoak.data.models.response

import android.os.Parcel
import android.os.Parcelable

data class DataPodcastGenre(
    var id: Int? = null,
    var cateName: String? = null,
    val avatar: String? = null,
    val isActive: Int? = 0
) : Parcelable {
    /**
     * Reads id, name, avatar and active value in the order writeToParcel writes them; any change
     * in order would shift values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue lets a null Int round-trip, and the as? Int cast on reading gives it back as
        // null.
        parcel.writeValue(id)
        parcel.writeString(cateName)
        parcel.writeString(avatar)
        parcel.writeValue(isActive)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object by the name CREATOR to rebuild instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<DataPodcastGenre> {
        override fun createFromParcel(parcel: Parcel): DataPodcastGenre {
            return DataPodcastGenre(parcel)
        }

        override fun newArray(size: Int): Array<DataPodcastGenre?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one search item (id, name, avatar, type and an optional song) and makes it Parcelable so
 * it can be passed between Android components. The secondary constructor and writeToParcel form a
 * matched pair over the same five fields, and the CREATOR companion rebuilds instances through
 * that constructor.
 */
package com.tallaren.superapp.kakoak.data.models.response

import android.os.Parcel
import android.os.Parcelable
import com.tallaren.superapp.kakoak.data.models.model.SongModel

data class ItemSearchResponse(
    var id: Int? = null,
    var itemName: String? = null,
    var avatar: String? = null,
    var itemType: String? = null,
    var songInfo: SongModel? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering one side without the
     * other assigns values to the wrong fields. readValue keeps a null id distinct from 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(SongModel::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(itemName)
        parcel.writeString(avatar)
        parcel.writeString(itemType)
        parcel.writeParcelable(songInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this static CREATOR to rebuild ItemSearchResponse objects and arrays from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ItemSearchResponse> {
        override fun createFromParcel(parcel: Parcel): ItemSearchResponse {
            return ItemSearchResponse(parcel)
        }

        override fun newArray(size: Int): Array<ItemSearchResponse?> {
            return arrayOfNulls(size)
        }
    }
}

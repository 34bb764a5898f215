/*
 * Holds album data and makes it Parcelable so it can be passed through a Parcel, for example
 * inside a Bundle or Intent extra. A Parcel carries no field names, so writeToParcel and the
 * Parcel constructor must handle the fields in the same order with matching read and write calls.
 * The CREATOR companion rebuilds instances through that constructor.
 */
package com.tallaren.superapp.kakoak.data.models.model

import android.os.Parcel
import android.os.Parcelable

data class AlbumModel(
    var id: Int? = null,
    var albumName: String? = null,
    var avatar: String? = null,
    var description: String? = null,
    var numberOfSongs: Int? = 0,
    var slug: String? = null,
    var totalListens: Int? = 0,
    var totalDownload: Int? = 0,
    var totalLiked: Int? = 0,
    var totalShared: Int? = 0,
    var totalComment: Int? = 0,
    var numberOfArtists: Int? = 0,
    var updatedAt: String? = null,
    var countryName: String? = null,
    var countryNameVn: String? = null,
    var countryNameEn: String? = null,
    var isLike: Int? = 0,
    var artists: ArrayList<ArtistsModel>? = null,
    var categories: ArrayList<CategoriesModel>? = null,
    var link: String? = null,
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; nullable Ints go through
     * readValue so a written null comes back as null rather than 0, and the as? cast yields null
     * for any non-Int value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createTypedArrayList(ArtistsModel.CREATOR),
        parcel.createTypedArrayList(CategoriesModel.CREATOR),
        parcel.readString()
    )

    /**
     * Adding or reordering a field here needs the same change in the Parcel constructor, otherwise
     * every later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(albumName)
        parcel.writeString(avatar)
        parcel.writeString(description)
        parcel.writeValue(numberOfSongs)
        parcel.writeString(slug)
        parcel.writeValue(totalListens)
        parcel.writeValue(totalDownload)
        parcel.writeValue(totalLiked)
        parcel.writeValue(totalShared)
        parcel.writeValue(totalComment)
        parcel.writeValue(numberOfArtists)
        parcel.writeString(updatedAt)
        parcel.writeString(countryName)
        parcel.writeString(countryNameVn)
        parcel.writeString(countryNameEn)
        parcel.writeValue(isLike)
        // writeTypedList writes a null list as a -1 length marker, which createTypedArrayList
        // turns back into null.
        parcel.writeTypedList(artists)
        parcel.writeTypedList(categories)
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlbumModel> {
        override fun createFromParcel(parcel: Parcel): AlbumModel {
            return AlbumModel(parcel)
        }

        /**
         * Required by Parcelable.Creator for arrays of this type; every slot starts as null until
         * filled.
         */
        override fun newArray(size: Int): Array<AlbumModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Describes one song as Gson reads it from JSON: identifiers, names, media and image paths,
 * counters, a lyric flag and nested author, artists, albums and categories. Every constructor
 * parameter has a default, so Kotlin also emits a no-argument constructor, and a key absent from
 * the JSON keeps its default: null for scalars, an empty Author for author, and empty lists for
 * the three collections.
 */
package com.lordenix.rnmusicapp.musicinnative.pojos

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * The lists are declared as concrete ArrayList, so Gson builds that class when a key is present;
 * counters such as numberOfArtists are separate nullable Ints and are not checked against list
 * sizes here.
 */
class MusicItemData(
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("songName")
    var songName: String? = null,

    @SerializedName("avatar")
    var avatar: String? = null,

    @SerializedName("mediaPath")
    var mediaPath: String? = null,

    @SerializedName("lyric")
    var lyric: String? = null,

    @SerializedName("bitRate")
    var bitRate: Int? = null,

    @SerializedName("duration")
    var duration: Int? = null,

    @SerializedName("slug")
    var slug: String? = null,

    @SerializedName("isDownload")
    var isDownload: Int? = null,

    @SerializedName("totalListens")
    var totalListens: Int? = null,

    @SerializedName("totalDownload")
    var totalDownload: Int? = null,

    @SerializedName("totalLiked")
    var totalLiked: Int? = null,

    @SerializedName("totalShared")
    var totalShared: Int? = null,

    @SerializedName("totalComment")
    var totalComment: Int? = null,

    @SerializedName("countryName")
    var countryName: String? = null,

    @SerializedName("hasLyric")
    var hasLyric: Boolean? = null,

    @SerializedName("isLike")
    var isLike: Int? = null,

    @SerializedName("author")
    var author: Author? = Author(),

    @SerializedName("numberOfArtists")
    var numberOfArtists: Int? = null,

    @SerializedName("artists")
    var artists: ArrayList<Artists> = ArrayList(),

    @SerializedName("albums")
    var albums: ArrayList<Albums> = ArrayList(),

    @SerializedName("categories")
    var categories: ArrayList<Categories> = ArrayList(),

    @SerializedName("link")
    var link: String? = null
)

/*
 * Carries the user's podcast, song and album counts; each defaults to 0 but may be null.
 */
package com.tallaren.superapp.kakoak.data.models.response

import com.google.gson.annotations.SerializedName

data class UserLibraryInfoResponse(
    @SerializedName("podcast_num")
    val podcastNum: Int? = 0,

    @SerializedName("song_num")
    val songNum: Int? = 0,

    @SerializedName("album_num")
    val albumNum: Int? = 0
)

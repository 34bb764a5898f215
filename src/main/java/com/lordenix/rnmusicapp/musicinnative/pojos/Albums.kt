/*
 * Holds an album's id and name, each filled by Gson from its annotated JSON key.
 */
package com.lordenix.rnmusicapp.musicinnative.pojos

import com.google.gson.annotations.SerializedName

class Albums(
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("albumName")
    var albumName: String? = null
)

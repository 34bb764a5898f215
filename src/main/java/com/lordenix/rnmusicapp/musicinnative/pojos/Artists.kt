/*
 * Holds one artist entry: an id plus alias and real name strings, each mapped by Gson from the
 * JSON key in its annotation.
 */
package com.lordenix.rnmusicapp.musicinnative.pojos

import com.google.gson.annotations.SerializedName

class Artists(
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("aliasName")
    var aliasName: String? = null,

    @SerializedName("realName")
    var realName: String? = null
)

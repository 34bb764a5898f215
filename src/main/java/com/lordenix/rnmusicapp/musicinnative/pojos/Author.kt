/*
 * Holds an author's id, alias and real name, plus an integer isLike value, each mapped by Gson
 * from its annotated JSON key, all nullable.
 */
package com.lordenix.rnmusicapp.musicinnative.pojos

import com.google.gson.annotations.SerializedName

class Author(

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("aliasName")
    var aliasName: String? = null,

    @SerializedName("realName")
    var realName: String? = null,

    @SerializedName("isLike")
    var isLike: Int? = null
)

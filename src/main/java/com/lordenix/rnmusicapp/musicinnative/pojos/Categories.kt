/*
 * Holds a category's id and cateName, each mapped by Gson from its annotated JSON key.
 */
package com.lordenix.rnmusicapp.musicinnative.pojos

import com.google.gson.annotations.SerializedName

class Categories(

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("cateName")
    var cateName: String? = null
)

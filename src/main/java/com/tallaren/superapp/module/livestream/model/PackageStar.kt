/*
 * Serializable model that Gson fills from the id, price, value, code and image keys; isSelected
 * has no SerializedName and starts false.
 */
package com.tallaren.superapp.module.livestream.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PackageStar : Serializable {

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("price")
    var price: Double = 0.0

    @SerializedName("value")
    var value: Double = 0.0

    @SerializedName("code")
    var code: String = ""

    @SerializedName("image")
    var image: String = ""

    var isSelected = false
}

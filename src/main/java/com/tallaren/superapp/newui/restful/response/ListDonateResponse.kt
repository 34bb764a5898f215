/*
 * Gson response model carrying Donate entries from the data key, alongside BaseResponse fields.
 */
package com.tallaren.superapp.newui.restful.response

import com.google.gson.annotations.SerializedName
import com.tallaren.superapp.module.livestream.model.Donate

class ListDonateResponse : BaseResponse() {
    @SerializedName("data")
    var data: ArrayList<Donate> = ArrayList()
}

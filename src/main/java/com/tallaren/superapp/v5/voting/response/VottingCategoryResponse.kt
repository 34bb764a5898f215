/*
 * Adds a VottingModel list, read from the data key, to BaseResponse; the list starts empty.
 */
package com.tallaren.superapp.v5.voting.response

import com.google.gson.annotations.SerializedName
import com.tallaren.superapp.newui.restful.response.BaseResponse
import com.tallaren.superapp.v5.voting.model.VottingModel

class VottingCategoryResponse : BaseResponse() {

    @SerializedName("data")
    var data = arrayListOf<VottingModel>()

}

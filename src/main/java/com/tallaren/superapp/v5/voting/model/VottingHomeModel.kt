/*
 * Groups VottingModel items into three Gson-parsed lists under the keys future, present and pass;
 * each list starts empty.
 */
package com.tallaren.superapp.v5.voting.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class VottingHomeModel : Serializable {

    @SerializedName("future")
    var dataFuture = arrayListOf<VottingModel>()

    @SerializedName("present")
    var dataPresent = arrayListOf<VottingModel>()

    @SerializedName("pass")
    var dataPass = arrayListOf<VottingModel>()

}

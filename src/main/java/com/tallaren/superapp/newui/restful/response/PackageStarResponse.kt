/*
 * Gson response model carrying PackageStar entries from the data key, alongside BaseResponse
 * fields.
 */
package com.tallaren.superapp.newui.restful.response

import com.google.gson.annotations.SerializedName
import com.tallaren.superapp.module.livestream.model.PackageStar

class PackageStarResponse : BaseResponse() {
    @SerializedName("data")
    var data: ArrayList<PackageStar> = ArrayList()

}

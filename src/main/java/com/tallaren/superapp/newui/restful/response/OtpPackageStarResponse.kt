/*
 * Gson response model exposing the requestIdCp string, defaulting to empty.
 */
package com.tallaren.superapp.newui.restful.response

import com.google.gson.annotations.SerializedName

class OtpPackageStarResponse : BaseResponse() {
    @SerializedName("requestIdCp")
    var requestIdCp: String = ""
}

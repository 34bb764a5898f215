/*
 * Request body for an image-detection call: a wsCode plus a nested WSRequest that carries a base64
 * front image and client metadata, serialized by Gson under the keys shown.
 */
package com.tallaren.superapp.restful.request

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DetectImageRequest(
    @field:SerializedName("wsCode") var wsCode: String,
    @field:SerializedName("wsRequest") var wsRequest: WSRequest?) : Serializable  {

    class WSRequest(
        @SerializedName("language")
        var language: String,
        @SerializedName("clientTransactionId")
        var clientTransactionId: String,
        @SerializedName("frontImgBase64")
        var frontImgBase64: String,
        @SerializedName("docType")
        var docType : String,
        @SerializedName("clientType")
        var clientType : String,
        @SerializedName("appCode")
        var appCode : String)
}

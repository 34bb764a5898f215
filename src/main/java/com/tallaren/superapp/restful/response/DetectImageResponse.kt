/*
 * Gson model of the image-detection reply: a BaseResponse with a top-level errorMessage and a
 * result. The result holds an error code, a message and a wsResponse with the scratch number,
 * transaction id, processing time and document type.
 */
package com.tallaren.superapp.restful.response

import com.google.gson.annotations.SerializedName
import com.tallaren.superapp.newui.selfcare.resful.response.BaseResponse

class DetectImageResponse : BaseResponse() {
    @SerializedName("result")
    var detect: DetectWsResponse? = null
    @SerializedName("errorMessage")
    var errorMessage = ""

    class DetectWsResponse {
        @SerializedName("errorCode")
        var errorCode = 0
        @SerializedName("message")
        var message = ""

        @SerializedName("wsResponse")
        var wsResponse: WsResponse? = null
    }

    class WsResponse {
        @SerializedName("scratchNumber")
        var scratchNumber = ""

        @SerializedName("transactionId")
        var transactionId = 0L

        @SerializedName("processingTime")
        var processingTime = 0.0

        @SerializedName("documentType")
        var documentType = ""

    }
}

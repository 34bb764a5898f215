/*
 * Carries BuyStarOtpRequest's msisdn, code and tokenMd5 plus otp and requestIdCp, each mapped by
 * Gson to a JSON key of the same name.
 */
package com.tallaren.superapp.newui.restful.request

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * No field is nullable or defaulted, so all five values must be supplied when constructing.
 */
class BuyStarValidateRequest(
    @SerializedName("msisdn")
    var msisdn: String,
    @SerializedName("code")
    var code: String,
    @SerializedName("otp")
    var otp: String,
    @SerializedName("requestIdCp")
    var requestIdCp: String,
    @SerializedName("tokenMd5")
    var tokenMd5: String
): Serializable

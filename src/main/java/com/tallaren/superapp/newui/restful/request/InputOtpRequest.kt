/*
 * Holds eleven nullable request fields, each with a default, so callers can set any subset by
 * name.
 */
package com.tallaren.superapp.newui.restful.request

/**
 * Unset strings stay empty and giftId and timestamp stay -1; equals, hashCode and copy use all
 * eleven fields.
 */
data class InputOtpRequest(
    var msisdn: String? = "",
    var name: String? = "",
    var avatar: String? = "",
    var channelId: String? = "",
    var livestreamId: String? = "",
    var giftId: Int? = -1,
    var timestamp: Long? = -1,
    var otp: String? = "",
    var requestIdCp: String? = "",
    var message: String? = "",
    var tokenMd5: String? = ""
)

/*
 * Holds msisdn, giftId and tokenMd5, defaulting to empty strings and -1; instances compare by
 * reference.
 */
package com.tallaren.superapp.newui.restful.request

class PaymentRequest(
    var msisdn: String? = "",
    var giftId: Int? = -1,
    var tokenMd5: String? = ""
)

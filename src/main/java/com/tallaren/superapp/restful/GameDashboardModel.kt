/*
 * Holds one dashboard entry read from JSON by Gson, plus helpers that read its gender code and
 * format its phone number.
 */
package com.tallaren.superapp.restful

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class GameDashboardModel : Serializable {
    @SerializedName("name")
    var name = ""

    @SerializedName("avatar")
    var avatar = ""

    @SerializedName("gender")
    var sex = 0

    @SerializedName("msisdn")
    var msisdn = ""

    @SerializedName("date")
    var date = ""

    @SerializedName("score")
    var score: Long = 0

    /**
     * True only for gender code 1; the default 0 and every other value give false.
     */
    fun isSex(): Boolean {
        return sex == 1
    }

    /**
     * Strips one leading +670, 670 or 0 and, unless isProfile, masks characters 4 and 5:
     * "+67077123456" gives "77123456", then "7712xx56". Each step overwrites msisdn itself.
     */
    fun getPhoneNumber(isProfile: Boolean): String {
        if (msisdn.isEmpty()) return ""

        if (msisdn.startsWith("+670")) {
            msisdn = msisdn.removePrefix("+670")
        } else if (msisdn.startsWith("670")) {
            msisdn = msisdn.removePrefix("670")
        } else if (msisdn.startsWith("0")) {
            msisdn = msisdn.removePrefix("0")
        }
        // replaceRange(4, 6) needs at least six characters, which the length check guarantees.
        if (!isProfile && msisdn.length > 5) {
            msisdn = msisdn.replaceRange(4, 6, "xx")
        }
        return msisdn
    }
}

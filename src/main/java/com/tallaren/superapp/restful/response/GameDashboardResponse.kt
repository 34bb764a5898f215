/*
 * Gson reply for the game dashboard: the JSON "week" array of GameDashboardModel entries plus a
 * prize icon string.
 */
package com.tallaren.superapp.restful.response

import com.google.gson.annotations.SerializedName
import com.tallaren.superapp.newui.restful.response.BaseResponse
import com.tallaren.superapp.restful.GameDashboardModel

class GameDashboardResponse : BaseResponse() {
    @SerializedName("week")
    var data = ArrayList<GameDashboardModel>()

    @SerializedName("prize_icon")
    var prizeIcon = ""
}

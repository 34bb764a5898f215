/*
 * Holds one entry of a vote list as Gson parses it from the JSON keys named in each
 * @SerializedName; keys missing from the JSON keep the empty or zero defaults set here.
 */
package com.tallaren.superapp.v5.voting.model

import com.google.gson.annotations.SerializedName

class MemberVottingModel {

    @SerializedName("avatar")
    var avatar: String = ""

    @SerializedName("media_path")
    var mediaPath: String = ""

    @SerializedName("type")
    var type: String = ""

    @SerializedName("created_at")
    var createdAt: Long = 0

    @SerializedName("duration")
    var duration: Int = 0

    @SerializedName("event_id")
    var eventId: Int = 0

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("is_voted")
    var isVoted: Int = 0

    @SerializedName("title")
    var title: String = ""

    @SerializedName("total")
    var total: Int = 0

    @SerializedName("updated_at")
    var updatedAt: Long = 0

    var isPlayVoice = false
}

/*
 * Describes one vote as Gson parses it, including its nested MemberVottingModel entries under
 * list_vote; keys missing from the JSON keep the defaults below, so the list is empty rather than
 * null.
 */
package com.tallaren.superapp.v5.voting.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class VottingModel : Serializable {

    @SerializedName("avatar")
    var avatar: String = ""

    @SerializedName("created_at")
    var createdAt: Long = 0

    /**
     * enableEdit and voteBlock keep the raw integers that the JSON sends rather than being turned
     * into booleans.
     */
    @SerializedName("enable_edit")
    var enableEdit: Int = 0

    @SerializedName("ended_at")
    var endedAt: Long = 0

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("start_button")
    var startButton: String = ""

    @SerializedName("end_button")
    var endButton: String = ""

    @SerializedName("started_at")
    var startedAt: Long = 0

    @SerializedName("status")
    var status: Int = 0

    @SerializedName("title")
    var title: String = ""

    /**
     * total is a Long here, while MemberVottingModel.total is an Int.
     */
    @SerializedName("total")
    var total: Long = 0

    @SerializedName("updated_at")
    var updatedAt: Long = 0

    @SerializedName("vote_block")
    var voteBlock: Int = 0

    @SerializedName("vote_number")
    var voteNumber: Int = 0

    @SerializedName("list_vote")
    var listVote = arrayListOf<MemberVottingModel>()

}

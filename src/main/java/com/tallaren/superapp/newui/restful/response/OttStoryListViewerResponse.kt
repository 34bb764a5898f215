/*
 * Gson model for a story viewer list, holding errorCode, desc and MyStoryViewer entries read from
 * the data key, with toString rendering its fields reflectively in JSON style.
 */
package com.tallaren.superapp.newui.restful.response

import com.google.gson.annotations.SerializedName
import com.tallaren.superapp.newui.model.MyStoryViewer

import org.apache.commons.lang3.builder.ToStringBuilder
import org.apache.commons.lang3.builder.ToStringStyle

class OttStoryListViewerResponse {
    var errorCode: Int = 0
    var desc: String = ""

    @SerializedName("data")
    var viewerMsisdnList: ArrayList<MyStoryViewer> = arrayListOf()

    override fun toString(): String {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.JSON_STYLE)
    }
}

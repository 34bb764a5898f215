/*
 * Story file upload reply; the ID key supplies idOfFileUploaded for the follow-up call.
 */
package com.tallaren.superapp.newui.restful.response

import com.google.gson.annotations.SerializedName

class OttStoryUploadFileResponse {

    var errorCode: Int = 0
    var desc: String = ""

    @SerializedName("ID")
    var idOfFileUploaded: String = ""

}

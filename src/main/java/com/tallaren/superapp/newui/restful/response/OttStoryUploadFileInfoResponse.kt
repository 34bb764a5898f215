/*
 * Reply model for story file info uploads: errorCode and desc.
 */
package com.tallaren.superapp.newui.restful.response

class OttStoryUploadFileInfoResponse {
    var errorCode: Int = 0
    var desc: String = ""
}

/*
 * Holds matching channels and videos under a single type tag; both lists start empty and can be
 * filled in place.
 */
package com.tallaren.superapp.kakoak.data.models.model

import com.tallaren.superapp.model.tab_video.Channel
import com.tallaren.superapp.model.tab_video.Video

import java.util.ArrayList

class TopSearchVideoModel(var type: Int? = -1) {

    var listChannel = ArrayList<Channel>()
    var listVideo = ArrayList<Video>()

    /**
     * Values for type; the constructor default of -1 matches neither.
     */
    companion object {
        const val TYPE_CHANNEL = 1
        const val TYPE_VIDEO = 2
    }
}

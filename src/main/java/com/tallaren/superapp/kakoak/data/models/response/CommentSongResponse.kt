/*
 * Song comment response; serverTime defaults to 0L and data to null, both reassignable.
 */
package com.tallaren.superapp.kakoak.data.models.response

import com.tallaren.superapp.kakoak.data.models.model.CommentSongModel

data class CommentSongResponse(
    var serverTime: Long? = 0L,
    var data: CommentSongModel? = null
)

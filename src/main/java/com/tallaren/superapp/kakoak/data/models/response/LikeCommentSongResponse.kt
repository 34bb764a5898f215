/*
 * Mutable fields: serverTime defaults to 0 and data to null.
 */
package com.tallaren.superapp.kakoak.data.models.response

data class LikeCommentSongResponse(
    var serverTime: Long? = 0,
    var data: DataLikeCommentSong? = null
)

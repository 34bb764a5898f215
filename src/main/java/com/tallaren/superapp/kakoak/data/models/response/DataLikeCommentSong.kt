/*
 * Mutable holder like DataLikeAlbum but keyed by a String commentId; fields default to an empty
 * string or zero rather than null.
 */
package com.tallaren.superapp.kakoak.data.models.response

data class DataLikeCommentSong(
    var userId: String? = "",
    var commentId: String? = "",
    var likedTime: Long? = 0,
    var isLike: Int? = 0
)

/*
 * Like record for a song, keyed by user and song id, with every field defaulting to null.
 */
package com.tallaren.superapp.kakoak.data.models.response

data class DataLikeSong(
    var userId: String? = null,
    var songId: Int? = null,
    var likedTime: Long? = null,
    var isLike: Int? = null
)

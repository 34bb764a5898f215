/*
 * Like record for a playlist with user, playlist, time and like value, each nullable but
 * defaulting to empty or zero.
 */
package com.tallaren.superapp.kakoak.data.models.response

data class DataLikePlaylist(
    val userId: String? = "",
    val playlistId: Long? = 0,
    val likedTime: Long? = 0,
    val isLike: Int? = 0
)

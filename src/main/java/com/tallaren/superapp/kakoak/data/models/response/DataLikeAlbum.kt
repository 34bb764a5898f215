/*
 * Immutable holder for a user id, album id, liked time and isLike; defaults are an empty string or
 * zero, not null.
 */
package com.tallaren.superapp.kakoak.data.models.response

data class DataLikeAlbum(
    val userId: String? = "",
    val albumId: Int? = 0,
    val likedTime: Long? = 0,
    val isLike: Int? = 0
)

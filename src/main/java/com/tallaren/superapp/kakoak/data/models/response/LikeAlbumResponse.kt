/*
 * Read-only fields: serverTime defaults to 0 and data to null.
 */
package com.tallaren.superapp.kakoak.data.models.response

data class LikeAlbumResponse(
    val serverTime: Long? = 0,
    val data: DataLikeAlbum? = null,
)

/*
 * Liked-album response: server time defaults to zero, and the list is nullable and reassignable.
 */
package com.tallaren.superapp.kakoak.data.models.response

import java.util.ArrayList

data class AlbumLikedResponse(
    val serverTime: Long? = 0,
    var data: ArrayList<DataAlbumLiked>? = null
)

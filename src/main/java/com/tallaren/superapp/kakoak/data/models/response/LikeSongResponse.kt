/*
 * Mutable fields: both serverTime and data default to null.
 */
package com.tallaren.superapp.kakoak.data.models.response

data class LikeSongResponse(
    var serverTime: Long? = null,
    var data: DataLikeSong? = null
)

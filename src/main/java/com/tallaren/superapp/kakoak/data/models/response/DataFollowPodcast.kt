/*
 * Mutable holder for a user id, a Long creator id, a liked time and an Int isLike value, all null
 * by default.
 */
package com.tallaren.superapp.kakoak.data.models.response

data class   DataFollowPodcast(
    var userId: String? = null,
    var creatorId: Long? = null,
    var likedTime: Long? = null,
    var isLike: Int? = null
) {
}

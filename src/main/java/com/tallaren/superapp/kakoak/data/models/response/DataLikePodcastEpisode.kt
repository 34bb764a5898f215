/*
 * Like record for a podcast episode; every field is mutable and defaults to null.
 */
package com.tallaren.superapp.kakoak.data.models.response

data class DataLikePodcastEpisode(
    var userId: String? = null,
    var podcastId: Long? = null,
    var episodeId: Int? = null,
    var likedTime: Long? = null,
    var isLike: Int? = null
)

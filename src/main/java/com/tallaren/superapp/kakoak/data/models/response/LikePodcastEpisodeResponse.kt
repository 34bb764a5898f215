/*
 * Mutable fields: both serverTime and data default to null.
 */
package com.tallaren.superapp.kakoak.data.models.response

data class LikePodcastEpisodeResponse(
    var serverTime: Long? = null,
    var data: DataLikePodcastEpisode? = null
)

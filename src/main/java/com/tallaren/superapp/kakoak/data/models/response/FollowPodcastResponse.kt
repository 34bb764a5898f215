/*
 * Holds an optional server timestamp and optional follow payload, both mutable and defaulting to
 * null.
 */
package com.tallaren.superapp.kakoak.data.models.response

data class FollowPodcastResponse(
    var serverTime: Long? = null,
    var data: DataFollowPodcast? = null
)

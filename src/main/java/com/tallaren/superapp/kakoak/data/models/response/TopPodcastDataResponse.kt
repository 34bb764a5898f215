/*
 * Holds the list of podcast models returned for a top-podcasts request.
 */
package com.tallaren.superapp.kakoak.data.models.response

import com.tallaren.superapp.kakoak.data.models.model.PodcastModel

data class TopPodcastDataResponse(
    val data: List<PodcastModel>
)

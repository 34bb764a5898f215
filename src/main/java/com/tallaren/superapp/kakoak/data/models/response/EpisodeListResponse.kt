/*
 * Holds a list of EpisodeModel items under a single data field.
 */
package com.tallaren.superapp.kakoak.data.models.response

import com.tallaren.superapp.kakoak.data.models.model.EpisodeModel

data class EpisodeListResponse(
    val data: List<EpisodeModel>
)

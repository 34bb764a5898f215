/*
 * Wraps a single EpisodeModel under a non-null data field.
 */
package com.tallaren.superapp.kakoak.data.models.response

import com.tallaren.superapp.kakoak.data.models.model.EpisodeModel

data class EpisodeInfo(
    val data: EpisodeModel
)

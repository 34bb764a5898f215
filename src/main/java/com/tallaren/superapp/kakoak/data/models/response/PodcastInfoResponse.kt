/*
 * Wraps one required podcast model, so the constructor cannot take null.
 */
package com.tallaren.superapp.kakoak.data.models.response

import com.tallaren.superapp.kakoak.data.models.model.PodcastModel

data class PodcastInfoResponse(val data: PodcastModel)

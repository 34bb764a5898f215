/*
 * Holds one optional playlist model, which is null when none is supplied.
 */
package com.tallaren.superapp.kakoak.data.models.response

import com.tallaren.superapp.kakoak.data.models.model.PlaylistModel

data class PlaylistInfoResponse(val data: PlaylistModel? = null)

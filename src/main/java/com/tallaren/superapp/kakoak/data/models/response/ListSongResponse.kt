/*
 * Wraps a required, non-null list of songs with no default value.
 */
package com.tallaren.superapp.kakoak.data.models.response

import com.tallaren.superapp.kakoak.data.models.model.SongModel

data class ListSongResponse(val data: List<SongModel>)

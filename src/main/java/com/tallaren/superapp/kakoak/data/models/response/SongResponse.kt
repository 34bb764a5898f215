/*
 * Wraps a required list of CollectionSong entries, which has no default value.
 */
package com.tallaren.superapp.kakoak.data.models.response

data class SongResponse(val data: List<CollectionSong>)

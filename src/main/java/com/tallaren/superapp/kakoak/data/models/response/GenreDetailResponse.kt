/*
 * Holds exactly one CollectionGenre under data, declared non-null.
 */
package com.tallaren.superapp.kakoak.data.models.response

data class GenreDetailResponse(
    val data: CollectionGenre
)

/*
 * Named collection of genres; items is a var, so the list can be replaced after construction.
 */
package com.tallaren.superapp.kakoak.data.models.response

import com.tallaren.superapp.kakoak.data.models.model.GenreModel

data class CollectionGenre(
    val collectionId: Int? = null,
    val collectionName: String? = null,
    var items: List<GenreModel>? = null
)

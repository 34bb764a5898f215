/*
 * Named collection of PersonalModel items; unlike CollectionGenre, items is a read-only val.
 */
package com.tallaren.superapp.kakoak.data.models.response

import com.tallaren.superapp.kakoak.data.models.model.PersonalModel

data class CollectionPersonal(
    val collectionId: Int? = null,
    val collectionName: String? = null,
    val items: List<PersonalModel>? = null
)

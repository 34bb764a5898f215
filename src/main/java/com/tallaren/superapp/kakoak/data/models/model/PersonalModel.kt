/*
 * Holds a personal entry immutably; isLike is a String, unlike GenreModel's Int.
 */
package com.tallaren.superapp.kakoak.data.models.model

data class PersonalModel(
    val id: Int? = null,
    val itemName: String? = null,
    val avatar: String? = null,
    val itemType: String? = null,
    val isLike: String? = null
)

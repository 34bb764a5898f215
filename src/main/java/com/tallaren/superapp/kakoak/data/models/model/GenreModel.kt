/*
 * Holds one genre entry as an immutable value with per-language names; every field is nullable and
 * defaults to null.
 */
package com.tallaren.superapp.kakoak.data.models.model

data class GenreModel(
    val id: Int? = null,
    val itemName: String? = null,
    val itemNameVi: String? = null,
    val itemNameEn: String? = null,
    val itemNameLa: String? = null,
    val avatar: String? = null,
    val itemType: String? = null,
    val link: String? = null,
    val isLike: Int? = null,
    val slug: String? = null
)

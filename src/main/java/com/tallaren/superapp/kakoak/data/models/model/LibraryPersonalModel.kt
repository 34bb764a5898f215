/*
 * Holds a library entry whose count alone can change after construction.
 */
package com.tallaren.superapp.kakoak.data.models.model

data class LibraryPersonalModel(
    val id: Int? = null,
    val name: String? = "",
    val image: Int? = null,
    var count: Int? = 0
)

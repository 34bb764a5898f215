/*
 * Holds a list of genres under data; @Keep stops code shrinking from removing or renaming the
 * class.
 */
package com.tallaren.superapp.kakoak.data.models.response

import androidx.annotation.Keep

@Keep
data class GenreDataResponse(
    val data: List<CollectionGenre>
)

/*
 * Pairs an optional collection name with optional search items, and both default to null.
 */
package com.tallaren.superapp.kakoak.data.models.response

import java.util.ArrayList

data class SearchTopContentResponse (
    val collectionName: String?  = null,
    val items: ArrayList<ItemSearchResponse>? = null
)

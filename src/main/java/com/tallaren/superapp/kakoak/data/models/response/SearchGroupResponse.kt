/*
 * Holds a mutable, nullable list of search items, which defaults to null.
 */
package com.tallaren.superapp.kakoak.data.models.response

import java.util.ArrayList

data class SearchGroupResponse (var data: ArrayList<ItemSearchResponse>? = null)

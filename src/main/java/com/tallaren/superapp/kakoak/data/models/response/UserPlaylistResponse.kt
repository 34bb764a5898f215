/*
 * Wraps the user's playlist entries; the list is null when not supplied.
 */
package com.tallaren.superapp.kakoak.data.models.response

import java.util.ArrayList

data class UserPlaylistResponse(
    val data: ArrayList<DataUserPlaylist>? = null
)

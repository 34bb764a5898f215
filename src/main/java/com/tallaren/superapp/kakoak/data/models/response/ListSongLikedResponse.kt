/*
 * Holds a read-only server time that defaults to zero and a song list that defaults to null.
 */
package com.tallaren.superapp.kakoak.data.models.response

import com.tallaren.superapp.kakoak.data.models.model.SongModel

import java.util.ArrayList

data class ListSongLikedResponse(val serverTime: Long? = 0,
                                 val data: ArrayList<SongModel>? = null)

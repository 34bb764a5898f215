/*
 * Holds a mutable server time and comment list, which default to zero and an empty list.
 */
package com.tallaren.superapp.kakoak.data.models.response

import com.tallaren.superapp.kakoak.data.models.model.CommentSongModel

import java.util.ArrayList

data class ListCommentResponse (var serverTime: Long? = 0,
                                var data: ArrayList<CommentSongModel>? = arrayListOf())

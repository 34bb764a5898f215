/*
 * Holds one mutable, nullable comment model, which defaults to null.
 */
package com.tallaren.superapp.kakoak.data.models.response

import com.tallaren.superapp.kakoak.data.models.model.CommentSongModel

data class PostDeleteCommentSong (var data: CommentSongModel? = null)

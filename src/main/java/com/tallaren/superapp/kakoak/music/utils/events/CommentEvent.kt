/*
 * Mutable holder of a comment id with its like flag and counts.
 */
package com.tallaren.superapp.kakoak.music.utils.events

class CommentEvent(
    var isLike: Int,
    var totalLike: Int,
    var totalAnswers: Int,
    var commentId: String
)

/*
 * Nullable song id and Int like flag, both defaulting to zero.
 */
package com.tallaren.superapp.kakoak.music.utils.events

class SetLikeSongEvent(
    var songId: Int? = 0,
    var isLike: Int? = 0,
)

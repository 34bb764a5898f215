/*
 * Data class with one mutable Boolean like flag; equality compares it.
 */
package com.tallaren.superapp.kakoak.music.utils.events

data class SetLikeAlbumEvent (
    var isLike : Boolean
)

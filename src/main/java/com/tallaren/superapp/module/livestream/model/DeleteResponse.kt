/*
 * Nullable holder of ids, user name, avatar, comment id and creation time, each defaulting to null
 * when a value is absent.
 */
package com.tallaren.superapp.module.livestream.model

class DeleteResponse (
    var id: String? = null,
    var streamerId: Int? = null,
    var userId: String? = null,
    var userName: String? = null,
    var avatar: String? = null,
    var livestreamId: Int? = null,
    var blockId: Int? = null,
    var commentId: String? = null,
    var createdAt: String? = null
) {
}

/*
 * Response wrapper: numeric code, message and optional DeleteResponse payload.
 */
package com.tallaren.superapp.module.livestream.model

class DeleteComment(
    var code: Int? = 0,
    var message: String? = "",
    var data: DeleteResponse? = null
) {
}

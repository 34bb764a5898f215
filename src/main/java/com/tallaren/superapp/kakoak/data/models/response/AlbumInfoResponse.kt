/*
 * Response wrapping one optional AlbumModel; data defaults to null.
 */
package com.tallaren.superapp.kakoak.data.models.response

import com.tallaren.superapp.kakoak.data.models.model.AlbumModel

data class AlbumInfoResponse(
    val data: AlbumModel? = null
)

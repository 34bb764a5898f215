/*
 * Wraps one required song model under the property named songInfo, with no default.
 */
package com.tallaren.superapp.kakoak.data.models.response

import com.tallaren.superapp.kakoak.data.models.model.SongModel

data class SongInfo(val songInfo: SongModel)

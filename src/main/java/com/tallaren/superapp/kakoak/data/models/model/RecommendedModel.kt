/*
 * Holds up to four Video items in fixed slots, each null unless given.
 */
package com.tallaren.superapp.kakoak.data.models.model

import com.tallaren.superapp.model.tab_video.Video

data class RecommendedModel(
    val video1: Video?=null,
    val video2: Video?=null,
    val video3: Video?=null,
    val video4: Video?=null

)

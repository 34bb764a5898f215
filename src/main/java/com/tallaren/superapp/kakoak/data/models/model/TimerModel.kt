/*
 * Mutable timer record where every field is nullable and isVisible defaults to false.
 */
package com.tallaren.superapp.kakoak.data.models.model

data class TimerModel(
    var id: Int? = null,
    var time: Int? = null,
    var title: String? = null,
    var type: Int? = null,
    var isVisible: Boolean? = false
)

/*
 * Wraps a list of PersonalModel items under a non-null data field.
 */
package com.tallaren.superapp.kakoak.data.models.response

import com.tallaren.superapp.kakoak.data.models.model.PersonalModel

data class DetailPersonalDataResponse(
    val data: List<PersonalModel>
)

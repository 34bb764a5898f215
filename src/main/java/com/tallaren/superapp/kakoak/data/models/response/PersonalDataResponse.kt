/*
 * Wraps a required list of CollectionPersonal entries, which has no default value.
 */
package com.tallaren.superapp.kakoak.data.models.response

data class PersonalDataResponse(val data: List<CollectionPersonal>)

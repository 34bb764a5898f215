/*
 * Holds an optional list of podcast genre entries, which defaults to null.
 */
package com.tallaren.superapp.kakoak.data.models.response

import java.util.ArrayList

data class PodcastGenreResponse(val data: ArrayList<DataPodcastGenre>? = null)

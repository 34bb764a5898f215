/*
 * Holds top keywords, an empty list by default, and optional top content, null by default.
 */
package com.tallaren.superapp.kakoak.data.models.response

import java.util.ArrayList

data class SearchTopResponse (val topKeyword: ArrayList<String> ?=  arrayListOf(),
                              val topContent: SearchTopContentResponse ? = null)

/*
 * Holds one user's story group as read from JSON, whose detail items carry file and thumbnail
 * paths that may be relative to domainFile. Both extract methods prefix those paths in place, so
 * the stored details change too, then return the items or their StoryModel conversions. Equality
 * and hashing use only id.
 */
package com.tallaren.superapp.newui.restful.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import storyview.model.StoryModel

class OttStoryModelResponse : Serializable {
    @SerializedName("_id")
    var id: String = ""
    var createdTime: Long = 0
    var storyUser: String = ""
    var storyOwner: String = ""
    var domainFile: String = ""
    var details: ArrayList<OttStoryModel> = arrayListOf()

    /**
     * For example, with domainFile "cdn/" and filePath "a.jpg", filePath becomes "cdn/a.jpg", and
     * a repeat call leaves it unchanged because contains now matches; an empty domainFile is
     * contained in every string, so nothing is prefixed.
     */
    fun extractStories(): ArrayList<OttStoryModel> {
        val arrayList = ArrayList<OttStoryModel>()
        for (story in details) {
            if (!story.filePath.contains(domainFile))
                story.filePath = domainFile + story.filePath
            if (!story.thumbnail.contains(domainFile))
                story.thumbnail = domainFile + story.thumbnail
            arrayList.add(story)
        }
        return arrayList
    }

    /**
     * Does the same path prefixing as extractStories, then converts each item through
     * toModelOfStoryView.
     */
    fun extractStoriesForStoryView(): ArrayList<StoryModel> {
        val arrayList = ArrayList<StoryModel>()
        for (story in details) {
            if (!story.filePath.contains(domainFile)) story.filePath = domainFile + story.filePath
            if (!story.thumbnail.contains(domainFile)) story.thumbnail = domainFile + story.thumbnail
            val storyModel = story.toModelOfStoryView()
            arrayList.add(storyModel)
        }
        return arrayList
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OttStoryModelResponse

        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}

/*
 * Stores the story upload state on the shared StoryViewManager instance and announces each change
 * by posting an Event on the default EventBus.
 */
package com.tallaren.superapp.newui.utils

import android.content.Context
import story.StoryViewManager
import org.greenrobot.eventbus.EventBus

class PostStoryUtils {
    companion object {
        const val EVENT_UPLOADING = "EVENT_UPLOADING"
        const val EVENT_UPLOADED = "EVENT_UPLOADED"
        const val EVENT_UPLOAD_FAILED = "EVENT_UPLOAD_FAILED"


        @JvmStatic
        fun getCurrentEvent(context: Context):String {
            return StoryViewManager.getInstance(context).uploadState
        }

        @JvmStatic
        fun setCurrentEvent(context: Context, eventName:String) {
            // The event is posted before the state is stored, so a subscriber that reads
            // getCurrentEvent during synchronous delivery gets the previous value.
            EventBus.getDefault().post(Event(eventName))
            StoryViewManager.getInstance(context).uploadState = eventName
        }
    }

    class Event(val eventName: String)
}

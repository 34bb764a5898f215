package com.lordenix.rnmusicapp.musicinnative

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.lordenix.rnmusicapp.musicinnative.pojos.OnCloseRNMusicEvent
import com.lordenix.rnmusicapp.musicinnative.pojos.OnRNSendUserActionToNative
import eventbus.EventHub

class ActivityModules(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    /**
     * JavaScript looks the module up by this name, so renaming it breaks the JavaScript side.
     */
    override fun getName(): String = "ActivityNativeModules"

    /**
     * Use to send data (from javascript to android native)
     * */
    @ReactMethod
    fun sendUserActionToNative(eventName: String, dataInString: String) {
        EventHub.getDefault().post(OnRNSendUserActionToNative(eventName, dataInString))
    }

    /**
     * Use to finish the activity from react native
     * */
    @ReactMethod
    fun finish() {
        // With no current activity nothing is finished, but the close event below is still posted.
        reactContext.currentActivity?.finish()

        /**
         * Notify the native side that the music screen was closed
         * */
        EventHub.getDefault().post(OnCloseRNMusicEvent())
    }
}

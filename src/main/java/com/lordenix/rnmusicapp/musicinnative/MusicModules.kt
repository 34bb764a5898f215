/*
 * Bridges React Native music state into native storage and events, and sends remote control
 * commands back to the track player. The JavaScript-callable methods first save the incoming track
 * JSON or playing state into shared preferences, then post it as a sticky event. A listener
 * created later can therefore read either the saved value or the last event. The companion helpers
 * are static so native views can read the saved values without an instance of the module. The
 * control helpers all route through fireEvent, which wraps a command name in a local broadcast for
 * the player side.
 */
package com.lordenix.rnmusicapp.musicinnative

import android.content.Context
import android.content.Intent
import android.os.Bundle
import broadcast.LocalBroadcaster
import com.blankj.utilcode.util.ServiceUtils
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.guichaguri.trackplayer.service.MusicService
import com.lordenix.rnmusicapp.musicinnative.pojos.MusicDataEvent
import com.lordenix.rnmusicapp.musicinnative.pojos.MusicPlayingStateEvent
import eventbus.EventHub
import prefs.PreferenceHelper

class MusicModules(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    companion object {
        /**
         * Use to save current music playing state
         */
        @JvmStatic
        fun saveCurrentPlayingState(context: Context, playingState: String) {
            // The key "music_playing_state" must match the one read back in
            // getSavedCurrentPlayingState.
            val editor = PreferenceHelper.getEditor(context)
            editor.putString("music_playing_state", playingState)
            editor.apply()
            editor.commit()
        }

        /**
         * Use to save current music data
         */
        @JvmStatic
        fun saveCurrentMusicItem(context: Context, dataInString: String) {
            val editor = PreferenceHelper.getEditor(context)
            editor.putString("music_item", dataInString)
            editor.apply()
            editor.commit()
        }

        /**
         * Use to get saved current music playing state
         */
        @JvmStatic
        fun getSavedCurrentPlayingState(context: Context): String? {
            val prefs = PreferenceHelper.getPreferences(context)
            // Gives an empty string when nothing has been saved yet, so callers see "" rather than
            // a missing-key null.
            return prefs.getString("music_playing_state", "")
        }

        /**
         * Use to get saved current music data
         */
        @JvmStatic
        fun getSavedCurrentMusicItem(context: Context): String? {
            return PreferenceHelper.getPreferences(context).getString("music_item", "")
        }

        /**
         * Use to clear saved current music data
         */
        @JvmStatic
        fun clearSavedCurrentMusicItem(context: Context) {
            // Removing the key makes later reads of "music_item" fall back to the empty default,
            // which MusicPlayerBarView treats as no track.
            val editor = PreferenceHelper.getEditor(context)
            editor.remove("music_item")
            editor.apply()
            editor.commit()
        }

        @JvmStatic
        fun ifMusicServiceRunning(): Boolean {
            // Asks ServiceUtils whether the track player's MusicService is running; it says
            // nothing about whether a track is playing.
            return ServiceUtils.isServiceRunning(MusicService::class.java)
        }

        @JvmStatic
        fun play(context: Context) {
            fireEvent(context, "remote-play", null)
        }

        @JvmStatic
        fun pause(context: Context) {
            fireEvent(context, "remote-pause", null)
        }

        @JvmStatic
        fun stop(context: Context) {
            fireEvent(context, "remote-stop", null)
        }

        @JvmStatic
        fun nextTrack(context: Context) {
            fireEvent(context, "remote-next", null)
        }

        /**
         * Broadcasts a remote control event to the track player service
         */
        @JvmStatic
        private fun fireEvent(context: Context, event: String?, data: Bundle?) {
            // The action string plus the "event" extra form the command the player listens for.
            // Every public helper here passes null data, so the "data" extra is never added by
            // them.
            val intent = Intent("com.guichaguri.trackplayer.event")
            intent.putExtra("event", event)
            if (data != null) intent.putExtra("data", data)
            LocalBroadcaster.getInstance(context).sendBroadcast(intent)
        }
    }

    override fun getName(): String = "MusicNativeModules"

    /**
     * Use to send data (from javascript to android native) & save data
     * */
    @ReactMethod
    fun sendMusicDataToNative(dataInString: String) {
        // Saving before posting means a view built after this call finds the same JSON in
        // preferences even if it never sees the event.
        saveCurrentMusicItem(reactContext, dataInString)
        EventHub.getDefault().postSticky(
            MusicDataEvent(dataInString)
        )
    }

    /**
     * Use to send data (from javascript to android native) & save data
     * */
    @ReactMethod
    fun sendMusicPlayingStateToNative(state: String) {
        saveCurrentPlayingState(reactContext, state)

        // A STOPPED or NONE state drops the saved track, so a bar built afterwards reads an empty
        // item and stays hidden; the state itself is still saved and posted.
        if (state == "STOPPED" || state == "NONE") {
            clearSavedCurrentMusicItem(reactContext)
        }

        EventHub.getDefault().postSticky(
            MusicPlayingStateEvent(state)
        )
    }

}

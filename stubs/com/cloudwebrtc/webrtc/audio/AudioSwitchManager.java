// Stand-in for the flutter_webrtc plugin's audio manager (com.cloudwebrtc.webrtc.audio); the plugin is not served.
// start() takes audio focus for voice communication and switches the audio mode to in-communication;
// stop() gives both back; d(manager, deviceClass) routes the output to the device of that kind.
package com.cloudwebrtc.webrtc.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public class AudioSwitchManager {
    public static AudioSwitchManager instance;

    private final AudioManager audioManager;
    private AudioFocusRequest focusRequest;
    private int savedMode = AudioManager.MODE_NORMAL;

    public AudioSwitchManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        instance = this;
    }

    public synchronized void start() {
        if (focusRequest != null) {
            return;
        }
        AudioFocusRequest request = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build())
                .build();
        if (audioManager.requestAudioFocus(request) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            throw new IllegalStateException("Audio focus request was not granted");
        }
        focusRequest = request;
        savedMode = audioManager.getMode();
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }

    /** Routes the call audio to the speakerphone when deviceClass is the speakerphone kind, else to the earpiece or headset. */
    public static void d(AudioSwitchManager manager, Class deviceClass) {
        manager.audioManager.setSpeakerphoneOn("Speakerphone".equals(deviceClass.getSimpleName()));
    }

    public synchronized void stop() {
        if (focusRequest == null) {
            return;
        }
        audioManager.setMode(savedMode);
        audioManager.abandonAudioFocusRequest(focusRequest);
        focusRequest = null;
    }
}

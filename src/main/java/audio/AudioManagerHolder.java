package audio;

import android.media.AudioManager;

/** The system audio manager, stored once it has been looked up (DispatchRunnable2 kind 20). */
public final class AudioManagerHolder {
    public static volatile AudioManager audioManager;

    private AudioManagerHolder() {
    }
}

/*
 * Deferred action that starts or stops the MediaMuxer held by a SessionData. The kind picks the
 * action: 0 calls start and any other value calls stop. Either way it returns Done.INSTANCE.
 */
package app.muxer;

import android.media.MediaMuxer;

import results.Done;

import jo.a_2;

public final class MuxerStateTask implements a_2 {
    public final int type;
    public final SessionData muxer;

    public MuxerStateTask(SessionData muxer, int kind) {
        this.type = kind;
        this.muxer = muxer;
    }

    @Override
    public final Object invoke() {
        // getClass() on the muxer below throws NullPointerException if the session has no muxer
        // yet, before start or stop is tried.
        switch (this.type) {
            case 0: {
                MediaMuxer nativeMuxer = muxer.mediaMuxer;
                nativeMuxer.getClass();
                nativeMuxer.start();
                break;
            }
            default: {
                MediaMuxer nativeMuxer = muxer.mediaMuxer;
                nativeMuxer.getClass();
                nativeMuxer.stop();
                break;
            }
        }
        return Done.INSTANCE;
    }
}

/*
 * Builds one value per invoke from a source object and an int, chosen by kind. Kind 0 reads the
 * volume of audio stream index through the source's lazy AudioManager. Kind 1 formats a message
 * with a call state and step number. Any other kind formats a message with download progress and
 * byte-batch size.
 */
package com.zalrobex.min.sdk;

import android.media.AudioManager;
import kotlin.jvm.functions.Function0;


public final class ValueSupplier implements Function0 {

    public final int kind;

    public final Object source;

    /**
     * Its meaning depends on kind: the stream type for kind 0, the step number for kind 1, and the
     * last byte batch size otherwise.
     */
    public final int index;

    public ValueSupplier(Object source, int index, int kind) {
        this.kind = kind;
        this.source = source;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The volume is read at call time, so each invoke can return a different value.
                return Integer.valueOf(((AudioManager) ((PlaybackConfigSource) this.source).audioManager.getValue()).getStreamVolume(this.index));
            case 1:
                return "Generate again for call state " + ((CallState) this.source).account.getCallState() + ". Step " + this.index;
            default:
                // The int index is widened to long before string conversion, so the printed number
                // is the same as the int.
                return "Last tcp byte batch. Report totDownloaded: " + ((DownloadTask) this.source).progress + ", last byte batch: " + (long) this.index;
        }
    }
}

/*
 * Holds one call's details, with the overlay flag and the elapsed seconds carried in an extras
 * Bundle.
 */
package app.call;

import android.os.Bundle;

public final class CallHoldState {
    public final String callId;
    public final String callerName;
    public final String callerNumber;
    public final String avatarUrl;
    public final long startedAt;
    public final boolean isVideo;
    public final Bundle extras;

    public CallHoldState(String string, String string2, String string3, long l, boolean bl, boolean bl2, int n) {
        // Argument order differs from field order: the third string is the id, the first is the
        // name and the second is the number.
        this.callId = string3;
        this.callerName = string;
        this.callerNumber = string2;
        // This constructor leaves avatarUrl null.
        this.avatarUrl = null;
        this.startedAt = l;
        this.isVideo = bl;
        this.extras = new Bundle();
        this.extras.putBoolean("showOverlay", bl2);
        this.extras.putInt("elapsedSeconds", n);
    }
}

/*
 * Play status for the NoPlay state, shared through NO_PLAY_INSTANCE.
 */
package com.zalrobex.min.sdk;

public final class NoPlayStatus extends PlayStatus {
    public static final NoPlayStatus NO_PLAY_INSTANCE = new NoPlayStatus(AudioPlayState.NoPlay);

    @Override
    public boolean equals(Object obj) {
        // Equality depends only on type, so any two NoPlayStatus objects compare equal whatever
        // state they were built with.
        return obj instanceof NoPlayStatus;
    }

    @Override
    public String toString() {
        return NoPlayStatus.class.getSimpleName();
    }

    public NoPlayStatus(AudioPlayState audioPlayState) {
        super(audioPlayState);
    }
}

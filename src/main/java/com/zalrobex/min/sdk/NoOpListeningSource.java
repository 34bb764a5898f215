package com.zalrobex.min.sdk;

/**
 * No-op [ListeningSource] for the case where events should be ignored.
 */
public final class NoOpListeningSource extends ListeningSource {
    /**
     * Shared instance; start and stop do nothing, so any call order or repetition has no effect.
     */
    public static final NoOpListeningSource INSTANCE = new NoOpListeningSource();

    @Override
    public void startListening() {
        // Ignore
    }

    @Override
    public void stopListening() {
        // ignore
    }
}

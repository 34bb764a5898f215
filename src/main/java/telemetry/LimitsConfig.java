/*
 * Immutable set of four buffer durations whose defaults are 50000, 50000, 1000 and 2000. The
 * no-argument constructor takes all defaults, while the four-argument one replaces each null
 * independently with its default.
 */
package telemetry;

public final class LimitsConfig {
    public final int minBufferMs;
    public final int maxBufferMs;
    public final int bufferForPlaybackMs;
    public final int bufferForPlaybackAfterRebufferMs;

    /**
     * Same result as the four-argument constructor given four nulls.
     */
    public LimitsConfig() {
        this.minBufferMs = 50000;
        this.maxBufferMs = 50000;
        this.bufferForPlaybackMs = 1000;
        this.bufferForPlaybackAfterRebufferMs = 2000;
    }

    // Each missing value falls back to its default.
    public LimitsConfig(Integer minBuffer, Integer maxBuffer, Integer bufferForPlayback, Integer bufferForPlaybackAfterRebuffer) {
        // Each parameter is reassigned to its resolved value and then unboxed into its field; e.g.
        // (null, 30000, null, null) gives 50000, 30000, 1000 and 2000.
        Integer given;
        if ((given = minBuffer) != null) {
            minBuffer = given;
        } else {
            minBuffer = Integer.valueOf(50000);
        }

        this.minBufferMs = minBuffer;
        if ((given = maxBuffer) != null) {
            maxBuffer = given;
        } else {
            maxBuffer = Integer.valueOf(50000);
        }

        this.maxBufferMs = maxBuffer;
        if ((given = bufferForPlayback) != null) {
            bufferForPlayback = given;
        } else {
            bufferForPlayback = Integer.valueOf(1000);
        }

        this.bufferForPlaybackMs = bufferForPlayback;
        if ((given = bufferForPlaybackAfterRebuffer) != null) {
            bufferForPlaybackAfterRebuffer = given;
        } else {
            bufferForPlaybackAfterRebuffer = Integer.valueOf(2000);
        }

        this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebuffer;
    }
}

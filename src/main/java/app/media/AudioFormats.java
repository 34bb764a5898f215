/*
 * Holds Android's MIME type for AAC audio as the default.
 */
package app.media;

public final class AudioFormats {
    public static final String DEFAULT_FORMAT = "audio/mp4a-latm";

    private AudioFormats() {
    }
}

/*
 * Holds one frame's ByteBuffer, timestamp and FrameInfo in final fields that only the constructor
 * sets.
 */
package media.decoder;

import java.nio.ByteBuffer;

public class FrameSample {

    public final FrameInfo info;
    public final ByteBuffer buffer;
    public final long timestampUs;

    public FrameSample(ByteBuffer byteBuffer, long timestampUs, FrameInfo frameInfo) {
        this.buffer = byteBuffer;
        this.timestampUs = timestampUs;
        this.info = frameInfo;
    }
}

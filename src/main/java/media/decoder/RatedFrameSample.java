/*
 * A FrameSample plus a frame rate. DecoderTimerStage creates these and rejects any it receives
 * again.
 */
package media.decoder;

import java.nio.ByteBuffer;

public final class RatedFrameSample extends FrameSample {
    public final double frameRate;

    public RatedFrameSample(ByteBuffer byteBuffer, long timestampUs, double frameRate, FrameInfo frameInfo) {
        super(byteBuffer, timestampUs, frameInfo);
        this.frameRate = frameRate;
    }
}

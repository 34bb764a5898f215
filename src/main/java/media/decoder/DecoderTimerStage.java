/*
 * A pipeline stage that stamps each frame with a converted time and a rate. f passes kl.k_2 items
 * on unchanged and maps a FrameSample's timestamp through timeConverter and timeSource. It then
 * wraps the result in a RatedFrameSample. The last input and output times are kept in fields, so
 * one instance expects frames in order.
 */
package media.decoder;

import java.util.Objects;

import qn.k0_2;

public final class DecoderTimerStage extends kl.d_2 {
    public Long lastPresentationTime;
    public Long lastTimestamp;
    public final ul.b_2 timeConverter;
    public final dl.d_2 timeSource;

    @Override
    public final ar.h_2 f(kl.l item, boolean flag) {
        item.getClass();
        Object data = item.c;
        if (item instanceof kl.k_2) {
            return item;
        }
        if (!(data instanceof RatedFrameSample)) {
            FrameSample frameSample = (FrameSample) data;
            long timestampUs = frameSample.timestampUs;
            long presentationTime = this.timeConverter.a(this.timeSource, timestampUs);
            Long previousPresentationTime = this.lastPresentationTime;
            double rate;
            // Example: after a frame at 1000000 mapped to 2000000, a frame at 1033333 mapped to
            // 2016666 yields 16666 / 33333, about 0.5. The first frame gets 1.0. Equal timestamps
            // make the divisor zero, which gives Infinity or NaN rather than an exception.
            if (previousPresentationTime == null) {
                rate = 1.0;
            } else {
                // Ratio of elapsed presentation time to elapsed source time.
                long elapsed = presentationTime - previousPresentationTime;
                Long previousTimestamp = this.lastTimestamp;
                Objects.requireNonNull(previousTimestamp);
                rate = (double) elapsed / (timestampUs - previousTimestamp);
            }
            this.lastPresentationTime = presentationTime;
            this.lastTimestamp = timestampUs;
            return new kl.l(new RatedFrameSample(frameSample.buffer, presentationTime, rate, frameSample.info));
        }
        // A RatedFrameSample input is refused: k0_2.e receives the message and null is returned.
        k0_2.e("Can't apply DecoderTimer twice.");
        return null;
    }

    public DecoderTimerStage(dl.d_2 timeSource, ul.b_2 timeConverter) {
        Objects.requireNonNull(timeSource);
        this.timeSource = timeSource;
        this.timeConverter = timeConverter;
    }
}

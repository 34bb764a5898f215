/*
 * Exposes one track of a chunk stream as a sample source. It reads or skips samples from that
 * track's sample buffer and stops at the canonical chunk's boundary for the track. It reports the
 * track's format once, before samples are first handed out or skipped. While the stream has a
 * pending reset, it reports not ready, skips nothing and reads nothing.
 */
package media.extractor;

import decoding.DecoderBuffer;

import playback.FormatSlot;

import source.SampleBuffer;
import source.SampleSource;

public final class SampleStreamImpl implements SampleSource {
    public final ChunkStream chunkState;
    public final int trackIndex;
    public final SampleBuffer sampleQueue;
    public final ChunkStream sourceState;
    public boolean formatSent;

    public SampleStreamImpl(ChunkStream chunkState, ChunkStream sourceState, SampleBuffer sampleQueue, int trackIndex) {
        this.chunkState = chunkState;
        this.sourceState = sourceState;
        this.sampleQueue = sampleQueue;
        this.trackIndex = trackIndex;
    }

    @Override
    public final void maybeThrowError() {
    }

    @Override
    public final boolean isReady() {
        ChunkStream chunkState = this.chunkState;
        return !chunkState.isPendingReset() && this.sampleQueue.isReady(chunkState.loadingFinished);
    }

    @Override
    public final int skipData(long positionUs) {
        int count;
        if (this.chunkState.isPendingReset()) {
            return 0;
        }
        SampleBuffer sampleQueue = this.sampleQueue;
        ChunkStream chunkState = this.chunkState;
        boolean z = chunkState.loadingFinished;
        count = sampleQueue.getSkipCount(positionUs, z);
        BaseMediaChunk baseMediaChunk = chunkState.canonicalChunk;
        if (baseMediaChunk != null) {
            // The canonical chunk's entry at trackIndex + 1 is the read index where this track's
            // samples stop. For example, a boundary of 10, a read index of 7 and 5 skippable
            // samples give min(5, 3) = 3.
            count = Math.min(count, baseMediaChunk.getSegmentIndex(trackIndex + 1) - sampleQueue.getReadIndex());
        }
        sampleQueue.skip(count);
        // The format event fires only when at least one sample was actually skipped.
        if (count > 0) {
            outputPendingFormat();
        }
        return count;
    }

    @Override
    public final int readData(FormatSlot formatHolder, DecoderBuffer buffer, int flags) {
        if (this.chunkState.isPendingReset()) {
            // Returns -3 without touching the buffer in two cases: during a pending reset, or when
            // the read index has already reached the canonical chunk's boundary.
            return -3;
        }
        BaseMediaChunk baseMediaChunk = this.chunkState.canonicalChunk;
        SampleBuffer sampleQueue = this.sampleQueue;
        if (baseMediaChunk != null && baseMediaChunk.getSegmentIndex(this.trackIndex + 1) <= sampleQueue.getReadIndex()) {
            return -3;
        }
        // The format event goes out before the read, so listeners see it ahead of the first
        // sample.
        outputPendingFormat();
        return sampleQueue.read(formatHolder, buffer, flags, this.chunkState.loadingFinished);
    }

    public final void outputPendingFormat() {
        // formatSent limits the event to one per stream object. The event carries the track's type
        // and format and the last seek position.
        if (!this.formatSent) {
            ChunkStream chunkState = this.chunkState;
            chunkState.eventDispatcher.formatChanged(chunkState.trackTypes[this.trackIndex], chunkState.trackFormats[this.trackIndex], 0, null, chunkState.lastSeekPositionUs);
            this.formatSent = true;
        }
    }
}

/*
 * Adapts a StreamExtractor to chunk-based loading. The extractor reports tracks, formats and seek
 * maps here, and each track gets a ChunkTrackOutput keyed by type in a sparse array. reset binds
 * the current chunk extractor and switch time: on the first call it initializes the extractor, and
 * on later calls it seeks it. reset then points each existing track at the new chunk's track
 * output, or at its discarding buffer when there is no chunk extractor. endTracks collects each
 * track's last upstream format into trackFormats.
 */
package media.extractor;

import android.util.SparseArray;

import dispatch.MultiHandler;

import extraction.ChunkIndexTable;
import extraction.ExtractorSink;
import extraction.SampleOutput;
import extraction.SeekIndex;
import extraction.SeekPosition;
import extraction.StreamExtractor;

import indexing.IndexedSeekMap;

import mediaformat.TrackFormat;

import org.slf4j.helpers.q_2;

public final class MediaExtractorOutput implements ExtractorSink {
    public static final SeekPosition EMPTY_EXTRACTOR_OUTPUT;
    public SeekIndex seekMap;
    public MultiHandler chunkExtractor;
    public long switchTimeUs;
    public final StreamExtractor output;
    public final int primaryTrackId;
    public final TrackFormat primaryTrackFormat;
    public final SparseArray trackOutputs;
    public TrackFormat[] trackFormats;
    public boolean initialized;
    public final TrackOptions factory;

    static {
        new ReadState();
        EMPTY_EXTRACTOR_OUTPUT = new SeekPosition();
    }

    public MediaExtractorOutput(StreamExtractor extractorOutput, int primaryTrackType, TrackFormat primaryTrackFormat) {
        this.output = extractorOutput;
        this.primaryTrackId = primaryTrackType;
        this.primaryTrackFormat = primaryTrackFormat;
        this.trackOutputs = new SparseArray();
        this.factory = TrackOptions.DEFAULT;
    }

    @Override
    public final void seekMap(SeekIndex seekMap) {
        this.seekMap = seekMap;
    }

    public final ChunkIndexTable getChunkIndex() {
        SeekIndex seekMap = this.seekMap;
        // The seek map is either a ChunkIndexTable itself or an IndexedSeekMap that wraps one. Any
        // other map, or none yet, yields null.
        if (seekMap instanceof ChunkIndexTable) {
            return (ChunkIndexTable) seekMap;
        }
        if (seekMap instanceof IndexedSeekMap) {
            return ((IndexedSeekMap) seekMap).index;
        }
        return null;
    }

    public final void reset(MultiHandler chunkExtractor, long startPositionUs, long endPositionUs) {
        this.chunkExtractor = chunkExtractor;
        this.switchTimeUs = endPositionUs;
        // On the first call the extractor is initialized with this sink and seeks only when a
        // start position is given. The minimum long value means no start position.
        if (!this.initialized) {
            this.output.init(this);
            if (startPositionUs != -9223372036854775807L) {
                this.output.seek(0L, startPositionUs);
            }
            this.initialized = true;
            return;
        }
        StreamExtractor extractor = this.output;
        // Later calls always seek, and an unset start counts as 0.
        if (startPositionUs == -9223372036854775807L) {
            startPositionUs = 0;
        }
        extractor.seek(0L, startPositionUs);
        int index = 0;
        while (true) {
            SparseArray sparseArray = this.trackOutputs;
            if (index >= sparseArray.size()) {
                return;
            }
            ChunkTrackOutput valueAt = (ChunkTrackOutput) sparseArray.valueAt(index);
            // With no chunk extractor, a track writes to its discarding buffer and keeps its old
            // switch time. Otherwise its delegate becomes the chunk extractor's output for its
            // trackId and it takes the new switch time. It is also sent its last known format, so
            // the new destination gets the format before any samples.
            if (chunkExtractor == null) {
                valueAt.delegate = valueAt.buffer;
            } else {
                valueAt.switchTimeUs = endPositionUs;
                SampleOutput trackOutput = valueAt.delegate = chunkExtractor.trackOutput(valueAt.trackId);
                TrackFormat format = valueAt.upstreamFormat;
                if (format != null) {
                    trackOutput.format(format);
                }
            }
            index++;
        }
    }

    @Override
    public final void endTracks() {
        SparseArray sparseArray = this.trackOutputs;
        TrackFormat[] formats = new TrackFormat[sparseArray.size()];
        for (int i = 0; i < this.trackOutputs.size(); i++) {
            TrackFormat format = ((ChunkTrackOutput) sparseArray.valueAt(i)).upstreamFormat;
            // Every track must have reported a format by now, or this fails with a
            // NullPointerException. The formats are stored in sparse-array order, which is
            // ascending key order.
            format.getClass();
            formats[i] = format;
        }
        this.trackFormats = formats;
    }

    @Override
    public final SampleOutput track(int type, int trackId) {
        SparseArray sparseArray = this.trackOutputs;
        // Outputs are keyed by type rather than trackId, so a repeat call with the same type
        // returns the existing output even when the trackId differs.
        ChunkTrackOutput chunkTrackOutput = (ChunkTrackOutput) sparseArray.get(type);
        if (chunkTrackOutput == null) {
            q_2.u(this.trackFormats == null);
            // Only the track whose id equals primaryTrackId gets primaryTrackFormat as its
            // manifest format.
            chunkTrackOutput = new ChunkTrackOutput(type, trackId, trackId == this.primaryTrackId ? this.primaryTrackFormat : null, this.factory);
            MultiHandler extractor = this.chunkExtractor;
            long j = this.switchTimeUs;
            // A new track is wired the same way as in reset, so a track created during a chunk
            // writes to the current chunk extractor at once.
            if (extractor == null) {
                chunkTrackOutput.delegate = chunkTrackOutput.buffer;
            } else {
                chunkTrackOutput.switchTimeUs = j;
                SampleOutput trackOutput = chunkTrackOutput.delegate = extractor.trackOutput(chunkTrackOutput.trackId);
                TrackFormat format = chunkTrackOutput.upstreamFormat;
                if (format != null) {
                    trackOutput.format(format);
                }
            }
            sparseArray.put(type, chunkTrackOutput);
        }
        return chunkTrackOutput;
    }
}

/*
 * Timed chunk that adds start and end offsets and a per-track array of segment indices. The array
 * must be assigned before getSegmentIndex is called.
 */
package media.extractor;

import datasource.SourceSpec;
import datasource.UpstreamSource;

import dispatch.MultiHandler;

import mediaformat.TrackFormat;

public abstract class BaseMediaChunk extends TimedChunk {
    public final long endOffset;
    public int[] segmentIndices;
    public final long startOffset;
    public MultiHandler chunkSource;

    public BaseMediaChunk(UpstreamSource dataSource, SourceSpec dataSpec, TrackFormat trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs, long startOffset, long endOffset, long chunkIndex) {
        super(dataSource, dataSpec, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs, chunkIndex);
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    public final int getSegmentIndex(int i) {
        int[] segmentIndices = this.segmentIndices;
        // An unassigned array fails here with a NullPointerException, and an index outside the
        // array throws an ArrayIndexOutOfBoundsException.
        segmentIndices.getClass();
        return segmentIndices[i];
    }
}

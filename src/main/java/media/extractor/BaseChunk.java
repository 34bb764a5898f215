/*
 * Base for a load task that describes one media chunk. It wraps the upstream source in a
 * CountingSource and keeps the source spec, track type, format, selection reason and data, and the
 * chunk's start and end times in microseconds.
 */
package media.extractor;

import datasource.CountingSource;
import datasource.SourceSpec;
import datasource.UpstreamSource;

import loading.LoadTask;

import mediaformat.TrackFormat;

import source.LoadIds;

public abstract class BaseChunk implements LoadTask {
    public final CountingSource dataSource;
    public final SourceSpec dataSpec;
    public final long endTimeUs;

    public final long startTimeUs;
    public final TrackFormat trackFormat;
    public final int trackSelectionReason;
    public final Object trackSelectionData;
    public final int trackType;

    public final long uid;
    
    public BaseChunk(UpstreamSource rawDataSource, SourceSpec dataSpec, int trackType, TrackFormat trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs) {
        CountingSource countingSource = new CountingSource(rawDataSource);
        this.dataSource = countingSource;
        this.dataSpec = dataSpec;
        this.trackType = trackType;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        // getAndIncrement on the shared LoadIds.NEXT_ID counter gives each chunk a distinct uid,
        // in creation order.
        this.uid = LoadIds.NEXT_ID.getAndIncrement();
    }

}

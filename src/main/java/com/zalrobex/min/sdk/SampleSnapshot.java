/*
 * Exposes a VideoPlaybackStats sample through the SampleSnapshotBase interface: count, timestamp,
 * points and summary are read directly from the sample. The download and upload metrics are either
 * kept as they are or wrapped in a PlatformHandler, chosen by the constructor flags. toString
 * serialises the snapshot with a shared, lazily created JSON converter.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public final class SampleSnapshot implements SampleSnapshotBase {

    public final VideoPlaybackStats sample;
    public final SignalMetrics first;
    public final SignalMetrics second;

    public SampleSnapshot(boolean keepDownload, boolean keepUpload, VideoPlaybackStats video) {
        VideoPlaybackStats stats = video;
        SignalMetrics download = stats.throughputDownload;
        SignalMetrics upload = stats.throughputUpload;
        // A false flag wraps that direction's metrics in a PlatformHandler; true keeps the
        // sample's own object.
        SignalMetrics firstMetrics = keepDownload ? download : new app.platform.PlatformHandler(download);
        SignalMetrics secondMetrics = keepUpload ? upload : new app.platform.PlatformHandler(upload);
        this.sample = video;
        this.first = firstMetrics;
        this.second = secondMetrics;
    }

    @Override
    public int getCount() {
        return this.sample.count;
    }

    @Override
    public long getTimestamp() {
        return this.sample.timestamp;
    }

    @Override
    public SignalMetrics getFirst() {
        return this.first;
    }

    @Override
    public List getPoints() {
        return this.sample.points;
    }

    @Override
    public SignalMetrics getSecond() {
        return this.second;
    }

    @Override
    public List getSummary() {
        return this.sample.summary;
    }

    @Override
    public String toString() {
        SampleSnapshotBase.DEFAULT.getClass();
        // The JSON comes from the converter held by SingletonHolder2, created lazily and shared by
        // all snapshots.
        return ((JsonConverter) SingletonHolder2.lazyValue.getValue()).toJson(this);
    }
}

/*
 * Sample output for one track that forwards data, bytes, metadata and formats to a swappable
 * delegate, which the owning extractor output assigns. Once a sample's time reaches switchTimeUs,
 * the delegate becomes a discarding output and later samples are dropped. A format is merged with
 * the manifest format when there is one, and is remembered as upstreamFormat so it can be replayed
 * to a new delegate.
 */
package media.extractor;

import extraction.DiscardingOutput;
import extraction.EncryptionData;
import extraction.SampleOutput;

import mediaformat.ByteReader;
import mediaformat.TrackFormat;

import mediautil.ParsableBytes;
import mediautil.PlatformInfo;

public final class ChunkTrackOutput implements SampleOutput {
    public SampleOutput delegate;
    public final TrackOptions factory;
    public final TrackFormat manifestFormat;
    public TrackFormat upstreamFormat;
    public final int trackId;
    public final DiscardingOutput buffer = new DiscardingOutput();
    public long switchTimeUs;

    public ChunkTrackOutput(int ignoredType, int trackId, TrackFormat manifestFormat, TrackOptions factory) {
        this.trackId = trackId;
        this.manifestFormat = manifestFormat;
        this.factory = factory;
    }

    @Override
    public final int sampleData(ByteReader dataReader, int length, boolean isLast) {
        // The delegate must be assigned before any call arrives, or this throws a
        // NullPointerException.
        SampleOutput output = this.delegate;
        String str = PlatformInfo.DESCRIPTION;
        return output.appendData(dataReader, length, isLast);
    }

    @Override
    public final void sampleBytes(ParsableBytes parsableByteArray, int trackType, int length) {
        SampleOutput output = this.delegate;
        String str = PlatformInfo.DESCRIPTION;
        output.appendBytes(trackType, parsableByteArray);
    }

    @Override
    public final void sampleMetadata(long timeUs, int trackType, int length, int trackId, EncryptionData cryptoData) {
        long j = this.switchTimeUs;
        // The minimum long value marks an unset switch time, so no switch happens. With a set
        // time, the sample that reaches it and every later sample go to the discarding buffer.
        if (j != -9223372036854775807L && timeUs >= j) {
            this.delegate = this.buffer;
        }
        SampleOutput output = this.delegate;
        String str = PlatformInfo.DESCRIPTION;
        output.sampleMetadata(timeUs, trackType, length, trackId, cryptoData);
    }

    @Override
    public final void format(TrackFormat format) {
        this.factory.getClass();
        TrackFormat manifest = this.manifestFormat;
        if (manifest != null) {
            // The incoming format is combined with the manifest format before it is stored and
            // forwarded.
            format = format.withManifestFormat(manifest);
        }
        this.upstreamFormat = format;
        SampleOutput output = this.delegate;
        String str = PlatformInfo.DESCRIPTION;
        output.format(format);
    }
}

/*
 * Deferred action that writes one encoded sample buffer to a track. The kind picks the route: 0
 * treats the target as a StreamMuxerSink and writes through its TrackMuxer's SampleWriter with
 * rebuilt sample metadata. Any other kind treats the target as a SessionData and hands the buffer
 * and BufferInfo straight to its MediaMuxer.
 */
package app.muxer;

import android.media.MediaCodec;
import android.media.MediaMuxer;

import platform.DeviceInfo;

import java.nio.ByteBuffer;

import org.slf4j.helpers.q_2;

import muxing.MuxingException;
import muxing.SampleMetadata;
import muxing.SampleWriter;
import muxing.TrackMuxer;

import results.Done;

import jo.a_2;

public final class WriteSampleTask implements a_2 {
    public final int type;
    public final MuxerSink target;
    public final int trackIndex;
    public final ByteBuffer buffer;
    public final MediaCodec.BufferInfo bufferInfo;

    public WriteSampleTask(MuxerSink target, int trackIndex, ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo, int kind) {
        this.type = kind;
        this.target = target;
        this.trackIndex = trackIndex;
        this.buffer = buffer;
        this.bufferInfo = bufferInfo;
    }

    @Override
    public final Object invoke() {
        int track = this.type;
        Done unit = Done.INSTANCE;
        MediaCodec.BufferInfo info = this.bufferInfo;
        ByteBuffer samples = this.buffer;
        int trackIndex = this.trackIndex;
        MuxerSink sink = this.target;
        switch (track) {
            case 0:
                // A kind of 0 with a target that is not a StreamMuxerSink fails here with
                // ClassCastException.
                TrackMuxer media2Sink = ((StreamMuxerSink) sink).muxer;
                media2Sink.getClass();
                q_2.u(media2Sink.state);
                try {
                    if (false) {
                        throw (MuxingException) null;
                    }
                    SampleWriter writer = (SampleWriter) media2Sink.writer;
                    info.getClass();
                    long time = info.presentationTimeUs;
                    int size = info.size;
                    int flags = info.flags;
                    String str = DeviceInfo.summary;
                    // Keep only the key-frame (1) and end-of-stream (4) flags.
                    int j = 1;
                    // Example: flags 5 (key frame plus end of stream) gives j = 1 and then j = 5.
                    // Flags 2 give j = 0, so only bits 1 and 4 reach the writer.
                    if ((flags & 1) != 1) {
                        j = 0;
                    }
                    if ((4 & flags) == 4) {
                        j |= 4;
                    }
                    // The size and presentation time are copied from the codec's BufferInfo. The
                    // offset is not carried over, so the writer gets only size, time and the
                    // filtered flags.
                    SampleMetadata bufferInfo = new SampleMetadata(size, time, j);
                    writer.write(trackIndex, samples, bufferInfo);
                } catch (MuxingException exception) {
                    okhttp3.b_2.f(exception);
                    return null;
                }
                return unit;
            default:
                // On this route the original BufferInfo is passed unchanged, so all of its flags
                // and its offset reach MediaMuxer.
                MediaMuxer muxer = ((SessionData) sink).mediaMuxer;
                muxer.getClass();
                muxer.writeSampleData(trackIndex, samples, info);
                return unit;
        }
    }
}

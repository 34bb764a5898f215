/*
 * Writes encoded samples into a muxed container: callers add tracks, start, write samples per
 * track index, then stop and release; rotation, orientation and metadata setters configure the
 * output.
 */
package app.muxer;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface MuxerSink {
    int addTrack(MediaFormat format) throws MuxerException;

    void release();

    void setRotation(int rotation);

    void start() throws MuxerException;

    void stop() throws MuxerException;

    void writeSampleData(int trackIndex, ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo) throws MuxerException;

    void setMetadata(int key, String value) throws IOException;

    void setOrientation(int orientation);
}

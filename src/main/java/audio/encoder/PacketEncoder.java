/*
 * Writes raw byte arrays straight through a MediaWriter without a codec thread. startEncoding adds
 * the track and starts the writer once. Each encode call then either turns the bytes into a packet
 * posted to the owner's data sink, or writes them as sample data to the track. Timestamps come
 * from the number of samples written so far. encode does nothing before startEncoding or after
 * stopAndWait.
 */
package audio.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Objects;

import codecs.CodecFactory;

import output.MediaWriter;

import recorder.Recorder;

import recording.RecordConfig;

import sinks.DataSink;

public final class PacketEncoder implements AudioEncoder {

  public final MediaFormat format;
  public final Recorder owner;
  public final MediaCodec.BufferInfo bufferInfo;
  public final MediaWriter codec;
  /**
   * Bytes per sample frame, used to turn the bytes passed in into a sample count.
   */
  public final int frameSize;
  public final int sampleRate;

  public int outputIndex;
  public boolean started;
  /**
   * Total frames written, the basis for each presentation time.
   */
  public long sampleCount;

  public PacketEncoder(RecordConfig config, CodecFactory factory, MediaFormat format,
      Recorder owner) throws IOException, IllegalAccessException {
    this.format = format;
    this.owner = owner;
    this.bufferInfo = new MediaCodec.BufferInfo();
    this.outputIndex = -1;
    this.codec = factory.createWriter(config.encoderType);
    this.frameSize = format.getInteger("x-frame-size-in-bytes");
    this.sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
  }

  @Override
  public void stopAndWait() {
    // Only stops the writer; it does not wait and does not release the writer.
    if (started) {
      started = false;
      codec.stop();
    }
  }

  @Override
  public void startEncoding() {
    if (started) {
      return;
    }

    MediaFormat format = this.format;
    MediaWriter writer = this.codec;
    // The track index is kept for the writeSampleData calls made by encode.
    outputIndex = writer.addTrack(format);
    writer.start();
    started = true;
  }

  @Override
  public void encode(byte[] data) throws Exception {
    if (!started) {
      return;
    }

    ByteBuffer buf = ByteBuffer.wrap(data);

    int numSamples = buf.remaining() / frameSize;

    MediaCodec.BufferInfo bufferInfo = this.bufferInfo;

    bufferInfo.offset = buf.position();
    // After wrap, position is 0 and limit is the array length, so the whole array is described.
    bufferInfo.size = buf.limit();
    // The timestamp covers the samples written before this call. With a frame size of 2 and a rate
    // of 16000, a first 3200-byte call adds 1600 samples, so the next call is stamped 1600 times
    // 1000000 divided by 16000, which is 100000 microseconds.
    bufferInfo.presentationTimeUs = sampleCount * 1000000L / sampleRate;

    MediaWriter codec;
    if ((codec = this.codec).isStreaming()) {
      byte[] packetBytes = codec.toPacket(buf, bufferInfo);
      Objects.requireNonNull(packetBytes);

      DataSink sink = owner.listener.dataSink;
      // The packet is handed to the sink's own handler thread through a kind-19 EncoderTask.
      sink.handler.post(new EncoderTask(19, sink, packetBytes));
    } else {
      codec.writeSampleData(outputIndex, buf, bufferInfo);
    }

    // The count is advanced only after the write, so a write that throws leaves the timeline
    // unchanged.
    sampleCount += numSamples;
  }
}

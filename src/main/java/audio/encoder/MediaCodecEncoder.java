/*
 * Feeds PCM byte arrays into a MediaCodec on its own handler thread. encode wraps each array in an
 * InputChunk and posts a kind-0 EncoderTask, which queues it and calls drainInput when the codec
 * has an input buffer index. drainInput fills one buffer per call and stamps it with a time
 * derived from the total bytes queued. stopAndWait posts a kind-1 task with a semaphore and blocks
 * until releaseCodec releases it. startEncoding must run first: until then handler is null, so
 * encode drops data and no stop task is posted.
 */
package audio.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;

import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.Semaphore;

import app.tasks2.TaggedRunnable;

import codecs.CodecFactory;

import output.MediaWriter;

import recorder.Recorder;

import recording.RecordConfig;

public final class MediaCodecEncoder extends HandlerThread implements AudioEncoder {

  public final String name;
  public final RecordConfig config;
  public final CodecFactory factory;
  public final MediaFormat format;
  public final Recorder owner;
  /**
   * A FIFO of pending input. Only the head chunk can be partly consumed, tracked by its offset.
   */
  public final LinkedList<InputChunk> chunks;

  public MediaWriter audioCodec;
  public Handler handler;

  /**
   * Bytes per microsecond; presentation times are bytesQueued divided by this.
   */
  public float bytesPerUs;
  /**
   * Non-null means a stop was requested, so an empty queue turns into end of stream.
   */
  public Semaphore stopSignal;

  public MediaCodec codec;

  public boolean stopped;

  public int pending;

  /**
   * A value of -1 means no codec input buffer is currently held; drainInput resets it to -1 after
   * queueing each buffer.
   */
  public int inputIndex;

  public long bytesQueued;

  public MediaCodecEncoder(RecordConfig config, CodecFactory factory, MediaFormat format,
      Recorder owner, String name) {
    super("MediaCodecEncoder Thread");

    this.config = config;
    this.factory = factory;
    this.format = format;
    this.owner = owner;
    this.name = name;
    this.chunks = new LinkedList<>();
    this.inputIndex = -1;
  }

  @Override
  public void stopAndWait() throws InterruptedException {
    if (stopped) {
      return;
    }

    stopped = true;
    Semaphore sem = new Semaphore(0);
    if (handler != null) {
      handler.post(new EncoderTask(1, this, sem));
    }

    try {
      sem.acquire();
    } finally {
      // quitSafely in finally ends the handler thread's looper even if the wait is interrupted.
      quitSafely();
    }
  }

  @Override
  public void startEncoding() {
    // The thread must be started before getLooper, which waits for the thread's looper to exist.
    start();
    handler = new Handler(getLooper());
    handler.post(new TaggedRunnable(this, 16));
  }

  public void reportError(Exception e) {
    stopped = true;
    releaseCodec();
    owner.listener.onError(e);
  }

  public void drainInput() {
    LinkedList<InputChunk> chunks = this.chunks;

    MediaCodec codec = this.codec;
    if (codec == null) {
      return;
    }

    try {
      InputChunk chunk = chunks.peekFirst();
      if (chunk != null) {
        byte[] data = chunk.data;
        ByteBuffer buf = codec.getInputBuffer(inputIndex);
        Objects.requireNonNull(buf);
        // A chunk larger than the buffer is split across calls. With a capacity of 4096, a
        // 10000-byte chunk goes in as 4096, 4096 and 1808 bytes and is popped after the third
        // write.
        int toWrite = Math.min(buf.capacity(), data.length - chunk.offset);
        //noinspection ConstantConditions
        long presentationTimeUs = (long) (bytesQueued / bytesPerUs);
        buf.put(data, chunk.offset, toWrite);
        codec.queueInputBuffer(inputIndex, 0, toWrite, presentationTimeUs, 0);
        bytesQueued += toWrite;
        chunk.offset += toWrite;
        if (chunk.offset >= data.length) {
          chunks.pop();
        }
      } else if (stopSignal != null) {
        // No data left and a stop was requested: signal end of stream.
        //noinspection ConstantConditions
        long presentationTimeUs = (long) (bytesQueued / bytesPerUs);
        codec.queueInputBuffer(inputIndex, 0, 0, presentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
      } else {
        // The index is kept here, because nothing was queued and the buffer can still take the
        // next chunk.
        return;
      }
    } catch (Exception e) {
      // Any codec failure marks the encoder stopped, releases everything and reports the error to
      // the owner's listener.
      reportError(e);
      return;
    }

    inputIndex = -1;
  }

  public void releaseCodec() {
    // Each release runs in finally, so a stop that throws still releases the object and clears the
    // reference.
    try {
      if (codec != null) {
        codec.stop();
      }
    } finally {
      if (codec != null) {
        codec.release();
      }
      codec = null;
    }

    try {
      if (audioCodec != null) {
        audioCodec.stop();
      }
    } finally {
      if (audioCodec != null) {
        audioCodec.release();
      }
      audioCodec = null;
    }

    if (stopSignal != null) {
      // Releasing the semaphore wakes the thread blocked in stopAndWait.
      stopSignal.release();
    }

    stopSignal = null;
  }

  @Override
  public void encode(byte[] data) {
    if (stopped) {
      return;
    }

    InputChunk chunk = new InputChunk(data);
    if (handler != null) {
      handler.post(new EncoderTask(0, this, chunk));
    }
  }
}

/*
 * Defines the start, feed and stop calls that the recording loop makes on an audio encoder.
 */
package audio.encoder;

public interface AudioEncoder {
  void stopAndWait() throws InterruptedException;

  void startEncoding();

  void encode(byte[] data) throws Exception;
}

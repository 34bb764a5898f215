/*
 * Holds one byte array and how far drainInput has already consumed it.
 */
package audio.encoder;

public final class InputChunk {

  public final byte[] data;

  public int offset;

  public InputChunk(byte[] data) {
    this.data = data;
  }
}

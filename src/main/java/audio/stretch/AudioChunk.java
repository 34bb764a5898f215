/*
 * Bundles a block of 16-bit samples with a timestamp in microseconds, a stretch factor and a
 * release object, and gives the bundle value semantics: equality, hashing and printing all cover
 * those four fields.
 */
package audio.stretch;

import java.nio.ShortBuffer;
import java.util.Objects;

import util.hash.HashCodes;

public final class AudioChunk {
    public final ShortBuffer buffer;
    public final long timeUs;
    public final double timeStretch;
    public final jo.a_2 release;

    /**
     * Shared empty chunk: a zero-capacity buffer at time 0 with stretch 0.0, paired with
     * EmptyRelease.INSTANCE.
     */
    public static final AudioChunk EMPTY = new AudioChunk(
            Objects.requireNonNull(ShortBuffer.allocate(0)),
            0L,
            0.0,
            EmptyRelease.INSTANCE);

    public AudioChunk(ShortBuffer shortBuffer, long j, double d, jo.a_2 function0) {
        this.buffer = shortBuffer;
        this.timeUs = j;
        this.timeStretch = d;
        this.release = function0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioChunk)) {
            return false;
        }
        AudioChunk chunk = (AudioChunk) obj;
        // ShortBuffer.equals compares the remaining elements, so moving a buffer's position
        // changes equality; Double.equals treats NaN as equal to itself and 0.0 as different from
        // -0.0.
        return this.buffer.equals(chunk.buffer) && this.timeUs == chunk.timeUs && Double.valueOf(this.timeStretch).equals(Double.valueOf(chunk.timeStretch)) && this.release.equals(chunk.release);
    }

    @Override
    public final int hashCode() {
        return this.release.hashCode() + (Double.hashCode(this.timeStretch) + HashCodes.mixLong(this.buffer.hashCode() * 31, this.timeUs, 31)) * 31;
    }

    @Override
    public final String toString() {
        return "Chunk(buffer=" + this.buffer + ", timeUs=" + this.timeUs + ", timeStretch=" + this.timeStretch + ", release=" + this.release + ')';
    }
}

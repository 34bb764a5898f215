/*
 * Helpers over SampleSource: a read gated by accepts, and an iterator over a source's start and
 * end timestamps.
 */
package app.media;

import java.util.Iterator;
import java.util.Objects;

import buffers.SampleBuffer;

import vn.m_2;

public abstract class NalUnits {

    // Three- and four-byte start codes
    public static final byte[] shortStartCode = {0, 0, 1};
    public static final byte[] longStartCode = {0, 0, 0, 1};

    public static Object takeIfAccepted(SampleSource source, SampleBuffer sample) {
        Objects.requireNonNull(source);
        Objects.requireNonNull(sample);
        // A rejected sample returns null, which callers cannot tell apart from a read that itself
        // returned null.
        if (source.accepts(sample)) {
            return source.read(sample);
        }
        return null;
    }

    public static Iterator sourcesIterator(SampleSource source) {
        // The iterator yields the start timestamp first, then the end timestamp.
        return m_2.k(new Object[]{
                source.getStartTimestamp(),
                source.getEndTimestamp()
        }).iterator();
    }

}

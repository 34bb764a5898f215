/*
 * NalUnits.takeIfAccepted calls accepts first and reads only the samples it accepts.
 */
package app.media;

import buffers.SampleBuffer;

public interface SampleSource extends Iterable<Object>, ko.a_2 {

    boolean accepts(SampleBuffer buffer);

    Object read(SampleBuffer buffer);

    Object getStartTimestamp();

    Object getEndTimestamp();

}

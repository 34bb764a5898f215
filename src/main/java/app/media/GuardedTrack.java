/*
 * Wraps a MediaTrack and forwards every call to it, adding null checks on buffer and listener
 * arguments. The only change in behavior is isFinished, which also consults a Gate. The track
 * therefore reads as finished whenever the gate returns true, whatever the delegate reports.
 */
package app.media;

import android.media.MediaFormat;

import java.util.Objects;

import buffers.SampleBuffer;

import gates.Gate;

import tracks.MediaTrack;
import tracks.TrackListener;

public final class GuardedTrack implements MediaTrack {

    public final MediaTrack delegate;
    public final Gate gate;

    /**
     * Neither argument is checked here, so a null delegate or gate fails on first use.
     */
    public GuardedTrack(MediaTrack delegate, Gate gate) {
        this.delegate = delegate;
        this.gate = gate;
    }


    @Override
    public void write(SampleBuffer buffer) {
        Objects.requireNonNull(buffer);
        delegate.write(buffer);
    }

    @Override
    public long getPositionUs() {
        return delegate.getPositionUs();
    }

    @Override
    public long getBufferedPositionUs() {
        return delegate.getBufferedPositionUs();
    }

    @Override
    public int getTrackType() {
        return delegate.getTrackType();
    }

    @Override
    public void consume(SampleBuffer buffer) {
        Objects.requireNonNull(buffer);
        delegate.consume(buffer);
    }

    @Override
    public void start() {
        delegate.start();
    }

    @Override
    public MediaFormat getFormat(SampleBuffer buffer) {
        Objects.requireNonNull(buffer);
        return delegate.getFormat(buffer);
    }

    @Override
    public double[] getMatrix() {
        return delegate.getMatrix();
    }

    @Override
    public boolean isFinished() {
        // The gate is asked first and short-circuits, so the delegate's isFinished is skipped when
        // the gate returns true. The gate's result is cast to boolean, so a null or non-Boolean
        // value throws.
        return (boolean) gate.invoke() || delegate.isFinished();
    }

    @Override
    public boolean isReady() {
        return delegate.isReady();
    }

    @Override
    public void setListener(TrackListener listener) {
        Objects.requireNonNull(listener);
        delegate.setListener(listener);
    }

    @Override
    public void release() {
        delegate.release();
    }

    @Override
    public boolean isAccepting(SampleBuffer buffer) {
        Objects.requireNonNull(buffer);
        return delegate.isAccepting(buffer);
    }

}

package app.futures;

/** Receives the outcome of a surface request: the surface output or the failure. */
public interface Receiver {
    void onSurfaceOutput(Object output);

    void onSurfaceFailure(Throwable failure);
}

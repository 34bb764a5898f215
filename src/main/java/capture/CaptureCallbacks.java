package capture;

/** Receives the events of a camera request sequence. */
public interface CaptureCallbacks {
    void onSequenceInfo(SequenceInfo info);
}

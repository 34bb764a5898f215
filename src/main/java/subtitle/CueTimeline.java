package subtitle;

import java.util.List;

/** Subtitle cues of a decoded media3 text track, looked up by time: event times in ascending order and the cues shown at a time. */
public interface CueTimeline {
    int nextEventIndex(long timeUs);

    int eventTimeCount();

    long eventTimeAt(int index);

    List<Object> cuesAt(long timeUs);
}

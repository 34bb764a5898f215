package legacytext;

import java.util.List;

/** Subtitle cues of a decoded ExoPlayer 2 text track, looked up by time: event times in ascending order and the cues shown at a time. */
public interface LegacyCueTimeline {
    int nextEventIndex(long timeUs);

    int eventTimeCount();

    long eventTimeAt(int index);

    List<Object> cuesAt(long timeUs);
}

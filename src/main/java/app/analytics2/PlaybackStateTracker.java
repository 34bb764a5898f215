/*
 * Tracks which media period the player is on and remembers, for each tracked period, the timeline
 * it was last found in. findMatchingPeriod picks the current period from a queue of candidate ids,
 * and updateQueuedPeriods rebuilds the period-to-timeline map whenever the timeline changes.
 * Callers set the selections and queue; the map is only replaced wholesale, never edited in place.
 */
package app.analytics2;

import collect.AudioPolicy;
import collect.AudioPolicyDefaults;
import collect.ImmutableMap;
import collect.ImmutableTimelineMap;
import collect.TimelineMapBuilder;

import java.util.Objects;

import playback.Player;
import playback.RateUtils;
import playback.Timeline;

import source.MediaPeriodId;

public final class PlaybackStateTracker {
    /**
     * Period the player is currently on, or null when nothing in the queue or the requested
     * selection matched.
     */
    public MediaPeriodId currentSelection;
    public MediaPeriodId requestedSelection;
    public final Timeline.Period periodInfo;
    public MediaPeriodId pendingSelection;
    /**
     * Ordered candidate period ids searched by findMatchingPeriod; starts empty.
     */
    public AudioPolicy queue;
    /**
     * Period id to the timeline it was last seen in; rebuilt by updateQueuedPeriods.
     */
    public ImmutableTimelineMap timelineMap;

    /**
     * Returns the first queued id matching the player's current period, or requestedPeriod only
     * when the queue is empty and it matches; otherwise null.
     */
    public static MediaPeriodId findMatchingPeriod(Player player, AudioPolicy queue, MediaPeriodId requestedPeriod, Timeline.Period periodInfo) {
        Timeline currentTimeline = player.getCurrentTimeline();
        int currentPeriodIndex = player.getCurrentPeriodIndex();
        Object uidOfPeriod = currentTimeline.isEmpty() ? null : currentTimeline.getUidOfPeriod(currentPeriodIndex);
        // For content, the ad group after the current content position inside the period; -1 while
        // an ad plays or the timeline is empty. getPeriod fills periodInfo, which supplies
        // positionInWindowUs.
        int nextAdGroupIndex = (player.isPlayingAd() || currentTimeline.isEmpty()) ? -1 : currentTimeline.getPeriod(currentPeriodIndex, periodInfo, false).getAdGroupIndexForPosition(RateUtils.msToUs(player.getContentPositionMs()) - periodInfo.positionInWindowUs);
        for (int i = 0; i < queue.size(); i++) {
            MediaPeriodId mediaPeriodId = (MediaPeriodId) queue.get(i);
            if (isSameMediaPeriod(mediaPeriodId, uidOfPeriod, player.isPlayingAd(), player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup(), nextAdGroupIndex)) {
                return mediaPeriodId;
            }
        }
        if (queue.isEmpty() && requestedPeriod != null && isSameMediaPeriod(requestedPeriod, uidOfPeriod, player.isPlayingAd(), player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup(), nextAdGroupIndex)) {
            return requestedPeriod;
        }
        return null;
    }

    public PlaybackStateTracker(Timeline.Period period) {
        this.periodInfo = period;
        AudioPolicyDefaults defaults = AudioPolicy.defaults;
        this.queue = ImmutableMap.EMPTY;
        this.timelineMap = ImmutableTimelineMap.EMPTY;
    }

    /**
     * Keeps a period's entry only if its uid is still in the new timeline, or if an older timeline
     * was remembered for it; otherwise the period is dropped from the rebuilt map. A null id is
     * ignored.
     */
    public final void addMediaPeriod(TimelineMapBuilder timelineMapBuilder, MediaPeriodId mediaPeriodId, Timeline timeline) {
        if (mediaPeriodId == null) {
            return;
        }
        if (timeline.getIndexOfPeriod(mediaPeriodId.periodUid) != -1) {
            timelineMapBuilder.put(mediaPeriodId, timeline);
            return;
        }
        // Fall back to the timeline remembered for this period
        Timeline timeline2 = (Timeline) timelineMap.get(mediaPeriodId);
        if (timeline2 != null) {
            timelineMapBuilder.put(mediaPeriodId, timeline2);
        }
    }

    public final void updateQueuedPeriods(Timeline timeline) {
        TimelineMapBuilder timelineMapBuilder = new TimelineMapBuilder();
        // With a queue, every queued id is kept plus the current selection if it is not queued;
        // without one, the requested, pending and current selections are each added once,
        // duplicates skipped with Objects.equals.
        if (!queue.isEmpty()) {
            int i = 0;
            while (true) {
                AudioPolicy audioPolicy = queue;
                if (i >= audioPolicy.size()) {
                    break;
                }
                addMediaPeriod(timelineMapBuilder, (MediaPeriodId) audioPolicy.get(i), timeline);
                i++;
            }
            if (!queue.contains(currentSelection)) {
                addMediaPeriod(timelineMapBuilder, currentSelection, timeline);
            }
        } else {
            addMediaPeriod(timelineMapBuilder, requestedSelection, timeline);
            if (!Objects.equals(pendingSelection, requestedSelection)) {
                addMediaPeriod(timelineMapBuilder, pendingSelection, timeline);
            }
            if (!Objects.equals(currentSelection, requestedSelection) && !Objects.equals(currentSelection, pendingSelection)) {
                addMediaPeriod(timelineMapBuilder, currentSelection, timeline);
            }
        }
        timelineMap = timelineMapBuilder.build(true);
    }

    /**
     * Matches only on equal uids; a null period uid never matches. An ad matches on group and
     * index, content matches when the id has no ad group and the same next ad group, e.g.
     * adGroupIndex -1 and nextAdGroupIndex 2 matches content before group 2.
     */
    public static boolean isSameMediaPeriod(MediaPeriodId mediaPeriodId, Object periodUid, boolean isPlayingAd, int adGroupIndex, int adIndexInAdGroup, int nextAdGroupIndex) {
        Object uid = mediaPeriodId.periodUid;
        int groupIndex = mediaPeriodId.adGroupIndex;
        if (uid.equals(periodUid)) {
            if (isPlayingAd && groupIndex == adGroupIndex && mediaPeriodId.adIndexInAdGroup == adIndexInAdGroup) {
                return true;
            }
            return !isPlayingAd && groupIndex == -1 && mediaPeriodId.nextAdGroupIndex == nextAdGroupIndex;
        }
        return false;
    }
}

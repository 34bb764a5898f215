/*
 * Holds video playback statistics built either from a live NetworkStateTracker (mode 0) or from
 * stored JSON (mode 1). Both paths fill the same fields: a start time, a buffering counter,
 * download and upload throughput, and per-quality duration lists for buffering and playing. Every
 * getter returns its field whatever the mode, and toJsonString hands the object to a shared,
 * lazily created JsonConverter.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class VideoPlaybackStats implements VideoPlaybackInfo {
    /**
     * Set to 0 when built from a tracker and 1 when parsed from JSON; no getter's result depends
     * on it.
     */
    public final int mode;
    public final long videoStartTime;
    public final int bufferingCounter;
    public final SignalMetrics throughputDownload;
    public final ArrayList bufferingStates;
    public final SignalMetrics throughputUpload;
    public final ArrayList playingStates;

    public VideoPlaybackStats(NetworkStateTracker videoPlayback) {
        super();
        this.mode = 0;
        // The scalar values are copied at construction, so later tracker changes do not reach this
        // snapshot.
        this.videoStartTime = videoPlayback.lastCheckMillis;
        this.bufferingCounter = videoPlayback.retryCount;
        // Each map entry becomes a RequestHolder of its key, cast to VideoQuality, and its value;
        // a key of any other type throws ClassCastException.
        Iterable bufferingEntries = kotlin.collections.MapsKt.toList(videoPlayback.pendingByKey);
        // The size hint is the entry count, because toList returns a list; 10 is used only for
        // iterables without a size.
        ArrayList buffering = new ArrayList(CollectionsKt.collectionSizeOrDefault(bufferingEntries, 10));
        for(Pair entry : (Iterable<Pair>)bufferingEntries) {
            buffering.add(new RequestHolder((VideoQuality) entry.getFirst(), entry.getSecond()));
        }

        this.bufferingStates = buffering;
        Iterable playingEntries = kotlin.collections.MapsKt.toList(videoPlayback.cacheByKey);
        ArrayList playing = new ArrayList(CollectionsKt.collectionSizeOrDefault(playingEntries, 10));
        for(Pair entry : (Iterable<Pair>)playingEntries) {
            playing.add(new RequestHolder((VideoQuality) entry.getFirst(), entry.getSecond()));
        }

        this.playingStates = playing;
        int value = videoPlayback.mode.getValue();
        // New lists are filled from the tracker's event collections, so events added to the
        // tracker later do not change these throughput stats.
        ArrayList pending = new ArrayList();
        pending.addAll(videoPlayback.pendingEvents);
        ArrayList completed = new ArrayList();
        completed.addAll(videoPlayback.completedEvents);
        // Download is built from the pending events and upload from the completed ones, both with
        // the tracker's mode value.
        this.throughputDownload = new ThroughputStats(value, pending);
        this.throughputUpload = new ThroughputStats(value, completed);
    }

    public VideoPlaybackStats(JsonObject json) {
        super();
        this.mode = 1;
        // A missing throughput key leaves the shared SdkCallbacks.noOpFour value in place instead
        // of null.
        SignalMetrics download = SdkCallbacks.noOpFour;
        JsonElement element = json.get("bufferingCounter");
        // An absent key gives 0, which also makes videoStartTime fall back to -1 unless the JSON
        // supplies it.
        this.bufferingCounter = element != null ? element.getAsInt() : 0;
        element = json.get("throughputInfoDownload");
        if(element != null) {
            download = new ThroughputStats(element.getAsJsonObject(), 0);
        }

        this.throughputDownload = download;
        SignalMetrics upload = SdkCallbacks.noOpFour;
        element = json.get("throughputInfoUpload");
        if(element != null) {
            upload = new ThroughputStats(element.getAsJsonObject(), 1);
        }

        this.throughputUpload = upload;
        this.bufferingStates = new ArrayList();
        this.playingStates = new ArrayList();
        element = json.get("bufferingStateList");
        Iterable buffering = CollectionsKt.emptyList();
        if(element != null) {
            // GSON may return null for the array; an empty list takes its place, so the loops
            // below never see null.
            buffering = (List)ThroughputStatsSerializer.GSON.fromJson(element.getAsJsonArray(), ThroughputStatsSerializer.TM_TYPE);
            if(buffering == null) {
                buffering = CollectionsKt.emptyList();
            }
        }

        Iterable playing = CollectionsKt.emptyList();
        element = json.get("playingStateList");
        if(element != null) {
            Iterable parsed = (List)ThroughputStatsSerializer.GSON.fromJson(element.getAsJsonArray(), ThroughputStatsSerializer.TM_TYPE);
            if(parsed != null) {
                playing = parsed;
            }
        }

        for(RequestHolder state : (Iterable<RequestHolder>)buffering) {
            this.bufferingStates.add(state);
        }

        for(RequestHolder state : (Iterable<RequestHolder>)playing) {
            this.playingStates.add(state);
        }

        // Older payloads store each duration under a "<playerState><Quality>" key
        if(this.bufferingStates.isEmpty() && this.playingStates.isEmpty()) {
            // The legacy keys are read only when neither list gained an entry, which includes JSON
            // whose list arrays are present but empty.
            for(PlayerState playerState : PlayerState.values()) {
                for(VideoQuality quality : VideoQuality.values()) {
                    Type serializerType = ThroughputStatsSerializer.LONG_TYPE;
                    // The key joins the player-state label with the quality label passed through
                    // StringUtils.capitalize in the English locale; combinations with no such key
                    // add nothing.
                    element = json.get(playerState.getLabel() + StringUtils.capitalize(quality.getLabel(), Locale.ENGLISH));
                    if(element != null) {
                        long duration = element.getAsLong();
                        RequestHolder state = new RequestHolder(quality, duration);
                        ArrayList target;
                        // Only Buffering and Playing durations are kept. Unknown, Ended, Paused
                        // and Cued values are read but skipped, and any other state logs through
                        // Logger2.unexpectedBranch and throws NullPointerException.
                        switch(playerState) {
                            case Buffering: {
                                target = this.bufferingStates;
                                break;
                            }
                            case Playing: {
                                target = this.playingStates;
                                break;
                            }
                            case Unknown:
                            case Ended:
                            case Paused:
                            case Cued: {
                                continue;
                            }
                            default: {
                                Logger2.unexpectedBranch();
                                throw null;
                            }
                        }

                        target.add(state);
                    }
                }
            }
        }

        element = json.get("videoStartTime");
        // This assignment comes last because sumTrafficCounters receives this after every other
        // field is set. An explicit videoStartTime wins; otherwise a buffering counter of exactly
        // 1 derives the value from this object, and any other count, 0 included, gives -1.
        this.videoStartTime = element != null ? element.getAsLong() : this.bufferingCounter == 1 ? NetworkMetricsUtils.sumTrafficCounters(this) : -1L;
    }

    @Override
    public int getBufferingCounter() {
        switch(this.mode) {
            case 0: {
                return this.bufferingCounter;
            }
            default: {
                return this.bufferingCounter;
            }
        }
    }

    @Override
    public List getBufferingStates() {
        switch(this.mode) {
            case 0: {
                return this.bufferingStates;
            }
            default: {
                return this.bufferingStates;
            }
        }
    }

    @Override
    public long getVideoStartTime() {
        switch(this.mode) {
            case 0: {
                return this.videoStartTime;
            }
            default: {
                return this.videoStartTime;
            }
        }
    }

    @Override
    public List getPlayingStates() {
        switch(this.mode) {
            case 0: {
                return this.playingStates;
            }
            default: {
                return this.playingStates;
            }
        }
    }

    @Override
    public SignalMetrics getThroughputDownload() {
        // In mode 0 the cast cannot fail, because that constructor only stores ThroughputStats.
        switch(this.mode) {
            case 0: {
                return (ThroughputStats)this.throughputDownload;
            }
            default: {
                return this.throughputDownload;
            }
        }
    }

    @Override
    public SignalMetrics getThroughputUpload() {
        switch(this.mode) {
            case 0: {
                return (ThroughputStats)this.throughputUpload;
            }
            default: {
                return this.throughputUpload;
            }
        }
    }

    @Override
    public String toJsonString() {
        switch(this.mode) {
            case 0: {
                // Both branches use the same converter, fetched lazily from SingletonHolder2 on
                // each call.
                return ((JsonConverter)SingletonHolder2.lazyValue.getValue()).toJson(this);
            }
            default: {
                return ((JsonConverter)SingletonHolder2.lazyValue.getValue()).toJson(this);
            }
        }
    }
}

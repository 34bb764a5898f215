/*
 * Publishes the device's current audio playback state to listeners. It registers an AudioManager
 * playback callback when the first listener arrives and unregisters it when the last one leaves.
 * Each list of playback configurations is converted into one status: no playback, a single
 * PlayEvent, or a MixedPlayStatus of several sessions. Each session takes its start time from
 * currentStatus when the same player id appears there.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioPlaybackConfiguration;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Lazy;
import app.datetime.ZonedMoment;
import kotlin.collections.CollectionsKt;

public final class PlaybackConfigSource
        extends ListeningSource {

    /**
     * Lazy, so the system service is looked up only when a listener first arrives.
     */
    public final Lazy audioManager;
    /**
     * One lazily created callback instance serves both register and unregister, so the unregister
     * removes the same object that was registered.
     */
    public final Lazy playbackCallback;
    /**
     * Starts as UNKNOWN_INSTANCE and is consulted by toPlaybackStatus to carry start times across
     * updates.
     */
    public ConnectionKeyBase currentStatus;

    public PlaybackConfigSource(Context context) {
        Lazy lazy = kotlin.LazyKt.lazy(new SystemServiceProvider(context, 21));
        this.audioManager = lazy;
        this.playbackCallback = kotlin.LazyKt.lazy(new ProviderFunction(this, 10));
        this.currentStatus = UnknownState2.UNKNOWN_INSTANCE;
    }

    @Override
    public final void onFirstListener() {
        // The callback is registered only when OsVersion.isAtLeastQ() holds;
        // otherwise nothing is registered and no status is published.
        if (OsVersion.isAtLeastQ()) {
            Lazy lazy = this.audioManager;
            ((AudioManager) lazy.getValue()).registerAudioPlaybackCallback(LifecycleFlagSetter.asPlaybackCallback(this.playbackCallback.getValue()), new Handler(Looper.getMainLooper()));
            // Publishes the configurations already active at registration, so listeners need not
            // wait for the first change.
            setReference(toPlaybackStatus(((AudioManager) lazy.getValue()).getActivePlaybackConfigurations()));
        }
    }

    @Override
    public final void onLastListener() {
        if (OsVersion.isAtLeastQ()) {
            ((AudioManager) this.audioManager.getValue()).unregisterAudioPlaybackCallback(LifecycleFlagSetter.asPlaybackCallback(this.playbackCallback.getValue()));
            // Resets the published status to UNKNOWN once no listener remains.
            setReference(UnknownState2.UNKNOWN_INSTANCE);
        }
    }

    /**
     * Returns NO_PLAY for a null or empty list, a PlayEvent for exactly one configuration and a
     * MixedPlayStatus for several. It returns null if currentStatus has a type not handled below.
     */
    public final ConnectionKeyBase toPlaybackStatus(List list) {
        if (list != null) {
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (Object next : list) {
                AudioPlaybackConfiguration audioPlaybackConfiguration = (AudioPlaybackConfiguration) next;
                PlaybackParcel playbackParcel;
                try {
                    // The player id is read back by writing the configuration into a Parcel and
                    // parsing it as a PlaybackParcel; any failure just leaves the id unknown.
                    Parcel obtain = Parcel.obtain();
                    obtain.setDataPosition(0);
                    audioPlaybackConfiguration.writeToParcel(obtain, 0);
                    // The position is rewound after writing so PlaybackParcel reads from the start
                    // of the written data.
                    obtain.setDataPosition(0);
                    playbackParcel = new PlaybackParcel(obtain);
                    obtain.recycle();
                } catch (Exception e) {
                    playbackParcel = null;
                }
                // Captured for the ValueSupplier attached to this session.
                int streamType = audioPlaybackConfiguration.getAudioAttributes().getVolumeControlStream();
                Integer num = playbackParcel != null ? playbackParcel.playerId : null;
                ZonedMoment timeStamp = null;
                // Without a player id, no earlier start time can be matched, so the time is set to
                // now below.
                if (num != null) {
                    int intValue = num.intValue();
                    ConnectionKeyBase connectionKeyBase = this.currentStatus;
                    // Keep the start time already known for the same player
                    if (connectionKeyBase instanceof UnknownState2 || connectionKeyBase instanceof NoPlayStatus) {
                        timeStamp = new ZonedMoment(true);
                    } else if (connectionKeyBase instanceof PlayEvent) {
                        SdkSettings sdkSettings2 = ((PlayEvent) connectionKeyBase).playEvent;
                        if (sdkSettings2.getMaxAttempts() == intValue && (sdkSettings2 instanceof SimSessionInfo)) {
                            timeStamp = ((SimSessionInfo) sdkSettings2).startTime;
                        } else {
                            timeStamp = new ZonedMoment(true);
                        }
                    } else if (connectionKeyBase instanceof MixedPlayStatus) {
                        Iterator it2 = ((MixedPlayStatus) connectionKeyBase).items.iterator();
                        SdkSettings sdkSettings = null;
                        while (it2.hasNext()) {
                            SdkSettings next2 = (SdkSettings) it2.next();
                            if (next2.getMaxAttempts() == intValue) {
                                sdkSettings = next2;
                                break;
                            }
                        }
                        if (sdkSettings != null) {
                            if (sdkSettings.getMaxAttempts() != intValue || !(sdkSettings instanceof SimSessionInfo)) {
                                timeStamp = new ZonedMoment(true);
                            } else {
                                timeStamp = ((SimSessionInfo) sdkSettings).startTime;
                            }
                        }
                    } else {
                        // Any other status type aborts the whole conversion, and the method
                        // returns null instead of a status.
                        Logger2.unexpectedBranch();
                        return null;
                    }
                }
                if (timeStamp == null) {
                    timeStamp = new ZonedMoment(true);
                }
                // A configuration without a readable id is stored with Integer.MAX_VALUE as its
                // id.
                int playerId = num != null ? num.intValue() : Integer.MAX_VALUE;

                int usage = audioPlaybackConfiguration.getAudioAttributes().getUsage();
                AudioUsageType usageType = null;
                // Each code from the audio attributes is mapped by a linear search over the enum.
                // An unmatched code falls back to UNKNOWN here, DEFAULT for the stream and Unknown
                // for the capture policy.
                for (AudioUsageType candidate : AudioUsageType.values()) {
                    if (candidate.getCode() == usage) {
                        usageType = candidate;
                        break;
                    }
                }
                if (usageType == null) {
                    usageType = AudioUsageType.UNKNOWN;
                }

                int contentType = audioPlaybackConfiguration.getAudioAttributes().getContentType();
                AudioContentKind contentKind = null;
                for (AudioContentKind candidate : AudioContentKind.values()) {
                    if (candidate.getCode() == contentType) {
                        contentKind = candidate;
                        break;
                    }
                }
                if (contentKind == null) {
                    contentKind = AudioContentKind.UNKNOWN;
                }

                int volumeControlStream = audioPlaybackConfiguration.getAudioAttributes().getVolumeControlStream();
                NotificationStream stream = null;
                for (NotificationStream candidate : NotificationStream.values()) {
                    if (candidate.getCode() == volumeControlStream) {
                        stream = candidate;
                        break;
                    }
                }
                if (stream == null) {
                    stream = NotificationStream.DEFAULT;
                }

                CaptureAllowance captureAllowance;
                // getAllowedCapturePolicy exists only from Android Q, so older systems always
                // record Unknown.
                if (OsVersion.isAtLeastQ()) {
                    int allowedCapturePolicy = audioPlaybackConfiguration.getAudioAttributes().getAllowedCapturePolicy();
                    captureAllowance = null;
                    for (CaptureAllowance candidate : CaptureAllowance.values()) {
                        if (candidate.getCode() == allowedCapturePolicy) {
                            captureAllowance = candidate;
                            break;
                        }
                    }
                    if (captureAllowance == null) {
                        captureAllowance = CaptureAllowance.Unknown;
                    }
                } else {
                    captureAllowance = CaptureAllowance.Unknown;
                }
                arrayList.add(new SimSessionInfo(playerId, timeStamp, usageType, contentKind, stream, captureAllowance, new ValueSupplier(this, streamType, 0)));
            }
            if (arrayList.isEmpty()) {
                return NoPlayStatus.NO_PLAY_INSTANCE;
            }
            if (arrayList.size() == 1) {
                return new PlayEvent((SdkSettings) CollectionsKt.single(arrayList));
            }
            return new MixedPlayStatus(arrayList);
        }
        return NoPlayStatus.NO_PLAY_INSTANCE;
    }
}

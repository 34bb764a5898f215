/*
 * Interface only, with no behaviour of its own. An implementation reports the player's format,
 * info and status values, the Looper its calls belong to, the speed and pitch through Multiplier,
 * and integer and long readings. It also takes lifecycle commands such as start, pause, resume,
 * stop, flush, reset and release, and lets listeners be added and removed.
 */
package app.player;

import android.os.Looper;

/** A media player that a wrapper forwards every call to. */
public interface DelegateSource {
    DelegateFormat getDelegateFormat();
    DelegateInfo getDelegateInfo();
    DelegateStatus getDelegateStatus();
    Looper getDelegateLooper();
    Multiplier getDelegateConfig();
    boolean isDelegateActive();
    boolean isDelegateEnabled();
    boolean isDelegateFlagged();
    boolean isDelegateReady();
    boolean isDelegateSupported(int command);
    int getDelegateCount();
    int getDelegateHeight();
    int getDelegateIndex();
    int getDelegateRotation();
    int getDelegateState();
    int getDelegateWidth();
    long getDelegateDuration();
    long getDelegateOffset();
    long getDelegateTimestamp();
    void flushDelegate();
    void onPauseDelegate();
    void onStartDelegate();
    void pauseDelegate();
    void releaseDelegate();
    void removeDelegateListener(DelegateListener listener);
    void resetDelegate();
    void resumeDelegate();
    void startDelegate();
    void stop();
    void stopDelegateTask();
    void addDelegateListener(DelegateListener listener);
}

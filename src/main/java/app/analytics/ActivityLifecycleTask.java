/*
 * Runs on the measurement worker to apply an activity resume or pause to a MeasurementManager,
 * with the branch chosen by the type fixed at construction. Resume logs the time and may cancel
 * the session timer and restamp the activity state's start and last times. It then removes any
 * delayed pause still waiting on the manager's handler, clears the pending-reset pref and may
 * retry trigger URI registration. Finally it refreshes session time through sessionTracker. Pause
 * logs the time and posts a DelayedPauseRunnable to run 2000 ms later, so a resume inside that
 * window removes it before it fires.
 */
package app.analytics;

import app.engagement.ActivityState;
import app.logging.Metrics;
import app.dispatch2.TypedHolder;

// 활동 재개 및 일시 중지를 처리하는 Runnable
public final class ActivityLifecycleTask implements Runnable {
    // 0: 활동 재개, 그 외: 활동 일시 중지
    public final int type;
    public final MeasurementManager owner;
    public final long timestamp;

    /**
     * Both switch arms assign the same fields, so only the stored type matters: 0 takes the resume
     * branch in run, and every other value, including 1, takes the pause branch.
     */
    public ActivityLifecycleTask(MeasurementManager measurementManager, long timestamp, int i) {
        this.type = i;
        switch (i) {
            case 1:
                this.timestamp = timestamp;
                this.owner = measurementManager;
                return;
            default:
                this.timestamp = timestamp;
                this.owner = measurementManager;
                return;
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        if (i == 0) {
            final MeasurementManager measurementManager = this.owner;

            ActivityState activityState = measurementManager.activityState;

            // Both branches run these checks before reading any state, so the task must be
            // executed on the worker thread of an initialized manager.
            measurementManager.checkOnWorkerThread();

            measurementManager.checkInitialized();

            final EventSinkHolder appMeasurement = (EventSinkHolder) measurementManager.host;

            EventSinks l = appMeasurement.logger;
            EventSinkHolder.checkLogger(l);
            final Metrics o = l.debug;
            long j = this.timestamp;

            o.logValue(j, "Activity resumed, time"); // 활동 재개 시간 로깅

            // 활동 재개 시작
            AppConfig d = appMeasurement.config;
            // With ENGAGEMENT_RESET_ON_RESUME on, engagement resets when the session timer is
            // enabled or the manager saw a background transition. With it off, the reset depends
            // on the timer flag or the pendingReset pref instead.
            if (d.getFlag(null, ConfigKeys.ENGAGEMENT_RESET_ON_RESUME)) {
                if (d.isSessionTimerEnabled() || measurementManager.wasBackgrounded) {
                    // 활동 상태 재설정
                    ((MeasurementManager) activityState.owner).checkOnWorkerThread();
                    ((SessionTimer) activityState.timer).cancel(); // 세션 타이머 정지

                    // Start and last time both take the resume timestamp, so engagement is
                    // measured from this point again; a resume at 5000 sets both to 5000.
                    activityState.startTime = j;
                    activityState.lastTime = j;
                }
            }
            // 기본 설정 확인 후 재설정 수행
            else {
                boolean shouldReset = d.isSessionTimerEnabled();
                if (!shouldReset) {
                    PrefsHolder e = appMeasurement.prefs;
                    EventSinkHolder.checkPrefs(e);
                    shouldReset = e.pendingReset.get();
                }
                if (shouldReset) {
                    // 활동 상태 재설정
                    ((MeasurementManager) activityState.owner).checkOnWorkerThread();
                    ((SessionTimer) activityState.timer).cancel(); // 세션 타이머 정지

                    activityState.startTime = j;
                    activityState.lastTime = j;
                }
            }
            // 활동 재개 끝

            // 대기 중인 일시 중지 작업 취소
            TypedHolder typedHolder = measurementManager.pauseHolder;
            final MeasurementManager measurementManager3 = (MeasurementManager) typedHolder.manager;
            measurementManager3.checkOnWorkerThread();
            final EventSinkHolder subordinates = (EventSinkHolder) measurementManager3.host;
            // pendingPause holds the runnable the pause branch posted, and removing it here stops
            // a quick pause-then-resume from being handled as a real pause.
            DelayedPauseRunnable delayedPauseRunnable = (DelayedPauseRunnable) typedHolder.pendingPause;
            if (delayedPauseRunnable != null) {
                measurementManager3.handler.removeCallbacks(delayedPauseRunnable);
            }

            PrefsHolder r = subordinates.prefs;
            EventLogger p = subordinates.eventLogger;
            EventSinkHolder.checkPrefs(r);
            // Both markers are cleared here, so a later resume sees them as false unless something
            // sets them in between.
            r.pendingReset.set(false);
            measurementManager3.checkOnWorkerThread();
            measurementManager3.wasBackgrounded = false;
            // Registration is retried only when the config flag allows it and the event logger
            // still marks it as pending.
            if (subordinates.config.getFlag(null, ConfigKeys.RETRY_TRIGGER_URI_REGISTRATION)) {
                EventSinkHolder.checkEventLogger(p);
                if (p.triggerUriRegistrationPending) {
                    l = subordinates.logger;
                    EventSinkHolder.checkLogger(l);
                    l.debug.log("Retrying trigger URI registration in foreground");
                    EventSinkHolder.checkEventLogger(p);
                    p.registerTriggerUris();
                }
            }

            // 세션 시간 갱신
            NotificationParams sessionTracker = measurementManager.sessionTracker;
            MeasurementManager measurementManager6 = (MeasurementManager) sessionTracker.data;
            measurementManager6.checkOnWorkerThread();
            final EventSinkHolder subordinates5 = (EventSinkHolder) measurementManager6.host;
            // Session time uses the current wall-clock time rather than the task's timestamp, and
            // only when the host reports it is enabled; updateSessionTime may start a new session.
            if (subordinates5.isEnabled()) {
                sessionTracker.updateSessionTime(System.currentTimeMillis());
            }
        } else {
            final MeasurementManager measurementManager3 = this.owner;
            measurementManager3.checkOnWorkerThread();
            measurementManager3.checkInitialized();
            final EventSinkHolder appMeasurement3 = (EventSinkHolder) measurementManager3.host;

            final EventSinks l5 = appMeasurement3.logger;
            EventSinkHolder.checkLogger(l5);
            final Metrics o5 = l5.debug;
            long j38 = this.timestamp;
            o5.logValue(j38, "Activity paused, time");

            // 활동 일시 중지 작업은 동기식이 아님!
            TypedHolder typedHolder4 = measurementManager3.pauseHolder;
            MeasurementManager measurementManager4 = (MeasurementManager) typedHolder4.manager;
            // 현재 시간 캡처
            long currentTimeMillis2 = System.currentTimeMillis();
            // The runnable receives both the wall-clock time at pause and the activity timestamp,
            // and storing it in pendingPause lets the resume branch find and remove it.
            typedHolder4.pendingPause = new DelayedPauseRunnable(typedHolder4, currentTimeMillis2, j38);
            // 2초 후 일시 중지 처리
            measurementManager4.handler.postDelayed((DelayedPauseRunnable) typedHolder4.pendingPause, 2000L);

            // Unlike resume, pause only cancels the timer and leaves startTime and lastTime
            // unchanged.
            if (appMeasurement3.config.isSessionTimerEnabled()) {
                ActivityState activityState3 = measurementManager3.activityState;
                ((SessionTimer) activityState3.timer).cancel();
            }

        }
    }
}

/*
 * Dispatches results from event sources to one handler branch chosen by kind, with target holding
 * the object that branch casts to and updates. onResult casts the incoming value to the type for
 * that kind. It then refreshes notifications, starts or stops one-second polling executors,
 * registers or unregisters listeners, records task schedules, classifies motion and tracks
 * mobility windows, switches location accuracy, or adjusts the SDK service's foreground state and
 * priority. kind and target must be paired consistently by whoever constructs the handler, because
 * a mismatch only surfaces as a ClassCastException when a result arrives. getName returns a name
 * only for kind 5.
 */
package com.zalrobex.min.sdk;

import android.os.Handler;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import executor.SdkExecutor;
import kotlin.collections.CollectionsKt;
import app.datetime.ZonedMoment;

public final class EventHandler2 implements NamedCallback {

    /**
     * Selects the branch in both getName and onResult; 0 to 20 have their own branches, and any
     * other value falls to the default branch, which treats target as the SDK service.
     */
    public final int kind;
    /**
     * The object updated by the chosen branch; its runtime type must match what that kind's branch
     * casts it to.
     */
    public final Object target;

    public EventHandler2(Object dataListener, int kind) {
        this.kind = kind;
        this.target = dataListener;
    }

    @Override
    public final String getName() {
        // Only kind 5 yields a name, the simple class name of SessionHolder; every other value,
        // listed or not, returns null.
        switch (kind) {
            case 0 -> {
                return null;
            }
            case 1 -> {
                return null;
            }
            case 2 -> {
                return null;
            }
            case 3 -> {
                return null;
            }
            case 4 -> {
                return null;
            }
            case 5 -> {
                return SessionHolder.class.getSimpleName();
            }
            case 6 -> {
                return null;
            }
            case 7 -> {
                return null;
            }
            case 8 -> {
                return null;
            }
            case 9 -> {
                return null;
            }
            case 10 -> {
                return null;
            }
            case 11 -> {
                return null;
            }
            case 12 -> {
                return null;
            }
            case 13 -> {
                return null;
            }
            case 14 -> {
                return null;
            }
            case 15 -> {
                return null;
            }
            case 16 -> {
                return null;
            }
            case 17 -> {
                return null;
            }
            case 18 -> {
                return null;
            }
            case 19 -> {
                return null;
            }
            case 20 -> {
                return null;
            }
            default -> {
                return null;
            }
        }
    }

    @Override
    public final void onResult(Object obj) {
        int kind;
        kind = this.kind;
        // In each branch, obj.getClass() or a getClass call on the cast value throws
        // NullPointerException for a null result, so a null cannot be stored or forwarded; kind 7
        // has no such call and passes obj straight through.
        switch (kind) {
            case 0 -> {
                TrafficStatsData trafficStatsData = (TrafficStatsData) obj;
                trafficStatsData.getClass();
                // The new stats are assigned to the notification before refresh is called, so
                // refresh runs after the stored value has already been replaced.
                ThroughputNotification throughputNotification = (ThroughputNotification) this.target;
                throughputNotification.connectionState = trafficStatsData;
                throughputNotification.refresh();
            }
            case 1 -> {
                SimMonitoringReport simMonitoringReport = (SimMonitoringReport) obj;
                simMonitoringReport.getClass();
                Iterable collection = simMonitoringReport.subscriptions;
                // Presizes the list to the number of subscriptions when the iterable is a
                // Collection, otherwise to 10.
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collection, 10));
                Iterator it = collection.iterator();
                while (it.hasNext()) {
                    FieldMetadata field = ((NetworkEventRepository) it.next()).getField();
                    // A subscription without field metadata still contributes an entry,
                    // Long.MAX_VALUE, so the list keeps one id per subscription: three
                    // subscriptions whose second lacks a field give [id1, Long.MAX_VALUE, id3].
                    list.add(Long.valueOf(field != null ? field.getId() : Long.MAX_VALUE));
                }

                CellRegistry cellRegistry = (CellRegistry) this.target;
                cellRegistry.onCellsChanged(list);
            }
            case 2 -> {
                ValidatedList validatedList = (ValidatedList) obj;
                validatedList.getClass();
                ServiceWatchdog runningServiceGuard = (ServiceWatchdog) this.target;
                // The list's contents are not read; any non-null list just triggers the service
                // check.
                runningServiceGuard.ensureServiceRunning();
            }
            case 3 -> {
                SimMonitoringReport simMonitoringReport = (SimMonitoringReport) obj;
                simMonitoringReport.getClass();
                SessionProvider latest = simMonitoringReport.latest;
                CoverageNotification2 coverageNotification2 = (CoverageNotification2) this.target;
                NetworkEventRepository repository = (NetworkEventRepository) latest;
                // Only a valid session config is considered, and update runs only when the report
                // context is a different reference, so delivering the same context again causes no
                // update.
                if (repository.getSessionConfig().isValid()) {
                    ReportContext reportContext = repository.getReportContext();
                    if (coverageNotification2.coverage != reportContext) {
                        coverageNotification2.coverage = reportContext;
                        coverageNotification2.update();
                    }
                }
            }
            case 4 -> {
                DeviceSimStatus deviceSimStatus = (DeviceSimStatus) obj;
                deviceSimStatus.getClass();
                BaseSdkFeature2 sdkFeature = (BaseSdkFeature2) this.target;
                // The status is handed to the SDK executor only when the feature is both active
                // and enabled; otherwise this result is dropped.
                if (sdkFeature.isActive() && sdkFeature.enabled) {
                    executor.SdkExecutor.execute(this, new SdkTaskRunner(10, deviceSimStatus, sdkFeature));
                }
            }
            case 5 -> {
                obj.getClass();
                SessionHolder profileHolder = (SessionHolder) this.target;
                // Forwards the value unchanged to the holder's listener; this is the one kind that
                // getName names.
                profileHolder.listener.invoke(obj);
            }
            case 6 -> {
                OnOffState switchState = (OnOffState) obj;
                switchState.getClass();
                UsageStatsMonitor usageStatsMonitor = (UsageStatsMonitor) this.target;
                new ZonedMoment(true);
                // An ACTIVE switch starts polling at a one-second fixed rate with no initial
                // delay, but only when no scheduler exists, so repeated ACTIVE results never
                // create a second executor.
                if (switchState.isActive()) {
                    if (usageStatsMonitor.scheduler == null) {
                        ScheduledExecutorService newScheduler = Executors.newSingleThreadScheduledExecutor();
                        usageStatsMonitor.scheduler = newScheduler;
                        if (newScheduler != null) {
                            newScheduler.scheduleAtFixedRate(usageStatsMonitor.pollTask, 0L, 1L, TimeUnit.SECONDS);
                        }
                    }
                } else {
                    // A shut-down executor cannot be restarted, so the field is cleared and the
                    // next ACTIVE result builds a new one.
                    ExecutorService scheduledExecutorService = usageStatsMonitor.scheduler;
                    if (scheduledExecutorService != null) {
                        scheduledExecutorService.shutdown();
                    }

                    usageStatsMonitor.scheduler = null;
                }
            }
            case 7 -> {
                // The target is a plain one-argument function that receives the raw value.
                Function1 callback = (Function1) this.target;
                callback.invoke(obj);
            }
            case 8 -> {
                OnOffState switchState = (OnOffState) obj;
                switchState.getClass();
                ConnectivityMonitor connectivityMonitor = (ConnectivityMonitor) this.target;
                // Polling decisions for this kind are left entirely to the connectivity monitor.
                connectivityMonitor.updatePolling(switchState);
            }
            case 9 -> {
                StatusFlags statusFlags = (StatusFlags) obj;
                statusFlags.getClass();
                DailyResetTask dailyDataResetWorker = (DailyResetTask) this.target;
                // The time helper is registered on the lazily created source while the flags
                // report enabled and unregistered otherwise.
                if (statusFlags.isEnabled()) {
                    ((ListeningSource) dailyDataResetWorker.configLazy.getValue()).register(dailyDataResetWorker.timeHelper);
                } else {
                    ((ListeningSource) dailyDataResetWorker.configLazy.getValue()).unregister(dailyDataResetWorker.timeHelper);
                }
            }
            case 10 -> {
                ((StatusFlags) obj).getClass();
                RepeatingScheduler scheduler = (RepeatingScheduler) this.target;
                // Only when a request is pending is the posted runnable removed before scheduling
                // the next run, so the handler's queue keeps at most the newly scheduled copy.
                if (scheduler.pendingRequest != null) {
                    ((Handler) scheduler.handlerLazy.getValue()).removeCallbacks(
                            (Runnable) scheduler.runnableLazy.getValue());
                    scheduler.scheduleNext();
                }
            }
            case 11 -> {
                SettingsProvider networkEventConfigProvider = (SettingsProvider) obj;
                networkEventConfigProvider.getClass();
                CellInfoMonitor cellInfoMonitor = (CellInfoMonitor) this.target;
                // The current source is overwritten even with null, but onTrigger only receives a
                // non-null location.
                cellInfoMonitor.currentSource = networkEventConfigProvider.getSettings();
                LocationWrapper location = networkEventConfigProvider.getSettings();
                if (location != null) {
                    cellInfoMonitor.onTrigger(location);
                }
            }
            case 12 -> {
                SensorList sensorList = (SensorList) obj;
                sensorList.getClass();
                ZonedMoment date = sensorList.start;
                MobilityTriggerManager mobilityManager = (MobilityTriggerManager) this.target;
                SdkTaskHolder sdkTaskHolder = mobilityManager.sharedManager;
                MotionState motionState = sensorList.sink;
                // Motion is classified only when the sensor list has no cached result; the result
                // is written back to sink so later consumers of the same list reuse it.
                if (motionState == null) {
                    List accelerationEvents = (List) sensorList.sensorMap.get(SensorType.LINEAR_ACCELERATION);
                    if (accelerationEvents != null) {
                        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(accelerationEvents, 10));
                        Iterator it = accelerationEvents.iterator();
                        while (it.hasNext()) {
                            float f = 0.0F;
                            // Each event's magnitude is the square root of the sum of squared axis
                            // values, e.g. values (3, 4, 0) give 5.
                            for (float f2 : ((SensorEvent3) it.next()).getValues()) {
                                f += f2 * f2;
                            }
                            arrayList.add(Float.valueOf((float) Math.sqrt(f)));
                        }
                        // classify motion by the 95th percentile of the acceleration magnitudes
                        double d = 95.0;
                        double percentile95 = Statistics.percentile(arrayList, d);
                        SampleSettings sampleSettings = sensorList.window;
                        // Thresholds are checked in order: up to scale is Still, up to weight is
                        // StillOrMaybeInVehicle, above ratio is Walking, anything else
                        // InVehicleOrNot; with scale 0.2, weight 0.5, ratio 1.5, a percentile of
                        // 1.0 gives InVehicleOrNot.
                        if (percentile95 <= sampleSettings.getScale()) {
                            motionState = MotionState.Still;
                        } else if (percentile95 <= sampleSettings.getWeight()) {
                            motionState = MotionState.StillOrMaybeInVehicle;
                        } else if (percentile95 > sampleSettings.getRatio()) {
                            motionState = MotionState.Walking;
                        } else {
                            motionState = MotionState.InVehicleOrNot;
                        }

                        if (motionState == null) {
                            motionState = MotionState.Unknown;
                        }
                    } else {
                        // Without linear-acceleration events no magnitude can be computed, so the
                        // motion is Unknown.
                        motionState = MotionState.Unknown;
                    }

                    sensorList.sink = motionState;
                }

                MobilityConfig mobilityConfig = (MobilityConfig) mobilityManager.transitionTracker.config;
                sdkTaskHolder.getClass();
                motionState.getClass();
                mobilityConfig.getClass();
                tasks.TaskCollection taskCollection = (tasks.TaskCollection) sdkTaskHolder.secondary;
                double average = 0.0d;
                if (taskCollection != null) {
                    // The collection is trimmed against a cutoff of now plus the configured window
                    // months, and the mean of the remaining schedules' indexes becomes the
                    // average; it stays 0.0 when no collection exists.
                    taskCollection.trim(new ZonedMoment(true)
                            .plusMonths(mobilityConfig.getWindowMonths()));

                    Iterable items = taskCollection.getItems();
                    ArrayList<Integer> indexes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                    Iterator it3 = items.iterator();
                    while (it3.hasNext()) {
                        indexes.add(((TaskSchedule) it3.next()).index);
                    }
                    average = Statistics.mean(indexes);
                }

                int size = 0;
                if (taskCollection != null) {
                    taskCollection
                            .trim(new ZonedMoment(true).plusMonths(mobilityConfig.getWindowMonths()));
                    // The size is counted after a second trim with a freshly computed cutoff;
                    // without a collection it stays 0.
                    size = taskCollection.getItems().size();
                }

                ActivityType activityType;
                // StillOrMaybeInVehicle becomes STILL when the schedule count is at most the still
                // count, else IN_VEHICLE; InVehicleOrNot uses size and average as traced below;
                // the three plain states take their own mapped activity.
                switch (motionState) {
                    case StillOrMaybeInVehicle -> {
                        if (size <= mobilityConfig.getStillCount()) {
                            activityType = ActivityType.STILL;
                        } else {
                            activityType = ActivityType.IN_VEHICLE;
                        }
                    }
                    case InVehicleOrNot -> {
                        ActivityType inferred;
                        if (size <= mobilityConfig.getStillCount()) {
                            CellInfoCollector dataProvider = (CellInfoCollector) ((Lazy) sdkTaskHolder.primary).getValue();
                            // With few schedules, STILL is chosen only if some available cell info
                            // exists; otherwise the activity stays UNKNOWN.
                            if (!CellInfoUtils.filterAvailable(dataProvider.getCellInfo()).isEmpty()) {
                                inferred = ActivityType.STILL;
                            } else {
                                inferred = ActivityType.UNKNOWN;
                            }
                        } else if (average >= mobilityConfig.getAverageThreshold()) {
                            if (size >= mobilityConfig.getVehicleCount()) {
                                inferred = ActivityType.IN_VEHICLE;
                            } else {
                                inferred = ActivityType.WALKING;
                            }
                        } else if (size >= mobilityConfig.getInVehicleCount()) {
                            inferred = ActivityType.IN_VEHICLE;
                        } else {
                            inferred = ActivityType.UNKNOWN;
                        }
                        activityType = inferred;
                    }
                    case Unknown -> {
                        activityType = motionState.getActivity();
                    }
                    case Walking -> {
                        activityType = motionState.getActivity();
                    }
                    case Still -> {
                        activityType = motionState.getActivity();
                    }
                    default -> {
                        // An unmapped motion state is logged and the handler returns before any
                        // counter, window or listener is touched.
                        Logger2.unexpectedBranch();
                        return;
                    }
                }

                activityType.getClass();
                new StringBuilder("Detected Mobility ")
                        .append(activityType);
                transitions.TransitionTracker transitionTracker = mobilityManager.transitionTracker;
                transitionTracker.getClass();
                // Every detection increments that activity's count, with a missing entry counted
                // as 0.
                EnumMap counts = (EnumMap) transitionTracker.counts;
                Integer previousCount = (Integer) counts.get(activityType);
                counts.put(activityType,
                        Integer.valueOf((previousCount != null ? previousCount.intValue() : 0) + 1));

                Object lastState = transitionTracker.lastState;
                if (lastState == null) {
                    // Before any state has been recorded, the tracker's default state stands in
                    // for the last state.
                    lastState = transitionTracker.getDefaultState();
                }

                // Three paths follow: the detection matches the last state, so the window is
                // rebuilt; it matches the current window's state, so that window's count grows in
                // place; or it starts a new window for the new activity.
                if (lastState == activityType) {
                    // The count continues only when the current window already holds this
                    // activity: a STILL window at count 2 becomes count 3, while a window for
                    // another activity restarts at 1.
                    int windowCount = activityType == (ActivityType) mobilityManager.stateInfo.state
                            ? mobilityManager.stateInfo.count + 1
                            : 1;

                    mobilityManager.stateInfo = new windows.StateWindow(activityType,
                            date, windowCount, mobilityManager.lastState);

                    TelephonyUtils.logDeferred(null, new MobilityLogMessage(mobilityManager, 4));
                    // Reaching the minimum consecutive count here only triggers onMobilityChanged
                    // for STILL; other activities can reach the threshold without a callback.
                    if (mobilityManager.stateInfo.count
                            >= ((MobilityConfig) mobilityManager.transitionTracker.config)
                            .getMinConsecutiveCount()) {
                        ActivityType state = (ActivityType) mobilityManager.stateInfo.state;
                        if (state == ActivityType.STILL) {
                            mobilityManager.onMobilityChanged(state);
                        }
                    }
                } else if (((ActivityType) mobilityManager.stateInfo.state)
                        == activityType) {
                    mobilityManager.stateInfo.count++;
                    TelephonyUtils.logDeferred(null, new MobilityLogMessage(mobilityManager, 3));
                    // This path reads the threshold from the SDK settings, whereas the path above
                    // reads it from the transition tracker's config.
                    if (mobilityManager.stateInfo.count
                            >= mobilityManager.sdk.getSettings().getMobilityConfig().getMinConsecutiveCount()) {
                        ActivityType state = (ActivityType) mobilityManager.stateInfo.state;
                        if (state == ActivityType.STILL) {
                            mobilityManager.onMobilityChanged(state);
                        }

                        // Once the threshold is reached the tracker is reset whatever the
                        // activity, so counting for the next transition starts afresh.
                        mobilityManager.resetTracker();
                    }
                } else {
                    new StringBuilder("Creating next mobility ")
                            .append(activityType)
                            .append(" window ");
                    // A new window is started for the newly detected activity at the sensor list's
                    // start time.
                    mobilityManager.stateInfo = new windows.StateWindow(activityType,
                            date,
                            mobilityManager.lastState, 4);
                }

                // Listeners are notified after every detection that reaches this point, whichever
                // of the three paths ran.
                mobilityManager.notifyListeners();
            }
            case 13 -> {
                SettingsProvider networkEventConfigProvider = (SettingsProvider) obj;
                networkEventConfigProvider.getClass();
                SampleGate sampleValidator2 = (SampleGate) this.target;
                // A refresh is requested only when accuracy is insufficient and the last sample
                // has expired; anything else is just logged on a deferred basis.
                if (SampleGate.isAccuracyInsufficient(sampleValidator2, networkEventConfigProvider)
                        && SampleGate.isSampleExpired(sampleValidator2)) {
                    // A failing refresh is swallowed so the exception does not travel back into
                    // the source that delivered the result.
                    try {
                        ((ServiceMarker) sampleValidator2.sessionProvider.getValue()).refresh();
                    } catch (Exception ignored) {
                    }
                } else {
                    TelephonyUtils.logDeferred(null, new DeferredLogMessage(24, sampleValidator2, networkEventConfigProvider));
                }
            }
            case 14 -> {
                DeviceSimStatus status = (DeviceSimStatus) obj;
                status.getClass();

                CellMonitorBase cellMonitor = (CellMonitorBase) this.target;
                "Restarting ".concat(cellMonitor.getClass().getSimpleName());
                // The restart runs on the SDK executor with the status and the monitor.
                executor.SdkExecutor.execute(cellMonitor, new ActionDispatcher(5, status, cellMonitor));
            }
            case 15 -> {
                SimMonitoringReport simMonitoringReport = (SimMonitoringReport) obj;
                simMonitoringReport.getClass();
                SessionProvider latest = simMonitoringReport.latest;
                tasks.TaskCollection taskCollection = (tasks.TaskCollection) this.target;
                ConfigProvider2 configProvider = (ConfigProvider2) latest;
                String key = configProvider.getSessionConfig().getKey();
                // The cell count comes from passing the session config to the collection's
                // dispatch function and counting the cell info it yields.
                int cellCount = ((CellInfoCollector) (EmptyMarker2) ((DispatchFunction) taskCollection.secondary).invoke(configProvider
                        .getSessionConfig())).getCellInfo()
                        .size();
                HashMap schedules = (HashMap) taskCollection.primary;
                List list3 = (List) schedules.get(key);
                // Schedules are grouped by session key and a provider whose config id already
                // appears under its key is skipped: if key A holds ids 1 and 2, id 2 adds nothing
                // and id 3 is appended; an unseen key gets a new mutable one-item list.
                if (list3 != null) {

                    if (!list3.isEmpty()) {
                        for (Object schedule : list3) {
                            if (((TaskSchedule) schedule).target.getConfig().getId()
                                    == configProvider.getConfig().getId()) {
                                return;
                            }
                        }
                    }
                    list3.add(new TaskSchedule(configProvider, cellCount));
                } else {
                    schedules.put(key, CollectionsKt.mutableListOf(new TaskSchedule[]{new TaskSchedule(configProvider,
                            cellCount)}));
                }
            }
            case 16 -> {
                SimMonitoringReport simMonitoringReport = (SimMonitoringReport) obj;
                simMonitoringReport.getClass();
                SessionProvider latest = simMonitoringReport.latest;
                CoverageNotification coverageNotification = (CoverageNotification) this.target;
                NetworkEventRepository repository = (NetworkEventRepository) latest;
                // As for kind 3, only a valid session config counts, and update runs only when the
                // coverage context reference has changed.
                if (repository.getSessionConfig().isValid()) {
                    ReportContext reportContext = repository.getReportContext();
                    FieldMetadata field = repository.getField();
                    if (field != null) {
                        field.getDescription();
                    }

                    repository.getSessionConfig().getType();
                    if (coverageNotification.currentCoverage != reportContext) {
                        coverageNotification.currentCoverage = reportContext;
                        coverageNotification.update();
                    }
                }
            }
            case 17 -> {
                OnOffState switchState = (OnOffState) obj;
                switchState.getClass();
                NotificationChannelState channelState = (NotificationChannelState) this.target;
                // ACTIVE resets importance to the UNKNOWN code, re-reads whether notifications are
                // enabled, and starts one-second polling if no executor exists; any other state
                // shuts polling down and resets importance the same way.
                if (switchState == OnOffState.ACTIVE) {
                    channelState.importance = PriorityLevel.UNKNOWN.getCode();
                    channelState.enabled = ReceiverUtils.createHelper(channelState.context).areNotificationsEnabled();
                    if (channelState.executor == null) {
                        ScheduledExecutorService newExecutor = Executors.newSingleThreadScheduledExecutor();
                        channelState.executor = newExecutor;
                        if (newExecutor != null) {
                            newExecutor.scheduleAtFixedRate(channelState.eventHandler, 0L, 1L, TimeUnit.SECONDS);
                        }
                    }
                } else {
                    ExecutorService executorService = channelState.executor;
                    if (executorService != null) {
                        executorService.shutdown();
                    }

                    channelState.executor = null;
                    channelState.importance = PriorityLevel.UNKNOWN.getCode();
                }
            }
            case 18 -> {
                SettingsProvider networkEventConfigProvider = (SettingsProvider) obj;
                networkEventConfigProvider.getClass();
                LazyComponentHolder activityRecognitionBlocking = (LazyComponentHolder) this.target;
                // With no reference activity from the cell provider, UNKNOWN is used.
                ActivityType activityType = (ActivityType) ((ListeningSource) activityRecognitionBlocking.cellProvider.getValue()).getReference();
                if (activityType == null) {
                    activityType = ActivityType.UNKNOWN;
                }

                // When the sample is accurate, the evaluator demands HIGH intensity, and the
                // current priority is not already high accuracy, high-accuracy settings are
                // applied and initialized is set; the early return keeps the revert step below
                // from undoing this.
                if (LazyComponentHolder.isAccurate(activityRecognitionBlocking, networkEventConfigProvider)) {
                    CoverageEvaluator settingsCondition = activityRecognitionBlocking.getConnectivity().getCoverageEvaluator();
                    CallState2 callState = CallState2.Unknown;
                    CoverageState coverageState = CoverageState.COVERAGE_ON;
                    if (settingsCondition.evaluate(callState,
                            DisabledFeature.INSTANCE,
                            coverageState,
                            activityType) == ScanIntensity.HIGH && activityRecognitionBlocking.getConnectivity()
                            .getCurrentSettings().getPriority() != location.LocationPriority.HighAccuracy) {
                        activityRecognitionBlocking.initialized = true;
                        ProfiledLocationSettings initialBatteryDeferredChange = activityRecognitionBlocking.getConnectivity()
                                .buildSettings(callState, coverageState, activityType);
                        HighAccuracySettings highAccuracyChangeStrategy2 =
                                new HighAccuracySettings(initialBatteryDeferredChange);
                        activityRecognitionBlocking.getConnectivity()
                                .applySettings(highAccuracyChangeStrategy2);
                        return;
                    }
                }

                // Once high accuracy has been switched on, the first inaccurate sample rebuilds
                // the ordinary settings for the same call, coverage and activity and clears the
                // flag, so the revert happens once per switch.
                if (activityRecognitionBlocking.initialized
                        && !LazyComponentHolder.isAccurate(activityRecognitionBlocking, networkEventConfigProvider)) {
                    activityRecognitionBlocking.initialized = false;
                    ProfiledLocationSettings initialBatteryDeferredChange2 =
                            activityRecognitionBlocking.getConnectivity()
                                    .buildSettings(CallState2.Unknown,
                                            CoverageState.COVERAGE_ON, activityType);
                    activityRecognitionBlocking.getConnectivity()
                            .applySettings(initialBatteryDeferredChange2);
                }
            }
            case 19 -> {
                StatusFlags statusFlags = (StatusFlags) obj;
                statusFlags.getClass();
                AlarmTriggerScheduler alarmScheduler = (AlarmTriggerScheduler) this.target;
                new StringBuilder("New Idle detected in ")
                        .append(alarmScheduler.config.name());
                // The alarm clock is used whenever the flags report ready or connected, and is
                // cleared otherwise.
                alarmScheduler.useAlarmClock = statusFlags.isReady() || statusFlags.isConnected();
            }
            case 20 -> {
                OnOffState switchState = (OnOffState) obj;
                switchState.getClass();
                ScheduledSampler scheduledSampler = (ScheduledSampler) this.target;
                // Any state other than ACTIVE stops the sampler.
                if (switchState == OnOffState.ACTIVE) {
                    scheduledSampler.startScheduler();
                } else {
                    scheduledSampler.stopScheduler();
                }
            }
            default -> {
                NotificationStatus status2 = (NotificationStatus) obj;
                status2.getClass();
                new StringBuilder("Notification Status updated: ").append(status2);
                // On Oreo and later only a change to the foreground state matters, so the service
                // just updates its foreground state.
                boolean notificationTriggersForegroundService = OsVersion.isAtLeastOreo();
                app.service.SdkService sdkService = (app.service.SdkService) this.target;
                if (notificationTriggersForegroundService) {
                    int level = app.service.SdkService.logLevel;
                    if (status2.hasForegroundChange()) {
                        int level1 = app.service.SdkService.logLevel;
                        sdkService.updateForegroundState();
                    }
                } else {
                    int level = app.service.SdkService.logLevel;
                    if (status2.hasChanged()) {
                        int level1 = app.service.SdkService.logLevel;
                        // Before Oreo, a status change with the SDK enabled sets the priority to
                        // the status's own level, or NONE while another SDK runs, and starts the
                        // SDK; with the SDK disabled, shared state is reset only if another SDK
                        // runs.
                        boolean anotherSdkRunning = sdkService.getManager().isAnotherSdkRunning();
                        if (sdkService.getManager().isSdkEnabled()) {
                            int level2 = app.service.SdkService.logLevel;
                            PriorityLevel bawStrategy;

                            if (!anotherSdkRunning) {
                                bawStrategy = status2.getPriority();
                            } else {
                                bawStrategy = PriorityLevel.NONE;
                            }

                            sdkService.getManager().setPriority(bawStrategy);
                            sdkService.startSdk(sdkService, anotherSdkRunning,
                                    bawStrategy);
                        } else if (anotherSdkRunning) {
                            int level2 = app.service.SdkService.logLevel;
                            TelephonyUtils.resetState(sdkService.getManager());
                        } else {
                            int level2 = app.service.SdkService.logLevel;
                        }
                    }
                }
            }
        }
    }
}

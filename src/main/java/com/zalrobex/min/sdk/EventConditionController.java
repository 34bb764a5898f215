/*
 * Decides, for one measurement identifier, whether a KPI measurement may run now, and records when
 * one ran. checkConditions gets a condition set from a DispatchingProvider over the identifier's
 * data provider. It tests, in order: enabled flag, interval since the last KPI on the current
 * connection type, active status, allowed days and hours, minimum level, device state, connection
 * type and mobile coverage, reading live state through a NetworkStateReader. notifyKpi stamps the
 * current time for a connection, informs listeners and queues an ActionLambda on SdkExecutor.
 * Last-KPI times are loaded from preferences once per ConnectionType at construction.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;
import app.receiver.ActionLambda;
import sync.SyncScheduler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import executor.SdkExecutor;

public abstract class EventConditionController implements EventCondition {
    /**
     * Guards checkConditions against overlapping runs. This class sets it but never clears it.
     */
    public boolean isChecking;
    public final SdkTaskHolder taskHolder;
    public final NamedBase identifier;
    public final ConnectionProvider2 settings;
    public final NetworkStateReader stateReader;
    public final DataRepository dataRepository;
    public final Function0 conditionsProvider;
    public EventCategory category;
    /**
     * Preference key for the identifier as a whole, built by StringUtils.build from the "lastKpi"
     * prefix, the identifier name and "Date".
     */
    public final String lastKpiDateKey;
    public final Lazy preferencesLazy;
    /**
     * Last KPI time per ConnectionType. It holds an entry for every ConnectionType value from
     * construction on, and notifyKpi replaces entries.
     */
    public final LinkedHashMap lastKpiDates;
    /**
     * Kept in insertion order and duplicate-free through addListener; notified synchronously by
     * notifyKpi.
     */
    public final ArrayList listeners;
    public final Lazy workersLazy;

    public EventConditionController(
            final NamedBase identifier,
            final ConnectionProvider2 settings,
            final MeasurementRepository measurementRepository,
            final DependencyContainer networkEventRepository,
            final KpiUsageDataSource networkUsageSource
    ) {
        final NetworkStateReader reader = new NetworkStateReader(measurementRepository, networkEventRepository, networkUsageSource, settings);
        final SdkDataProvider sensor = measurementRepository.getProvider(identifier);
        final DataRepository repository = measurementRepository.getDataRepository();
        // Each invocation of this provider yields the current ConnectionSnapshot2 condition set,
        // or null; checkConditions invokes it twice.
        final DispatchingProvider provider = new DispatchingProvider(sensor, 27);
        this.taskHolder = new SdkTaskHolder(identifier, measurementRepository.getEnvironment());
        this.identifier = identifier;
        this.settings = settings;
        this.stateReader = reader;
        this.dataRepository = repository;
        this.conditionsProvider = provider;
        this.category = EventCategory.Unknown;
        final StringBuilder builder = new StringBuilder("lastKpi");
        this.lastKpiDateKey = StringUtils.build(identifier.name, "Date", builder);
        final ServiceProvider3 preferencesProvider = new ServiceProvider3(measurementRepository, 6);
        this.preferencesLazy = kotlin.LazyKt.lazy(preferencesProvider);
        new ZonedMoment(Long.valueOf(((PreferenceStore) preferencesLazy.getValue()).getLong(0L, lastKpiDateKey)), null, 2);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (final ConnectionType connectionType : ConnectionType.values()) {
            // Each connection type is read under its own key from getLastKpiDateKey, with 0L as
            // the fallback. An unstored type starts at millis 0, so its interval counts as already
            // expired.
            linkedHashMap.put(connectionType, new ZonedMoment(Long.valueOf(((PreferenceStore) preferencesLazy.getValue()).getLong(0L, getLastKpiDateKey(connectionType))), null, 2));
        }
        this.lastKpiDates = linkedHashMap;
        this.listeners = new ArrayList();
        final ManagerAccessor workersProvider = new ManagerAccessor(networkEventRepository, 12);
        this.workersLazy = kotlin.LazyKt.lazy(workersProvider);
    }

    /**
     * Same pattern as lastKpiDateKey, with the connection type code inserted after "lastKpi", so
     * each type persists under a separate key.
     */
    public final String getLastKpiDateKey(final ConnectionType connectionType) {
        final StringBuilder builder = new StringBuilder("lastKpi").append(connectionType.getCode());
        return StringUtils.build(this.identifier.name, "Date", builder);
    }

    /**
     * Updates the in-memory time first, so a check right after sees it. Listeners are then called
     * on the calling thread with the connection and settings. Only after that is the ActionLambda,
     * carrying the same timestamp, queued on SdkExecutor.
     */
    public final void notifyKpi(final Sourced clientConnection) {
        final ZonedMoment kpiLastDate = new ZonedMoment(true);
        this.lastKpiDates.put(clientConnection.getConnection(), kpiLastDate);
        ArrayList listeners = this.listeners;
        int size = listeners.size();
        int i = 0;
        // Loops by index up to the size captured before the loop, so a listener added during
        // notification is not called this round.
        while (i < size) {
            Object listener = listeners.get(i);
            i++;
            ((ConditionListener) listener).onEvent(clientConnection, this.settings);
        }
        executor.SdkExecutor.execute(this, new ActionLambda(this, kpiLastDate, clientConnection, 13));
    }

    @Override
    public void setCategory(final EventCategory eventCategory) {
        this.category = eventCategory;
    }

    @Override
    public final void updateCategory(final EventCategory eventCategory) {
        // Routes through setCategory, so a subclass override of setCategory also applies here.
        setCategory(eventCategory);
    }

    @Override
    public void addListener(final ConditionListener listener) {
        ArrayList arrayList = this.listeners;
        // contains uses equals, so a listener equal to one already registered is not added again.
        if (!arrayList.contains(listener)) {
            arrayList.add(listener);
        }
    }

    // Only the first call runs the check; later calls report false.
    public final void checkConditions(final Function1 onStateChecked) {
        if (this.isChecking) {
            onStateChecked.invoke(Boolean.FALSE);
            return;
        }
        boolean conditionMet = true;
        this.isChecking = true;
        // Every outcome below reports through this callback, which holds this controller and the
        // caller's function.
        final ConditionResultCallback resultCallback = new ConditionResultCallback(this, onStateChecked);
        final Function0 conditionsProvider = this.conditionsProvider;
        final ConnectionSnapshot2 conditions = (ConnectionSnapshot2) conditionsProvider.invoke();
        // No condition set means nothing restricts the measurement, so the check passes at once.
        if (conditions == null) {
            resultCallback.invoke(Boolean.TRUE);
            return;
        }
        final NetworkStateReader stateReader = this.stateReader;
        final NetworkUsageSnapshot networkUsageSnapshot = stateReader.getNetworkUsageSnapshot();
        // The provider is invoked a second time. The gates below use this second result, while the
        // idle and free-time delays at the end use the first.
        final ConnectionSnapshot2 currentConditions = (ConnectionSnapshot2) conditionsProvider.invoke();
        // If this second call returns null, conditionMet stays true and only the delay check
        // decides.
        if (currentConditions != null) {
            if (currentConditions.isEnabled()) {
                boolean workerPaused = false;
                // Workers are scanned only when the conditions ask for it; a single paused worker
                // switches the interval to getIntervalWhenPaused.
                if (currentConditions.hasWorkerCondition()) {
                    final Iterator iterator = ((List) this.workersLazy.getValue()).iterator();
                    while (iterator.hasNext()) {
                        if (((PausableWorker) iterator.next()).isPaused()) {
                            workerPaused = true;
                            break;
                        }
                    }
                }
                final ConnectionType connectionType = networkUsageSnapshot.getConnectionType();
                // Example: a last KPI at 10:00 on this connection with a 30-minute interval is
                // expired only after 10:30. A missing entry counts from millis 0 and is always
                // expired.
                final ZonedMoment lastKpiDate = (ZonedMoment) this.lastKpiDates.get(connectionType);
                final boolean expired = (lastKpiDate == null ? new ZonedMoment(Long.valueOf(0L), null, 2) : lastKpiDate)
                        .plusMinutes(workerPaused ? currentConditions.getIntervalWhenPaused(networkUsageSnapshot) : currentConditions.getDefaultInterval(networkUsageSnapshot))
                        .isInPast();
                SdkServices.logLazy("EventConditionChecker", new ConditionLogMessage(this, networkUsageSnapshot, workerPaused, expired));
                if (expired) {
                    // The connection type is read again from the live source and may differ from
                    // the snapshot's. Null becomes UNKNOWN so it can still match an allowed
                    // UNKNOWN.
                    ConnectionType currentConnection = (ConnectionType) ((EventSource) stateReader.connectionTypeLazy.getValue()).getLatest();
                    if (currentConnection == null) {
                        currentConnection = ConnectionType.UNKNOWN;
                    }
                    boolean statusAllowed;
                    if (currentConditions.requiresActiveStatus()) {
                        final StatusSnapshot status = (StatusSnapshot) ((EventSource) stateReader.statusLazy.getValue()).getLatest();
                        StatusDetail detail;
                        // Passes only with a latest status whose detail exists and is active; a
                        // missing status or detail fails the gate.
                        statusAllowed = status != null && (detail = status.getStatus()) != null && detail.active;
                    } else {
                        statusAllowed = true;
                    }
                    boolean allowed = false;
                    if (statusAllowed) {
                        final ZonedMoment now = new ZonedMoment(true).withDefaultZone();
                        final BaseDateTime time = new DateTime(now.millis, now.zone);
                        // The current time is taken in the default zone, and a field read from its
                        // chronology must be in getAllowedDays. A second, freshly taken reading is
                        // then tested against getAllowedHours.
                        if (currentConditions.getAllowedDays().contains(time.getChronology().f().b(time.getMillis()))) {
                            final ZonedMoment hourNow = new ZonedMoment(true).withDefaultZone();
                            final BaseDateTime hourTime = new DateTime(hourNow.millis, hourNow.zone);
                            if (currentConditions.getAllowedHours().contains(hourTime.getChronology().o().b(hourTime.getMillis()))) {
                                final DeviceSnapshot deviceSnapshot = (DeviceSnapshot) ((SnapshotSource) stateReader.deviceSnapshotLazy.getValue()).getCurrent();
                                LevelInfo levelInfo;
                                boolean levelAllowed;
                                // The level gate fails only when a snapshot and its level info
                                // both exist and the level is below getMinLevel; missing data
                                // passes.
                                if (deviceSnapshot != null && (levelInfo = deviceSnapshot.getLevelInfo()) != null && !(levelInfo.getLevel() >= currentConditions.getMinLevel())) {
                                    levelAllowed = false;
                                } else {
                                    levelAllowed = true;
                                }
                                if (levelAllowed) {
                                    final DeviceState deviceState = (DeviceState) ((EventSource) stateReader.deviceStateLazy.getValue()).getLatest();
                                    // A null device state is tested as UNKNOWN. Both the state and
                                    // the connection type must be in their allowed sets.
                                    if (currentConditions.getAllowedStates().contains(deviceState == null ? DeviceState.UNKNOWN : deviceState)
                                            && currentConditions.getAllowedConnections().contains(currentConnection)) {
                                        boolean coverageAllowed;
                                        // Only MOBILE adds a coverage gate, read for the reader's
                                        // subscription. Missing service state or coverage is
                                        // tested as COVERAGE_UNKNOWN; every other connection type
                                        // skips the gate.
                                        switch (currentConnection) {
                                            case MOBILE: {
                                                final ServiceSnapshot serviceSnapshot = (CellServiceSnapshot) ((ServiceStateSource) stateReader.serviceStateLazy.getValue()).getState(stateReader.subscription);
                                                CoverageState coverage;
                                                if (serviceSnapshot == null || (coverage = serviceSnapshot.getCoverage()) == null) {
                                                    coverage = CoverageState.COVERAGE_UNKNOWN;
                                                }
                                                coverageAllowed = currentConditions.getAllowedCoverages().contains(coverage);
                                                break;
                                            }
                                            default:
                                                coverageAllowed = true;
                                                break;
                                        }
                                        allowed = coverageAllowed;
                                    }
                                }
                            }
                        }
                    }
                    if (!allowed) {
                        conditionMet = false;
                    }
                } else {
                    conditionMet = false;
                }
            } else {
                conditionMet = false;
            }
        }
        if (conditionMet) {
            // With both delays zero or negative the result is reported at once. Otherwise a
            // DelayedCheckTask built from the first condition set and the usage snapshot runs on
            // SdkExecutor and reports later through resultCallback.
            if (conditions.getIdleTimeBeforeCheck(networkUsageSnapshot) <= 0L && conditions.getMinFreeTime(networkUsageSnapshot) <= 0L) {
                resultCallback.invoke(Boolean.TRUE);
                return;
            }
            executor.SdkExecutor.execute(this, new DelayedCheckTask(this, conditions, networkUsageSnapshot, resultCallback, 11));
            return;
        }
        resultCallback.invoke(Boolean.FALSE);
    }

    public final void pauseSync() {
        // Delegates to SyncScheduler.pause and changes no state of this controller.
        SyncScheduler.pause();
    }

    public EventCategory getCategory() {
        return this.category;
    }
}

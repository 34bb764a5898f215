/*
 * Listens to telephony callbacks and re-emits one kind of change through the emitter. The
 * constructor that is called fixes mode, and every callback returns at once unless it belongs to
 * that mode. A handler compares the new value with lastValue, emits an event tied to
 * sourceRepository only when the two differ, and then records the new value. Mode 0 derives a
 * network type from service-state snapshots, mode 1 forwards call states and mode 2 forwards data
 * activity.
 */
package com.zalrobex.min.sdk;


public final class StateObserver implements CellEventListener {

    /**
     * Mode 0 constructor: it starts from NETWORK_TYPE_UNKNOWN, so the first snapshot that maps to
     * any other type emits an event.
     */
    public StateObserver(TelephonyDataProvider emitter, ConnectionProvider2 sourceRepository) {
        mode = 0;
        this.emitter = emitter;
        this.sourceRepository = sourceRepository;
        lastValue = NetworkInfo4.NETWORK_TYPE_UNKNOWN;
    }

    // Selects what is tracked: 0 network type, 1 call state, 2 data activity
    public final int mode;

    /**
     * Declared as CellMonitorBase, but every constructor receives a TelephonyDataProvider, which
     * is why the casts before emit hold.
     */
    public final CellMonitorBase emitter;

    public final ConnectionProvider2 sourceRepository;

    /**
     * Holds the last value seen, typed by mode as NetworkInfo4, CallState or DataActivity, and
     * each handler casts it to its own type.
     */
    public Object lastValue;

    private void handleMeasurementUpdate(Measurement3 snapshot) {

    }

    private void handleMeasurement(Measurement3 snapshot) {

    }

    private void handleRankedMeasurement(Measurement3 snapshot) {

    }

    @Override
    public void onSimState(CallState callState) {
        if (mode != 1) {
            return;
        }

        final CallState lastCallState = (CallState) lastValue;
        // equals is called on the incoming state, so callState must be non-null. A repeated state
        // returns early without emitting.
        if (callState.equals(lastCallState)) {
            return;
        }

        final CallState newCallState = callState;

        ((TelephonyDataProvider) this.emitter).emit(new CallStateEvent(new SimpleProvider(sourceRepository, 0), newCallState));

        // Recorded after emitting, so the next identical call state is suppressed.
        lastValue = callState;
    }

    private void handleServiceStateUpdate(ServiceStateWrapper snapshot) {

    }

    private void handleServiceState(ServiceStateWrapper snapshot) {

    }

    @Override
    public void onSnapshot(final ServiceStateWrapper snapshot) {
        if (mode != 0) {
            return;
        }

        // Captured before lastValue is overwritten below, so the change test compares the old type
        // with the new one.
        final NetworkInfo4 lastNetworkType = (NetworkInfo4) lastValue;

        // Falls back to the voice network type when the data network type is unknown
        final ReportContext coverage = snapshot.getReportContext();
        NetworkInfo4 rawNetworkType = snapshot.getDataNetwork().getNetworkType();

        rawNetworkType = switch (rawNetworkType) {
            case NETWORK_TYPE_UNKNOWN:
                rawNetworkType = snapshot.getVoiceNetwork().getNetworkType();
                yield rawNetworkType;

            default:
                yield rawNetworkType;
        };

        final NetworkInfo4 newNetworkType;
        // The 5G, 4G, 3G and 2G coverages combine the raw type code with the coverage code through
        // NetworkTypeMapper. COVERAGE_DEFAULT keeps the raw type, and the remaining coverage
        // states replace it with a fixed NetworkInfo4 constant.
        switch (coverage) {
            case COVERAGE_5G:
            case COVERAGE_4G:
            case COVERAGE_3G:
            case COVERAGE_2G:
                newNetworkType = NetworkTypeMapper.toNetworkType(rawNetworkType.getCode(), coverage.getCode());
                break;

            case COVERAGE_DEFAULT:
                newNetworkType = rawNetworkType;
                break;

            case COVERAGE_OFF:
                newNetworkType = NetworkInfo4.COVERAGE_OFF;
                break;

            case COVERAGE_NULL:
                newNetworkType = NetworkInfo4.COVERAGE_NULL;
                break;

            case COVERAGE_LIMITED:
                newNetworkType = NetworkInfo4.COVERAGE_LIMITED;
                break;

            case COVERAGE_UNKNOWN:
                newNetworkType = NetworkInfo4.NETWORK_TYPE_UNKNOWN;
                break;

            case COVERAGE_SIM_UNAVAILABLE:
                newNetworkType = NetworkInfo4.SIM_UNAVAILABLE;
                break;

            default:
                // An unlisted coverage logs and returns before lastValue changes, so no event is
                // emitted and the previous type stays current.
                Logger2.unexpectedBranch();
                return;
        }

        // Stored even when unchanged. The identity test below is enough because NetworkInfo4
        // values are enum constants.
        lastValue = newNetworkType;

        if (lastNetworkType != newNetworkType) {
            ((TelephonyDataProvider) this.emitter).emit(new NetworkSnapshot7(newNetworkType, sourceRepository));
        }
    }

    @Override
    public void onEvent(Measurement3 snapshot) {
    }

    @Override
    public void onCoverage(ConnectionState2 dataState, NetworkInfo4 voiceState) {
        // Only checks that both arguments are non-null; coverage changes emit no event here.
        SdkUtils4.checkNotNullPair(dataState, voiceState);
    }

    @Override
    public void onDataActivity(DataActivity dataActivity) {
        if (mode != 2) {
            return;
        }

        final DataActivity lastDataActivity = (DataActivity) lastValue;
        // Compared by reference, and a repeated activity emits nothing.
        if (lastDataActivity == dataActivity) {
            return;
        }

        // The SimpleProvider is built with 1 here, while call-state events use 0.
        final DataActivityInfo info = new DataActivityInfo
                ( new SimpleProvider(sourceRepository, 1)
                , dataActivity
                );

        ((TelephonyDataProvider) this.emitter).emit(info);
        lastValue = dataActivity;
    }

    /**
     * Mode 1 constructor, reached by passing a byte third argument; tracking starts from
     * CallStateDefaults.INITIAL.
     */
    public StateObserver(TelephonyDataProvider emitter, ConnectionProvider2 sourceRepository, byte marker) {
        mode = 1;
        this.emitter = emitter;
        this.sourceRepository = sourceRepository;
        lastValue = CallStateDefaults.INITIAL;
    }

    /**
     * Mode 2 constructor, reached by passing a char third argument; tracking starts from
     * DataActivity.UNKNOWN.
     */
    public StateObserver(TelephonyDataProvider emitter, ConnectionProvider2 sourceRepository, char marker) {
        mode = 2;
        this.emitter = emitter;
        this.sourceRepository = sourceRepository;
        lastValue = DataActivity.UNKNOWN;
    }
}

/*
 * Handles telephony callbacks for one of two monitors, chosen by mode. Coverage changes are the
 * only callback that posts to a monitor. In mode 0 the handler tracks the primary cell on an
 * ExtendedServiceStateMonitor and posts a CellSnapshot7 when that cell changes. In any other mode
 * it posts every change to a TelephonyDataProvider as a ServiceStateSnapshot, and the cellData
 * given at construction goes with each event.
 */
package com.zalrobex.min.sdk;

public final class CoverageEventHandler implements CellEventListener {
    public final int mode;
    public final CellMonitorBase monitor;
    public final ConnectionProvider2 cellData;

    public CoverageEventHandler(CellMonitorBase monitor, ConnectionProvider2 cellData, int mode) {
        super();
        this.mode = mode;
        this.monitor = monitor;
        this.cellData = cellData;
    }

    private final void onLocation(Measurement3 location) {
    }

    private final void onSignal(Measurement3 event) {
    }

    @Override
    public void onCellEvent(Measurement3 event) {
        int mode = this.mode;
    }

    @Override
    public void onCoverageChanged(ServiceStateWrapper coverageState) {
        // The monitor is cast according to mode, so mode 0 needs an ExtendedServiceStateMonitor
        // and any other mode a TelephonyDataProvider; a mismatch throws ClassCastException once
        // the cast is reached.
        switch(this.mode) {
            case 0: {
                // Updates with neither voice nor data coverage on are ignored, so monitorState
                // keeps the last cell seen while in service.
                if(coverageState.getVoiceCoverage() != CoverageState.COVERAGE_ON && coverageState.getDataCoverage() != CoverageState.COVERAGE_ON) {
                    return;
                }

                FieldMetadata primaryCell = TelephonyUtils.getPrimaryCell(coverageState);
                if(primaryCell != null) {
                    ExtendedServiceStateMonitor stateMonitor = (ExtendedServiceStateMonitor)this.monitor;
                    FieldMetadata previousCell = stateMonitor.monitorState;
                    // An event is posted only for the first cell or a new id: ids 12, 12, 40 give
                    // two events.
                    if(previousCell == null || primaryCell.getId() != previousCell.getId()) {
                        stateMonitor.postEvent(new CellSnapshot7(primaryCell, this.cellData));
                    }

                    // The stored cell is replaced even when the id is unchanged, so the newest
                    // cell object is compared next time.
                    stateMonitor.monitorState = primaryCell;
                }

                return;
            }
            default: {
                ((TelephonyDataProvider)this.monitor).postEvent(new ServiceStateSnapshot(this.cellData, coverageState));
            }
        }
    }

    @Override
    public void onDataEvent(CallState event) {
    }

    @Override
    public void onSessionEvent(ConnectionState2 connectionState, NetworkInfo4 idType) {
        switch(this.mode) {
            case 0: {
                SdkUtils4.checkNotNullPair(connectionState, idType);
                return;
            }
            default: {
                SdkUtils4.checkNotNullPair(connectionState, idType);
            }
        }
    }

    @Override
    public void onRegistrationChanged(DataActivity dataActivity) {
    }
}

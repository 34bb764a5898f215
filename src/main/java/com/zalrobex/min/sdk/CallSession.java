/*
 * Records one phone call: its direction and status, the time spent on each radio coverage level or
 * on Wi-Fi, whether a fallback away from 4G, 5G or unknown coverage was seen, and the run of
 * serving cells. Each completed updateCoverageTime adds the time since the previous update, or
 * since startDate on the first, to one bucket and moves lastCoverageUpdate to now. addCellCall
 * appends a cell only when its id differs from the last cell seen. Most fields are public and
 * mutable, and this class does no locking.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

import java.util.ArrayList;

public final class CallSession {
    public CallCellState firstCellState;
    public CallCellState lastCellState;
    public boolean fallbackDetected;
    public boolean hasCoverageUpdate;
    /**
     * Milliseconds until fallback was detected, counted from startDate for outgoing calls or from
     * the cell's date for incoming or missed ones; it stays 0 when there is no fallback or the
     * direction is UNKNOWN.
     */
    public long fallbackDuration;
    /**
     * Last cell passed to addCellCall, whether or not it was appended; null before the first cell
     * and after an LTE reset.
     */
    public SnapshotBase lastCellCall;
    public ZonedMoment lastCoverageUpdate;
    public long duration2G;
    public long duration3G;
    public long duration4G;
    public long duration5G;
    public long durationWifi;
    public long durationOther;
    public boolean completed;
    public long totalDuration;
    public final ConnectionProvider2 connectionProvider;
    public CallType2 callDirection;
    public CallType callStatus;
    public final ArrayList cellCalls;
    public final ZonedMoment startDate;
    public NetworkTypeInfo2 radioTechnology;
    public final ArrayList records;
    public String callId;

    /**
     * Direction starts UNKNOWN and status None. Only a RingingCallState (MISSED_INCOMING) or an
     * OffhookCallEvent (OUTGOING) also copies callStatus and callId, so any other state leaves
     * callId null.
     */
    public CallSession(ConnectionProvider2 connectionProvider, CallState startState, CallState currentState) {
        String callId = currentState.callId;
        CallType callType = currentState.callType;
        this.connectionProvider = connectionProvider;
        this.callDirection = CallType2.UNKNOWN;
        this.callStatus = CallType.None;
        this.cellCalls = new ArrayList<>();
        this.startDate = new ZonedMoment(true);
        this.radioTechnology = NetworkTypeInfo2.RIL_RADIO_TECHNOLOGY_UNKNOWN;
        this.records = new ArrayList<>();
        CallType2 callType2;
        if (currentState instanceof RingingCallState) {
            callType2 = CallType2.MISSED_INCOMING;
            this.callDirection = callType2;
            this.callStatus = callType;
            this.callId = callId;
        } else if (currentState instanceof OffhookCallEvent) {
            callType2 = CallType2.OUTGOING;
            this.callDirection = callType2;
            this.callStatus = callType;
            this.callId = callId;
        }
        TelephonyUtils.logLazy(null, new DeferredAction(this, startState, currentState, 7));
    }

    /**
     * Example: a session that started at 10 000 ms on 4G gets a forced update at 13 000 ms, which
     * adds 3 000 to duration4G; an update at 15 000 ms then adds 2 000.
     */
    public final void updateCoverageTime(CellSnapshot6 cell, ConnectionType connection, boolean force) {
        this.radioTechnology = cell.getRadioTechnology();
        boolean coverageUpdated = this.hasCoverageUpdate;
        ZonedMoment startDate = this.startDate;
        boolean defaultWifiCalling = false;
        countDuration:
        {
            // Only the first unforced update tests for fallback, because hasCoverageUpdate is set
            // at the end of each completed update. Passing force skips the test even on the first
            // update.
            if (!coverageUpdated && !force) {
                TelephonyUtils.logLazy(null, new DeferredLogSupplier(cell, 24));
                // Fallback means the previous coverage was 4G, 5G or unknown, the current coverage
                // differs from it, and the cell's date is more than 5 seconds old.
                this.fallbackDetected = (cell.getPreviousRadioTechnology().getNetwork().getCoverage() == NetworkCoverage.COVERAGE_4G
                        || cell.getPreviousRadioTechnology().getNetwork().getCoverage() == NetworkCoverage.COVERAGE_5G
                        || cell.getPreviousRadioTechnology().getNetwork().getCoverage() == NetworkCoverage.COVERAGE_UNKNOWN)
                        && cell.getRadioTechnology().getNetwork().getCoverage() != cell.getPreviousRadioTechnology().getNetwork().getCoverage()
                        && cell.getDate().plusSeconds(5).isBeforeNow();
                TelephonyUtils.logLazy(null, new CallLogSupplier(this, 0));
                if (this.fallbackDetected) {
                    CallType2 callType2 = this.callDirection;
                    switch (callType2) {
                        case OUTGOING:
                            this.fallbackDuration = new ZonedMoment(true).millis - startDate.millis;
                            break;
                        case INCOMING:
                        case MISSED_INCOMING:
                            this.fallbackDuration = new ZonedMoment(true).millis - cell.getDate().millis;
                            break;
                        case UNKNOWN:
                            break;
                        default:
                            Logger2.unexpectedBranch();
                            return;
                    }
                    // Leaving the block skips bucket accounting, so the time since startDate goes
                    // to no bucket, while the timestamps below still move to now.
                    break countDuration;
                }
            }
            long millis = new ZonedMoment(true).millis;
            ZonedMoment lastCoverageUpdate = this.lastCoverageUpdate;
            long duration = millis - (lastCoverageUpdate != null ? lastCoverageUpdate.millis : startDate.millis);
            TelephonyUtils.logLazy(null, new LogMessage(this, duration, 4));
            // A null firstCellState counts as not Wi-Fi calling. Time goes to durationWifi only
            // when the connection is WIFI and either the first cell state reports Wi-Fi calling or
            // the status is VoWifi.
            CallCellState firstCellState = this.firstCellState;
            // Time on Wi-Fi during a Wi-Fi call is counted apart from radio coverage time
            if ((firstCellState != null ? !firstCellState.wifiCalling : !defaultWifiCalling) && !this.callStatus.isVoWifi()
                    || connection != ConnectionType.WIFI) {
                // COVERAGE_IGNORED adds nothing, and the unknown, SIM-unavailable, off, null and
                // limited levels all share durationOther.
                NetworkCoverage current = this.radioTechnology.getNetwork().getCoverage();
                switch (current) {
                    case COVERAGE_2G:
                        this.duration2G += duration;
                        break;
                    case COVERAGE_3G:
                        this.duration3G += duration;
                        break;
                    case COVERAGE_4G:
                        this.duration4G += duration;
                        break;
                    case COVERAGE_5G:
                        this.duration5G += duration;
                        break;
                    case COVERAGE_UNKNOWN:
                    case COVERAGE_SIM_UNAVAILABLE:
                    case COVERAGE_OFF:
                    case COVERAGE_NULL:
                    case COVERAGE_LIMITED:
                        this.durationOther += duration;
                        break;
                    case COVERAGE_IGNORED:
                        break;
                    default:
                        Logger2.unexpectedBranch();
                        return;
                }
            } else {
                this.durationWifi += duration;
            }
        }
        this.hasCoverageUpdate = true;
        this.lastCoverageUpdate = new ZonedMoment(true);
    }

    public final void addCellCall(SnapshotBase cellCall) {
        ArrayList arrayList = this.cellCalls;
        // For an outgoing call after fallback, if any recorded cell is LTE, the whole list and
        // lastCellCall are cleared, so the next cell is appended unconditionally.
        if (this.callDirection == CallType2.OUTGOING && this.fallbackDetected && (arrayList == null || !arrayList.isEmpty())) {
            boolean hasLte = false;
            int size = arrayList.size();
            for (int index = 0; index < size; index++) {
                if (((SnapshotBase) arrayList.get(index)).getTechnology() == NetworkTechnology.LTE) {
                    hasLte = true;
                    break;
                }
            }
            if (hasLte) {
                arrayList.clear();
                this.lastCellCall = null;
            }
        }
        if (cellCall != null) {
            TelephonyUtils.logLazy("cellCall", new CellLogMessage(cellCall, 0));
            SnapshotBase snapshotBase3 = this.lastCellCall;
            if (snapshotBase3 != null) {
                // Only consecutive duplicates are dropped: cells with ids A, A, B, A give the list
                // A, B, A.
                if (snapshotBase3.cell.getCellId() != cellCall.cell.getCellId()) {
                    TelephonyUtils.logLazy(null, new CellLogMessage(cellCall, 1));
                    arrayList.add(cellCall);
                }
            } else {
                arrayList.add(cellCall);
            }
            this.lastCellCall = cellCall;
        }
    }
}

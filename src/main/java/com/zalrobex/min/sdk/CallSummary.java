/*
 * Condenses a finished call session into an immutable summary. The constructor copies the
 * session's timing, coverage-duration and cell fields. For calls whose type reports isVoip, or
 * that spent time on Wi-Fi, it also derives throughput statistics from the session's cell history.
 * Those statistics come from buildDirectionStats, which runs computeStats once for download and
 * once for upload over a chosen slice of samples: all of them, the most recent interval, the
 * unflagged ones and the flagged ones. The class also serves as a SessionContext by forwarding
 * most context getters to the start-side context, and toString renders a multi-line description of
 * the call.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;
import org.joda.time.format.DateTimeFormat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import kotlin.collections.CollectionsKt;

public final class CallSummary implements ConnectionSnapshot, SessionContext
{

    /**
     * Context taken from the session's secondaryCell. It is never null because a missing value is
     * replaced by NullSdkData.INSTANCE, so the forwarding getters below can call it directly.
     */
    public final SessionContext startData;
    public final TimeSettings settings;
    public final ZonedMoment startTime;
    /**
     * Context taken from the session's primaryCell, with the same NullSdkData.INSTANCE
     * substitution as startData.
     */
    public final SessionContext endData;
    public final CallType callType;
    public final boolean dualSim;
    public final boolean csfb;
    /**
     * This is the session's own cellCalls list, held by reference rather than copied, so later
     * changes made to that list stay visible here and through getCells.
     */
    public final ArrayList<SnapshotBase> cellIds;
    public final long duration2g;
    public final long duration3g;
    public final long duration4g;
    public final long duration5g;
    public final long durationWifi;
    public final long durationUnknown;
    public final int handoverCount;
    public final CallType2 networkType;
    public final long csfbTime;
    public final long offhookTime;
    public final String callId;
    /**
     * Null unless the constructor took the throughput branch; getCallStats passes that null
     * through.
     */
    public final CallStats callStats;

    public CallSummary(CallSession call, TimeSettings settings)
    {
        ArrayList cells = call.cellCalls;
        ArrayList cellHistory = call.cellHistory;
        SessionContext secondaryCell = call.secondaryCell;
        this.startData = secondaryCell == null ? NullSdkData.INSTANCE : secondaryCell;
        this.settings = settings;
        this.startTime = call.startTime;
        SessionContext primaryCell = call.primaryCell;
        this.endData = primaryCell == null ? NullSdkData.INSTANCE : primaryCell;
        this.callType = call.callStatus;
        this.dualSim = call.ended;
        this.csfb = call.coverageUpgraded;
        this.cellIds = cells;
        this.duration2g = call.duration2g;
        this.duration3g = call.duration3g;
        this.duration4g = call.duration4g;
        this.duration5g = call.duration5g;
        this.durationWifi = call.wifiDuration;
        this.durationUnknown = call.unknownCoverageDuration;
        // Counts the transitions between consecutive cell entries: 3 cells give 2, while 1 or 0
        // cells give 0 because of the floor.
        this.handoverCount = Math.max(0, this.cellIds.size() - 1);
        ArrayList cellIdValues = new ArrayList(CollectionsKt.collectionSizeOrDefault(this.cellIds, 10));
        for (SnapshotBase cell : this.cellIds)
        {
            cellIdValues.add(Long.valueOf(cell.store.getId()));
        }
        Math.max(0, CollectionsKt.toList(CollectionsKt.toSet(cellIdValues)).size() - 1);
        this.networkType = call.callType;
        this.csfbTime = call.setupDuration;
        this.offhookTime = call.totalTime;
        this.callId = call.callNumber;
        boolean hasWifiUsage = this.durationWifi > 0L;
        CallStats callStats2 = null;
        // Statistics are built only when the call type reports isVoip or the Wi-Fi duration is
        // above zero; otherwise callStats stays null.
        if (this.callType.isVoip() || hasWifiUsage)
        {
            ArrayList downloadVals = new ArrayList(CollectionsKt.collectionSizeOrDefault(cellHistory, 10));
            // Each cell-history entry is treated as a ThroughputSample, and an entry of any other
            // type fails the cast with ClassCastException.
            for (Object item : cellHistory)
            {
                downloadVals.add(Long.valueOf(((ThroughputSample) item).download));
            }
            ArrayList uploadVals = new ArrayList(CollectionsKt.collectionSizeOrDefault(cellHistory, 10));
            for (Object item : cellHistory)
            {
                uploadVals.add(Long.valueOf(((ThroughputSample) item).upload));
            }
            // The per-sample raw lists are kept in the result only when settings.isEnabled() is
            // true, while the totals and the summaries are always computed.
            ArrayList downloadRawVals = this.settings.isEnabled() ? downloadVals : null;
            ArrayList uploadRawVals = this.settings.isEnabled() ? uploadVals : null;

            long downloadTotal = 0L;
            for (Object item : cellHistory)
            {
                downloadTotal += ((ThroughputSample) item).download;
            }
            long uploadTotal = 0L;
            for (Object item : cellHistory)
            {
                uploadTotal += ((ThroughputSample) item).upload;
            }

            // sampleCount counts every history entry, including flagged, ignored and dropped ones.
            int sampleCount = cellHistory.size();
            CellPairInfo callSummary = this.buildDirectionStats(downloadVals, uploadVals);
            int intervalDuration = this.settings.getIntervalSeconds();
            // The recent window keeps the last getIntervalSeconds() samples. With 10 samples and
            // an interval of 4, subList(6, 10) is used; with an interval of 20 the start clamps to
            // 0 and all 10 are used. The sublists are views of the full lists, which are not
            // changed afterwards.
            CellPairInfo recentCallSummary = this.buildDirectionStats(
                    downloadVals.subList(Math.max(0, downloadVals.size() - intervalDuration), downloadVals.size()),
                    uploadVals.subList(Math.max(0, uploadVals.size() - intervalDuration), uploadVals.size()));

            // Normal samples must be clear of all three marks. A sample that is both flagged and
            // ignored is left out here but is still collected below as flagged.
            ArrayList normalCells = new ArrayList();
            for (Object item : cellHistory)
            {
                ThroughputSample sample = (ThroughputSample) item;
                if (!sample.flagged && !sample.ignored && !sample.dropped)
                {
                    normalCells.add(item);
                }
            }

            ArrayList flaggedCells = new ArrayList();
            for (Object item : cellHistory)
            {
                if (((ThroughputSample) item).flagged)
                {
                    flaggedCells.add(item);
                }
            }

            // Stays null when settings.isEnabled() is false, like the raw download and upload
            // lists.
            ArrayList flaggedRawVals = null;
            if (this.settings.isEnabled())
            {
                flaggedRawVals = new ArrayList(CollectionsKt.collectionSizeOrDefault(cellHistory, 10));
                for (Object item : cellHistory)
                {
                    flaggedRawVals.add(Boolean.valueOf(((ThroughputSample) item).flagged));
                }
            }

            ArrayList normalDownloadVals = new ArrayList(CollectionsKt.collectionSizeOrDefault(normalCells, 10));
            for (Object item : normalCells)
            {
                normalDownloadVals.add(Long.valueOf(((ThroughputSample) item).download));
            }
            ArrayList normalUploadVals = new ArrayList(CollectionsKt.collectionSizeOrDefault(normalCells, 10));
            for (Object item : normalCells)
            {
                normalUploadVals.add(Long.valueOf(((ThroughputSample) item).upload));
            }
            CellPairInfo normalCallSummary = this.buildDirectionStats(normalDownloadVals, normalUploadVals);

            ArrayList flaggedDownloadVals = new ArrayList(CollectionsKt.collectionSizeOrDefault(flaggedCells, 10));
            for (Object item : flaggedCells)
            {
                flaggedDownloadVals.add(Long.valueOf(((ThroughputSample) item).download));
            }
            ArrayList flaggedUploadVals = new ArrayList(CollectionsKt.collectionSizeOrDefault(flaggedCells, 10));
            for (Object item : flaggedCells)
            {
                flaggedUploadVals.add(Long.valueOf(((ThroughputSample) item).upload));
            }
            CellPairInfo flaggedCallSummary = this.buildDirectionStats(flaggedDownloadVals, flaggedUploadVals);

            // CallStats takes its arguments in this order: the count, the two totals, the three
            // optional raw lists, then the full, recent, normal and flagged summaries.
            callStats2 = new CallStats(sampleCount, downloadTotal, uploadTotal, downloadRawVals, uploadRawVals,
                    flaggedRawVals, callSummary, recentCallSummary, normalCallSummary, flaggedCallSummary);
        }

        this.callStats = callStats2;
    }

    /**
     * Summarises one series of longs: count, sum, mean, extremes, median, standard deviation and
     * four percentiles. It then computes the same figures for runs of consecutive values at or
     * below settings.getTimestamp(), where a run must be at least settings.getRetryCount() long to
     * be binned. The method is static, so it reads only the values and settings passed in.
     */
    public static ThroughputStats2 computeStats(List values, TimeSettings settings)
    {
        long threshold = settings.getTimestamp();
        int size = values.size();
        long total = CollectionsKt.sumOfLong(values);
        double average = CollectionsKt.averageOfLong(values);
        // On an empty series, max and min fall back to 0 instead of failing.
        Long maxValue = (Long) CollectionsKt.maxOrNull(values);
        long max = maxValue != null ? maxValue.longValue() : 0L;
        Long minValue = (Long) CollectionsKt.minOrNull(values);
        long min = minValue != null ? minValue.longValue() : 0L;
        double median = Statistics.median(values);
        double deviation = Statistics.standardDeviation(values);
        double p5 = Statistics.percentile(values, 5.0);
        double p25 = Statistics.percentile(values, 25.0);
        double p75 = Statistics.percentile(values, 75.0);
        double p95 = Statistics.percentile(values, 95.0);
        // Walks back over the trailing values at or below the threshold; the position is not used
        for (int i = values.size() - 1; -1 < i && ((Number) values.get(i)).longValue() <= threshold; i--) {}

        int minRunLength = settings.getRetryCount();
        long runThreshold = settings.getTimestamp();
        // Counts the runs of consecutive values at or below the threshold, keyed by run length
        LinkedHashMap<Integer, Integer> bins = new LinkedHashMap<>();
        Iterator iterator = values.iterator();
        int runLength = 0;
        // A run is binned only when a value above the threshold ends it. With threshold 3 and
        // minimum length 2, the values 5, 1, 2, 9, 0, 8 bin one run of length 2, ended by 9, while
        // the single 0 ended by 8 is too short. With a minimum of 0 or less, every value above the
        // threshold bins a run, including runs of length 0.
        while (iterator.hasNext())
        {
            if (((Number) iterator.next()).longValue() <= runThreshold)
            {
                runLength++;
                continue;
            }
            if (runLength >= minRunLength)
            {
                Integer count = bins.get(runLength);
                int newCount = (count != null ? count.intValue() : 0) + 1;
                bins.put(runLength, newCount);
            }
            // The run length resets after every value above the threshold, whether or not the run
            // was binned.
            runLength = 0;
        }

        ArrayList consecutive = new ArrayList();
        for (Map.Entry<Integer, Integer> entry : bins.entrySet())
        {
            int length = entry.getKey().intValue();
            int count = entry.getValue().intValue();
            ArrayList repeated = new ArrayList(count);
            for (int j = 0; j < count; j++)
            {
                repeated.add(Integer.valueOf(length));
            }
            CollectionsKt.addAll(repeated, consecutive);
        }

        int runCount = consecutive.size();
        int runTotal = CollectionsKt.sumOfInt(consecutive);
        // Every run statistic is guarded by runCount, so an empty run list yields 0.0 instead of
        // reaching the averaging, median, deviation or percentile helpers. runMax and runMin use
        // the same fallback of 0 as max and min.
        double runAverage = runCount > 0 ? CollectionsKt.averageOfInt(consecutive) : 0.0;
        Integer runMaxValue = (Integer) CollectionsKt.maxOrNull(consecutive);
        int runMax = runMaxValue != null ? runMaxValue.intValue() : 0;
        Integer runMinValue = (Integer) CollectionsKt.minOrNull(consecutive);
        int runMin = runMinValue != null ? runMinValue.intValue() : 0;
        double runMedian = runCount > 0 ? Statistics.median(consecutive) : 0.0;
        double runDeviation = runCount > 0 ? Statistics.standardDeviation(consecutive) : 0.0;
        double runP5 = runCount > 0 ? Statistics.percentile(consecutive, 5.0) : 0.0;
        double runP25 = runCount > 0 ? Statistics.percentile(consecutive, 25.0) : 0.0;
        double runP75 = runCount > 0 ? Statistics.percentile(consecutive, 75.0) : 0.0;
        double runP95 = runCount > 0 ? Statistics.percentile(consecutive, 95.0) : 0.0;
        return new ThroughputStats2(size, total, average, max, min, median, deviation, p5, p25, p75, p95,
                runCount, runTotal, runAverage, runMax, runMin, runMedian, runDeviation, runP5, runP25, runP75, runP95);
    }

    /**
     * Applies computeStats with this instance's settings to the download list and then to the
     * upload list, and pairs the two results.
     */
    public final CellPairInfo buildDirectionStats(List downloadRates, List uploadRates)
    {
        TimeSettings settings = this.settings;
        ThroughputStats2 download = computeStats(downloadRates, settings);
        ThroughputStats2 upload = computeStats(uploadRates, settings);
        // Hands over a lazily evaluated message built from both input lists; creating the
        // MessageSupplier here does not build the message.
        TelephonyUtils.ensureStringNotNullLazy(null, new MessageSupplier(13, downloadRates, uploadRates));
        new StringBuilder("Download: ").append(download);
        new StringBuilder("Upload: ").append(upload);
        return new CellPairInfo(download, upload);
    }

    /**
     * This getter, and the other context getters that have no field of their own, forward to
     * startData, which the constructor guarantees is non-null.
     */
    @Override
    public final NetworkInfo3 getNetworkInfo()
    {
        return this.startData.getNetworkInfo();
    }

    @Override
    public final LocationSnapshot getLocation()
    {
        return this.startData.getLocation();
    }

    /**
     * Returns the stored cellIds list itself, not a copy.
     */
    @Override
    public final List getCells()
    {
        return this.cellIds;
    }

    @Override
    public final DataActivity getDataActivity()
    {
        return this.startData.getDataActivity();
    }

    @Override
    public final ZonedMoment getStartTime()
    {
        return this.startTime;
    }

    @Override
    public final boolean isDualSim()
    {
        return this.dualSim;
    }

    @Override
    public final SnapshotBase getCellSnapshot()
    {
        return this.startData.getCellSnapshot();
    }

    @Override
    public final ConnectivityState2 getConnectivityState()
    {
        return this.startData.getConnectivityState();
    }

    @Override
    public final SdkConfig2 getSdkConfig()
    {
        return this.startData.getSdkConfig();
    }

    @Override
    public final NetworkInfo2 getNetworkDetails()
    {
        return this.startData.getNetworkDetails();
    }

    @Override
    public final double getAverageSignal()
    {
        // The signal averages are delegated to SdkUtils with this summary as input: one general
        // average and one per RadioTechnology.
        return SdkUtils.averageSignal(this);
    }

    @Override
    public final double getAverageSignalCdma()
    {
        return SdkUtils.averageSignalByType(this, RadioTechnology.CDMA);
    }

    @Override
    public final double getAverageSignalWcdma()
    {
        return SdkUtils.averageSignalByType(this, RadioTechnology.WCDMA);
    }

    @Override
    public final double getAverageSignalGsm()
    {
        return SdkUtils.averageSignalByType(this, RadioTechnology.GSM);
    }

    @Override
    public final double getAverageSignalLte()
    {
        return SdkUtils.averageSignalByType(this, RadioTechnology.LTE);
    }

    @Override
    public final double getAverageSignalNr()
    {
        return SdkUtils.averageSignalByType(this, RadioTechnology.NR);
    }

    @Override
    public final String getTag()
    {
        return this.startData.getTag();
    }

    @Override
    public final ConnectionInfo7 getConnectionInfo()
    {
        return this.startData.getConnectionInfo();
    }

    @Override
    public final ConnectionInfo8 getConnectionDetails()
    {
        return this.startData.getConnectionDetails();
    }

    @Override
    public final CallState2 getCallState()
    {
        return this.startData.getCallState();
    }

    @Override
    public final ConnectionKeyBase getConnectionKey()
    {
        return this.startData.getConnectionKey();
    }

    @Override
    public final Boolean getStateFlag()
    {
        return this.startData.getStateFlag();
    }

    @Override
    public final boolean isLimited()
    {
        return this.startData.isLimited();
    }

    @Override
    public final OnOffState getOnOffState()
    {
        return this.startData.getOnOffState();
    }

    @Override
    public final boolean isRestricted()
    {
        return this.startData.isRestricted();
    }

    @Override
    public final boolean isMetered()
    {
        return this.startData.isMetered();
    }

    @Override
    public final NetworkStatus getNetworkStatus()
    {
        return this.startData.getNetworkStatus();
    }

    @Override
    public final EventCategory getEventCategory()
    {
        return this.startData.getEventCategory();
    }

    @Override
    public final boolean isActive()
    {
        return this.startData.isActive();
    }

    @Override
    public final boolean isPaused()
    {
        return this.startData.isPaused();
    }

    @Override
    public final DeviceSettings getDeviceSettings()
    {
        return this.startData.getDeviceSettings();
    }

    @Override
    public final CellEventsSource getCellEvents()
    {
        return this.startData.getCellEvents();
    }

    @Override
    public final ConnectionType getConnection()
    {
        return this.startData.getConnection();
    }

    @Override
    public final ZonedMoment getDate()
    {
        return this.startData.getDate();
    }

    @Override
    public final ActivityType getActivityType()
    {
        return this.startData.getActivityType();
    }

    @Override
    public final SessionContext getEndData()
    {
        // Unlike the forwarding getters, this returns the end-side context object itself.
        return this.endData;
    }

    @Override
    public final CallType getCallType()
    {
        return this.callType;
    }

    @Override
    public final boolean isCsfb()
    {
        return this.csfb;
    }

    @Override
    public final long getDuration2g()
    {
        return this.duration2g;
    }

    @Override
    public final long getDuration3g()
    {
        return this.duration3g;
    }

    @Override
    public final long getDuration4g()
    {
        return this.duration4g;
    }

    @Override
    public final long getDuration5g()
    {
        return this.duration5g;
    }

    @Override
    public final long getDurationWifi()
    {
        return this.durationWifi;
    }

    @Override
    public final long getDurationUnknown()
    {
        return this.durationUnknown;
    }

    @Override
    public final int getHandoverCount()
    {
        return this.handoverCount;
    }

    @Override
    public final CallType2 getType()
    {
        return this.networkType;
    }

    @Override
    public final long getCsfbTime()
    {
        return this.csfbTime;
    }

    @Override
    public final long getOffhookTime()
    {
        return this.offhookTime;
    }

    @Override
    public final String getSubscriberId()
    {
        // Returns callId, which the constructor copied from the session's callNumber.
        return this.callId;
    }

    @Override
    public final ScheduleConfig getCallStats()
    {
        // May return null for a call whose type does not report isVoip and whose Wi-Fi duration is
        // 0.
        return this.callStats;
    }

    @Override
    public final List getItems()
    {
        return this.startData.getItems();
    }

    @Override
    public final String toString()
    {
        // Builds a multi-line description of the call. The start time is printed from
        // startTime.millis with the pattern yyyy-MM-dd HH:mm:ss, using Joda's default time zone
        // because no zone is set on the formatter.
        StringBuilder builder = new StringBuilder("\n").append(this.networkType).append(" call -> id: ").append(this.callId)
                .append(", type: ").append(this.callType).append(", Start: ");
        long startMillis = this.startTime.millis;
        builder.append(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").print(startMillis))
                .append(", Csfb: ").append(this.csfb).append(", CsfbTime: ").append(this.csfbTime)
                .append(", HandoverCount: ").append(this.handoverCount).append(", DualSim: ").append(this.dualSim)
                .append("\nStartData -> Connection:");
        SessionContext endData = this.endData;
        builder.append(endData.getConnection()).append(", Network: ")
                .append(endData.getSdkConfig().getNetworkState().getDescription())
                .append(", Volte: ").append(endData.isActive()).append(", Vowifi: ").append(endData.isPaused())
                .append("\nEndData -> Connection:");
        SessionContext startData = this.startData;
        builder.append(startData.getConnection()).append(", Network: ")
                .append(startData.getSdkConfig().getNetworkState().getDescription())
                .append(", Volte: ").append(startData.isActive()).append(", Vowifi: ").append(startData.isPaused())
                .append("\nDuration -> ");
        String s = "";
        long duration2g = this.duration2g;
        // Each technology's duration appears only when it is positive, followed by a comma and a
        // space, so a call with only 120 of 4G time shows just "4G: 120, ".
        builder.append(duration2g > 0L ? "2G: " + duration2g + ", " : "");
        long duration3g = this.duration3g;
        builder.append(duration3g > 0L ? "3G: " + duration3g + ", " : "");
        long duration4g = this.duration4g;
        builder.append(duration4g > 0L ? "4G: " + duration4g + ", " : "");
        long duration5g = this.duration5g;
        builder.append(duration5g > 0L ? "5G: " + duration5g + ", " : "");
        long durationWifi = this.durationWifi;
        builder.append(durationWifi > 0L ? "Wifi: " + durationWifi + ", " : "");
        long durationUnknown = this.durationUnknown;
        builder.append(durationUnknown > 0L ? MessageFormatter.format(durationUnknown, "Unknown: ") : "")
                .append("\nOffhookTime: ").append(this.offhookTime).append('\n');

        CellEventsSource startEvents = endData.getCellEvents();
        SnapshotBase startCell;
        String cellStart;
        // The cell line needs both a cell-events source and a cell on it; otherwise cellStart
        // stays null.
        if (startEvents != null && (startCell = startEvents.getCell()) != null)
        {
            CellIdentity identity = startCell.store;
            cellStart = "CellStart -> Type: " + startCell.getKind() + ", Id: " + identity.getId() + ", MNC: " + identity.getMnc() + "\n";
        }
        else
        {
            cellStart = null;
        }
        builder.append(cellStart);

        String cellEnd = null;
        CellEventsSource endEvents = startData.getCellEvents();
        if (endEvents != null)
        {
            SnapshotBase endCell = endEvents.getCell();
            if (endCell != null)
            {
                CellIdentity identity = endCell.store;
                cellEnd = "CellEnd -> Type: " + endCell.getKind() + ", Id: " + identity.getId() + ", MNC: " + identity.getMnc() + "\n";
            }
        }
        builder.append(cellEnd).append("CellListIds -> ");

        // Rebuilds the list of cell ids and joins it by walking backwards and prepending. Ids 7
        // then 8 give "8, " and then "7, 8, ", so every id, the last one included, is followed by
        // a comma and a space.
        ArrayList cellIdValues = new ArrayList(CollectionsKt.collectionSizeOrDefault(this.cellIds, 10));
        for (SnapshotBase cell : this.cellIds)
        {
            cellIdValues.add(Long.valueOf(cell.store.getId()));
        }
        if (!cellIdValues.isEmpty())
        {
            ListIterator iterator = cellIdValues.listIterator(cellIdValues.size());
            while (iterator.hasPrevious())
            {
                s = ((Number) iterator.previous()).longValue() + ", " + s;
            }
        }
        return builder.append(s).toString();
    }
}

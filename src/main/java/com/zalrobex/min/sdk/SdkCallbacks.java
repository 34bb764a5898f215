/*
 * Provides eleven shared SdkCallbacks instances, kinds 0 to 10, that implement many listener and
 * metric interfaces with fixed results. Numbers are 0, lists are empty, and callbacks do nothing
 * beyond null checks on some arguments. Several methods switch on kind, but only isCompleted gives
 * a different result, true for kind 8. Two methods do real work: lookup, an OkHttp Dns that keeps
 * IPv4 addresses, and readNetworkStatistic, which reads a loopback counter file. Static accessors
 * return Gson instances held by serializer and adapter classes.
 */
package com.zalrobex.min.sdk;

import android.app.Notification;

import com.google.gson.Gson;

import events.EventMessage;
import app.notification.BackgroundState;
import app.notification.NotificationState;
import okhttp3.Dns;
import app.service.SdkService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class SdkCallbacks implements Dns, TransferCallback, SdkListener, SignalMetrics, Bounds, PlayerListener, LocationEventListener, PingListener, MeasurementSession, NumericSample, NotificationController {
    /**
     * The eleven constants are distinct objects. getNetworkInfo returns noOpNine, so that one
     * instance is the NumericSample handed out by every instance.
     */
    public static final SdkCallbacks noOpZero = new SdkCallbacks(0);
    public static final SdkCallbacks noOpOne = new SdkCallbacks(1);
    public static final SdkCallbacks noOpTwo = new SdkCallbacks(2);
    public static final SdkCallbacks noOpThree = new SdkCallbacks(3);
    public static final SdkCallbacks noOpFour = new SdkCallbacks(4);
    public static final SdkCallbacks noOpFive = new SdkCallbacks(5);
    public static final SdkCallbacks noOpSix = new SdkCallbacks(6);
    public static final SdkCallbacks noOpSeven = new SdkCallbacks(7);
    public static final SdkCallbacks noOpEight = new SdkCallbacks(8);
    public static final SdkCallbacks noOpNine = new SdkCallbacks(9);
    public static final SdkCallbacks noOpTen = new SdkCallbacks(10);

    @Override
    public void onMessage(EventMessage message) {

    }

    @Override
    public int evaluate() {
        // Every branch returns 0, so kind has no effect on the result.
        switch (kind) {
            case 4:
                return 0;
            case 8:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public void onOrigin(double latitude, double longitude) {

    }

    @Override
    public void onDestination(double latitude, double longitude) {

    }

    @Override
    public void onFinish() {
        // Every case only breaks, so the call does nothing for any kind; onCancel, finish and
        // onPause behave the same way.
        switch (kind) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            case 6:
                break;
            case 9:
                break;
            case 10:
                break;
            default:
        }
    }

    // Reads a loopback interface counter from sysfs, 0 when unavailable
    public synchronized long readNetworkStatistic(String name) {
        // The method is synchronized on the instance, so calls on one shared constant run one at a
        // time. The counter name is appended to the loopback statistics directory; for example,
        // "rx_bytes" reads /sys/class/net/lo/statistics/rx_bytes. A null name throws from concat.
        File statsFile = new File("/sys/class/net/lo/statistics/".concat(name));
        // Stays 0 when the file is missing or unreadable, or when it has no first line.
        long result = 0;

        try {
            BufferedReader reader = new BufferedReader(new FileReader(statsFile));
            String line = reader.readLine();
            if (line != null) {
                // Only the first line is parsed. Text that is not a whole number throws
                // NumberFormatException, which the IOException handler does not catch.
                result = Long.valueOf(line);
            }
            reader.close();
        } catch (IOException e) {
            // No data available
        }

        return result;
    }

    @Override
    public boolean isCompleted() {
        switch (kind) {
            case 8:
                // Only the kind-8 instance reports completed; every other kind returns false.
                return true;
            default:
                return false;
        }
    }

    @Override
    public double getRatio() {
        return 0;
    }

    @Override
    public NotificationState getPreferences() {
        return NotificationState.None;
    }

    @Override
    public void onAttach(final androidx.fragment.app.l fragment) {
        // Null check only: a null fragment throws NullPointerException, and otherwise nothing
        // happens.
        fragment.getClass();
    }

    @Override
    public double getAverage() {
        return 0;
    }

    @Override
    public double getMaximum() {
        return 0;
    }

    @Override
    public void onData(final long bytesRead, final long totalBytes, final String unitLabel, final int reportCount, final long totalDuration) {
        // Only unitLabel is null-checked; the numeric arguments are ignored.
        unitLabel.getClass();
    }

    @Override
    public void onCancel() {
        switch (kind) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            case 6:
                break;
            case 9:
                break;
            case 10:
                break;
            default:
        }
    }

    @Override
    public double getMinimum() {
        return 0;
    }

    @Override
    public void onPlaybackError(final PacketDirection type, final ProgressTracker progress, final Throwable error) {
        // type and error must be non-null or NullPointerException is thrown; progress is not
        // checked.
        type.getClass();
        error.getClass();
    }

    @Override
    public void setPermissionListener(final SdkService listener) {
    }

    @Override
    public double getScore() {
        return 0;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void reset() {
    }

    @Override
    public void finish() {
        switch (kind) {
            case 10:
                break;
            default:
        }
    }

    @Override
    public double getSpread() {
        return 0;
    }

    @Override
    public NumericSample getNetworkInfo() {
        // Returns the shared kind-9 instance whatever this instance's kind is.
        return noOpNine;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public List getItems() {
        // An empty list from CollectionsKt, the same as getProbes.
        return CollectionsKt.emptyList();
    }

    private void onCellChange() {

    }

    @Override
    public void showNotification(final Notification notification) {

    }

    @Override
    public List getProbes() {
        return CollectionsKt.emptyList();
    }

    @Override
    public boolean hasPermission() {
        return false;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public void onTermination(TerminationReason reason) {

    }

    @Override
    public void onSample(final MetricSample snapshot, final MetricSummary facets) {
        // Both arguments must be non-null or NullPointerException is thrown.
        snapshot.getClass();
        facets.getClass();
    }

    private void onWifiChange() {

    }

    @Override
    public void onPause() {
        int i = kind;
        if (i != 2) {
            if (i != 8) {
            }
        }
    }

    private void onTick() {

    }

    private void onSessionEnd() {

    }

    @Override
    public void onResume(final PlayerSession session) {

    }

    @Override
    public void onStart(final PlayerSession session) {

    }

    @Override
    public void onPingResult(final CellSignal cellSignal) {
    }

    @Override
    public androidx.fragment.app.l getFragmentHost() {
        // Always returns the BackgroundState singleton.
        return BackgroundState.INSTANCE;
    }

    @Override
    public void onUpdate(MetricSample snapshot, CounterSource publisher) {
        // Only snapshot is checked; publisher may be null.
        snapshot.getClass();
    }

    public SdkCallbacks(int i) {
        // kind stays fixed for the object's life.
        this.kind = i;
    }

    private final void onSpeedSample() {

    }

    public static final Gson getTimelineGson() {
        // Each Gson accessor returns the value held by another class's gson holder, cast to Gson;
        // that holder controls when the value is built.
        return (Gson) LatencyResultSerializer.gson.getValue();
    }

    private final void onPingSample() {

    }

    @Override
    public long getDelayMillis() {
        return 0;
    }

    public static final Gson getCoverageGson() {
        return (Gson) CoverageSnapshotSerializer.gson.getValue();
    }

    @Override
    public long getBytesSent() {
        return 0;
    }

    @Override
    public long getStartTimeMillis() {
        return 0;
    }

    private final void onRouteSample() {

    }

    public static final Gson getNetworkInfoGson() {
        return (Gson) NetworkInfoAdapter.gson.getValue();
    }

    @Override
    public double getAverageValue() {
        return 0;
    }

    @Override
    public Double getMaxValue2() {
        // getMaxValue2 and getMinValue return boxed null, unlike the primitive getters that return
        // 0, so callers must handle null.
        return null;
    }

    @Override
    public Double getMinValue() {
        return (Double) null;
    }

    private final void onUploadSample() {

    }

    public static final Gson getBandwidthGson() {
        return (Gson) CellGroupAdapter.gson.getValue();
    }

    @Override
    public long getElapsedMillis() {
        return 0;
    }

    private final void onSyncSample() {

    }

    public static final Gson getPingGson() {
        return (Gson) PingSerializer.gson.getValue();
    }

    // Resolves the host through the system resolver and keeps only IPv4 addresses
    @Override
    public List lookup(final String hostname) throws UnknownHostException {
        // A null hostname throws NullPointerException before any lookup.
        hostname.getClass();
        Iterable addresses;
        try {
            // An UnknownHostException from the resolver propagates unchanged.
            addresses = Arrays.asList(InetAddress.getAllByName(hostname));
        } catch (NullPointerException e) {
            UnknownHostException error = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostname));
            error.initCause(e);
            throw error;
        }
        ArrayList list = new ArrayList<>();
        Iterator iterator = addresses.iterator();
        // Resolver order is kept and non-IPv4 entries are dropped. For example, one IPv6 and one
        // IPv4 address yield a one-element list, and an IPv6-only host yields an empty list.
        while (iterator.hasNext()) {
            Object address = iterator.next();
            if (Inet4Address.class.isInstance((InetAddress) address)) {
                list.add(address);
            }
        }
        return list;
    }

    @Override
    public long getEndTimeMillis() {
        return 0;
    }

    private final void onLimitReached() {

    }

    @Override
    public double getMaxValue() {
        return 0;
    }

    @Override
    public double getPeakValue() {
        return 0;
    }

    public static final Gson getCellGson() {
        return (Gson) KpiSettingsAdapter2.gson.getValue();
    }

    public static final Gson getWifiGson() {
        return (Gson) ProfileSerializer.gson.getValue();
    }

    public static final Gson getEventGson() {
        Object value = CellEventSerializer.gson.getValue();
        // Unlike the other accessors, this one null-checks the held value before casting, so a
        // null fails here with NullPointerException.
        value.getClass();
        return (Gson) value;
    }

    private final void onAlarm() {

    }

    @Override
    public void onLocationFix(double latitude, Double latitudeDegrees, int longitude, int rawBytes, double altitude) {

    }

    @Override
    public long getTimestamp() {
        return 0;
    }

    public static final Gson getSettingsGson() {
        return (Gson) PingResultSerializer.gson.getValue();
    }

    public static final Gson getSpeedGson() {
        return (Gson) SensorEventAdapter.gson.getValue();
    }

    /**
     * Of all the methods that switch on this value, only isCompleted returns a different result
     * per kind.
     */
    public final int kind;
}

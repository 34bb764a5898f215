/*
 * Lazily produces one of many unrelated values from an untyped owner, chosen by an integer id
 * fixed at construction. invoke switches on id, casts owner to the class that branch expects, and
 * returns a new helper object, an Android system service, a formatted log string, a computed
 * statistic, or Unit after running the owner as a callback. The pairing of id and owner class is a
 * precondition: an owner of the wrong class for its id makes the cast throw ClassCastException
 * when invoke runs, not at construction. Any id outside 0 to 28 reaches the default branch.
 */
package com.zalrobex.min.sdk;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.Context;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.zalrobex.sdk.core.repository.server.datasource.api.response.EchoResponse;
import com.wandroid.traceroute.TraceRouteResult;

import app.datetime.ZonedMoment;
import org.joda.time.format.DateTimeFormat;
import app.receiver.ActionLambda;
import app.share.SharePlusHolder;
import tasks.ContextCarrier;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

public final class DispatchingProvider implements Function0 {
    /**
     * Selects the branch in invoke; with owner it forms a fixed pair, so one instance always
     * yields the same kind of result.
     */
    public final int id;
    /**
     * Kept as Object and cast separately in each branch; the class it must have depends entirely
     * on id.
     */
    public final Object owner;

    public DispatchingProvider(Object owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Shared return value for the branches that run only for their side effect, cases 2, 6 and
        // 10.
        Unit unit = Unit.INSTANCE;
        // Reused by case 22 and by the default branch; starting false makes the default branch
        // report false when the address lookup throws.
        boolean flag = false;
        switch (this.id) {
            case 0:
                // Cases 0, 1 and 3 wrap the owner in a new IndexedSupplier with a fixed index, so
                // each invoke yields a distinct object.
                return new IndexedSupplier((ConnectivityMonitor) this.owner, 8);
            case 1:
                return new IndexedSupplier((DailyResetTask) this.owner, 9);
            // Cases 2, 6 and 10 call the owner's invoke for its effect; case 6 reaches the
            // DeferredLogMessage through SdkTaskHolder.deferredMessage and case 10 passes
            // Boolean.TRUE to an ActionLambda.
            case 2:
                ((DeferredLogMessage) this.owner).invoke();
                return unit;
            case 3:
                return new IndexedSupplier((CellInfoMonitor) this.owner, 11);
            case 4:
                // The service is looked up by the string name of the Context constant; the
                // getClass call on the next line throws NullPointerException when no subscription
                // service is returned, so this branch never returns null.
                Object systemService = ((Context) ((ContextCarrier) this.owner).context).getSystemService("telephony_subscription_service");
                systemService.getClass();
                return (SubscriptionManager) systemService;
            case 5:
                return ((ThroughputSessionManager) this.owner).sessionSettings.fetch(true);
            case 6:
                ((DeferredLogMessage) ((SdkTaskHolder) this.owner).deferredMessage).invoke();
                return unit;
            case 7:
                ElapsedTimeState elapsedTimeState = (ElapsedTimeState) this.owner;
                // A fresh Joda formatter is built for each message, printing currentDate's
                // dateTime with second precision.
                return "Attempts: " + elapsedTimeState.attempts + ", currentDate: " + DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").print(elapsedTimeState.currentDate.dateTime);
            case 8:
                MobilityWindow mobilityWindow = (MobilityWindow) this.owner;
                String valueOf = String.valueOf(mobilityWindow.mobility);
                ZonedMoment zonedMoment = mobilityWindow.start;
                zonedMoment.getClass();
                // Yields text of the form "Notifying mobility X interval from <start> to <end>",
                // both ends printed with the same pattern.
                String str = "Notifying mobility " + valueOf + " interval from " + DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").print(zonedMoment.dateTime);
                ZonedMoment zonedMoment2 = mobilityWindow.end;
                return str + " to " + DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").print(zonedMoment2.dateTime);
            case 9:
                return new TrafficStatsWorker((TrafficStatsReporter) this.owner);
            case 10:
                ((ActionLambda) this.owner).invoke(Boolean.TRUE);
                return unit;
            case 11:
                ArrayList signals = ((DeviceInfoProxy) this.owner).session.signals;
                // Absolute differences between consecutive signal values
                ArrayList arrayList = new ArrayList();
                // The bound is one less than the signal count, so n signals give n-1 deltas; with
                // zero or one signal the bound is at most 0 and nothing is added.
                int size = signals.size() - 1;
                for (int i = 0; i < size; i++) {
                    arrayList.add(Double.valueOf(Math.abs(((CellSignal) signals.get(i)).getLatitude() - ((CellSignal) signals.get(i + 1)).getLatitude())));
                }
                // Sorted with DoubleComparator, so first and last are the two ends of that
                // ordering; an empty list gives 0.0 for both.
                List sortedDeltas = CollectionsKt.sortedWith(arrayList, new DoubleComparator());
                Double first = (Double) CollectionsKt.firstOrNull(sortedDeltas);
                double doubleValue = first != null ? first.doubleValue() : 0.0d;
                Double last = (Double) CollectionsKt.lastOrNull(sortedDeltas);
                double doubleValue2 = last != null ? last.doubleValue() : 0.0d;
                double sum = 0.0d;
                if (!sortedDeltas.isEmpty()) {
                    // Sums from the end toward the start. Example: latitudes 1.0, 1.5 and 1.2 give
                    // deltas 0.5 and 0.3, sum 0.8, mean 0.8 / 2 = 0.4.
                    ListIterator listIterator = sortedDeltas.listIterator(sortedDeltas.size());
                    while (listIterator.hasPrevious()) {
                        sum += ((Number) listIterator.previous()).doubleValue();
                    }
                }
                // Math.max(1, size) keeps the divisor at least 1, so an empty delta list gives a
                // mean of 0.0 instead of NaN from 0.0 / 0.
                return new DeltaStats(doubleValue, doubleValue2, sum / ((double) Math.max(1, sortedDeltas.size())));
            case 12:
                return new CameraAvailabilityListener((ContextComponent) this.owner, 0);
            case 13:
                return TelephonyUtils.getCellRepository(((CredentialSyncer) this.owner).context).resolve();
            case 14:
                PingResult4 pingResult4 = (PingResult4) this.owner;
                PingResult pingResult = pingResult4.pingResult;
                // Returns a PingSummary only when pingResult, doubleMetrics and pingMetrics are
                // all non-null; if any one is null the result is null.
                if (pingResult != null) {
                    DoubleMetrics doubleMetrics = pingResult4.doubleMetrics;
                    if (doubleMetrics != null) {
                        PingMetrics pingMetrics = pingResult4.pingMetrics;
                        if (pingMetrics != null) {
                            return new PingSummary(pingResult, doubleMetrics, pingMetrics);
                        }
                    }
                }
                return null;
            case 15:
                return TelephonyUtils.getCellRepository(((ContextHolder) this.owner).context).resolve();
            case 16:
                Context context = (Context) ((ContextComponent) this.owner).context;
                // Reading the Kotlin Lazy computes the repository's value on first access and
                // returns the cached one afterwards; it is then cast to
                // ActivityTransitionRequester.
                return (ActivityTransitionRequester) TelephonyUtils.getCellRepository(context).lazyValue.getValue();
            case 17:
                ProfiledLocationSettings profiledLocationSettings = (ProfiledLocationSettings) this.owner;
                return "Updating to profile (" + profiledLocationSettings.profile + "): " + profiledLocationSettings.settings.getDescription();
            case 18:
                // Converts band numbers into NrBand constants and keeps only recognised ones: each
                // number is matched by linear search, a number with no match becomes BAND_UNKNOWN,
                // and the filter below removes those, so the order and duplicates of recognised
                // bands are kept.
                Iterable iterable = ((NrCellIdentity3) this.owner).bands;
                // collectionSizeOrDefault presizes the list to the source size when bands is a
                // Collection, otherwise to 10.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Number number : (Iterable<Number>) iterable) {
                    int intValue = number.intValue();
                    // values() allocates a new array on each call, here once per band number.
                    NrBand[] values = NrBand.values();
                    int length = values.length;
                    int index = 0;
                    NrBand band;
                    while (true) {
                        if (index >= length) {
                            band = null;
                            break;
                        }
                        band = values[index];
                        if (band.getNumber() == intValue) {
                            break;
                        }
                        index++;
                    }
                    if (band == null) {
                        band = NrBand.BAND_UNKNOWN;
                    }
                    arrayList2.add(band);
                }
                ArrayList arrayList3 = new ArrayList();
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    // Only the constant is compared, so a number that matches BAND_UNKNOWN's own
                    // number is dropped as well.
                    if (((NrBand) next) != NrBand.BAND_UNKNOWN) {
                        arrayList3.add(next);
                    }
                }
                return arrayList3;
            case 19:
                ActivityType activityType = (ActivityType) this.owner;
                return "Set MobilityStatus to " + activityType.getLabel() + " (" + activityType.getCode() + ")";
            case 20:
                return new NetworkTypeDetector((Context) ((NetworkMonitor) this.owner).context);
            case 21:
                Object systemService2 = ((ContextLazyHolder) this.owner).context.getSystemService("appops");
                systemService2.getClass();
                return (AppOpsManager) systemService2;
            case 22:
                BitmapImage bitmapImage = (BitmapImage) this.owner;
                // flag becomes true only when webTiming is non-null, giving "WebTiming available
                // -> true" or "-> false".
                if (bitmapImage.webTiming != null) {
                    flag = true;
                }
                return "WebTiming available -> " + flag;
            case 23:
                TraceRouteResult traceRouteResult = (TraceRouteResult) this.owner;
                return "onSuccess: Code: " + traceRouteResult.getCode() + ", Reason: " + traceRouteResult.getMessage();
            case 24:
                JsonConverter jsonConverter = (JsonConverter) this.owner;
                // Starts from MessageFormatter's builder and registers an adapter for
                // jsonConverter.type only when ProviderRegistry3 finds one; otherwise the Gson is
                // built without it.
                GsonBuilder gsonBuilder = MessageFormatter.newBuilder();
                Class cls = jsonConverter.type;
                JsonTypeAdapter findProvider = ProviderRegistry3.findProvider(cls);
                if (findProvider != null) {
                    gsonBuilder.registerTypeAdapter(cls, findProvider);
                }
                return gsonBuilder.create();
            case 25:
                CellInfoCollector cellInfoCollector = (CellInfoCollector) this.owner;
                Object systemService3 = cellInfoCollector.context.getSystemService("phone");
                systemService3.getClass();
                TelephonyManager telephonyManager = (TelephonyManager) systemService3;
                // Picks the TelephonyManager: a non-negative subscriptionId gives a manager bound
                // to that subscription, a negative one gives the unbound manager, and a null id or
                // a null bound manager falls through to the line below.
                Number subscriptionId = cellInfoCollector.subscriptionId;
                if (subscriptionId != null) {
                    int subscription = subscriptionId.intValue();
                    TelephonyManager telephonyManager2 = subscription >= 0 ? telephonyManager.createForSubscriptionId(subscription) : telephonyManager;
                    if (telephonyManager2 != null) {
                        return telephonyManager2;
                    }
                }
                // Reached when subscriptionId is null or createForSubscriptionId returned null;
                // the manager is then bound to SubscriptionManager.getDefaultDataSubscriptionId().
                return telephonyManager.createForSubscriptionId(SubscriptionManager.getDefaultDataSubscriptionId());
            case 26:
                Object systemService4 = ((RunningProcessFinder) this.owner).context.getSystemService("activity");
                systemService4.getClass();
                return (ActivityManager) systemService4;
            case 27:
                DataSnapshot snapshot = ((SnapshotSource) ((SdkDataProvider) this.owner)).getSnapshot();
                // Returns the snapshot only when it is a ConnectionSnapshot2; any other
                // DataSnapshot, or null, gives null.
                return snapshot instanceof ConnectionSnapshot2 ? (ConnectionSnapshot2) snapshot : null;
            case 28:
                ConnectionProvider2 connectionProvider2 = (ConnectionProvider2) this.owner;
                return "Stop Listening RLP: " + connectionProvider2.getRlp() + ", SubscriberId: " + connectionProvider2.getSubscriberId() + ", MNC: " + connectionProvider2.getMnc();
            default:
                try {
                    // True only when the echoed IP parses or resolves to an IPv6 address; any
                    // exception, such as an unknown host, leaves flag false. A host name rather
                    // than a literal address can make getByName perform a DNS lookup and block.
                    flag = InetAddress.getByName(((EchoResponse) ((SharePlusHolder) this.owner).source).getIp()) instanceof Inet6Address;
                } catch (Exception ignored) {
                }
                return Boolean.valueOf(flag);
        }
    }
}

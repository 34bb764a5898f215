/*
 * Holds an integer kind and two untyped slots, first and second, whose contents are fixed by the
 * constructor used. It acts as a Retrofit callback for credential posts and XML action requests, a
 * ping listener that turns latencies into average, jitter and success rate, and an IP version
 * resolver. It also applies queued database changes, serves as a min/max bounds pair, and measures
 * elapsed time from a stored time stamp. Each method casts the slots to the types it expects, so
 * it must be called only on an instance built by the matching constructor, or a ClassCastException
 * results.
 */
package com.zalrobex.min.sdk;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.os.Bundle;
import android.util.Base64;

import app.camera.ExecutorProvider;
import app.camera.ValueMapper;
import app.data.DependencyBinding;
import app.datetime.ZonedMoment;
import app.platform.PlatformHandler;
import app.share.SharePlusHolder;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.converter.gson.GsonConverterFactory;
import kotlin.collections.CollectionsKt;

public final class SdkTaskHolder implements Callback, PingListener, SqlCloseable, ResultCallback, Bounds, RequestCallback {
    /**
     * Picks the branch in the mode constructor and in toString, onFailure and onResponse; the
     * other methods do not read it.
     */
    public final int kind;
    /**
     * Untyped slots whose meaning depends on the constructor; they are public and mutable, and
     * every reading method casts them.
     */
    public Object first;
    public Object second;

    /**
     * Kind 20: a named entry plus a remote config manager, which loadSnapshot reads.
     */
    public SdkTaskHolder(NamedBase namedBase, RemoteConfigManager remoteConfigManager) {
        this.kind = 20;
        this.first = namedBase;
        this.second = remoteConfigManager;
    }

    /**
     * Kind 17: an observer plus a cell monitor, which findCachedResult reads.
     */
    public SdkTaskHolder(SdkObserver sdkObserver, CellMonitorBase cellMonitorBase) {
        this.kind = 17;
        this.first = sdkObserver;
        this.second = cellMonitorBase;
    }

    /**
     * Generic form for callbacks, e.g. kind 18 with a success Function1 and a failure Function0 as
     * sendReport builds, or kind 2 with a DispatchingProvider and an SdkTaskRunner for onResponse.
     */
    public SdkTaskHolder(int i, Object object, Object object2) {
        this.kind = i;
        this.first = object;
        this.second = object2;
    }

    /**
     * Kind 9: stores the object and stamps the creation time into second, which elapsedMillis
     * measures from.
     */
    public SdkTaskHolder(Object object) {
        this.kind = 9;
        this.first = object;
        this.second = new ZonedMoment(true);
    }

    /**
     * Kind 4: a preference store plus a lazily built service provider read by isFirehoseEnabled;
     * the lazy value is built on first access, not here.
     */
    public SdkTaskHolder(Context applicationContext, PreferenceStore frostySdkPreferenceStore) {
        this.kind = 4;
        this.first = frostySdkPreferenceStore;
        this.second = kotlin.LazyKt.lazy(new SystemServiceProvider(applicationContext, 22));
    }

    /**
     * Kind 7: a media helper plus an empty change queue that close later sorts and applies.
     */
    public SdkTaskHolder(MediaHelper mediaHelper) {
        this.kind = 7;
        this.first = mediaHelper;
        this.second = new LinkedList();
    }

    /**
     * The kind equals the mode, so one number picks both the setup here and the later behavior;
     * any mode other than 10, 16 and 21 builds the credentials service.
     */
    public SdkTaskHolder(Context appContext, int mode) {
        this.kind = mode;
        switch (mode) {
            case 10:
                appContext.getClass();
                this.first = appContext;
                this.second = SdkInjector.with(appContext).provide();
                return;
            case 16:
                appContext.getClass();
                // Mode 16 stores the package name and the ActivityManager; the getClass checks
                // throw early instead of storing null.
                String packageName = appContext.getPackageName();
                packageName.getClass();
                this.first = packageName;
                Object systemService = appContext.getSystemService("activity");
                systemService.getClass();
                this.second = (ActivityManager) systemService;
                return;
            case 21:
                // Mode 21 wraps both context-derived values in Kotlin lazy holders, so neither is
                // created until it is read.
                ContextValueFactory logger = new ContextValueFactory(appContext, 0);
                this.first = kotlin.LazyKt.lazy(logger);
                ContextValueFactory logger2 = new ContextValueFactory(appContext, 1);
                this.second = kotlin.LazyKt.lazy(logger2);
                return;
            default:
                appContext.getClass();
                this.first = appContext;
                // Fallback mode builds a Retrofit CredentialsApi aimed at the backend URL string
                // resource, adding the three interceptors from the provider before the service is
                // created.
                ExecutorProvider profiler = new ExecutorProvider(appContext, 10);
                Interceptor apiInterceptor = (Interceptor) profiler.provide(DebugTool.Logger).get();
                Interceptor debugHeaderInterceptor = (Interceptor) profiler.provide(DebugTool.UserAgent).get();
                Interceptor debugInterceptor = (Interceptor) profiler.provide(DebugTool.Chucker).get();
                GsonBuilder builder = new GsonBuilder();
                GsonConverterFactory factory = retrofit2.converter.gson.GsonConverterFactory.create(builder.create());
                SharePlusHolder restServiceFactoryBuilder = new SharePlusHolder(factory);
                restServiceFactoryBuilder.addInterceptor(apiInterceptor);
                restServiceFactoryBuilder.addInterceptor(debugHeaderInterceptor);
                restServiceFactoryBuilder.addInterceptor(debugInterceptor);
                restServiceFactoryBuilder.callback = CredentialsApi.class;
                CredentialsApi service = (CredentialsApi) new PlatformHandler(restServiceFactoryBuilder, 17)
                        .createService(appContext.getString(com.tallaren.superapp.R.string.sdk_backend_url));
                this.second = service;
                return;
        }
    }

    /**
     * Kind 15: a non-null list plus a creation time stamp for elapsedMillis.
     */
    public SdkTaskHolder(List list) {
        this.kind = 15;
        list.getClass();
        this.first = list;
        this.second = new ZonedMoment(true);
    }

    /**
     * Kind 6: toList copies both lists, so later changes to the passed ArrayLists do not reach
     * this holder.
     */
    public SdkTaskHolder(ArrayList connectionWatcherCellList, ArrayList connectionWatcherDataList) {
        this.kind = 6;
        this.first = CollectionsKt.toList(connectionWatcherCellList);
        this.second = CollectionsKt.toList(connectionWatcherDataList);
    }

    /**
     * Kind 8: a lazy service lookup plus a dependency binding over the same registry.
     */
    public SdkTaskHolder(DependencyContainer dependencyContainer, ServiceRegistry serviceRegistry) {
        this.kind = 8;
        this.first = kotlin.LazyKt.lazy(new ServiceProvider3(serviceRegistry, 2));
        this.second = new DependencyBinding(dependencyContainer, serviceRegistry);
    }

    /**
     * Kind 13 leaves both slots null until they are assigned from outside; toString prints null
     * for any side still unset.
     */
    public SdkTaskHolder() {
        this.kind = 13;
    }

    /**
     * Applies the queued changes in the order set by SortByValueComparator, not in insertion
     * order. A failing change does not stop the loop: its error, with the update's class name,
     * goes out as a broadcast, and the next change is still applied.
     */
    @Override
    public void close() {
        for (DatabaseChange change : (List<DatabaseChange>) CollectionsKt.sortedWith((LinkedList) this.second, new SortByValueComparator())) {
            MediaHelper mediaHelper = (MediaHelper) this.first;
            try {
                change.apply();
            } catch (Exception e) {
                String message = "Error trying to apply database update: ".concat(change.update.getClass().getSimpleName());
                Context context = mediaHelper.context;
                Intent intent = new Intent("com.zalrobex.weplansdk.notifyError");
                Bundle bundle = new Bundle();
                bundle.putString("message", message);
                bundle.putSerializable("exception", e);
                intent.putExtras(bundle);
                // The broadcast is limited to the app's own package, so only receivers inside it
                // get the error.
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
            }
        }
    }

    /**
     * Bounds view: second holds the minimum and first the maximum, both as Double.
     */
    @Override
    public Double getMinValue() {
        return (Double) this.second;
    }

    /**
     * Passes the result on to the Function1 held in first.
     */
    @Override
    public void onSuccess(Object obj) {
        ((Function1) this.first).invoke(obj);
    }

    /**
     * Reports through the callback which IP versions to test against ipString, with first expected
     * to be a Context and second a WifiDataProvider. IPv4Only gives [IpV4] and DualStack gives
     * [IpV4, IpV6]. IPv6Preferred gives [IpV6] only when the device has IPv6 and the host resolves
     * to an IPv6 address, and [IpV4] otherwise. Any unmatched policy only logs an unexpected
     * branch and never invokes the callback.
     */
    @Override
    public void onResult(IpVersionPolicy mode, String ipString, Function1 ipVersionCallback) {
        mode.getClass();
        ipString.getClass();
        switch (mode) {
            case IPv4Only:
                ipVersionCallback.invoke(CollectionsKt.listOf(IpVersion.IpV4));
                return;
            case IPv6Preferred:
                boolean isAvailable = false;
                // On Wi-Fi the connection's own IPv6 check is used after a refresh; otherwise the
                // active network's link addresses are scanned.
                WifiConnectionInfo wifiInfoOrNull = ((WifiDataProvider) this.second).getWifiSnapshot();
                if (wifiInfoOrNull != null) {
                    IpStackStatus connection = wifiInfoOrNull.pingSource;
                    connection.refresh();
                    isAvailable = connection.hasIpv6();
                } else {
                    ArrayList<InetAddress> localLinkAddressList = new ArrayList<>();
                    Object systemService = ((Context) this.first).getSystemService("connectivity");
                    systemService.getClass();
                    ConnectivityManager localMobileCon = (ConnectivityManager) systemService;
                    LinkProperties linkProp = localMobileCon.getLinkProperties(localMobileCon.getActiveNetwork());
                    if (linkProp != null) {
                        List<LinkAddress> linkAddresses = linkProp.getLinkAddresses();
                        if (linkAddresses != null) {
                            for (LinkAddress linkAddress : linkAddresses) {
                                InetAddress address = linkAddress.getAddress();
                                address.getClass();
                                // Loopback addresses are skipped, so ::1 alone never counts as
                                // IPv6 connectivity.
                                if (!address.isLoopbackAddress()) {
                                    localLinkAddressList.add(address);
                                }
                            }
                        }
                    }
                    "Mobile Local IpAddressList: ".concat(CollectionUtils.joinToString(localLinkAddressList, ", ", null, null, new ValueMapper(21), 30));
                    ArrayList<InetAddress> localMobileIpv6 = new ArrayList<>();
                    for (InetAddress address : localLinkAddressList) {
                        if (address instanceof Inet6Address) {
                            localMobileIpv6.add(address);
                        }
                    }
                    // Any non-loopback Inet6Address on the active network, link-local ones
                    // included, counts as IPv6 being available.
                    isAvailable = !localMobileIpv6.isEmpty();
                }
                if (isAvailable) {
                    try {
                        // The DNS lookup runs on the calling thread and can block; an unknown host
                        // throws and falls through to IPv4 below.
                        InetAddress[] t = InetAddress.getAllByName(ipString);
                        t.getClass();
                        "Destination Ip List: ".concat(vn.m_2.p(t, new ValueMapper(20), 30));
                        ArrayList<InetAddress> destIpv6List = new ArrayList<>();
                        for (InetAddress inetAddress : t) {
                            if (inetAddress instanceof Inet6Address) {
                                destIpv6List.add(inetAddress);
                            }
                        }
                        // e.g. a host resolving to one IPv4 and one IPv6 address yields [IpV6],
                        // while one resolving only to IPv4 yields [IpV4].
                        ipVersionCallback.invoke(CollectionsKt.listOf(!destIpv6List.isEmpty() ? IpVersion.IpV6 : IpVersion.IpV4));
                        return;
                    } catch (Exception e) {
                    }
                }
                // Reached when local IPv6 is absent or the lookup threw.
                ipVersionCallback.invoke(CollectionsKt.listOf(IpVersion.IpV4));
                return;
            case DualStack:
                ipVersionCallback.invoke(CollectionsKt.listOf(new IpVersion[]{IpVersion.IpV4, IpVersion.IpV6}));
                return;
            default:
                Logger2.unexpectedBranch();
                return;
        }
    }

    /**
     * Needs the kind 20 constructor; looks up the named entry in the remote settings and returns
     * the payload of the PayloadTask that find returns.
     */
    public Object loadSnapshot() {
        return ((PayloadTask) ((RemoteConfigManager) this.second).getSettings().find((NamedBase) this.first)).payload;
    }

    /**
     * Decodes standard Base64 (flag 0 is DEFAULT) and reads the bytes as UTF-8, e.g. "aGk=" gives
     * "hi"; a null input or malformed text gives null instead of throwing.
     */
    public String decodeBase64(String encoded) {
        ((Base64Encoder) this.second).getClass();
        if (encoded != null) {
            try {
                byte[] decode = Base64.decode(encoded, 0);
                decode.getClass();
                Charset charset = kotlin.text.Charsets.UTF_8;
                return new String(decode, charset);
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Needs the fallback mode constructor, which puts the Context in first and the CredentialsApi
     * in second. Posts the access token, the user id and this app's package name, then enqueues
     * the call asynchronously with a kind 18 holder. That holder hands the HTTP success flag to
     * successCallback and sends transport failures to failureCallback.
     */
    public void sendReport(TokenSource tokenOwner, Function1 successCallback, Function0 failureCallback) {
        ((CredentialsApi) this.second).postCredentials(new ClientCredentials(tokenOwner.getAccessToken(), tokenOwner.getUserId(), Objects.requireNonNull(((Context) this.first).getPackageName()))).enqueue(new SdkTaskHolder(18, successCallback, failureCallback));
    }

    /**
     * True on Wi-Fi; on any other or unknown connection it is the MobileSyncThroughFirehose
     * preference, which defaults to false. Reading the lazy value here creates it on first use.
     */
    public boolean isFirehoseEnabled() {
        ConnectionType value = (ConnectionType) ((Refreshable) ((Lazy) this.second).getValue()).getData();
        return (value != null ? value.isWifi() : false) || ((PreferenceStore) this.first).getBoolean("MobileSyncThroughFirehose", false);
    }

    /**
     * Asks the cell monitor for the observer's subscription first. When the observer is null or
     * has none, it falls back to the latest report in the monitor's fallback holder, and gives
     * null if that is missing as well.
     */
    public NetworkEventRepository findCachedResult() {
        SdkObserver connectionProvider = (SdkObserver) this.first;
        CellMonitorBase snapProvider = (CellMonitorBase) this.second;
        if (connectionProvider != null) {
            NetworkEventRepository snapshot = (NetworkEventRepository) snapProvider.findSubscription(connectionProvider);
            if (snapshot != null) {
                return snapshot;
            }
        }
        SdkTaskHolder accessor = snapProvider.fallback;
        if (accessor != null) {
            SimMonitoringReport eligibilityValue = (SimMonitoringReport) accessor.first;
            if (eligibilityValue != null) {
                return (NetworkEventRepository) eligibilityValue.latest;
            }
        }
        return null;
    }

    /**
     * Adds each new sample to the running list in first and reports to the runner's listener after
     * every sample, so the figures cover all samples so far. Jitter is the mean absolute
     * difference between consecutive samples, e.g. samples 20, 30, 25 give average 25, differences
     * 10 and 5, jitter 7.5, and with 4 expected pings a success rate of 0.75.
     */
    @Override
    public void onPingResult(CellSignal cellSignal) {
        double averageLatency;
        double jitter;
        ArrayList latencies = (ArrayList) this.first;
        latencies.add(Double.valueOf(cellSignal.getLatitude()));
        SpeedTestRunner speedTestRunner = (SpeedTestRunner) this.second;
        SdkConfig config = speedTestRunner.settings;
        LocationEventListener callback = speedTestRunner.listener;
        averageLatency = CollectionsKt.averageOfDouble(latencies);
        ArrayList individualJitter = new ArrayList();
        int j = 0;
        for (int size = latencies.size() - 1; j < size; j++) {
            individualJitter.add(Double.valueOf(Math.abs(((Number) latencies.get(j)).doubleValue() - ((Number) latencies.get(j + 1)).doubleValue())));
        }
        // With a single sample there are no differences, and Kotlin's average of an empty list is
        // NaN.
        jitter = CollectionsKt.averageOfDouble(individualJitter);
        int success = latencies.size();
        int expectedCount = config.getPingConfig().getPingCount();
        // Math.max stops a division by zero, e.g. a configured count of 0 with 2 samples gives a
        // rate of 2.0 instead of infinity.
        double successRate = ((double) latencies.size()) / ((double) Math.max(1, config.getPingConfig().getPingCount()));
        callback.onLocationFix(averageLatency, jitter, success, expectedCount, successRate);
    }

    /**
     * Passes the code and description on to the Function2 held in second.
     */
    @Override
    public void onError(int code, String description) {
        ((Function2) this.second).invoke(code, description);
    }

    /**
     * Kind 13 prints download and upload stats as bytes and counter time in the pattern yyyy-MM-dd
     * HH:mm:ss, in Joda's default zone; a side with no stats prints null/null, e.g. U: null/null.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 13:
                StringBuilder sb = new StringBuilder();
                sb.append("D: ");
                DataUsageCounter dataStats = (DataUsageCounter) this.first;
                String str = null;
                sb.append(dataStats != null ? Double.valueOf(dataStats.bytes) : null);
                sb.append('/');
                DataUsageCounter dataStats2 = (DataUsageCounter) this.first;
                String downloadTime;
                if (dataStats2 != null) {
                    ZonedMoment downloadCounter = dataStats2.counter;
                    downloadTime = org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").print(downloadCounter.millis);
                } else {
                    downloadTime = null;
                }
                sb.append(downloadTime);
                sb.append(", U: ");
                DataUsageCounter uiStats = (DataUsageCounter) this.second;
                sb.append(uiStats != null ? Double.valueOf(uiStats.bytes) : null);
                sb.append('/');
                DataUsageCounter uiStats2 = (DataUsageCounter) this.second;
                if (uiStats2 != null) {
                    ZonedMoment uploadCounter = uiStats2.counter;
                    str = org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").print(uploadCounter.millis);
                }
                sb.append(str);
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Kind 2 reports failure through the DispatchingProvider in first; every other kind, such as
     * the kind 18 credentials callback, calls the Function0 in second.
     */
    @Override
    public void onFailure(Call call, Throwable error) {
        switch (this.kind) {
            case 2:
                ((DispatchingProvider) this.first).invoke();
                return;
            default:
                ((Function0) this.second).invoke();
                return;
        }
    }

    /**
     * Kind 2 passes the body text of a successful response to the SdkTaskRunner in second, and
     * calls the DispatchingProvider in first on a non-2xx status or a missing body. Any other kind
     * logs the response lazily and sends the HTTP success flag as a Boolean to the Function1 in
     * first.
     */
    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 2:
                DispatchingProvider emit = (DispatchingProvider) this.first;
                SdkTaskRunner listener = (SdkTaskRunner) this.second;
                if (response.isSuccessful()) {
                    ResponseBody body = (ResponseBody) response.body();
                    if (body != null) {
                        // The body is read as text in its declared charset, UTF-8 by default.
                        String text;
                        try {
                            // string() consumes and closes the body, so it can be read only once.
                            text = body.string();
                        } catch (java.io.IOException e) {
                            // An I/O error while reading is rethrown unchecked, so for it neither
                            // the runner nor the fallback is called.
                            throw new java.io.UncheckedIOException(e);
                        }
                        "Action XML Response: ".concat(text);
                        listener.invoke(text);
                        return;
                    }
                }
                emit.invoke();
                return;
            default:
                SdkInjector.debug("Credentials", new DeferredLogSupplier(response, 2));
                ((Function1) this.first).invoke(Boolean.valueOf(response.isSuccessful()));
                return;
        }
    }

    /**
     * The maximum is kept in first and the minimum in second.
     */
    @Override
    public Double getMaxValue2() {
        return (Double) this.first;
    }

    /**
     * Milliseconds since the time stamp taken by the kind 9 or kind 15 constructor, e.g. stamped
     * at 1000 and read at 3500 gives 2500.
     */
    public long elapsedMillis() {
        return new ZonedMoment(true).millis - ((ZonedMoment) this.second).millis;
    }
}

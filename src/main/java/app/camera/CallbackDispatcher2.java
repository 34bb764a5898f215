/*
 * Bundles many unrelated one-argument callbacks into a single Function1, and the integer kind
 * fixed at construction picks which one runs. target and argument hold the two values the callback
 * captured, and invoke's parameter supplies the third. Several kinds complete or release waiters
 * and jobs held in registries under a lock. Others finish Android JobService work, forward scan,
 * location or activity results, schedule SDK jobs, or write SDK metadata into a configuration.
 * Kind 6 creates a kind 7 dispatcher and passes it to z9.b_2.b, so those two run as a chain that
 * hands a location snapshot to a callback.
 */
package app.camera;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.webkit.JsPromptResult;

import app.datetime.ZonedMoment;
import app.dispatch.MultiTypeHandler;
import app.init.SdkInit;
import app.location.LocationRequester;
import app.scan.ConnectionInfo;
import app.scan.LocationSnapshot;
import app.scan.Scanner;
import app.scan.result.ScanRecord;
import app.service.SdkService;
import app.speedtest.TestType;
import firebase.tasks.MultiTaskRunnable;

import com.zalrobex.min.sdk.AccountSource;
import com.zalrobex.min.sdk.ActivityTransitionRequester;
import com.zalrobex.min.sdk.ActivityType;
import com.zalrobex.min.sdk.AppEvent2;
import com.zalrobex.min.sdk.ConfigHolder4;
import com.zalrobex.min.sdk.ConnectionState4;
import com.zalrobex.min.sdk.ConnectivityReceiver;
import com.zalrobex.min.sdk.DeviceSimStatus;
import com.zalrobex.min.sdk.InitState;
import com.zalrobex.min.sdk.NamedCallback;
import com.zalrobex.min.sdk.NetworkTypes;
import com.zalrobex.min.sdk.PreferenceStore;
import com.zalrobex.min.sdk.ProviderInfo2;
import com.zalrobex.min.sdk.ReceiverUtils;
import com.zalrobex.min.sdk.SdkRuntimeContext;
import com.zalrobex.min.sdk.ServiceMarker;
import com.zalrobex.min.sdk.TelemetryEngine;
import com.zalrobex.min.sdk.TelephonyUtils;
import com.zalrobex.min.sdk.UpnpDevice;
import com.zalrobex.min.sdk.VideoSettings;
import com.zalrobex.min.sdk.WebAnalysisResult;
import com.zalrobex.min.sdk.WrappedAction;
import com.zalrobex.min.sdk.YoutubeSettings;
import com.zalrobex.sdk.core.broadcast.receiver.SdkReceiver;
import com.zalrobex.sdk.core.domain.controller.sampling.SdkSamplingController$SdkSampleJobService;
import com.zalrobex.sdk.core.provider.HostProvider;
import com.zalrobex.sdk.core.provider.SdkProvider;
import com.zalrobex.sdk.core.repository.config.remote.FirebaseHostRemoteConfig$SdkReceiver;
import com.zalrobex.sdk.core.repository.kpi.mobility.ActivityRecognizedService;
import com.zalrobex.sdk.core.repository.kpi.web.WebAnalysisJobService;
import com.zalrobex.sdk.core.service.StartSdkJobService;
import com.google.android.gms.internal.measurement.b5_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;

/**
 * Function implementation grouping several callbacks, selected by {@link #kind}.
 */
public final class CallbackDispatcher2 implements kotlin.jvm.functions.Function1 {

    /**
     * Selects the branch of invoke. Values 0 to 18 have their own case, and any other value runs
     * the default branch.
     */
    public final int kind;
    /**
     * The meaning and runtime type depend on kind, and each case casts it. A creator that pairs a
     * kind with the wrong types gets a ClassCastException inside invoke.
     */
    public final Object target;
    public final Object argument;

    /**
     * This constructor always sets kind 8, so target is read as the test type and argument as the
     * context. The receiver parameter is not stored.
     */
    public CallbackDispatcher2(TestType target, Context argument, FirebaseHostRemoteConfig$SdkReceiver receiver) {
        this.kind = 8;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Most branches return kotlin.Unit.INSTANCE. Null is returned by case 8 for an unlisted test type, by case
     * 11, and by case 15 on a lookup miss.
     */
    @Override
    public final Object invoke(Object arg) {
        // Within a case, target and argument are the captured values and arg is the value the
        // callback was invoked with.
        switch (kind) {
        // A non-null throwable sends every item through h0(error); a null one sends every item
        // through U(kotlin.Unit.INSTANCE). The batch is removed from pending only after all items are
        // notified, and only while holding h.lock.
        case 0: {
            List<vo.q_2> items = (List<vo.q_2>) target;
            DeferredRegistry h = (DeferredRegistry) argument;
            Throwable error = (Throwable) arg;
            if (error != null) {
                for (vo.q_2 item : items) {
                    item.h0(error);
                }
            } else {
                for (vo.q_2 item : items) {
                    item.U(kotlin.Unit.INSTANCE);
                }
            }
            // Removal happens only after every item has been notified. A thread reading pending
            // under the same lock therefore still sees the batch while its callbacks run.
            synchronized (h.lock) {
                h.pending.removeAll(items);
                return kotlin.Unit.INSTANCE;
            }
        }
        // Drops a finished job from the registry under its lock. The throwable is never read, so
        // success and failure are handled alike.
        case 1: {
            JobRegistry h = (JobRegistry) target;
            vo.q1_2 item = (vo.q1_2) argument;
            Throwable error = (Throwable) arg;
            synchronized (h.lock) {
                h.jobs.remove(item);
                return kotlin.Unit.INSTANCE;
            }
        }
        case 2: {
            JobService s = (SdkSamplingController$SdkSampleJobService) target;
            JobParameters params = (JobParameters) argument;
            InitState sdkState = (InitState) arg;
            int jobId = SdkSamplingController$SdkSampleJobService.DEFAULT_FLAGS;
            Objects.requireNonNull(sdkState);
            // Passing false to jobFinished tells the system not to reschedule this sampling job.
            // It runs once a non-null init state arrives.
            s.jobFinished(params, false);
            return kotlin.Unit.INSTANCE;
        }
        case 3: {
            Scanner scanner = (Scanner) target;
            ScanRecord result = (ScanRecord) argument;
            Scanner receiver = (Scanner) arg;
            Objects.requireNonNull(receiver);
            // The connection info is read from the scanner's holder at the moment each record
            // arrives, not when the callback was built.
            scanner.listener.onScanResult(result, (ConnectionInfo) scanner.connectionInfo.getValue());
            return kotlin.Unit.INSTANCE;
        }
        case 4: {
            // Schedules the heartbeat and subscription-info jobs, then posts work to the main
            // thread and, when background work is allowed, registers the SDK receiver.
            HostProvider h = (HostProvider) target;
            Context ctx = (Context) argument;
            z9.a_2 scope = (z9.a_2) arg;
            int errorVal = HostProvider.DEFAULT_VALUE;
            Objects.requireNonNull(scope);
            // The two try blocks are independent. A failure while scheduling jobs still lets the
            // main-thread post and the receiver registration run, and exceptions in either block
            // are swallowed.
            try {
                HostProvider.scheduleHeartbeatJob(ctx);
                HostProvider.scheduleSubscriptionInfoJob(ctx);
            } catch (Exception e) {
                int erVal = HostProvider.DEFAULT_VALUE;
            }
            try {
                int mainVal = HostProvider.DEFAULT_VALUE;
                // A Handler on the main looper runs the MultiTaskRunnable later on the UI thread,
                // not inline here.
                new Handler(Looper.getMainLooper()).post(new MultiTaskRunnable(1, ctx, h));
                if (HostProvider.isBackgroundAllowed(ctx)) {
                    SdkReceiver.Companion.register(ctx);
                    int backVal = HostProvider.DEFAULT_VALUE;
                }
            } catch (Exception e) {
                int erVal = HostProvider.DEFAULT_VALUE;
            }
            return kotlin.Unit.INSTANCE;
        }
        case 5: {
            AccountSource status = (DeviceSimStatus) target;
            Context ctx = (Context) argument;
            ConfigHolder4 configH = (ConfigHolder4) arg;
            int jobId = SdkProvider.jobId;
            Objects.requireNonNull(configH);
            // Copies the account, SDK version name and code, and the host app's label and package
            // into the configuration.
            bg.c_2 cfg = (bg.c_2) configH.config;
            cfg.c("weplan_account", status.getAccount());
            cfg.c("sdk_version_name", "5.0.9");
            // The version code goes through cfg.a.d rather than cfg.c and is stored as the decimal
            // string "431".
            cfg.a.d("sdk_version_code", Integer.toString(431));
            // loadLabel returns a CharSequence, so toString is needed before it is stored as a
            // string value.
            String appLabel = ctx.getApplicationInfo().loadLabel(ctx.getPackageManager()).toString();
            Objects.requireNonNull(appLabel);
            cfg.c("host_app_name", appLabel);
            String pkgName = ctx.getApplicationInfo().packageName;
            Objects.requireNonNull(pkgName);
            cfg.c("host_app_package", pkgName);
            return kotlin.Unit.INSTANCE;
        }
        case 6: {
            LocationRequester requester = (LocationRequester) target;
            MultiTypeHandler holder = (MultiTypeHandler) argument;
            z9.a_2 zArg = (z9.a_2) arg;
            Objects.requireNonNull(zArg);
            fe.k_2 client = (ue.e_2) requester.locationClient.getValue();
            Objects.requireNonNull(client);
            ge.m_2 req = new ge.m_2();
            req.b = true;
            req.c = oj.b_2.b;
            req.a = 2414;
            // The location is whatever InstanceRef.awaitResult returns for the client's c(0,
            // request) task. It may be null.
            Location loc = (Location) InstanceRef.awaitResult(client.c(0, req.f()));
            Object info = null;
            // When no location comes back, info stays null and the kind 7 callback receives null
            // rather than a snapshot.
            if (loc != null) {
                info = new LocationSnapshot(loc);
            }
            // Hands the holder and snapshot to a kind 7 dispatcher through z9.b_2.b. That
            // dispatcher then invokes the holder's callback.
            z9.b_2.b(zArg, new CallbackDispatcher2(7, holder, info));
            return kotlin.Unit.INSTANCE;
        }
        case 7: {
            MultiTypeHandler holder = (MultiTypeHandler) target;
            LocationSnapshot info = (LocationSnapshot) argument;
            LocationRequester requester = (LocationRequester) arg;
            Objects.requireNonNull(requester);
            ((kotlin.jvm.functions.Function1) holder.callback).invoke(info);
            return kotlin.Unit.INSTANCE;
        }
        case 8: {
            TestType testType = (TestType) target;
            Context ctx = (Context) argument;
            z9.a_2 zData = (z9.a_2) arg;
            int errorVal = FirebaseHostRemoteConfig$SdkReceiver.DEFAULT_VALUE;
            Objects.requireNonNull(zData);
            String auxVal;
            // Each listed test type reads the current value of its own KPI setting and turns it
            // into a string in a type-specific way. The context, type and string then go to
            // b5_2.a. Unknown returns without that call, and any other constant calls o2.a_2.e and
            // returns null.
            switch (testType) {
                case Video:
                    auxVal = ((VideoSettings) TelephonyUtils.getCellRepository(ctx).getConfigRepository().getKpiSettings().getVideo().current).serialize();
                    b5_2.a(ctx, testType, auxVal);
                    return kotlin.Unit.INSTANCE;
                case Web:
                    auxVal = ((ConnectionState4) TelephonyUtils.getCellRepository(ctx).getConfigRepository().getKpiSettings().getWeb().current).getLabel();
                    b5_2.a(ctx, testType, auxVal);
                    return kotlin.Unit.INSTANCE;
                case SpeedTest:
                    auxVal = ((SdkRuntimeContext) TelephonyUtils.getCellRepository(ctx).getConfigRepository().getKpiSettings().getSpeedTest().current).getVersionName();
                    b5_2.a(ctx, testType, auxVal);
                    return kotlin.Unit.INSTANCE;
                case TraceRoute:
                    auxVal = ((UpnpDevice) TelephonyUtils.getCellRepository(ctx).getConfigRepository().getKpiSettings().getTraceRoute().current).getUdn();
                    b5_2.a(ctx, testType, auxVal);
                    return kotlin.Unit.INSTANCE;
                case Youtube:
                    auxVal = ((YoutubeSettings) TelephonyUtils.getCellRepository(ctx).getConfigRepository().getKpiSettings().getYoutube().current).serialize();
                    b5_2.a(ctx, testType, auxVal);
                    return kotlin.Unit.INSTANCE;
                case Ping:
                    auxVal = ((ProviderInfo2) TelephonyUtils.getCellRepository(ctx).getConfigRepository().getKpiSettings().getPing().current).getDescription();
                    b5_2.a(ctx, testType, auxVal);
                    return kotlin.Unit.INSTANCE;
                case Unknown:
                    return kotlin.Unit.INSTANCE;
                default:
                    o2.a_2.e();
                    return null;
            }
        }
        case 9: {
            Intent intent = (Intent) target;
            Context ctx = (ActivityRecognizedService) argument;
            z9.a_2 zActivity = (z9.a_2) arg;
            int errorVal = ActivityRecognizedService.DEFAULT_VALUE;
            Objects.requireNonNull(zActivity);
            ye.f_2 actResult = null;
            Parcelable.Creator<ye.f_2> creator = ye.f_2.CREATOR;
            // When the intent lacks the transition-result extra, the whole block is skipped and no
            // mobility status is dispatched.
            if (intent.hasExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT")) {
                if (intent.hasExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT")) {
                    Parcelable.Creator<ye.f_2> creator2 = ye.f_2.CREATOR;
                    // The extra carries a marshalled parcel as a byte array. It is rebuilt by
                    // unmarshalling into a fresh Parcel and read with the creator.
                    byte[] extras = intent.getByteArrayExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
                    actResult = null;
                    if (extras != null) {
                        he.i0_2.h(creator2);
                        Parcel p = (Parcel) Parcel.obtain();
                        p.unmarshall(extras, 0, extras.length);
                        // Unmarshalling leaves the read position at the end of the data. Without
                        // resetting it to 0, createFromParcel would read past the content.
                        p.setDataPosition(0);
                        ye.f_2 extract = (ye.f_2) creator2.createFromParcel(p);
                        // Recycling returns the Parcel to the platform pool once the object has
                        // been created.
                        p.recycle();
                        actResult = extract;
                    }
                    actResult = (ye.f_2) actResult;
                }
                List events;
                // A missing result or a null event list becomes an empty list, so the lookup below
                // yields nothing to dispatch.
                if (actResult == null || (events = actResult.a) == null) {
                    events = Collections.EMPTY_LIST;
                }
                ye.d_2 lastEvent = (ye.d_2) vn.x_2.I(events);
                // A status is dispatched only when vn.x_2.I gives a non-null event. Its numeric
                // code is turned into an ActivityType through NetworkTypes.fromCode.
                if (lastEvent != null) {
                    NetworkTypes netTypes = (NetworkTypes) ActivityType.Companion;
                    int typeVal = (int) lastEvent.a;
                    Objects.requireNonNull(netTypes);
                    ActivityType status = NetworkTypes.fromCode(typeVal);
                    int errVal = ActivityRecognizedService.DEFAULT_VALUE;
                    new StringBuilder("Setting CurrentMobilityStatus to: ").append(status);
                    // The repository is reached through the application context rather than
                    // through the service itself.
                    Context appCtx = (Context) ctx.getApplicationContext();
                    Objects.requireNonNull(appCtx);
                    ((ActivityTransitionRequester) TelephonyUtils.getCellRepository(appCtx).mobilityStatus.getValue()).dispatchStatus(status);
                }
            }
            return kotlin.Unit.INSTANCE;
        }
        case 10: {
            JobService s = (WebAnalysisJobService) target;
            JobParameters params = (JobParameters) argument;
            WebAnalysisResult wRes = (WebAnalysisResult) arg;
            int jobId = WebAnalysisJobService.DEFAULT_VALUE;
            // A null result skips the handler. Exceptions thrown by handleResult are swallowed, so
            // the job is still finished below in every case.
            if (wRes != null) {
                try {
                    InstanceRef.handleResult(s, wRes);
                } catch (Exception e) {
                }
            }
            s.jobFinished(params, false);
            return kotlin.Unit.INSTANCE;
        }
        case 11: {
            qn.u0_2 p = (qn.u0_2) target;
            JsPromptResult toCheck = (JsPromptResult) argument;
            qn.l0_2 resTask = (qn.l0_2) arg;
            // When resTask.d is set, resTask.c is treated as a non-null throwable and passed to
            // b1.j_2.Q. Otherwise resTask.b is the text for the prompt.
            if (resTask.d) {
                b1.j_2 gh = p.b.a;
                Throwable err = (Throwable) resTask.c;
                Objects.requireNonNull(err);
                gh.getClass();
                b1.j_2.Q(err);
            } else {
                String res = (String) resTask.b;
                if (res != null) {
                    // confirm returns the string to the page's JavaScript prompt call, and cancel
                    // makes that call return null. Exactly one of them ends the dialog.
                    toCheck.confirm(res);
                } else {
                    toCheck.cancel();
                }
            }
            // Unlike most cases, this one returns null instead of Unit.
            return null;
        }
        case 12: {
            vo.h0_2 ref = (vo.h0_2) target;
            vo.q_2 cont = (vo.q_2) argument;
            Throwable e = (Throwable) arg;
            Objects.requireNonNull(ref);
            Objects.requireNonNull(cont);
            if (e != null) {
                // Cancellation is tested first, so a CancellationException goes to C and stays
                // distinct from an ordinary failure sent to h0. Success passes ref.c() to U.
                if (e instanceof CancellationException) {
                    cont.C((CancellationException) e);
                } else {
                    cont.h0(e);
                }
            } else {
                cont.U(ref.c());
            }
            return kotlin.Unit.INSTANCE;
        }
        case 13: {
            w1.i_2 comp = (w1.i_2) target;
            vo.q1_2 cont = (vo.q_2) argument;
            Throwable e = (Throwable) arg;
            // The same three-way split as the previous case: cancellation calls b, another error
            // calls c, and success passes cont.J() to a.
            if (e != null) {
                if (e instanceof CancellationException) {
                    comp.b();
                } else {
                    comp.c(e);
                }
            } else {
                comp.a(cont.J());
            }
            return kotlin.Unit.INSTANCE;
        }
        case 14: {
            w.g_2 p = (w.g_2) target;
            w.f_2 holder = (w.f_2) argument;
            Throwable releaseErr = (Throwable) arg;
            // Releases the holder through p.b.f whatever the throwable is, including on success.
            p.b.f(holder);
            return kotlin.Unit.INSTANCE;
        }
        case 15: {
            HashMap lookupMap = (HashMap) target;
            q0.k0_2 argsObj = (q0.k0_2) argument;
            k0.t2_2 nodeInstance = (k0.t2_2) arg;
            Objects.requireNonNull(nodeInstance);
            // A hit calls q with the arguments object and the entry's two fields, and the result
            // must be non-null. A miss calls qn.k0_2.e with a message, then returns null.
            Object found = lookupMap.get(nodeInstance);
            Object res;
            if (found != null) {
                w0.d_2 entry = (w0.d_2) found;
                res = nodeInstance.q(argsObj, entry.a, entry.b);
                Objects.requireNonNull(res);
                return res;
            }
            qn.k0_2.e("Required value was null.");
            return null;
        }
        case 16: {
            wo.d_2 h = (wo.d_2) target;
            pk.b_2 runnable = (pk.b_2) argument;
            Throwable e = (Throwable) arg;
            // Removes the pending runnable from handler h.c on completion or failure, so it cannot
            // run afterwards.
            h.c.removeCallbacks(runnable);
            return kotlin.Unit.INSTANCE;
        }
        case 17: {
            StartSdkJobService p = (StartSdkJobService) target;
            JobParameters params = (JobParameters) argument;
            z9.a_2 zKey = (z9.a_2) arg;
            oj.a_2 temp = StartSdkJobService.Companion;
            Objects.requireNonNull(zKey);
            SdkInit main = SdkInit.instance;
            // Whether the SDK may start is decided for this service, and the flag, service and job
            // parameters are handed on together through z9.b_2.b.
            boolean flag = SdkInit.canStart(p);
            z9.b_2.b(zKey, new WrappedAction(flag, p, params));
            return kotlin.Unit.INSTANCE;
        }
        case 18: {
            SdkService p = (SdkService) target;
            jo.a_2 action = (jo.a_2) argument;
            z9.a_2 zMgr = (z9.a_2) arg;
            int zero = SdkService.DEFAULT_FLAG;
            Objects.requireNonNull(zMgr);
            PreferenceStore pref = TelephonyUtils.getCellRepository(p).getPreferences();
            // The stored timestamp defaults to 0 when absent, so the first run always counts as
            // overdue.
            ZonedMoment t = new ZonedMoment(Long.valueOf(pref.getLong(0L, "lastSdkInitAnalyticsTimestamp")), null, 2);
            // Logs the SdkInit event at most once per 12-day window and stores a new timestamp.
            // With a stored moment on day 0, a call on day 5 sees day 12 still ahead and skips
            // logging, while a call on day 13 logs.
            if (t.plusDays(12).isInPast()) {
                int flagVal = SdkService.DEFAULT_FLAG;
                TelephonyUtils.getCellRepository(p).getAnalytics().logEvent(AppEvent2.SdkInit, true);
                pref.putLong(new ZonedMoment(true).millis, "lastSdkInitAnalyticsTimestamp");
            } else {
                int flagVal2 = SdkService.DEFAULT_FLAG;
            }
            // The action runs in both branches, whether or not the analytics event was logged.
            action.invoke();
            return kotlin.Unit.INSTANCE;
        }
        default: {
            SdkService p = (SdkService) target;
            CountDownLatch latch = (CountDownLatch) argument;
            z9.a_2 zRaw = (z9.a_2) arg;
            int zero = SdkService.DEFAULT_FLAG;
            Objects.requireNonNull(zRaw);
            // Registers the listener with the telemetry engine, then registers the connectivity
            // receiver for a single notification-remove action.
            ServiceMarker engine = (ServiceMarker) p.telemetry.getValue();
            NamedCallback sched = (NamedCallback) p.listener.getValue();
            ((TelemetryEngine) engine).register(sched);
            IntentFilter filter = new IntentFilter();
            int recvCode = ConnectivityReceiver.DEFAULT_CODE;
            Context baseCtx = (Context) p.getApplicationContext();
            Objects.requireNonNull(baseCtx);
            // Prefixing the action with the host package name makes the broadcast action specific
            // to the app that embeds the SDK.
            filter.addAction(baseCtx.getPackageName() + ".com.zalrobex.sdk.notification.remove");
            ReceiverUtils.registerReceiverCompat(p, (ConnectivityReceiver) p.receiver.getValue(), filter);
            // Counting down last means a thread waiting on the latch resumes only after both
            // registrations have been made.
            latch.countDown();
            return kotlin.Unit.INSTANCE;
        }
        }
    }

    /**
     * General constructor. The caller must pair kind with the target and argument types that
     * kind's case casts to.
     */
    public CallbackDispatcher2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}

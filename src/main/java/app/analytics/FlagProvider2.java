/*
 * One class backs several unrelated callback interfaces, with the int kind choosing behavior where
 * it matters. supply returns a flag value whose Java type depends on kind, finishTracks rejects
 * every kind, and the other interface methods ignore kind entirely. parseSettings turns a settings
 * JSON object into a Settings value with defaults for absent keys, trimStackTrace caps long
 * traces, and the static toBitmapDescriptor writes a BitmapSpec into a parcel call and wraps the
 * binder that comes back. The extractor, demux and track methods always throw
 * UnsupportedOperationException, while the menu and scroll callbacks do nothing.
 */
package app.analytics;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.internal.measurement.c8_2;
import com.google.android.gms.internal.measurement.c9_2;
import com.google.android.gms.internal.measurement.d8_2;
import com.google.android.gms.internal.measurement.d9_2;
import com.google.android.gms.internal.measurement.e8_2;
import com.google.android.gms.internal.measurement.f8_2;
import com.google.android.gms.internal.measurement.i8_2;
import com.google.android.gms.internal.measurement.i9_2;
import com.google.android.gms.internal.measurement.j8_2;
import com.google.android.gms.internal.measurement.j9_2;
import com.google.android.gms.internal.measurement.k9_2;
import com.google.android.gms.internal.measurement.l9;
import com.google.android.gms.internal.measurement.o8_2;
import com.google.android.gms.internal.measurement.p8;
import com.google.android.gms.internal.measurement.v4_2;
import com.google.android.gms.internal.measurement.y8_2;
import com.google.android.gms.internal.measurement.z8_2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import defaults.DefaultInstance;
import demux.DemuxOutput;
import demux.SeekIndex;
import demux.TrackSink;
import dynamic.WrappedObject;
import dynamic.WrappedObjectStub;
import extractor.ExtractorSink;
import extractor.SeekTable;
import extractor.TrackWriter;
import features.FeatureSettings;
import he.i0_2;
import maps.BitmapHandle;
import maps.BitmapSpec;
import mapsapi.BitmapFactoryProxy;
import mapsapi.BitmapFactoryService;
import mapsapi.ParcelHelper;
import menu.MenuCallback;
import menu.MenuModel;
import provider.ValueProvider;
import remote.RemoteFailures;
import scroll.ScrollCallback;
import session.SessionSettings;
import settings.Settings;
import settings.SettingsParser;
import stacktrace.StackTraceTrimmer;
import timing.TimeSource;

public final class FlagProvider2 implements FlagSupplier, DemuxOutput, ValueProvider, ScrollCallback, SettingsParser, MenuCallback, ExtractorSink, StackTraceTrimmer {
    /**
     * Each constant fixes a kind from 0 to 17, and its prefix names the boxed type supply returns
     * for that kind: INT gives Integer, LONG gives Long, STRING gives String and BOOLEAN gives
     * Boolean.
     */
    public static final FlagProvider2 INT_FLAG_0 = new FlagProvider2(0);
    public static final FlagProvider2 INT_FLAG_1 = new FlagProvider2(1);
    public static final FlagProvider2 STRING_FLAG_2 = new FlagProvider2(2);
    public static final FlagProvider2 LONG_FLAG_3 = new FlagProvider2(3);
    public static final FlagProvider2 STRING_FLAG_4 = new FlagProvider2(4);
    public static final FlagProvider2 LONG_FLAG_5 = new FlagProvider2(5);
    public static final FlagProvider2 INT_FLAG_6 = new FlagProvider2(6);
    public static final FlagProvider2 BOOLEAN_FLAG_7 = new FlagProvider2(7);
    public static final FlagProvider2 BOOLEAN_FLAG_8 = new FlagProvider2(8);
    public static final FlagProvider2 BOOLEAN_FLAG_9 = new FlagProvider2(9);
    public static final FlagProvider2 INT_FLAG_10 = new FlagProvider2(10);
    public static final FlagProvider2 BOOLEAN_FLAG_11 = new FlagProvider2(11);
    public static final FlagProvider2 INT_FLAG_12 = new FlagProvider2(12);
    public static final FlagProvider2 BOOLEAN_FLAG_13 = new FlagProvider2(13);
    public static final FlagProvider2 BOOLEAN_FLAG_14 = new FlagProvider2(14);
    public static final FlagProvider2 BOOLEAN_FLAG_15 = new FlagProvider2(15);
    public static final FlagProvider2 LONG_FLAG_16 = new FlagProvider2(16);
    public static final FlagProvider2 BOOLEAN_FLAG_17 = new FlagProvider2(17);
    /**
     * Set once by a constructor; only supply and finishTracks branch on it.
     */
    public final int kind;

    public FlagProvider2(int kind) {
        this.kind = kind;
    }

    public static BitmapHandle toBitmapDescriptor(BitmapSpec spec) {
        try {
            BitmapFactoryService service = v4_2.c;
            i0_2.i(service, "IBitmapDescriptorFactory is not initialized");
            c0_2 proxy = (BitmapFactoryProxy) service;
            // spec is written into the parcel from r, which then goes to f together with 8; the
            // parcel f returns is read for one strong binder.
            Parcel request = proxy.r();
            ParcelHelper.writeParcelable(request, spec);
            Parcel reply = proxy.f(request, 8);
            WrappedObject wrapped = WrappedObjectStub.fromBinder(reply.readStrongBinder());
            // The reply is recycled only after the binder has been read, since a recycled Parcel
            // must not be touched again.
            reply.recycle();
            return new BitmapHandle(wrapped);
        } catch (RemoteException e) {
            RemoteFailures.rethrow(e);
            // Reached only if rethrow returns normally; callers then get null instead of a handle.
            return null;
        }
    }

    /**
     * Like createTrack, setSeekTable, addTrack and finishTracks, this method always throws
     * UnsupportedOperationException, so any demux or extractor driving this object fails on the
     * first such call.
     */
    @Override
    public void setSeekIndex(SeekIndex seekIndex) {
        throw new UnsupportedOperationException();
    }

    /**
     * Ignores every argument; state changes are not acted on.
     */
    @Override
    public void onStateChanged(boolean enabled, int first, int second, int third) {

    }

    /**
     * Closing a menu has no effect here.
     */
    @Override
    public void onMenuClosed(MenuModel model, boolean closeAll) {

    }

    /**
     * Absent keys fall back to defaults: cache_duration 3600 seconds, upload rate 10.0, backoff
     * base 1.2, backoff step 60 seconds and at most 8 custom exception events per session.
     */
    @Override
    public Settings parseSettings(TimeSource timeSource, JSONObject info) throws JSONException {
        info.optInt("settings_version", 0);
        int expiry = info.optInt("cache_duration", 3600);
        double dailyLimit = info.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double limit = info.optDouble("on_demand_backoff_base", 1.2d);
        int duration = info.optInt("on_demand_backoff_step_duration_seconds", 60);

        SessionSettings session;
        // session is optional: without it an empty object is read, so the event limit still
        // resolves to 8.
        if (info.has("session")) {
            JSONObject obj = info.getJSONObject("session");
            int sessionLimit = obj.optInt("max_custom_exception_events", 8);

            session = new SessionSettings(sessionLimit);
        } else {
            JSONObject obj = new JSONObject();
            int sessionLimit = obj.optInt("max_custom_exception_events", 8);

            session = new SessionSettings(sessionLimit);
        }

        // Unlike session, features is required; getJSONObject throws JSONException when it is
        // missing or not an object, and the whole parse fails.
        JSONObject obj2 = info.getJSONObject("features");
        boolean reports = obj2.optBoolean("collect_reports", true);
        boolean anrs = obj2.optBoolean("collect_anrs", false);
        boolean builds = obj2.optBoolean("collect_build_ids", false);

        FeatureSettings features = new FeatureSettings(reports, anrs, builds);

        long expiresAt;
        // An explicit expires_at wins; otherwise expiry runs from now, e.g. at 1,000,000 ms with
        // no cache_duration, expiresAt is 1,000,000 + 3600 × 1000 = 4,600,000 ms.
        if (info.has("expires_at")) {
            expiresAt = info.optLong("expires_at");
        } else {
            long time = System.currentTimeMillis();
            // Multiplying by 1000L widens expiry to long first, so large durations do not overflow
            // int arithmetic.
            expiresAt = time + expiry * 1000L;
        }

        return new Settings(expiresAt, session, features, dailyLimit, limit, duration);
    }

    /**
     * Hands the shared DefaultInstance to b5_2.c before returning it, so callers receive the same
     * object getInstance yielded.
     */
    @Override
    public Object get() {
        DefaultInstance instance = DefaultInstance.getInstance();
        b5_2.c(instance);
        return instance;
    }

    @Override
    public void finishTracks() {
        // Both branches throw, so kind 18 and every other kind fail alike.
        switch (kind) {
            case 18:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public TrackWriter createTrack(int id, int type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setSeekTable(SeekTable seekTable) {
        throw new UnsupportedOperationException();
    }

    /**
     * Scroll progress is ignored.
     */
    @Override
    public void onScrollProgress(int totalItemCount, int firstVisibleItem, int visibleItemCount, int scrollState) {

    }

    /**
     * Always returns false for any model, with no side effect.
     */
    @Override
    public boolean onSubMenuOpened(MenuModel model) {
        return false;
    }

    // Traces longer than 1024 frames keep only their first and last 512 frames.
    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTraceElementArr) {
        // Exactly 1024 frames or fewer return the input array itself, not a copy; with 2000 frames
        // the result holds indices 0–511 followed by 1488–1999. A null array throws
        // NullPointerException here.
        if (stackTraceElementArr.length <= 1024) {
            return stackTraceElementArr;
        }
        StackTraceElement[] stackTraceElementArr2 = new StackTraceElement[1024];
        System.arraycopy(stackTraceElementArr, 0, stackTraceElementArr2, 0, 512);
        System.arraycopy(stackTraceElementArr, stackTraceElementArr.length - 512, stackTraceElementArr2, 512, 512);
        return stackTraceElementArr2;
    }

    /**
     * The object argument is not kept, so this behaves like FlagProvider2(n).
     */
    public FlagProvider2(Object object, int n) {
        this.kind = n;
    }

    // Reads the flag selected by kind.
    @Override
    public Object supply() {
        // Kinds 0 to 16 each have a case; kind 17 and any unlisted value such as 18 or -1 take the
        // default branch, which yields a Boolean.
        switch (this.kind) {
            case 0: {
                List flags = FlagDefinitions.all;
                c8_2.b.get();
                // The int cast keeps only the low 32 bits of the Long, so a value above
                // Integer.MAX_VALUE wraps; kinds 1, 6, 10 and 12 narrow the same way.
                return (int) ((Long) d8_2.d.b()).longValue();
            }
            case 1: {
                List flags = FlagDefinitions.all;
                c8_2.b.get();
                return (int) ((Long) d8_2.j0.b()).longValue();
            }
            case 2: {
                List flags = FlagDefinitions.all;
                c8_2.b.get();
                return (String) d8_2.c0.b();
            }
            case 3: {
                List flags = FlagDefinitions.all;
                c8_2.b.get();
                return (Long) d8_2.j.b();
            }
            case 4: {
                List flags = FlagDefinitions.all;
                c8_2.b.get();
                return (String) d8_2.k.b();
            }
            case 5: {
                List flags = FlagDefinitions.all;
                c8_2.b.get();
                return (Long) d8_2.Z.b();
            }
            case 6: {
                List flags = FlagDefinitions.all;
                c8_2.b.get();
                return (int) ((Long) d8_2.w.b()).longValue();
            }
            case 7: {
                List flags = FlagDefinitions.all;
                c8_2.b.get();
                return (Boolean) d8_2.C.b();
            }
            case 8: {
                List flags = FlagDefinitions.all;
                p8 provider = (p8) o8_2.b.a.a;
                return (Boolean) p8.a.b();
            }
            case 9: {
                List flags = FlagDefinitions.all;
                z8_2 provider = (z8_2) y8_2.b.a.a;
                return (Boolean) z8_2.a.b();
            }
            case 10: {
                List flags = FlagDefinitions.all;
                f8_2 provider = (f8_2) e8_2.b.a.a;
                return (int) ((Long) f8_2.a.b()).longValue();
            }
            case 11: {
                List flags = FlagDefinitions.all;
                j9_2 provider = (j9_2) i9_2.b.a.a;
                return (Boolean) j9_2.a.b();
            }
            case 12: {
                List flags = FlagDefinitions.all;
                c8_2.b.get();
                return (int) ((Long) d8_2.m0.b()).longValue();
            }
            case 13: {
                List flags = FlagDefinitions.all;
                c9_2.b.get();
                return (Boolean) d9_2.g.b();
            }
            case 14: {
                List flags = FlagDefinitions.all;
                j8_2 provider = (j8_2) i8_2.b.a.a;
                return (Boolean) j8_2.b.b();
            }
            case 15: {
                List flags = FlagDefinitions.all;
                c9_2.b.get();
                return (Boolean) d9_2.d.b();
            }
            case 16: {
                List flags = FlagDefinitions.all;
                c8_2.b.get();
                return (Long) d8_2.a.b();
            }
            default: {
                l9 provider = (l9) k9_2.b.a.a;
                boolean booleanValue = (Boolean) l9.a.b();
                return new Boolean(booleanValue);
            }
        }
    }

    @Override
    public TrackSink addTrack(int id, int type) {
        throw new UnsupportedOperationException();
    }
}

/*
 * Pairs a type code with a single data object and reuses that pair for many unrelated roles: a
 * Bundle-backed notification field reader, a callback adapter for camera, recording, audio and
 * detection work, and a session helper over a MeasurementManager. The Bundle constructor copies
 * the bundle with type 5, the no-argument one holds a LinkedHashSet with type 29, and
 * OutputOptions gets type 23, while the two-argument constructor takes any object and code. Each
 * method casts data to the class it needs, so a method that doesn't match how the instance was
 * built throws ClassCastException. onFailure and onResultReceived switch on type to choose how an
 * outcome is reported.
 */
package app.analytics;

import android.app.ActivityManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.hardware.camera2.CaptureRequest;
import android.net.NetworkCapabilities;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.StatFs;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.MissingFormatArgumentException;

import org.json.JSONArray;
import org.json.JSONException;

import app.audio.AudioContext;
import app.audio.AudioSinkHolder;
import app.camera.ApiRegistrar;
import app.camera.bridge.CallResult;
import app.camera.bridge.CaptureSession;
import app.camera.Counter1;
import app.camera.bridge.PigeonError;
import app.camera.PigeonUtils;
import app.camera.ReplyHandler;
import app.camera.ResultHolder;
import app.cameracore.CanceledOperationException;
import app.cameracore.Closeable2;
import app.cameracore.ResultValue;
import app.channels.MessageChannel;
import app.collections.ResultWrapper;
import app.diagnostics.ClientLog;
import app.emitters.Emitter;
import app.handlers.Handler2;
import app.media.AudioLog;
import app.messaging.BinaryMessenger;
import app.messaging.MessageCodec;
import app.output.OutputOptions;
import app.playback.Controller;
import app.player.Observer;
import app.receivers.Receiver;
import app.recording.AudioSource;
import app.results.ErrorReply;
import app.results.ReplyEnvelope;
import app.sync.Lock2;
import firebase.tasks.MultiTaskRunnable;
import app.util.LogFilter;
import app.video.VideoEncoder;
import app.callOverlay.Task;
import barcode.Callback;
import barcode.Engine;
import barcode.Request;
import io.flutter.embedding.android.x0_2;
import io.flutter.embedding.android.y0_2;
import io.flutter.embedding.engine.renderer.k_2;
import okhttp3.z0_2;

// 알림 매개변수 및 여러 콜백 구현을 갖는 클래스
public final class NotificationParams implements EventSink, LogCallback, Callback, Observer, Receiver, Handler2,
        x0_2, Emitter {
    // 구현 종류를 나타내는 값
    public final int type;
    /**
     * Methods cast this directly, so its runtime class decides which methods can be used on a
     * given instance.
     */
    public final Object data;

    /**
     * Passes d to a on b only when b is set; after w clears b, this call does nothing.
     */
    @Override
    public void s() {
        y0_2 holder = (y0_2) this.data;
        k_2 surface = holder.b;
        if (surface != null) {
            surface.a(holder.d);
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        // Codes 10 and 11 report any failure. Codes 12 and 13 turn a CanceledOperationException
        // into success with a null value, so a cancel does not reach the session as an error. Code
        // 15 logs the audio source's hash, 16 terminates the encoder and 25 closes data, while any
        // other code ignores the throwable.
        switch (this.type) {
            case 10:
                CallResult.failWith(th, (CaptureSession) this.data);
                return;
            case 11:
                CallResult.failWith(th, (CaptureSession) this.data);
                return;
            case 12: {
                boolean canceled = th instanceof CanceledOperationException;
                CaptureSession session = (CaptureSession) this.data;
                if (canceled) {
                    CallResult.succeedWith(null, session);
                } else {
                    CallResult.failWith(th, session);
                }
                return;
            }
            case 13: {
                boolean canceled = th instanceof CanceledOperationException;
                CaptureSession session = (CaptureSession) this.data;
                if (canceled) {
                    CallResult.succeedWith(null, session);
                } else {
                    CallResult.failWith(th, session);
                }
                return;
            }
            case 15:
                LogFilter.debug("Recorder",
                        String.format("An error occurred while attempting to release audio source: 0x%x",
                        Integer.valueOf(((AudioSource) this.data).hashCode())));
                return;
            case 16:
                LogFilter.warn("VideoEncoderSession", "VideoEncoder configuration failed.", th);
                ((VideoEncoder) this.data).terminate();
                return;
            case 25:
                ((Closeable2) this.data).close();
                return;
            default:
                return;
        }
    }

    /**
     * Measures free space on the filesystem that holds the output file's parent directory. Any
     * RuntimeException while resolving the path or querying StatFs, including a file with no
     * parent, yields Long.MAX_VALUE instead of failing.
     */
    public long getAvailableBytes() {
        OutputOptions outputOptions = (OutputOptions) this.data;
        try {
            if (!(outputOptions instanceof OutputOptions)) {
                throw new AssertionError("Unknown OutputOptions: " + outputOptions);
            }
            File parentFile = outputOptions.fileOptions.file.getParentFile();
            String path = parentFile.getPath();
            return new StatFs(path).getAvailableBytes();
        } catch (RuntimeException e) {
            LogFilter.warn("OutputStorageImpl", "Fail to access the available bytes.", e);
            return Long.MAX_VALUE;
        }
    }

    /**
     * Strips the six-character prefix for log messages, so "gcm.n.title" becomes "title"; any
     * other string is returned unchanged.
     */
    public static String stripGcmPrefix(String str) {
        return str.startsWith("gcm.n.") ? str.substring(6) : str;
    }

    private void ignoreError(Throwable th) {
    }

    /**
     * True for "1" or any case of "true"; a missing key gives null, which parseBoolean reads as
     * false.
     */
    public boolean getBooleanParam(String str) {
        String param = getParam(str);
        return "1".equals(param) || Boolean.parseBoolean(param);
    }

    /**
     * Sets the alpha of a to 0, hands d to g on the current b if there is one, then clears b.
     */
    @Override
    public void w() {
        y0_2 holder = (y0_2) this.data;
        holder.a.setAlpha(0.0f);
        k_2 surface = holder.b;
        if (surface != null) {
            surface.g(holder.d);
        }
        holder.b = null;
    }

    /**
     * A previous b, when present, is given g(d) before the new renderer replaces it, so no
     * replaced value skips that call.
     */
    @Override
    public void j(k_2 renderer) {
        y0_2 holder = (y0_2) this.data;
        k_2 surface = holder.b;
        if (surface != null) {
            surface.g(holder.d);
        }
        holder.b = renderer;
    }

    /**
     * Returns ["none"] when the capabilities are null or lack capability 12. Otherwise it adds one
     * label per matching transport in a fixed order, with transports 1 and 5 both giving "wifi",
     * so transports 1 and 4 give ["wifi", "vpn"]. With capability 12 present and no listed
     * transport, the result is ["other"].
     */
    public static ArrayList getNetworkTransports(NetworkCapabilities networkCapabilities) {
        ArrayList arrayList = new ArrayList();
        if (networkCapabilities == null || !networkCapabilities.hasCapability(12)) {
            arrayList.add("none");
            return arrayList;
        }
        if (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(5)) {
            arrayList.add("wifi");
        }
        if (networkCapabilities.hasTransport(3)) {
            arrayList.add("ethernet");
        }
        if (networkCapabilities.hasTransport(4)) {
            arrayList.add("vpn");
        }
        if (networkCapabilities.hasTransport(0)) {
            arrayList.add("mobile");
        }
        if (networkCapabilities.hasTransport(2)) {
            arrayList.add("bluetooth");
        }
        if (arrayList.isEmpty() && networkCapabilities.hasCapability(12)) {
            arrayList.add("other");
        }
        if (arrayList.isEmpty()) {
            arrayList.add("none");
        }
        return arrayList;
    }

    // 숫자, '#', '*' 인지 확인
    public static boolean isDialChar(int codePoint) {
        return 48 <= codePoint && codePoint <= 57 || codePoint == 35 || codePoint == 42;
    }

    /**
     * The flag is accepted under either the short gcm.n. key or its gcm.notification. spelling,
     * and only when its value is exactly "1".
     */
    public static boolean isNotification(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e"))
                || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Stops the detector and releases the lock only if it is held. The check and release sit
     * inside the lock's own monitor so other threads can't interleave between them. Follow-up work
     * built from this and the request is then posted to the engine's main handler.
     */
    @Override
    public final void onRequestReady(Request request) {
        ((Engine) this.data).pipeline.detector.stop();
        Lock2 remapLock = ((Engine) this.data).lock;
        synchronized (remapLock) {
            if (remapLock.held) {
                remapLock.release();
            }
        }
        ((Engine) this.data).mainHandler.post(new com.facebook.appevents.codeless.a_2(21, this, request));
    }

    /**
     * Needs at least two entries; a one-entry array throws inside the try, is logged and gives
     * null. Each element is read with optLong, so a non-numeric entry becomes 0 instead of
     * failing; [0,100,50] gives {0,100,50}.
     */
    public long[] getVibrateTimings() {
        JSONArray jSONArrayParam = getJsonArrayParam("gcm.n.vibrate_timings");
        if (jSONArrayParam == null) {
            return null;
        }
        try {
            if (jSONArrayParam.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }
            long[] jArr = new long[jSONArrayParam.length()];
            for (int i2 = 0; i2 < jArr.length; i2++) {
                jArr[i2] = jSONArrayParam.optLong(i2);
            }
            return jArr;
        } catch (JSONException | NumberFormatException unused) {
            Log.w("NotificationParams",
                    "User defined vibrateTimings is invalid: " + jSONArrayParam + ". Skipping setting vibrateTimings.");
            return null;
        }
    }

    /**
     * Only a null or empty origin is handled: the bundle is logged as an "_err" event under "auto"
     * at the current time. A non-empty origin is reported as an unexpected client-side call.
     */
    @Override
    public final void onEventReceived(String str, String str2, Bundle bundle) {
        boolean empty = TextUtils.isEmpty(str);
        EventLogger eventLogger = (EventLogger) this.data;
        if (empty) {
            eventLogger.logEventInternal("auto", "_err", bundle, true, true, System.currentTimeMillis());
            return;
        }
        ClientLog.report("Unexpected call on client side");
    }

    /**
     * Looks the key up as given. When it is missing and starts with gcm.n., the gcm.notification.
     * spelling is used, but only if that key exists; "gcm.n.body" falls back to
     * "gcm.notification.body". The result is null when neither key has a value.
     */
    public final String getParam(String str) {
        BaseBundle bundle = (Bundle) this.data;
        if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
            String alternateKey;
            if (!str.startsWith("gcm.n.")) {
                alternateKey = str;
            } else {
                alternateKey = str.replace("gcm.n.", "gcm.notification.");
            }
            if (bundle.containsKey(alternateKey)) {
                str = alternateKey;
            }
        }
        return bundle.getString(str);
    }

    /**
     * A missing or empty value gives null silently, while an unparsable one is logged with the
     * short key name and also gives null.
     */
    public Integer getIntegerParam(String str) {
        String value = getParam(str);
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                Log.w("NotificationParams",
                        "Couldn't parse value of " + stripGcmPrefix(str) + "(" + value + ") into an int");
                return null;
            }
        }
        return null;
    }

    /**
     * Follows the same contract as getIntegerParam but parses a JSON array; malformed JSON is
     * logged and returns null so callers can fall back to defaults.
     */
    public JSONArray getJsonArrayParam(String str) {
        String value = getParam(str);
        if (!TextUtils.isEmpty(value)) {
            try {
                return new JSONArray(value);
            } catch (JSONException e) {
                Log.w("NotificationParams",
                        "Malformed JSON for key " + stripGcmPrefix(str) + ": " + value + ", falling back to default");
                return null;
            }
        }
        return null;
    }

    /**
     * "1500" gives 1500, while any non-numeric text is logged and gives null, as does a missing
     * value.
     */
    public Long getEventTime() {
        String value = getParam("gcm.n.event_time");
        if (!TextUtils.isEmpty(value)) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException e) {
                Log.w("NotificationParams",
                        "Couldn't parse value of " + stripGcmPrefix("gcm.n.event_time") + "(" + value
                        + ") into a long");
                return null;
            }
        }
        return null;
    }

    /**
     * Prefers a literal value stored under the key. Otherwise key plus "_loc_key" names a string
     * resource in packageName, which is formatted with key plus "_loc_args" when those exist. A
     * missing resource or too few format arguments is logged and returns null.
     */
    public String getLocalizedString(Resources resources, String packageName, String key) {
        String value = getParam(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        String locKey = getLocKey(key);
        if (TextUtils.isEmpty(locKey)) {
            return null;
        }
        int identifier = resources.getIdentifier(locKey, "string", packageName);
        if (identifier == 0) {
            Log.w("NotificationParams",
                    stripGcmPrefix(key.concat("_loc_key")) + " resource not found: " + key
                    + " Default value will be used.");
            return null;
        }
        Object[] args = getLocArgs(key);
        if (args == null) {
            // Without arguments the resource text is returned unformatted.
            return resources.getString(identifier);
        }
        try {
            return resources.getString(identifier, args);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams",
                    "Missing format argument for " + stripGcmPrefix(key) + ": " + Arrays.toString(args)
                    + " Default value will be used.",
                    e);
            return null;
        }
    }

    /**
     * Copies the whole bundle, then deletes every key except those starting with google.c.a. and
     * the key "from". Iterating the source's keys while removing from the copy keeps the iterated
     * set unmodified.
     */
    public Bundle getAnalyticsParams() {
        Bundle source = (Bundle) this.data;
        Bundle bundle = new Bundle(source);
        for (String key : source.keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                bundle.remove(key);
            }
        }
        return bundle;
    }

    @Override
    public final void onResultReceived(Object obj) {
        // Codes 10 and 11 report success with no value, 12 passes the result on as a ResultValue
        // and 13 unboxes an Integer into a long. Code 15 only logs, 16 and 25 ignore the result,
        // and every other code runs data as a Task.
        switch (this.type) {
            case 10:
                CallResult.succeedWith(null, (CaptureSession) this.data);
                return;
            case 11:
                CallResult.succeedWith(null, (CaptureSession) this.data);
                return;
            case 12:
                CallResult.succeedWith((ResultValue) obj, (CaptureSession) this.data);
                return;
            case 13:
                CallResult.succeedWith(((Integer) obj).longValue(), (CaptureSession) this.data);
                return;
            case 15:
                LogFilter.debug("Recorder",
                        String.format("Released audio source successfully: 0x%x",
                        Integer.valueOf(((AudioSource) this.data).hashCode())));
                return;
            case 16:
                return;
            case 25:
                return;
            default:
                ((Task) this.data).run();
                return;
        }
    }

    @Override
    public final void onProgress(int i) {
        ((Controller) this.data).onProgress(i);
    }

    /**
     * When calls to Dart are ignored, the callback gets an ignore-calls-error reply at once. A key
     * the instance manager already tracks is skipped with no reply. Otherwise the key is
     * registered under a new identifier, which is sent as a one-element list on the
     * pigeon_newInstance channel, and ReplyHandler reports back to holder.
     */
    public final void sendCaptureRequestKey(CaptureRequest.Key key, ResultHolder holder) {
        Object callback = holder.callback;
        ApiRegistrar registrar = (ApiRegistrar) this.data;
        Counter1 habit = registrar.instanceManager;
        if (registrar.ignoreCallsToDart) {
            PigeonError error = new PigeonError("ignore-calls-error", "Calls to Dart are being ignored.", "");
            PigeonUtils.deliverResult(ReplyEnvelope.of(new ErrorReply(error)), callback, "CaptureRequestKey");
            return;
        }
        if (habit.containsInstance(key)) {
            return;
        }
        long identifier = habit.addHostCreatedInstance(key);
        BinaryMessenger messenger = registrar.binaryMessenger;
        MessageCodec codec = registrar.getCodec();
        new MessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.CaptureRequestKey.pigeon_newInstance",
                codec, null)
                .send(ResultWrapper.listOf(identifier), new ReplyHandler(holder, 20));
    }

    /**
     * Acts only on an expired session: it marks a session start as pending and, if the process is
     * in the foreground, starts a session at once. Otherwise the pending flag is left for
     * updateSessionTime to act on.
     */
    public final void checkAppForeground() {
        MeasurementManager manager = (MeasurementManager) this.data;
        manager.checkOnWorkerThread();
        EventSinkHolder holder = (EventSinkHolder) manager.host;
        PrefsHolder prefs = holder.prefs;
        EventSinkHolder.checkPrefs(prefs);
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            PrefsHolder holder3 = holder.prefs;
            EventSinkHolder.checkPrefs(holder3);
            holder3.sessionStartPending.set(true);
            ActivityManager.RunningAppProcessInfo info2 = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(info2);
            // 100 = IMPORTANCE_FOREGROUND
            if (info2.importance == 100) {
                EventSinks logger = holder.logger;
                EventSinkHolder.checkLogger(logger);
                logger.debug.log("Detected application was in foreground");
                startNewSession(System.currentTimeMillis());
            }
        }
    }

    /**
     * On expiry it marks a start as pending and resets the identity store. The expiry test runs
     * before lastActiveTime is overwritten with milliTime, and a start left pending earlier, such
     * as by checkAppForeground, is also carried out here.
     */
    public final void updateSessionTime(long milliTime) {
        MeasurementManager measurementManager3 = (MeasurementManager) this.data;
        measurementManager3.checkOnWorkerThread();
        measurementManager3.checkInitialized();
        EventSinkHolder holder = (EventSinkHolder) measurementManager3.host;
        PrefsHolder prefs = holder.prefs;
        EventSinkHolder.checkPrefs(prefs);
        if (prefs.isSessionExpired(milliTime)) {
            EventSinkHolder.checkPrefs(prefs);
            prefs.sessionStartPending.set(true);
            holder.getIdentityStore().reset();
        }
        EventSinkHolder.checkPrefs(prefs);
        prefs.lastActiveTime.set(milliTime);
        if (prefs.sessionStartPending.get()) {
            startNewSession(milliTime);
        }
    }

    /**
     * Does nothing unless the host is enabled. The debug log uses elapsed realtime since boot,
     * while every stored and logged value uses milliTime.
     */
    public final void startNewSession(long milliTime) {
        MeasurementManager measurementManager3 = (MeasurementManager) this.data;
        measurementManager3.checkOnWorkerThread();
        EventSinkHolder holder = (EventSinkHolder) measurementManager3.host;
        if (holder.isEnabled()) {
            PrefsHolder prefs = holder.prefs;
            EventSinkHolder.checkPrefs(prefs);
            prefs.lastActiveTime.set(milliTime);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            EventSinks logger = holder.logger;
            EventSinkHolder.checkLogger(logger);
            logger.debug.logValue(elapsedRealtime, "Session started, time");
            // The session id is the start time in whole seconds, so 1234567 ms gives 1234. It
            // becomes the _sid user property, is saved in prefs and is logged in an _s event.
            long sessionId = milliTime / 1000L;
            Long boxedSessionId = sessionId;
            EventLogger eventLogger = holder.eventLogger;
            EventSinkHolder.checkEventLogger(eventLogger);
            eventLogger.setUserProperty(milliTime, boxedSessionId, "auto", "_sid");
            EventSinkHolder.checkPrefs(prefs);
            prefs.sessionId.set(sessionId);
            prefs.sessionStartPending.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId);
            EventSinkHolder.checkEventLogger(eventLogger);
            eventLogger.logEvent(milliTime, bundle, "auto", "_s");
            String referrer = prefs.sessionReferrer.get();
            // The _ssr event is logged only when a non-empty referrer is stored, and it carries
            // the referrer under _ffr.
            if (!TextUtils.isEmpty(referrer)) {
                Bundle referrerBundle = new Bundle();
                referrerBundle.putString("_ffr", referrer);
                EventSinkHolder.checkEventLogger(eventLogger);
                eventLogger.logEvent(milliTime, referrerBundle, "auto", "_ssr");
            }
        }
    }

    /**
     * Synchronized on this instance, and requires data to be the LinkedHashSet from the
     * no-argument constructor.
     */
    public final synchronized void removeCallback(z0_2 callback) {
        ((LinkedHashSet) this.data).remove(callback);
    }

    @Override
    public final void onStarted() {
        ((Controller) this.data).onStarted();
    }

    /**
     * Forwards every argument unchanged to the dispatcher's handleResponse.
     */
    @Override
    public final void onLogEntry(String tag, int priority, Throwable exc, byte[] data, Map map) {
        ((AppEventDispatcher) this.data).handleResponse(tag, priority, exc, data, map);
    }

    @Override
    public final void onListReceived(List list) {
    }

    // 오디오 싱크 오류
    public final void onAudioSinkError(Exception e) {
        AudioLog.error("MediaCodecAudioRenderer", "Audio sink error", e);
        AudioSinkHolder audioSinkHolder = ((AudioContext) this.data).eventDispatcher;
        Handler handler = audioSinkHolder.handler;
        if (handler != null) {
            handler.post(new MultiTaskRunnable(24, audioSinkHolder, e));
        }
    }

    /**
     * Only a one-character string is decoded through ConsentCodes; null, empty or longer input
     * gives UNINITIALIZED. The status is wrapped with type 0.
     */
    public static NotificationParams ofCharacter(String second) {
        ConsentStatus status = !TextUtils.isEmpty(second) && second.length() <= 1
                ? ConsentCodes.fromCode(second.charAt(0))
                : ConsentStatus.UNINITIALIZED;
        return new NotificationParams(status, 0);
    }

    /**
     * The copy keeps later changes to the caller's bundle from reaching this reader.
     */
    public NotificationParams(Bundle bundle) {
        this.type = 5;
        this.data = new Bundle(bundle);
    }

    public NotificationParams() {
        this.type = 29;
        this.data = new LinkedHashSet();
    }

    public NotificationParams(OutputOptions outputOptions) {
        this.type = 23;
        this.data = outputOptions;
    }

    /**
     * gcm.n.title looks up gcm.n.title_loc_key, with the same gcm.notification. fallback as
     * getParam.
     */
    public String getLocKey(String str) {
        return getParam(str.concat("_loc_key"));
    }

    /**
     * Each element is converted with optString, so numbers become their text, and a missing or
     * malformed array gives null.
     */
    public final Object[] getLocArgs(String str) {
        JSONArray jSONArrayParam = getJsonArrayParam(str.concat("_loc_args"));
        if (jSONArrayParam == null) {
            return null;
        }
        String[] strArr = new String[jSONArrayParam.length()];
        for (int i2 = 0; i2 < strArr.length; i2++) {
            strArr[i2] = jSONArrayParam.optString(i2);
        }
        return strArr;
    }

    /**
     * Expects exactly three entries: a color string for Color.parseColor, then two ints read with
     * optInt. A wrong length, an unparsable color or a color equal to -16777216 is logged and
     * returns null; ["#FF0000",100,200] yields the parsed color followed by 100 and 200.
     */
    public final int[] getLightSettings() {
        JSONArray jSONArrayParam = getJsonArrayParam("gcm.n.light_settings");
        if (jSONArrayParam == null) {
            return null;
        }
        int[] iArr = new int[3];
        try {
            if (jSONArrayParam.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }
            int parseColor = Color.parseColor(jSONArrayParam.optString(0));
            if (parseColor == -16777216) {
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            iArr[0] = parseColor;
            iArr[1] = jSONArrayParam.optInt(1);
            iArr[2] = jSONArrayParam.optInt(2);
            return iArr;
        } catch (JSONException e) {
            Log.w("NotificationParams",
                    "LightSettings is invalid: " + jSONArrayParam + ". Skipping setting LightSettings");
        } catch (IllegalArgumentException e) {
            Log.w("NotificationParams",
                    "LightSettings is invalid: " + jSONArrayParam + ". " + e.getMessage()
                    + ". Skipping setting LightSettings");
        }
        return null;
    }

    /**
     * Type selects the behavior in onFailure and onResultReceived for instances built this way.
     */
    public NotificationParams(Object obj, int i) {
        this.type = i;
        this.data = obj;
    }

}

/*
 * Exercises the method channels MainActivity registers on its Flutter engine: weplan tracking
 * start, the WebRTC audio session, the notification-launch payload and the call background
 * channel. Before each test it resets static state that outlives a test in the same process. That
 * covers the companion's pending launch fields, CallOverlayHandler's instance and hold state, and
 * AudioSwitchManager's instance. The static helpers dart, args and notificationTap are also used
 * by CallBackgroundTest. weplan reads the activity's private weplanController by reflection, so
 * tests can check its started and pending flags while the main looper advances in virtual time.
 */
package com.tallaren.superapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Looper;

import app.call.TrackingStartHandler;
import app.callOverlay.CallOverlayHandler;

import com.cloudwebrtc.webrtc.audio.AudioSwitchManager;

import io.flutter.plugin.common.MethodCall;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * These strings must match exactly the channel names the activity registers, or hasHandler and
     * every call fail.
     */
    static final String WEPLAN = "com.tallaren.superapp/weplan";
    static final String AUDIO = "com.tallaren.superapp/webrtc_audio";
    static final String LAUNCH = "com.tallaren.superapp/notification_launch";
    static final String CALL = "com.tallaren.superapp/call_background";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void resetProcessState() {
        // The companion fields are static on the activity class. Without this reset, a launch
        // captured in one test would be seen as already pending in the next.
        MainActivity.Companion.setPendingPayload(null);
        MainActivity.Companion.setPendingActionId(null);
        MainActivity.Companion.setPendingLaunched(false);
        CallOverlayHandler.instance = null;
        CallOverlayHandler.holdState = null;
        AudioSwitchManager.instance = null;
    }

    /**
     * Builds a new DartSide over the activity's engine executor. Messages native code sends go to
     * the executor, so a fresh DartSide still sees earlier traffic.
     */
    static DartSide dart(MainActivity activity) {
        return new DartSide(activity.getFlutterEngine().getDartExecutor());
    }

    /**
     * Pairs alternating keys and values: args("a", 1, "b", 2) gives {a=1, b=2}. An odd count
     * throws ArrayIndexOutOfBoundsException on the last key, and a key that is not a String throws
     * ClassCastException.
     */
    static Map<String, Object> args(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /**
     * A null actionId is still put as an extra. The activity passes it on to Dart as an empty
     * string, as the foreground-notification case shows.
     */
    static Intent notificationTap(String action, String payload, String actionId) {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .setAction(action).putExtra("payload", payload).putExtra("actionId", actionId);
    }

    /**
     * Renaming the weplanController field makes this throw NoSuchFieldException rather than fail
     * an assertion.
     */
    static TrackingStartHandler weplan(MainActivity activity) throws Exception {
        Field field = MainActivity.class.getDeclaredField("weplanController");
        field.setAccessible(true);
        return (TrackingStartHandler) field.get(activity);
    }

    /**
     * The keys read from this file carry the flutter. prefix, for example
     * flutter.notification_pending_payload.
     */
    private SharedPreferences flutterPrefs() {
        return app.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
    }

    @Test
    public void startRegistersTheChannelsAndTheXmppPlugin() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Besides the four app channels, the XMPP plugin's method channel must be registered
        // during setup.
        for (String channel : new String[] {WEPLAN, AUDIO, LAUNCH, CALL, "flutter_xmpp/method"}) {
            assertTrue(channel, activity.getFlutterEngine().getDartExecutor().hasHandler(channel));
        }
        // stop has no handler on the weplan channel, so its reply is null.
        assertSame(dart(activity).call(WEPLAN, "stop", null), DartSide.NOT_IMPLEMENTED);
    }

    @Test
    public void tryStartStartsTheSdkThreeSecondsLaterOnce() throws Exception {
        // Fine location must be granted before tryStart, or nothing is scheduled, as the next test
        // shows.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TrackingStartHandler weplan = weplan(activity);

        assertNull(dart(activity).call(WEPLAN, "tryStart", args("enabled", true, "consented", true)));
        // Advancing 2999 ms and then 1 ms pins the delay at exactly 3000 ms: the SDK has not
        // started one millisecond earlier.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertFalse(weplan.started);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(weplan.started);
        assertFalse(weplan.pending);

        // After the SDK has started, another tryStart schedules nothing, so pending stays false.
        dart(activity).call(WEPLAN, "tryStart", args("enabled", true, "consented", true));
        assertFalse("a started SDK is not scheduled again", weplan.pending);
    }

    @Test
    public void tryStartWithoutConsentOrLocationStartsNothing() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TrackingStartHandler weplan = weplan(activity);

        // The first call lacks the location permission and the second lacks consent. Five seconds
        // of virtual time later, neither has scheduled or started anything.
        dart(activity).call(WEPLAN, "tryStart", args("enabled", true, "consented", true));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        dart(activity).call(WEPLAN, "tryStart", args("enabled", true, "consented", false));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(weplan.pending);
        assertFalse(weplan.started);
    }

    @Test
    public void webrtcAudioStartsTheSessionAndReportsASystemCall() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);

        // Starting the session puts the audio manager into MODE_IN_COMMUNICATION, and stopping it
        // returns to MODE_NORMAL. The app's own call mode does not count as a system call.
        assertNull(dart(activity).call(AUDIO, "startAudioSession", null));
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
        assertEquals(false, dart(activity).call(AUDIO, "isSystemCallActive", null));
        assertNull(dart(activity).call(AUDIO, "stopAudioSession", null));
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());

        ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).setMode(AudioManager.MODE_IN_CALL);
        // Once the mode is set to MODE_IN_CALL from outside the session, isSystemCallActive
        // answers true.
        assertEquals(true, dart(activity).call(AUDIO, "isSystemCallActive", null));
    }

    @Test
    public void refusedAudioFocusAnswersStartAudioError() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The shadow refuses the next focus request, so startAudioSession replies with an error
        // whose code is start_audio.
        shadowOf(audio).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);

        assertEquals("start_audio", DartSide.errorCode(() -> dart(activity).call(AUDIO, "startAudioSession", null)));
    }

    @Test
    public void notificationLaunchIsCapturedPushedAndAnswered() {
        // The payload is given with spaces around it. The stored and pushed value is the trimmed
        // chat:41.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                notificationTap("SELECT_NOTIFICATION", " chat:41 ", "reply")).setup();
        // Idling runs the re-push the activity posted after creation, which must be dropped as a
        // duplicate of the same launch.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();
        DartSide dart = dart(activity);

        assertEquals("chat:41", flutterPrefs().getString("flutter.notification_pending_payload", null));
        assertTrue(flutterPrefs().getBoolean("flutter.notification_launched_app", false));
        List<MethodCall> pushed = dart.received(LAUNCH);
        assertEquals("the posted re-push of the same launch is dropped", 1, pushed.size());
        assertEquals("onLocalNotificationLaunch", pushed.get(0).method);
        // The pushed arguments carry the intent action as well as the payload and action id.
        assertEquals(args("payload", "chat:41", "actionId", "reply", "action", "SELECT_NOTIFICATION"),
                pushed.get(0).arguments);

        // peek leaves the payload in place and consume returns it, so both see chat:41. dismiss
        // has no handler and replies null.
        Map<?, ?> peek = (Map<?, ?>) dart.call(LAUNCH, "peekLaunchPayload", null);
        assertEquals("chat:41", peek.get("payload"));
        assertEquals(true, peek.get("fromNotification"));
        assertEquals("reply", peek.get("actionId"));
        assertEquals("chat:41", dart.call(LAUNCH, "consumeLaunchPayload", null));
        assertSame(dart.call(LAUNCH, "dismiss", null), DartSide.NOT_IMPLEMENTED);

        // A later tap on the running activity is pushed as a second call. The null actionId
        // arrives as an empty string.
        controller.newIntent(notificationTap("SELECT_FOREGROUND_NOTIFICATION", "chat:42", null));
        pushed = dart.received(LAUNCH);
        assertEquals(2, pushed.size());
        assertEquals(args("payload", "chat:42", "actionId", "", "action", "SELECT_FOREGROUND_NOTIFICATION"),
                pushed.get(1).arguments);
    }

    @Test
    public void blankLegacyAndHistoryLaunchesAreNotCaptured() {
        // A payload of only spaces is treated as no payload, so nothing is pushed.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                notificationTap("SELECT_NOTIFICATION", "  ", "a")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dart(activity).received(LAUNCH).isEmpty());

        // The call_wake_answer payload and a launch from the recents history are both ignored. The
        // checks below show nothing was stored in the preferences or in the companion flag.
        Robolectric.buildActivity(MainActivity.class, notificationTap("SELECT_NOTIFICATION", "call_wake_answer", "a")).setup();
        Robolectric.buildActivity(MainActivity.class, notificationTap("SELECT_NOTIFICATION", "chat:43", "a")
                .addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)).setup();
        assertFalse(flutterPrefs().contains("flutter.notification_pending_payload"));
        assertFalse(MainActivity.Companion.getPendingLaunched());
    }

    @Test
    public void destroyDropsTheCallChannelAndThePendingStart() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        TrackingStartHandler weplan = weplan(activity);
        dart(activity).call(WEPLAN, "tryStart", args("enabled", true, "consented", true));

        // Destroying the activity before the 3000 ms delay cancels the scheduled start, clears
        // CallOverlayHandler.instance and unregisters the call channel.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(weplan.started);
        assertNull(CallOverlayHandler.instance);
        assertFalse(activity.getFlutterEngine().getDartExecutor().hasHandler(CALL));
    }
}

/*
 * Drives MainActivity's call-background method channel from the Dart side and checks what happens
 * on Android: the overlay-permission answers and the settings screen, the floating overlay window,
 * the foreground call notification and its tap action, and the hold notification posted when the
 * user leaves. Each test starts from a newly set-up activity, with CallOverlayHandler's static
 * instance and hold state cleared and Robolectric's stopped-service queue drained. A channel call
 * that starts CallForegroundService only queues an intent. runStartedService takes that intent,
 * runs the service by hand and idles the main looper, so the service's posted work is done before
 * any assertion.
 */
package com.tallaren.superapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import app.callOverlay.CallOverlayHandler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class CallBackgroundTest {
    /**
     * Taken from MainActivityTest so that both tests reach the same registered handler.
     */
    static final String CALL = MainActivityTest.CALL;

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private DartSide dart;

    @Before
    public void start() {
        // These static fields outlive a test in the same process. Clearing them before the
        // activity is built stops one test's overlay or armed hold from leaking into the next.
        CallOverlayHandler.instance = null;
        CallOverlayHandler.holdState = null;
        // setup() runs create, start and resume. That resume already requests a stop of the call
        // service, which the drain loop below clears from the queue.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        dart = MainActivityTest.dart(controller.get());
        // onResume already stopped the (not running) call service once.
        while (shadowOf(app).getNextStoppedService() != null) {
        }
    }

    /**
     * Builds the argument map for startForeground and armHold. The body, session id and elapsed
     * seconds are fixed so tests can assert on them. For example, the hold notification must carry
     * the session id s-1 in its extras.
     */
    static java.util.Map<String, Object> call(String title, boolean showOverlay) {
        return MainActivityTest.args("title", title, "body", "+46 70 123", "sessionId", "s-1",
                "startedAtMs", 1_700_000_000_000L, "isVideo", false, "showOverlay", showOverlay, "elapsedSeconds", 65);
    }

    /** Runs the service with the intent the channel started it with. */
    private ServiceController<CallForegroundService> runStartedService() {
        // Robolectric records startService calls without running the service, so the intent is
        // taken from the queue and the service is built here.
        Intent intent = shadowOf(app).getNextStartedService();
        assertNotNull("the channel started the call service", intent);
        // startCommand(0, 1) delivers the intent as start id 1. Later commands on the same
        // controller pass higher ids.
        ServiceController<CallForegroundService> service =
                Robolectric.buildService(CallForegroundService.class, intent).create().startCommand(0, 1);
        // Idling lets work the service posted to the main thread, such as adding the overlay
        // window, run before the caller counts windows.
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    /** The windows added besides the activity's: the overlay is a bare TextView. */
    private List<View> overlays() {
        // The shadow window manager records every view added to it, including the activity's own
        // window root.
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        List<View> views = new ArrayList<>(windows.getViews());
        // Only TextViews are kept, because the overlay is added as a bare TextView.
        views.removeIf(view -> !(view instanceof TextView));
        return views;
    }

    @Test
    public void overlayPermissionIsRequestedAndReported() {
        // The shadow setting is process-wide, so tests set it before each permission query or
        // overlay start.
        ShadowSettings.setCanDrawOverlays(false);
        assertEquals(false, dart.call(CALL, "canDrawOverlays", null));
        ShadowSettings.setCanDrawOverlays(true);
        assertEquals(true, dart.call(CALL, "canDrawOverlays", null));

        // The call replies null and opens the overlay-permission settings screen for this package,
        // which Robolectric records as a started activity.
        assertNull(dart.call(CALL, "requestOverlayPermission", null));
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void showOverlayShowsTheFloatingCallAndHideOverlayRemovesIt() {
        ShadowSettings.setCanDrawOverlays(true);
        assertNull(dart.call(CALL, "showOverlay", MainActivityTest.args("title", "Alice", "elapsedSeconds", 65)));
        ServiceController<CallForegroundService> service = runStartedService();
        assertEquals(1, overlays().size());
        // 65 elapsed seconds are shown as 01:05, separated from the title by two spaces.
        assertEquals("Alice  01:05", ((TextView) overlays().get(0)).getText().toString());

        assertNull(dart.call(CALL, "hideOverlay", null));
        // hideOverlay reaches the running service as a new start intent. Delivering it with start
        // id 2 to the same controller must remove the window.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(overlays().isEmpty());
    }

    @Test
    public void startForegroundPostsTheCallNotificationUntilStopped() {
        ShadowSettings.setCanDrawOverlays(true);
        // With showOverlay true, starting the foreground call both posts the notification and adds
        // the overlay window.
        assertNull(dart.call(CALL, "startForeground", call("Bob", true)));
        CallForegroundService service = runStartedService().get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Bob", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("+46 70 123", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(1, overlays().size());
        // The notification's content intent carries ACTION_TAP. The next test shows MainActivity
        // turning that action into a foregroundTap call.
        assertEquals(CallForegroundService.ACTION_TAP, shadowOf(notification.contentIntent).getSavedIntent().getAction());

        assertNull(dart.call(CALL, "stopForeground", null));
        assertEquals(CallForegroundService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // A pause and resume runs onResume again, and it asks to stop the service even though it
        // was just stopped.
        controller.pause().resume();
        assertNotNull("onResume stops the service too", shadowOf(app).getNextStoppedService());
    }

    @Test
    public void notificationTapReachesDartAsForegroundTap() {
        Intent tap = new Intent(app, MainActivity.class).setAction(CallForegroundService.ACTION_TAP);
        // On a running activity the tap arrives through onNewIntent. The cold start below delivers
        // the same intent at creation.
        controller.newIntent(tap);
        assertEquals("foregroundTap", dart.received(CALL).get(0).method);

        MainActivity cold = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        assertEquals("foregroundTap", MainActivityTest.dart(cold).received(CALL).get(0).method);
    }

    @Test
    public void armedHoldIsRepostedWhenTheUserLeaves() {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // With no hold armed, leaving the activity posts nothing.
        controller.userLeaving();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // With showOverlay false, arming only stores the call. The hold notification appears on
        // the next user leave, under the service's notification id.
        assertNull(dart.call(CALL, "armHold", call("Carol", false)));
        controller.userLeaving();
        Notification held = shadowOf(notifications).getNotification(CallForegroundService.NOTIFICATION_ID);
        assertEquals("Carol", held.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("s-1", held.extras.getString("sessionId"));

        assertNull(dart.call(CALL, "disarmHold", null));
        // cancelAll clears the earlier hold notification, so the final check sees only what this
        // leave posts after disarming.
        notifications.cancelAll();
        controller.userLeaving();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        // An unhandled method gets a null reply, which DartSide maps to NOT_IMPLEMENTED.
        assertSame(dart.call(CALL, "transfer", null), DartSide.NOT_IMPLEMENTED);
    }
}

/*
 * Follows whole-process foreground and background transitions and turns them into presence updates
 * and native ping control. register attaches one observer to the process lifecycle. On start, the
 * observer cancels any pending background update, stops the ping and sends foreground presence if
 * the connection is ready. On stop, it schedules background presence after a delay and starts the
 * ping if the connection is ready. The foreground flag, the observer and the pending runnable are
 * static state shared by every caller, and unregister must run before register will attach a new
 * observer.
 */
package org.veldazo.xmpp.flutter_xmpp.Connection;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.veldazo.xmpp.flutter_xmpp.Utils.Utils;

/** Tracks app foreground / background via {@link ProcessLifecycleOwner}. */
public final class XmppAppLifecyclePresence {

  /**
   * Non-null exactly while an observer is attached; register returns early when it is set, so
   * repeated calls add only one observer.
   */
  private static LifecycleObserver sObserver;
  private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
  private static Runnable sBackgroundRunnable;
  private static final long BACKGROUND_PRESENCE_DELAY_MS = 500L;
  /**
   * Volatile so isAppInForeground can be read from any thread while the lifecycle callbacks write
   * it on the main thread.
   */
  private static volatile boolean sAppInForeground;

  private XmppAppLifecyclePresence() {}

  private static void cancelBackgroundPresence() {
    if (sBackgroundRunnable != null) {
      sMainHandler.removeCallbacks(sBackgroundRunnable);
      sBackgroundRunnable = null;
    }
  }

  public static boolean isAppInForeground() {
    return sAppInForeground;
  }

  /**
   * Only ON_START and ON_STOP are acted on; every other event falls through without changing
   * state.
   */
  private static void onLifecycleEvent(
      Context context, LifecycleOwner owner, Lifecycle.Event event) {
    if (event == Lifecycle.Event.ON_START) {
      sAppInForeground = true;
      // Cancelling here drops a background update that has been scheduled but has not fired yet,
      // so a quick return to the foreground never sends background presence after the foreground
      // one.
      cancelBackgroundPresence();
      FlutterXmppConnection.stopNativePing(context);
      if (FlutterXmppConnection.isConnectionReady()) {
        Utils.printLog(" XmppAppLifecyclePresence: ON_START → foreground presence");
        FlutterXmppConnection.sendPresenceBackgroundOrForeground(false);
      } else {
        Utils.printLog(" XmppAppLifecyclePresence: ON_START — defer fg presence (not authenticated)");
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      sAppInForeground = false;
      scheduleBackgroundPresence();
      if (FlutterXmppConnection.isConnectionReady()) {
        FlutterXmppConnection.startNativePing(context);
      }
    }
  }

  private static void sendBackgroundPresenceIfReady() {
    if (!FlutterXmppConnection.isConnectionReady()) {
      Utils.printLog(" XmppAppLifecyclePresence: ON_STOP — skip bg presence (not authenticated)");
      return;
    }
    Utils.printLog(" XmppAppLifecyclePresence: ON_STOP → background presence");
    FlutterXmppConnection.sendPresenceBackgroundOrForeground(true);
  }

  public static void register(Context context) {
    if (sObserver != null) {
      return;
    }
    Context appContext = context.getApplicationContext();
    LifecycleOwner owner = ProcessLifecycleOwner.get();
    // Seeds the flag from the current state, so isAppInForeground gives a correct answer before
    // any event arrives.
    sAppInForeground = owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    sObserver =
        (LifecycleEventObserver)
            (source, event) -> onLifecycleEvent(appContext, source, event);
    owner.getLifecycle().addObserver(sObserver);
    Utils.printLog(" XmppAppLifecyclePresence: registered foreground=" + sAppInForeground);
  }

  // Background presence is sent after a short delay so quick app switches don't flap presence.
  private static void scheduleBackgroundPresence() {
    cancelBackgroundPresence();
    sBackgroundRunnable = () -> sendBackgroundPresenceIfReady();
    // Example: ON_STOP at time T followed by ON_START at T + 300 ms removes the runnable before
    // its 500 ms delay ends, so no background presence is sent. The readiness check runs when the
    // runnable fires, not when it is scheduled.
    sMainHandler.postDelayed(sBackgroundRunnable, BACKGROUND_PRESENCE_DELAY_MS);
  }

  public static void unregister() {
    // Any pending background update is dropped even if no observer was attached.
    cancelBackgroundPresence();
    if (sObserver != null) {
      ProcessLifecycleOwner.get().getLifecycle().removeObserver(sObserver);
      sObserver = null;
    }
  }
}

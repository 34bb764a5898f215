/*
 * Bridges Flutter channels to an XMPP connection service. One method channel dispatches commands,
 * and five event channels forward local broadcasts to Dart: inbound messages and presence,
 * success, error, connection state and session revocation. The login commands store credentials
 * and auth options in instance fields, and doLogin packs them into an Intent that starts
 * FlutterXmppConnectionService, retrying as a foreground start when a background start is blocked.
 * Static volatile sinks, a bounded queue of pending deliveries and a shared last-error string let
 * other classes push events without a plugin instance, and let late listeners receive what arrived
 * before they subscribed.
 */
package org.veldazo.xmpp.flutter_xmpp;

import android.app.BackgroundServiceStartNotAllowedException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import compat.BackgroundStartChecks;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.EventChannel.EventSink;
import io.flutter.plugin.common.EventChannel.StreamHandler;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;

import org.veldazo.xmpp.flutter_xmpp.Connection.FlutterXmppConnection;
import org.veldazo.xmpp.flutter_xmpp.Connection.FlutterXmppConnectionService;
import org.veldazo.xmpp.flutter_xmpp.Connection.XmppAppLifecyclePresence;
import org.veldazo.xmpp.flutter_xmpp.Enum.ConnectionState;
import org.veldazo.xmpp.flutter_xmpp.Enum.GroupRole;
import org.veldazo.xmpp.flutter_xmpp.Utils.Constants;
import org.veldazo.xmpp.flutter_xmpp.Utils.Utils;
import org.veldazo.xmpp.flutter_xmpp.auth.LordenixXmppAuthPending;

/** FlutterXmppPlugin */
public class FlutterXmppPlugin implements MethodCallHandler, FlutterPlugin, ActivityAware, StreamHandler {
  /**
   * Gates the printLog diagnostics here and in ConnectionStateBroadcastReceiver.
   */
  public static final Boolean DEBUG = true;
  /**
   * Cap on queued inbound payloads. When the queue is full, queueInboundDelivery drops the oldest
   * entries first, so the 65th payload evicts the 1st.
   */
  private static final int MAX_PENDING_DELIVERY_ACKS = 64;
  /**
   * Current Flutter activity, or null between a detach and the next attach. doLogin and logout
   * prefer it over the application context, and sendMessage broadcasts through it.
   */
  private static Context activity;
  /**
   * Sink of the session_revoked stream while a Dart listener is active; dispatchSessionRevoked and
   * replaySessionRevokedTo read it on the main looper.
   */
  private static volatile EventSink sSessionRevokedEventSink;
  /**
   * Connection-stream sink kept statically so deliverSessionRevoked can push a FAILED event onto
   * the same stream the connection receiver feeds.
   */
  private static volatile EventSink sConnectionEventSink;
  /**
   * Null until isDebugBuild first runs with a context; after that the cached flag is returned and
   * never recomputed.
   */
  private static volatile Boolean sDebuggableCache;
  /**
   * Application context for static code such as isDebugBuild. It is set on attach and is not
   * cleared on detach, unlike applicationContext.
   */
  private static volatile Context sAppContext;
  /**
   * Sink of the main message stream; when it is set, queueInboundDelivery sends to it directly
   * instead of queueing.
   */
  private static volatile EventSink sInboundMessageEventSink;
  /**
   * True from the moment onListen registers the message receiver until onCancel.
   * hasInboundMessageListener counts it as a listener even when the sink is null.
   */
  private static volatile boolean sInboundReceiverRegistered;

  /**
   * Holds payloads that arrived with no sink, or whose sink threw. flushPendingDeliveryAcks drains
   * them in arrival order when the message stream is listened to. A concurrent queue is used
   * because producers call the static methods from any thread.
   */
  private static final ConcurrentLinkedQueue<Map<String, Object>> sPendingDeliveryAcks = new ConcurrentLinkedQueue<>();
  /**
   * Most recent non-blank connection error, trimmed. The connection receiver and
   * deliverSessionRevoked write it; logout and clear_last_connection_error reset it to empty; the
   * session-revoked checks read it.
   */
  public static volatile String sLastConnectionError = "";

  private MethodChannel method_channel;
  private EventChannel event_channel,success_channel,error_channel,connection_channel;
  private EventChannel session_revoked_channel;

  /**
   * Connection parameters that login or login_by_code capture and that doLogin copies into the
   * service Intent.
   */
  private String host = "", jid_user = "", password = "";

  private BroadcastReceiver mBroadcastReceiver = null;
  private BroadcastReceiver successBroadcastReceiver = null;
  private BroadcastReceiver errorBroadcastReceiver = null;
  private BroadcastReceiver connectionBroadcastReceiver = null;
  /**
   * These booleans keep their value across calls, because both login commands overwrite them only
   * when the argument is present. The auth strings and authIsDev below are set on every login, and
   * only the login command sets authAsForeground, so login_by_code reuses whatever the last login
   * left there.
   */
  private boolean automaticReconnection = true;
  private boolean requireSSLConnection = false;
  private boolean autoDeliveryReceipt = false;
  private boolean useStreamManagement = true;
  private String authMechanism = "token";
  private String authRevision = "123";
  private String authCountryCode = "TL";
  private boolean authIsDev = false;
  private boolean authAsForeground = false;

  /**
   * Scratch copies of the latest message or group arguments; each is read only inside the same
   * onMethodCall case that writes it.
   */
  private String id;
  private String to_jid;
  private String body;
  private String customString;
  private ArrayList<String> membersJid;
  private String groupName;
  private String userJid;

  private String time;
  private Context applicationContext;

  /**
   * The four activity callbacks only track the current activity. A configuration-change detach
   * clears it until the reattach supplies the new one.
   */
  @Override
  public void onAttachedToActivity(ActivityPluginBinding binding) {
    activity = binding.getActivity();
  }

  @Override
  public void onDetachedFromActivityForConfigChanges() {
    activity = null;
  }

  @Override
  public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
    activity = binding.getActivity();
  }

  @Override
  public void onDetachedFromActivity() {
    activity = null;
  }

  /**
   * Creates every channel on the engine's messenger and wires its handler; the channel names are
   * the contract with the Dart side. Receivers are registered lazily in each onListen rather than
   * here.
   */
  @Override
  public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
    applicationContext = flutterPluginBinding.getApplicationContext();
    sAppContext = applicationContext;
    method_channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "flutter_xmpp/method");
    method_channel.setMethodCallHandler(this);
    event_channel = new EventChannel(flutterPluginBinding.getBinaryMessenger(), "flutter_xmpp/stream");
    event_channel.setStreamHandler(this);
    success_channel = new EventChannel(flutterPluginBinding.getBinaryMessenger(),"flutter_xmpp/success_event_stream");
    success_channel.setStreamHandler(new StreamHandler() {
      @Override
      public void onListen(Object o, final EventSink events) {
        // The null check stops a repeated onListen from registering a second receiver. The
        // existing receiver keeps the sink it was built with.
        if (successBroadcastReceiver == null) {
          if (DEBUG) Utils.printLog(" adding success listener: ");
          successBroadcastReceiver = getSuccessBroadCast(events);
          IntentFilter intentFilter = new IntentFilter();
          intentFilter.addAction("org.veldazo.xmpp.flutter_xmpp.successmessage");
          registerPluginReceiver(successBroadcastReceiver, intentFilter);
        }
      }

      @Override
      public void onCancel(Object o) {
        // Unregisters and clears the field so the next onListen builds a receiver around the new
        // sink.
        if (successBroadcastReceiver != null) {
          if (DEBUG) Utils.printLog(" cancelling success listener: ");
          unregisterPluginReceiver(successBroadcastReceiver);
          successBroadcastReceiver = null;
        }
      }
    });

    error_channel = new EventChannel(flutterPluginBinding.getBinaryMessenger(),"flutter_xmpp/error_event_stream");
    error_channel.setStreamHandler(new StreamHandler() {
      @Override
      public void onListen(Object o, final EventSink events) {
        if (errorBroadcastReceiver == null) {
          if (DEBUG) Utils.printLog(" adding error listener: ");
          errorBroadcastReceiver = getErrorBroadCast(events);
          IntentFilter intentFilter = new IntentFilter();
          intentFilter.addAction("org.veldazo.xmpp.flutter_xmpp.errormessage");
          registerPluginReceiver(errorBroadcastReceiver, intentFilter);
        }
      }

      @Override
      public void onCancel(Object o) {
        if (errorBroadcastReceiver != null) {
          if (DEBUG) Utils.printLog(" cancelling error listener: ");
          unregisterPluginReceiver(errorBroadcastReceiver);
          errorBroadcastReceiver = null;
        }
      }
    });
    connection_channel = new EventChannel(flutterPluginBinding.getBinaryMessenger(),"flutter_xmpp/connection_event_stream");
    connection_channel.setStreamHandler(new StreamHandler() {
      @Override
      public void onListen(Object o, final EventSink events) {
        // Same lazy registration as the other streams, but getConnectionBroadCast also publishes
        // the sink statically.
        if (connectionBroadcastReceiver == null) {
          if (DEBUG) Utils.printLog(" adding connection listener: ");
          connectionBroadcastReceiver = getConnectionBroadCast(events);
          IntentFilter intentFilter = new IntentFilter();
          intentFilter.addAction("org.veldazo.xmpp.flutter_xmpp.connectionstatemessage");
          registerPluginReceiver(connectionBroadcastReceiver, intentFilter);
        } else {
          // When a receiver already exists, only the static sink is replaced.
          // deliverSessionRevoked writes to that static sink, while the existing receiver keeps
          // the sink passed when it was built.
          setConnectionEventSink(events);
        }
      }

      @Override
      public void onCancel(Object o) {
        if (connectionBroadcastReceiver != null) {
          if (DEBUG) Utils.printLog(" cancelling connection listener: ");
          unregisterPluginReceiver(connectionBroadcastReceiver);
          connectionBroadcastReceiver = null;
        }
        // Cleared even when no receiver was registered, so deliverSessionRevoked stops writing to
        // a sink Dart has closed.
        setConnectionEventSink(null);
      }
    });

    session_revoked_channel = new EventChannel(flutterPluginBinding.getBinaryMessenger(),
      "flutter_xmpp/session_revoked_stream");
    // Unlike the other streams, this one registers no receiver: deliverSessionRevoked pushes
    // events to it directly. A new listener is sent the last revocation again if one is still
    // pending.
    session_revoked_channel.setStreamHandler(new StreamHandler() {
      @Override
      public void onListen(Object o, final EventSink events) {
        if (DEBUG) Utils.printLog(" adding session_revoked listener: ");
        setSessionRevokedEventSink(events);
        // Must come after the sink is set, because replaySessionRevokedTo only delivers when the
        // stored sink is this one.
        replaySessionRevokedIfNeeded(events);
      }

      @Override
      public void onCancel(Object o) {
        if (DEBUG) Utils.printLog(" cancelling session_revoked listener: ");
        setSessionRevokedEventSink(null);
      }
    });

    // Lifecycle presence tracking uses the application context; onDetachedFromEngine removes it
    // before anything else.
    XmppAppLifecyclePresence.register(applicationContext);
  }


  private static void setSessionRevokedEventSink(EventSink sink) {
    sSessionRevokedEventSink = sink;
  }

  private static void setConnectionEventSink(EventSink sink) {
    sConnectionEventSink = sink;
  }

  /**
   * Sends a payload straight to the message-stream sink when one is set, and queues it when there
   * is no sink or the sink throws. Null or empty payloads are dropped. The sink is called on the
   * caller's thread; nothing here posts to the main looper.
   */
  public static void queueInboundDelivery(Map<String, Object> payload) {
    if (payload == null || payload.isEmpty()) {
      return;
    }
    // Read once into a local so that onCancel clearing the field between the null check and the
    // call cannot change which sink is used.
    EventSink sink = sInboundMessageEventSink;
    if (sink != null) {
      try {
        sink.success(payload);
        return;
      } catch (Exception e) {
        if (DEBUG) {
          Utils.printLog(" queueInboundDelivery sink failed — " + e.getMessage());
        }
      }
    }
    // Evicts from the head until there is room. With 64 already queued, one poll brings the size
    // to 63, and the offer makes it 64 again.
    while (sPendingDeliveryAcks.size() >= MAX_PENDING_DELIVERY_ACKS) {
      sPendingDeliveryAcks.poll();
    }
    sPendingDeliveryAcks.offer(payload);
    if (DEBUG) {
      Utils.printLog(" queued Delivery-Ack pending=" + sPendingDeliveryAcks.size());
    }
  }

  /**
   * True if either the sink or the registration flag is set, so it stays true while only one of
   * the two is.
   */
  public static boolean hasInboundMessageListener() {
    return sInboundMessageEventSink != null || sInboundReceiverRegistered;
  }

  /**
   * Drains the queue oldest-first into the new sink. On the first exception the loop stops; the
   * payload being sent has already been polled and is not requeued, and the later ones stay queued
   * for the next listener.
   */
  private static void flushPendingDeliveryAcks(EventSink sink) {
    if (sink == null) {
      return;
    }
    int flushed = 0;
    Map<String, Object> payload;
    while ((payload = sPendingDeliveryAcks.poll()) != null) {
      try {
        sink.success(payload);
        flushed++;
      } catch (Exception e) {
        if (DEBUG) {
          Utils.printLog(" flushPendingDeliveryAcks failed — " + e.getMessage());
        }
        break;
      }
    }
    if (flushed > 0 && DEBUG) {
      Utils.printLog(" flushed Delivery-Ack count=" + flushed);
    }
  }

  /**
   * Saves the trimmed reason as the last error, then on the main looper sends a FAILED connection
   * event and the plain reason on the session-revoked stream. A null or blank reason is ignored
   * and leaves the previous error untouched. The reason is not checked against
   * isSessionRevokedError.
   */
  public static void deliverSessionRevoked(String reason) {
    if (reason == null || reason.trim().isEmpty()) {
      return;
    }
    final String msg = reason.trim();
    sLastConnectionError = msg;
    // The map is built before posting, so the posted task captures a finished payload.
    Map<String, Object> payload = new HashMap<>();
    payload.put("type", ConnectionState.FAILED.toString());
    payload.put("error", msg);
    new Handler(Looper.getMainLooper()).post(() -> dispatchSessionRevoked(msg, payload));
  }

  /**
   * Lets other classes ask whether the stored error reads as a revocation, using the same test
   * that decides a replay.
   */
  public static boolean hasSessionRevokedLastError() {
    return isSessionRevokedError(sLastConnectionError);
  }

  /**
   * Reads FLAG_DEBUGGABLE from the application info once and caches it. Before onAttachedToEngine
   * supplies a context it returns false without caching, so a later call can still compute the
   * real value.
   */
  public static boolean isDebugBuild() {
    Boolean cached = sDebuggableCache;
    if (cached != null) {
      return cached;
    }
    Context context = sAppContext;
    if (context == null) {
      return false;
    }
    boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    sDebuggableCache = debuggable;
    return debuggable;
  }

  // Stream conflicts and authorization failures (409 / 401) mean the session was taken over or revoked.
  private static boolean isSessionRevokedError(String error) {
    if (error == null || error.trim().isEmpty()) {
      return false;
    }
    // The test is a lower-cased substring match. For example, "Stream error: Conflict" and a
    // fragment containing code="401" both count, while a bare 401 without parentheses or a code
    // attribute does not.
    String lower = error.toLowerCase();
    return lower.contains("conflict")
        || lower.contains("not-authorized")
        || lower.contains("(409)")
        || lower.contains("(401)")
        || lower.contains("code=\"409\"")
        || lower.contains("code='409'")
        || lower.contains("code=\"401\"")
        || lower.contains("code='401'");
  }

  public static void clearLastConnectionError() {
    sLastConnectionError = "";
  }

  /**
   * Replays only when the stored error still reads as a revocation and the service is not
   * AUTHENTICATED, so a listener that attaches after a successful re-login gets no stale
   * revocation. The reason is captured now, and delivery waits for the main looper.
   */
  private static void replaySessionRevokedIfNeeded(EventSink sink) {
    if (sink == null) {
      return;
    }
    if (!isSessionRevokedError(sLastConnectionError)) {
      return;
    }
    if (FlutterXmppConnectionService.getState() == ConnectionState.AUTHENTICATED) {
      return;
    }
    final String reason = sLastConnectionError;
    new Handler(Looper.getMainLooper()).post(() -> replaySessionRevokedTo(sink, reason));
  }

  /**
   * Both sinks are read when the task runs on the main looper. Each is tried on its own, so a
   * failing connection sink does not stop the revoked stream from getting the reason. With no
   * listeners the event is dropped, but the reason stays in sLastConnectionError and can be
   * replayed later.
   */
  private static void dispatchSessionRevoked(String reason, Map<String, Object> connectionPayload) {
    EventSink connectionSink = sConnectionEventSink;
    if (connectionSink != null) {
      try {
        connectionSink.success(connectionPayload);
      } catch (Exception e) {
        if (DEBUG) {
          Utils.printLog(" deliverSessionRevoked connection sink failed: " + e.getMessage());
        }
      }
    }
    EventSink revokedSink = sSessionRevokedEventSink;
    if (revokedSink != null) {
      try {
        revokedSink.success(reason);
      } catch (Exception e) {
        if (DEBUG) {
          Utils.printLog(" deliverSessionRevoked revoked sink failed: " + e.getMessage());
        }
      }
    }
  }

  /**
   * Skips delivery if the sink was cancelled or replaced between posting and running, so a closed
   * sink is not sent the replay.
   */
  private static void replaySessionRevokedTo(EventSink sink, String reason) {
    if (sSessionRevokedEventSink != sink) {
      return;
    }
    try {
      sink.success(reason);
    } catch (Exception e) {
      if (DEBUG) {
        Utils.printLog(" replaySessionRevoked failed: " + e.getMessage());
      }
    }
  }

  /**
   * The order matters: receivers are unregistered and the service is stopped while
   * applicationContext is still set, because the receiver helpers and logout return early once no
   * context is left.
   */
  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {
    XmppAppLifecyclePresence.unregister();
    unregisterAllBroadcastReceivers();
    logout();

    method_channel.setMethodCallHandler(null);
    activity = null;
    applicationContext = null;
    if (DEBUG) Utils.printLog(" onDetachedFromEngine: ");
  }

  /**
   * Receivers always use the application context, never the activity, so registrations outlive
   * activity recreation.
   */
  private Context receiverContext() {
    return applicationContext;
  }

  /**
   * Runs on its own thread: it waits 600 ms, then forces a fresh service start. If the start fails
   * and the pending login-by-code result is still open, the result is completed on the main looper
   * with background_service_blocked. An interrupt during the sleep restores the flag, and the
   * login still goes ahead.
   */
  private static void runLoginByCode(FlutterXmppPlugin plugin) {
    try {
      Thread.sleep(600L);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    if (!plugin.doLogin(true) && LordenixXmppAuthPending.isAwaitingLoginByCodeResult()) {
      new Handler(Looper.getMainLooper()).post(FlutterXmppPlugin::failBackgroundServiceLogin);
    }
  }

  private static void failBackgroundServiceLogin() {
    LordenixXmppAuthPending.completeFailure("background_service_blocked");
  }

  /**
   * Applies the same login fields that onMethodCall just set, with two differences: the password
   * is the trimmed otp (or empty for null), and a blank mechanism falls back to code. The start
   * itself runs on the xmpp-login-by-code thread; the Flutter result was handed to
   * LordenixXmppAuthPending before this call.
   */
  private void performLoginByCode(
      String phone,
      String otp,
      String xmppHost,
      int port,
      String serviceDomain,
      String resource,
      String revision,
      String countryCode,
      String mechanism,
      boolean useSsl,
      boolean isDev) {
    // For example, phone " AB12 ", domain d and resource Android give ab12@d/Android.
    this.jid_user = phone.toLowerCase().trim() + "@" + serviceDomain + "/" + resource;
    this.password = otp != null ? otp.trim() : "";
    this.host = xmppHost;
    Constants.PORT_NUMBER = port;
    this.requireSSLConnection = useSsl;
    this.authMechanism = mechanism != null && !mechanism.trim().isEmpty()
        ? mechanism.trim()
        : "code";
    this.authRevision = revision;
    this.authCountryCode = countryCode;
    this.authIsDev = isDev;
    new Thread(() -> runLoginByCode(this), "xmpp-login-by-code").start();
  }

  /**
   * Unregisters all four receivers and clears the fields, so a later onListen registers fresh
   * ones. Null fields are harmless because unregisterPluginReceiver ignores them.
   */
  private void unregisterAllBroadcastReceivers() {
    unregisterPluginReceiver(mBroadcastReceiver);
    mBroadcastReceiver = null;
    unregisterPluginReceiver(successBroadcastReceiver);
    successBroadcastReceiver = null;
    unregisterPluginReceiver(errorBroadcastReceiver);
    errorBroadcastReceiver = null;
    unregisterPluginReceiver(connectionBroadcastReceiver);
    connectionBroadcastReceiver = null;
  }

  /**
   * RECEIVER_NOT_EXPORTED stops the receiver from getting broadcasts sent by other apps. With no
   * context, for example after detach, the call does nothing and the receiver never gets events.
   */
  private void registerPluginReceiver(BroadcastReceiver receiver, IntentFilter filter) {
    Context ctx = receiverContext();
    if (ctx == null || receiver == null || filter == null) {
      return;
    }
    ctx.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
  }

  /**
   * A null context or receiver makes this a no-op.
   */
  private void unregisterPluginReceiver(BroadcastReceiver receiver) {
    Context ctx = receiverContext();
    if (ctx == null || receiver == null) {
      return;
    }
    try {
      ctx.unregisterReceiver(receiver);
    } catch (IllegalArgumentException e) {
      // Already unregistered or never registered.
    }
  }

  /**
   * Also publishes the sink statically so deliverSessionRevoked can reach the connection stream
   * without the receiver.
   */
  private static BroadcastReceiver getConnectionBroadCast(final EventSink connectionEvents) {
    setConnectionEventSink(connectionEvents);
    return new ConnectionStateBroadcastReceiver(connectionEvents);
  }

  /**
   * Maps an error broadcast to from, exception and type; each value is null when its extra is
   * absent. The sink is called directly in onReceive, which runs on the main thread for a receiver
   * registered without a handler.
   */
  private static BroadcastReceiver getErrorBroadCast(final EventSink msgEvents) {
    return new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
          case "org.veldazo.xmpp.flutter_xmpp.errormessage": {
            String from = intent.getStringExtra("from");
            String exception = intent.getStringExtra("b_exception");
            String type = intent.getStringExtra("b_error_type");

            HashMap messageMap = new HashMap<>();
            messageMap.put("from", from);
            messageMap.put("exception", exception);
            messageMap.put("type", type);
            Utils.addLogInStorage("Action: sentErrorMessageToFlutter, Content: "+messageMap.toString());
            msgEvents.success(messageMap);
            break;
          }
          default:
        }

      }
    };
  }
  /**
   * Maps the success broadcast's b_success_type and from extras into a two-key map for the success
   * stream.
   */
  private static BroadcastReceiver getSuccessBroadCast(final EventSink msgEvents) {
    return new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
          case "org.veldazo.xmpp.flutter_xmpp.successmessage": {
            String type = intent.getStringExtra("b_success_type");
            String id = intent.getStringExtra("from");
            HashMap messageMap = new HashMap<>();
            messageMap.put("type", type);
            messageMap.put("from", id);
            Utils.addLogInStorage("Action: sentSuccessMessageToFlutter, Content: "+messageMap.toString());
            msgEvents.success(messageMap);

            break;
          }


          default:
        }

      }
    };
  }
  /**
   * Builds the receiver behind the main message stream. Each action becomes a map whose type key
   * tells the Dart side which kind of event it is.
   */
  private static  BroadcastReceiver get_message(final EventSink msgEvents){
    return  new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
          case "org.veldazo.xmpp.flutter_xmpp.authmessage": {
            HashMap messageMap = new HashMap<>();
            messageMap.put("type", "connection");
            messageMap.put("status", "authenticated");
            Utils.addLogInStorage("Action: sentMessageToFlutter, Content: "+messageMap.toString());
            msgEvents.success(messageMap);

            break;
          }
          case "org.veldazo.xmpp.flutter_xmpp.connmessage": {
            HashMap messageMap = new HashMap<>();
            messageMap.put("type", "connection");
            messageMap.put("status", "connected");
            Utils.addLogInStorage("Action: sentMessageToFlutter, Content: "+messageMap.toString());
            msgEvents.success(messageMap);

            break;
          }
          case "org.veldazo.xmpp.flutter_xmpp.presencemessage": {
            String from = intent.getStringExtra("b_from");
            String presenceType = intent.getStringExtra("b_presence_type");
            String presenceMode = intent.getStringExtra("b_presence_mode");
            String presenceSubType = intent.getStringExtra("b_presence_subtype");
            String presenceApi = intent.getStringExtra("b_kakoak_api");
            // Absent int extras default to -1, which Dart can tell apart from an explicit 0.
            int callFlag = intent.getIntExtra("b_presence_call", -1);
            int callOutFlag = intent.getIntExtra("b_presence_call_out", -1);
            int callViaFsFlag = intent.getIntExtra("b_presence_call_via_fs", -1);
            int calloutGlobalFlag = intent.getIntExtra("b_presence_callout_global", -1);

            HashMap messageMap = new HashMap<>();
            messageMap.put("type", "presence");
            messageMap.put("from", from);
            messageMap.put("presenceType", presenceType);
            messageMap.put("presenceMode",presenceMode);
            // subType and kakoakApi are added only when non-empty, so Dart must treat a missing
            // key as no value.
            if (presenceSubType != null && !presenceSubType.isEmpty()) {
              messageMap.put("subType", presenceSubType);
            }
            if (presenceApi != null && !presenceApi.isEmpty()) {
              messageMap.put("kakoakApi", presenceApi);
            }
            messageMap.put("call", callFlag);
            messageMap.put("callOut", callOutFlag);
            messageMap.put("callViaFs", callViaFsFlag);
            messageMap.put("calloutGlobal", calloutGlobalFlag);

            // The change_domain subtype gets its own log line listing the flags, and an empty API
            // value is logged as (empty).
            if (DEBUG) {
              if ("change_domain".equals(presenceSubType)) {
                Utils.printLog(
                    "[NimbusApi] Flutter event presence subtype="
                        + presenceSubType
                        + " apisec="
                        + ((presenceApi == null || presenceApi.isEmpty()) ? "(empty)" : presenceApi)
                        + " call="
                        + callFlag
                        + " callout="
                        + callOutFlag
                        + " fcallviafs="
                        + callViaFsFlag);
              } else {
                Utils.printLog("presenceBuild: " + messageMap);
              }
            }
            msgEvents.success(messageMap);


            break;
          }
          // The outgoing echo takes the recipient from c_from and the message id from
          // b_body_params.
          case "org.veldazo.xmpp.flutter_xmpp.outgoinmessage": {
            String to = intent.getStringExtra("c_from");
            String body = intent.getStringExtra("b_body");
            String id = intent.getStringExtra("b_body_params");
            String type = intent.getStringExtra("b_body_type");
            HashMap messageMap = new HashMap<>();
            messageMap.put("type", "outgoing");
            messageMap.put("id", id);
            messageMap.put("to", to);
            messageMap.put("body", body);
            messageMap.put("msgtype", type);
            msgEvents.success(messageMap);


            break;
          }
          // Here the map's type comes from meta_text, while msgtype holds b_body_type.
          case "org.veldazo.xmpp.flutter_xmpp.receivemessage": {
            String from = intent.getStringExtra("b_from");
            String body = intent.getStringExtra("b_body");
            String id = intent.getStringExtra("b_body_params");
            String type = intent.getStringExtra("b_body_type");
            String customText = intent.getStringExtra("customText");
            String msgtype = intent.getStringExtra("meta_text");
            // Missing optional extras get defaults: "0" for time and delayTime, empty for
            // senderJid and packetXml, and Constants.EMPTY for chatStateType. This way Dart always
            // gets those keys.
            String senderJid =
                intent.hasExtra("b_sender_jid")
                    ? intent.getStringExtra("b_sender_jid")
                    : "";
            String time = intent.hasExtra("time") ? intent.getStringExtra("time") : "0";
            String chatStateType =
                intent.hasExtra("chatStateType")
                    ? intent.getStringExtra("chatStateType")
                    : Constants.EMPTY;
            String delayTime =
                intent.hasExtra("delayTime")
                    ? intent.getStringExtra("delayTime")
                    : "0";
            String packetXml =
                intent.hasExtra("packetXml")
                    ? intent.getStringExtra("packetXml")
                    : "";
            // hasExtra can be true while the value is null, so packetXml is normalised again after
            // the lookup.
            if (packetXml == null) {
              packetXml = "";
            }
            HashMap messageMap = new HashMap<>();
            messageMap.put("type", msgtype);
            messageMap.put("id", id);
            messageMap.put("from", from);
            messageMap.put("body", body);
            messageMap.put("msgtype", type);
            messageMap.put("senderJid", senderJid);
            messageMap.put("customText", customText);
            messageMap.put("packetXml", packetXml);
            messageMap.put("time", time);
            messageMap.put("chatStateType", chatStateType);
            messageMap.put("delayTime", delayTime);
            messageMap.put("isMam", intent.getBooleanExtra("isMam", false));
            Utils.addLogInStorage("Action: sentMessageToFlutter, Content: "+messageMap.toString());
            Log.d("TAG"," RECEIVE_MESSAGE-->> "+messageMap.toString());
            msgEvents.success(messageMap);


            break;
          }

          default:
        }

      }
    };
  }

  /**
   * Dispatches by method name. Each case must answer result exactly once: either directly, or
   * later from a task posted to the main looper when the work runs on a single-thread executor.
   * Unknown names get notImplemented.
   */
  @Override
  public void onMethodCall(MethodCall call, Result result) {
    if (DEBUG) Utils.printLog( " onMethodCall call: "+call.method);
    // Login arguments carry credentials and must not reach the stored log.
    Object loggedArguments = "login".equals(call.method) || "login_by_code".equals(call.method)
        ? "[redacted]"
        : call.arguments;
    Utils.addLogInStorage("Action: methodReceiveFromFlutter, NativeMethod: "+call.method.toString()+" Content: "+loggedArguments);
    switch (call.method) {
      // The argument is checked before the connection state, so a missing stanza reports MISSING
      // even while disconnected.
      case "send_raw_stanza":{
        if (!call.hasArgument("stanza_xml")) {
          result.error("MISSING", "Missing stanza_xml.", null);
          return;
        }
        if (!FlutterXmppConnectionService.getState().equals(ConnectionState.AUTHENTICATED)) {
          result.error("NOT_CONNECTED", "XMPP not authenticated.", null);
          return;
        }
        String stanzaXml = call.argument("stanza_xml");
        boolean sent = FlutterXmppConnection.sendRawStanza(stanzaXml);
        if (sent) {
          result.success("SUCCESS");
        } else {
          result.error("SEND_FAILED", "Failed to send raw stanza.", null);
        }
        break;
      }
      // is_private accepts a Dart bool (true becomes 1, false becomes 0) or an int passed through;
      // any other type, or no argument, leaves the flag null. The IQ round trip runs on a new
      // single-thread executor, and the response map is posted back to the main looper for
      // result.success.
      case "group_iq_with_response": {
        if (!call.hasArgument("group_action") || !call.hasArgument("group_id")) {
          result.error("MISSING", "Missing group_action / group_id.", null);
          return;
        }
        String action = (String) call.argument("group_action");
        String groupId = (String) call.argument("group_id");
        ArrayList<String> membersJid = (ArrayList<String>) call.argument("members_jid");
        String subject = (String) call.argument("group_name");
        String conversationType = (String) call.argument("member_role");
        Integer isPrivate = null;
        if (call.hasArgument("is_private")) {
          Object privArg = call.argument("is_private");
          if (privArg instanceof Boolean) {
            isPrivate = ((Boolean) privArg) ? 1 : 0;
          } else if (privArg instanceof Integer) {
            isPrivate = (Integer) privArg;
          }
        }
        final Integer privateFlag = isPrivate;
        Executors.newSingleThreadExecutor().execute(
            () -> {
              Map<String, Object> response =
                  FlutterXmppConnection.groupIqWithResponse(
                      action,
                      groupId,
                      membersJid,
                      subject,
                      conversationType,
                      privateFlag);
              new Handler(Looper.getMainLooper()).post(() -> result.success(response));
            });
        break;
      }
      // Returns the enum's toString, while current_state maps to fixed names and falls back to
      // UNKNOWN.
      case "get_connection_status":
        result.success(FlutterXmppConnectionService.getState().toString());
        break;
      // Each optional argument falls back when absent or blank: port to the current
      // Constants.PORT_NUMBER, service_domain to host, resource to Android, revision to 123,
      // country to TL, mechanism to code, and SSL to the current requireSSLConnection. The case
      // does not answer result itself; LordenixXmppAuthPending holds it until the background login
      // finishes.
      case "login_by_code": {
        if (!call.hasArgument("phone") || !call.hasArgument("otp") || !call.hasArgument("host")) {
          result.error("MISSING", "Missing phone / otp / host.", null);
          return;
        }
        String phone = call.argument("phone").toString();
        String otp = call.argument("otp").toString();
        String host = call.argument("host").toString();
        int port = Constants.PORT_NUMBER;
        if (call.hasArgument("port")) {
          Object portArg = call.argument("port");
          // The port may be an int or any value whose string parses as one; a non-numeric string
          // throws NumberFormatException out of onMethodCall.
          if (portArg instanceof Integer) {
            port = (Integer) portArg;
          } else if (portArg != null) {
            port = Integer.parseInt(portArg.toString());
          }
        }
        String serviceDomain = host;
        if (call.hasArgument("service_domain")) {
          Object serviceArg = call.argument("service_domain");
          if (serviceArg != null && !serviceArg.toString().trim().isEmpty()) {
            serviceDomain = serviceArg.toString().trim();
          }
        }
        String resource = "Android";
        if (call.hasArgument("resource")) {
          Object resArg = call.argument("resource");
          if (resArg != null && !resArg.toString().trim().isEmpty()) {
            resource = resArg.toString().trim();
          }
        }
        String revision = "123";
        if (call.hasArgument("revision")) {
          Object revArg = call.argument("revision");
          if (revArg != null && !revArg.toString().trim().isEmpty()) {
            revision = revArg.toString().trim();
          }
        }
        String countryCode = "TL";
        if (call.hasArgument("country_code")) {
          Object ccArg = call.argument("country_code");
          if (ccArg != null && !ccArg.toString().trim().isEmpty()) {
            countryCode = ccArg.toString().trim();
          }
        }
        String mechanism = "code";
        if (call.hasArgument("mechanism")) {
          Object mechArg = call.argument("mechanism");
          if (mechArg != null && !mechArg.toString().trim().isEmpty()) {
            mechanism = mechArg.toString().trim();
          }
        }
        boolean useSsl = requireSSLConnection;
        if (call.hasArgument("requireSSLConnection")) {
          useSsl = (Boolean) call.argument("requireSSLConnection");
        }
        boolean isDev = false;
        if (call.hasArgument("is_dev")) {
          Object devArg = call.argument("is_dev");
          if (devArg instanceof Boolean) {
            isDev = (Boolean) devArg;
          } else if (devArg != null) {
            isDev = Boolean.parseBoolean(devArg.toString());
          }
        }
        if (call.hasArgument("autoDeliveryReceipt")) {
          autoDeliveryReceipt = (Boolean) call.argument("autoDeliveryReceipt");
        }
        if (call.hasArgument("automaticReconnection")) {
          automaticReconnection = (Boolean) call.argument("automaticReconnection");
        }
        if (call.hasArgument("useStreamManagement")) {
          useStreamManagement = (Boolean) call.argument("useStreamManagement");
        }
        jid_user = phone.toLowerCase().trim() + "@" + serviceDomain + "/" + resource;
        password = otp;
        this.host = host;
        Constants.PORT_NUMBER = port;
        requireSSLConnection = useSsl;
        authMechanism = mechanism;
        authRevision = revision;
        authCountryCode = countryCode;
        authIsDev = isDev;
        // Must run before performLoginByCode starts its thread, so the pending result is
        // registered before runLoginByCode or doLogin can complete it.
        LordenixXmppAuthPending.beginLoginByCode(result);
        performLoginByCode(
            phone,
            otp,
            host,
            port,
            serviceDomain,
            resource,
            revision,
            countryCode,
            mechanism,
            useSsl,
            isDev);
        break;
      }
      // Unlike login_by_code, this case resets the auth strings, authIsDev and authAsForeground to
      // their defaults on every call and answers result directly.
      case "login":
        if (!call.hasArgument("user_jid") || !call.hasArgument("password") || !call.hasArgument("host")) {
          result.error("MISSING", "Missing auth.", null);
          return;
        }

        jid_user = call.argument("user_jid").toString();
        password = call.argument("password").toString();
        host = call.argument("host").toString();
        if (call.hasArgument("port")) {
          Constants.PORT_NUMBER = Integer.parseInt(call.argument("port").toString());
        }
        if (call.hasArgument("nativeLogFilePath")) {
          final String nativeLogFilePath = call.argument("nativeLogFilePath").toString();
          Utils.logFilePath = nativeLogFilePath;
        }
        if (call.hasArgument("autoDeliveryReceipt")) {
          autoDeliveryReceipt = (Boolean)call.argument("autoDeliveryReceipt");
        }
        if (call.hasArgument("requireSSLConnection")) {
          requireSSLConnection = (Boolean)call.argument("requireSSLConnection");
        }
        if (call.hasArgument("automaticReconnection")) {
          automaticReconnection = (Boolean)call.argument("automaticReconnection");
        }
        if (call.hasArgument("useStreamManagement")) {
          useStreamManagement = (Boolean)call.argument("useStreamManagement");
        }
        authMechanism = "token";
        if (call.hasArgument("mechanism")) {
          Object mechArg = call.argument("mechanism");
          if (mechArg != null && !mechArg.toString().trim().isEmpty()) {
            authMechanism = mechArg.toString().trim();
          }
        }
        authRevision = "123";
        if (call.hasArgument("revision")) {
          Object revArg = call.argument("revision");
          if (revArg != null && !revArg.toString().trim().isEmpty()) {
            authRevision = revArg.toString().trim();
          }
        }
        authCountryCode = "TL";
        if (call.hasArgument("country_code")) {
          Object ccArg = call.argument("country_code");
          if (ccArg != null && !ccArg.toString().trim().isEmpty()) {
            authCountryCode = ccArg.toString().trim();
          }
        }
        authIsDev = false;
        if (call.hasArgument("is_dev")) {
          Object devArg = call.argument("is_dev");
          if (devArg instanceof Boolean) {
            authIsDev = (Boolean) devArg;
          } else if (devArg != null) {
            authIsDev = Boolean.parseBoolean(devArg.toString());
          }
        }
        // foregroundWake accepts a bool or a parsable string. doLogin uses it to choose
        // startForegroundService on Android O and later.
        authAsForeground = false;
        if (call.hasArgument("foregroundWake")) {
          Object fgArg = call.argument("foregroundWake");
          if (fgArg instanceof Boolean) {
            authAsForeground = (Boolean) fgArg;
          } else if (fgArg != null) {
            authAsForeground = Boolean.parseBoolean(fgArg.toString());
          }
        }
        // If the service is AUTHENTICATED or CONNECTING, SUCCESS is reported without a restart.
        // CONNECTED is not short-circuited here, but doLogin(false) also returns true for it
        // without starting the service. A false from doLogin, including the no-context case, is
        // reported as BACKGROUND_SERVICE_BLOCKED.
        final ConnectionState loginState = FlutterXmppConnectionService.getState();
        if (loginState.equals(ConnectionState.AUTHENTICATED)
            || loginState.equals(ConnectionState.CONNECTING)) {
          result.success("SUCCESS");
        } else {
          if (!doLogin(false)) {
            result.error(
                "BACKGROUND_SERVICE_BLOCKED",
                "BackgroundServiceStartNotAllowedException: Not allowed to start service",
                null);
            return;
          }
          result.success("SUCCESS");
        }
        break;
      // sendMessage broadcasts only while AUTHENTICATED, yet SUCCESS is returned in either case.
      case "send_message":
      case "send_group_message":
        if(!call.hasArgument("to_jid") || !call.hasArgument("body") || !call.hasArgument("id") ){
          result.error("MISSING", "Missing argument to_jid / body / id chat.",null);
          return;
        }
        to_jid = (String) call.argument("to_jid");
        body = (String) call.argument("body");
        id = (String) call.argument("id");
        time = "0";
        if (call.hasArgument("time")) {
          time = call.argument("time");
        }
        sendMessage(body, to_jid, id,call.method,time);
        result.success("SUCCESS");
        break;
      // Sends through FlutterXmppConnection rather than a broadcast and passes true, where
      // send_customgroup_message passes false. Apart from that and the error text, the two cases
      // are the same. SEND_FAILED reflects the boolean the send returns.
      case "send_custom_message":
        if(!call.hasArgument("to_jid") || !call.hasArgument("body") || !call.hasArgument("id") ){
          result.error("MISSING", "Missing argument to_jid / body / id chat.",null);
          return;
        }
        to_jid = (String) call.argument("to_jid");
        body = (String) call.argument("body");
        id = (String) call.argument("id");
        customString = (String) call.argument("customText");
        time = "0";
        if (call.hasArgument("time")) {
          time = call.argument("time");
        }
        if (!FlutterXmppConnectionService.getState().equals(ConnectionState.AUTHENTICATED)) {
          result.error("NOT_CONNECTED", "XMPP not authenticated.", null);
          return;
        }
        if (FlutterXmppConnection.sendCustomMessage(body, to_jid, id, customString, true, time)) {
          result.success("SUCCESS");
        } else {
          result.error("SEND_FAILED", "Failed to send custom message.", null);
        }
        break;
      case "check_presence_foreground":
        FlutterXmppConnection.checkAndSendPresenceForegroundAfterAuth();
        result.success("SUCCESS");
        break;
      case "send_customgroup_message":
        if(!call.hasArgument("to_jid") || !call.hasArgument("body") || !call.hasArgument("id") ){
          result.error("MISSING", "Missing argument to_jid / body / id chat.",null);
          return;
        }
        to_jid = (String) call.argument("to_jid");
        body = (String) call.argument("body");
        id = (String) call.argument("id");
        customString = (String) call.argument("customText");
        time = "0";
        if (call.hasArgument("time")) {
          time = call.argument("time");
        }
        if (!FlutterXmppConnectionService.getState().equals(ConnectionState.AUTHENTICATED)) {
          result.error("NOT_CONNECTED", "XMPP not authenticated.", null);
          return;
        }
        if (FlutterXmppConnection.sendCustomMessage(body, to_jid, id, customString, false, time)) {
          result.success("SUCCESS");
        } else {
          result.error("SEND_FAILED", "Failed to send custom group message.", null);
        }
        break;
      // Forwards the values without checking the connection state and answers SUCCESS.
      case "change_presence_type":
        String presenceType = (String) call.argument("presenceType");
        String presenceMode = (String) call.argument("presenceMode");
        if (DEBUG) Utils.printLog("presenceType : "+ presenceType +" , Presence Mode : "+ presenceMode );
        FlutterXmppConnection.updatePresence(presenceType, presenceMode);
        result.success("SUCCESS");
        break;

      case "change_typing_status":
        String userJId = (String) call.argument("userJid");
        String typingStatus = (String) call.argument("typingStatus");
        if (DEBUG) Utils.printLog("userJId "+ userJId +" Typing Status : "+ typingStatus );
        FlutterXmppConnection.updateChatState(userJId, typingStatus);
        result.success("SUCCESS");
        break;
      // Returns the roster list synchronously on the main thread.
      case "get_my_rosters":
        List<String> array = FlutterXmppConnection.getMyRosters();
        result.success(array);
        break;
      case "create_roster":
        userJid = (String) call.argument("user_jid");
        FlutterXmppConnection.createRosterEntry(userJid);
        result.success("SUCCESS");
        break;
      // Runs the group creation off the main thread, like group_iq_with_response, and posts the
      // response map back for result.success.
      case "create_group": {
        String group_name = (String) call.argument("group_name");
        ArrayList<String> membersJid = (ArrayList<String>) call.argument("members_jid");
        Executors.newSingleThreadExecutor().execute(
            () -> {
              Map<String, Object> response =
                  FlutterXmppConnection.createGroupWithResponse(group_name, membersJid);
              new Handler(Looper.getMainLooper()).post(() -> result.success(response));
            });
        break;
      }
      // States other than the five listed, such as FAILED, are reported as UNKNOWN.
      case "current_state":
        String state;
        switch (FlutterXmppConnectionService.getState()) {
          case CONNECTED: state="CONNECTED"; break;
          case CONNECTING: state="CONNECTING"; break;
          case AUTHENTICATED: state="AUTHENTICATED"; break;
          case DISCONNECTING: state="DISCONNECTING"; break;
          case DISCONNECTED: state="DISCONNECTED"; break;
            default:state="UNKNOWN";break;
        }
        result.success(state);
        break;
      case "create_muc":
        result.success(FlutterXmppConnection.createMUC(call.argument("group_name"), call.argument("persistent")));
        break;
      case "send_delivery_receipt":
        FlutterXmppConnection.send_delivery_receipt(call.argument("toJid"), call.argument("msgId"), call.argument("receiptId"));
        result.success("SUCCESS");
        break;
      // Stops the service and clears the last error, then answers SUCCESS even when no context was
      // available.
      case "logout":
        logout();
        result.success("SUCCESS");
        break;
      case "join_muc_group":
        if(!call.hasArgument("group_id") ){
          result.error("MISSING", "Missing argument group_id.",null);
          return;
        }
        String group_id = (String) call.argument("group_id");
        boolean isJoined = false;
        // An empty group_id answers false without calling joinGroupWithResponse.
        if(!group_id.isEmpty()) {
          isJoined = FlutterXmppConnection.joinGroupWithResponse(group_id);
        }
        result.success(isJoined);
        break;
      case "join_muc_groups":
        if(!call.hasArgument("all_groups_ids") ){
          result.error("MISSING", "Missing argument all_groups_ids.",null);
          return;
        }
        ArrayList<String> all_groups_ids = (ArrayList<String>) call.argument("all_groups_ids");
        // joinAllGroups returns a status string, and only an exact SUCCESS becomes true.
        boolean isAllJoined = "SUCCESS".equals(FlutterXmppConnection.joinAllGroups(all_groups_ids));
        result.success(isAllJoined);
        break;
      // The six add and remove cases differ only in the GroupRole passed and in calling add or
      // remove. Each answers SUCCESS without reporting the outcome.
      case "add_owners_in_group":
            GroupRole role = GroupRole.OWNER;
            groupName = (String) call.argument("group_name");
            membersJid = (ArrayList<String>) call.argument("members_jid");
            FlutterXmppConnection.manageAddMembersInGroup(role, groupName, membersJid);
            result.success( "SUCCESS");
        break;
      case "add_admins_in_group":
            GroupRole roleA = GroupRole.ADMIN;
            groupName = (String) call.argument("group_name");
            membersJid = (ArrayList<String>) call.argument("members_jid");
            FlutterXmppConnection.manageAddMembersInGroup(roleA, groupName, membersJid);
            result.success( "SUCCESS");
            break;
      case "add_members_in_group":
          GroupRole roleM = GroupRole.MEMBER;
          groupName = (String) call.argument("group_name");
          membersJid = (ArrayList<String>) call.argument("members_jid");
          FlutterXmppConnection.manageAddMembersInGroup(roleM, groupName, membersJid);
          result.success( "SUCCESS");
          break;
      case "remove_owners_from_group":
          GroupRole roleO = GroupRole.OWNER;
          groupName = (String) call.argument("group_name");
          membersJid = (ArrayList<String>) call.argument("members_jid");
          FlutterXmppConnection.manageRemoveFromGroup(roleO, groupName, membersJid);
          result.success( "SUCCESS");
          break;
      case "remove_admins_from_group":

          GroupRole roleRA = GroupRole.ADMIN;
          groupName = (String) call.argument("group_name");
          membersJid = (ArrayList<String>) call.argument("members_jid");
          FlutterXmppConnection.manageRemoveFromGroup(roleRA, groupName, membersJid);
          result.success( "SUCCESS");
          break;
      case "remove_members_from_group":
          GroupRole roleMM = GroupRole.MEMBER;
          groupName = (String) call.argument("group_name");
          membersJid = (ArrayList<String>) call.argument("members_jid");
          FlutterXmppConnection.manageRemoveFromGroup(roleMM, groupName, membersJid);
          result.success("SUCCESS");
          break;
      case "send_raw_iq":
        if (!call.hasArgument("iq_xml") || !call.hasArgument("id")) {
          result.error("MISSING", "Missing iq_xml / id.", null);
          return;
        }
        if (!FlutterXmppConnectionService.getState().equals(ConnectionState.AUTHENTICATED)) {
          result.error("NOT_CONNECTED", "XMPP not authenticated.", null);
          return;
        }
        String iqXml = (String) call.argument("iq_xml");
        String iqId = (String) call.argument("id");
        // timeout_ms is accepted as Integer or Long, since Dart ints arrive as either depending on
        // their size; any other type keeps the 12000 ms default. A null or empty reply becomes
        // IQ_TIMEOUT.
        long timeoutMs = 12000L;
        if (call.hasArgument("timeout_ms")) {
          Object tArg = call.argument("timeout_ms");
          if (tArg instanceof Integer) {
            timeoutMs = ((Integer) tArg).longValue();
          } else if (tArg instanceof Long) {
            timeoutMs = (Long) tArg;
          }
        }
        final long rawIqTimeoutMs = timeoutMs;
        Executors.newSingleThreadExecutor().execute(
            () -> {
              String iqResult = FlutterXmppConnection.sendRawIqAndWait(iqXml, iqId, rawIqTimeoutMs);
              new Handler(Looper.getMainLooper())
                  .post(
                      () -> {
                        if (iqResult == null || iqResult.isEmpty()) {
                          result.error("IQ_TIMEOUT", "No response or empty for raw IQ.", null);
                          return;
                        }
                        result.success(iqResult);
                      });
            });
        break;
      case "send_call_config_iq":
        // Requires all seven identity arguments. Timeout handling and the IQ_TIMEOUT mapping are
        // the same as in send_raw_iq.
        if (!call.hasArgument("to_domain")
            || !call.hasArgument("session")
            || !call.hasArgument("id")
            || !call.hasArgument("caller_username")
            || !call.hasArgument("caller_name")
            || !call.hasArgument("callee_username")
            || !call.hasArgument("callee_name")) {
          result.error("MISSING", "Missing arguments for call config IQ.", null);
          return;
        }
        if (!FlutterXmppConnectionService.getState().equals(ConnectionState.AUTHENTICATED)) {
          result.error("NOT_CONNECTED", "XMPP not authenticated.", null);
          return;
        }
        String toDomain = (String) call.argument("to_domain");
        String callSession = (String) call.argument("session");
        String callId = (String) call.argument("id");
        String callerUsername = (String) call.argument("caller_username");
        String callerName = (String) call.argument("caller_name");
        String calleeUsername = (String) call.argument("callee_username");
        String calleeName = (String) call.argument("callee_name");
        long callConfigTimeoutMs = 12000L;
        if (call.hasArgument("timeout_ms")) {
          Object tArg = call.argument("timeout_ms");
          if (tArg instanceof Integer) {
            callConfigTimeoutMs = ((Integer) tArg).longValue();
          } else if (tArg instanceof Long) {
            callConfigTimeoutMs = (Long) tArg;
          }
        }
        final long callConfigTimeout = callConfigTimeoutMs;
        Executors.newSingleThreadExecutor()
            .execute(
                () -> {
                  String iqResult =
                      FlutterXmppConnection.sendCallConfigIqAndWait(
                          toDomain,
                          callSession,
                          callerUsername,
                          callerName,
                          calleeUsername,
                          calleeName,
                          callId,
                          callConfigTimeout);
                  new Handler(Looper.getMainLooper())
                      .post(
                          () -> {
                            if (iqResult == null || iqResult.isEmpty()) {
                              result.error("IQ_TIMEOUT", "No response or empty for call config IQ.", null);
                              return;
                            }
                            result.success(iqResult);
                          });
                });
        break;
      case "send_call_in_progress_iq":
        if (!call.hasArgument("to_domain")
            || !call.hasArgument("session")
            || !call.hasArgument("id")) {
          result.error("MISSING", "Missing to_domain / session / id.", null);
          return;
        }
        if (!FlutterXmppConnectionService.getState().equals(ConnectionState.AUTHENTICATED)) {
          result.error("NOT_CONNECTED", "XMPP not authenticated.", null);
          return;
        }
        String progressToDomain = (String) call.argument("to_domain");
        String progressSession = (String) call.argument("session");
        String progressId = (String) call.argument("id");
        // Answers SUCCESS as soon as sendCallInProgressIq returns; no reply value is passed back.
        FlutterXmppConnection.sendCallInProgressIq(progressToDomain, progressSession, progressId);
        result.success("SUCCESS");
        break;
      case "get_last_connection_error":
        // Null is mapped to an empty string, so Dart always gets a String.
        result.success(sLastConnectionError != null ? sLastConnectionError : "");
        break;
      case "clear_last_connection_error":
        clearLastConnectionError();
        result.success("SUCCESS");
        break;
      case "get_group_info":
        // Runs on the calling main thread, unlike create_group and group_iq_with_response, which
        // use an executor.
        Map<String, Object> channelRoomRes = FlutterXmppConnection.getInfoGroup(
                (String) call.argument("group_id"));
        result.success(channelRoomRes);
        break;
      default:
        result.notImplemented();
        break;
    }
  }

  /**
   * Returns true when the service was started or a session is already active or in progress.
   * Returns false when no context exists or a background start was blocked. With
   * scheduledLoginByCode true the early returns are skipped, so login_by_code always tears down a
   * session that is not DISCONNECTED and starts a new one.
   */
  private boolean doLogin(boolean scheduledLoginByCode) {
    final Context ctx = activity != null ? activity : applicationContext;
    if (ctx == null) {
      // With no context, the pending login-by-code result is failed with missing_activity before
      // returning false.
      if (LordenixXmppAuthPending.isAwaitingLoginByCodeResult()) {
        LordenixXmppAuthPending.completeFailure("missing_activity");
      }
      return false;
    }
    ConnectionState state = FlutterXmppConnectionService.getState();
    if (!scheduledLoginByCode && state.equals(ConnectionState.AUTHENTICATED)) {
      return true;
    }
    // Preserve an in-flight login/reconnect instead of tearing it down.
    if (!scheduledLoginByCode
        && (state.equals(ConnectionState.CONNECTING) || state.equals(ConnectionState.CONNECTED))) {
      return true;
    }
    // Stopping the old service first means the new Intent starts a fresh service. logout also
    // clears sLastConnectionError, which drops any revocation reason waiting to be replayed.
    if (!state.equals(ConnectionState.DISCONNECTED)) {
      logout();
    }
    // The extra keys are what the service reads as input; every login field set by login or
    // login_by_code, including the password, travels this way.
    Intent intent = new Intent(ctx, FlutterXmppConnectionService.class);
    intent.putExtra("jid_user", jid_user);
    intent.putExtra("password", password);
    intent.putExtra("host", host);
    intent.putExtra("port", Constants.PORT_NUMBER);
    intent.putExtra("autoDeliveryReceipt", autoDeliveryReceipt);
    intent.putExtra("requireSSLConnection", requireSSLConnection);
    intent.putExtra("useStreamManagement", useStreamManagement);
    intent.putExtra("automaticReconnection", automaticReconnection);
    intent.putExtra("mechanism", authMechanism);
    intent.putExtra("revision", authRevision);
    intent.putExtra("country_code", authCountryCode);
    intent.putExtra("is_dev", authIsDev);
    intent.putExtra("as_foreground", authAsForeground);
    try {
      // startForegroundService exists only from API 26 (O); below that, a foreground request falls
      // back to startService.
      if (authAsForeground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        ctx.startForegroundService(intent);
      } else {
        ctx.startService(intent);
      }
      return true;
    } catch (RuntimeException e) {
      // On Android 12 (S) and later a background start can throw
      // BackgroundServiceStartNotAllowedException, and BackgroundStartChecks can also recognise
      // the block from the exception. Any other RuntimeException, or any exception on older
      // releases, is rethrown to the caller.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
          && (e instanceof android.app.BackgroundServiceStartNotAllowedException
              || BackgroundStartChecks.isBackgroundStartBlocked(e))) {
        // The background start was blocked; retry once as a foreground service.
        if (!authAsForeground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          try {
            // The flag is set in the same Intent so the service gets a foreground value that
            // matches how it was started.
            intent.putExtra("as_foreground", true);
            ctx.startForegroundService(intent);
            if (DEBUG) {
              Utils.printLog(" doLogin recovered via FGS after BG block");
            }
            return true;
          } catch (RuntimeException fgsError) {
            if (DEBUG) {
              Utils.printLog(" doLogin FGS retry blocked — "
                  + fgsError.getClass().getSimpleName());
            }
          }
        }
        if (DEBUG) {
          Utils.printLog(" doLogin blocked: app in background — "
              + e.getClass().getSimpleName());
        }
        // The login case reports this false as BACKGROUND_SERVICE_BLOCKED, and runLoginByCode
        // reports it as background_service_blocked.
        return false;
      }
      throw e;
    }
  }

  /**
   * Stops the service, then sets the shared state to DISCONNECTED at once instead of waiting for
   * the service to report it, so an immediate doLogin sees DISCONNECTED and does not call logout
   * again. It also clears the last error. With no context it changes nothing, state included.
   */
  private void logout(){
    Context ctx = activity != null ? activity : applicationContext;
    if (ctx == null) {
      return;
    }
    Intent intent = new Intent(ctx, FlutterXmppConnectionService.class);
    try {
      ctx.stopService(intent);
    } catch (Exception e) {
      if (DEBUG) Utils.printLog(" logout stopService: "+e.getMessage());
    }
    FlutterXmppConnectionService.sConnectionState = ConnectionState.DISCONNECTED;
    clearLastConnectionError();
  }

  /**
   * Works only while AUTHENTICATED: it picks the group or one-to-one action from the method name
   * and broadcasts body, recipient, id and sender time for the service to send. In any other state
   * nothing is sent. The broadcast goes through the static activity.
   */
  public static void sendMessage(String body, String toJid, String id, String method, String timeString) {
    if (FlutterXmppConnectionService.getState().equals(ConnectionState.AUTHENTICATED)) {
      Intent intent;
      if (method.equals("send_group_message")) {
        intent = new Intent("org.veldazo.xmpp.flutter_xmpp.sendGroupMessage");
        intent.putExtra("b_body", body);
        intent.putExtra("b_to", toJid);
        intent.putExtra("b_body_params", id);
        intent.putExtra("b_sender_time", timeString);
        activity.sendBroadcast(intent);
      } else {
        intent = new Intent("org.veldazo.xmpp.flutter_xmpp.sendmessage");
        intent.putExtra("b_body", body);
        intent.putExtra("b_to", toJid);
        intent.putExtra("b_body_params", id);
        intent.putExtra("b_sender_time", timeString);
        activity.sendBroadcast(intent);
      }
    }
  }

  /**
   * Unlike the method-channel cases, these two wrappers check no connection state and discard the
   * boolean the send returns.
   */
  public static void sendCustomMessage(String body, String toJid, String id, String customText, String timestamp) {
    FlutterXmppConnection.sendCustomMessage(body, toJid, id, customText, true, timestamp);
  }

  public static void sendCustomGroupMessage(String body, String toJid, String id, String customText, String timestamp) {
    FlutterXmppConnection.sendCustomMessage(body, toJid, id, customText, false, timestamp);
  }

  /**
   * The sink is published and the queue flushed before the receiver is registered, so queued
   * payloads reach Dart ahead of new broadcasts. A repeated onListen replaces the static sink but
   * keeps the existing receiver and the sink it captured.
   */
  @Override
  public void onListen(Object o, final EventSink observer) {
    sInboundMessageEventSink = observer;
    flushPendingDeliveryAcks(observer);
    if (mBroadcastReceiver == null) {
      if (DEBUG) Utils.printLog(" adding listener: ");
      mBroadcastReceiver = get_message(observer);
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("org.veldazo.xmpp.flutter_xmpp.receivemessage");
      intentFilter.addAction("org.veldazo.xmpp.flutter_xmpp.outgoinmessage");
      intentFilter.addAction("org.veldazo.xmpp.flutter_xmpp.presencemessage");
      registerPluginReceiver(mBroadcastReceiver, intentFilter);
      sInboundReceiverRegistered = true;
    }
  }

  /**
   * Both listener flags are cleared before unregistering, so queueInboundDelivery starts queueing
   * immediately.
   */
  @Override
  public void onCancel(Object o) {
    sInboundMessageEventSink = null;
    sInboundReceiverRegistered = false;
    if (mBroadcastReceiver != null) {
      if (DEBUG) Utils.printLog(" cancelling listener: ");
      unregisterPluginReceiver(mBroadcastReceiver);
      mBroadcastReceiver = null;
    }

  }


}

package com.tallaren.superapp

import app.call.MainChannelHandler
import app.call.TrackingStartHandler
import app.callOverlay.CallOverlayHandler
import app.callOverlay.TaskRunner
import io.flutter.plugin.common.MethodChannel as ResultHandler
import com.ryanheise.audioservice.AudioServiceFragmentActivity
import executor.SdkExecutor
import io.flutter.embedding.engine.FlutterEngine
import notification.BitmapUtils
import app.receiver.SdkJobAction
import app.init.SdkInit

class MainActivity : AudioServiceFragmentActivity() {
    private var callBackgroundHandler: CallOverlayHandler? = null
    private var weplanController: TrackingStartHandler? = null
    @JvmField
    var notificationChannel: ResultHandler? = null

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        flutterEngine.plugins.add(org.veldazo.xmpp.flutter_xmpp.FlutterXmppPlugin())
        val wpHandler = TrackingStartHandler(this)
        weplanController = wpHandler
        ResultHandler(flutterEngine.dartExecutor.binaryMessenger, "com.tallaren.superapp/weplan").setMethodCallHandler(wpHandler)

        ResultHandler(flutterEngine.dartExecutor.binaryMessenger, "com.tallaren.superapp/webrtc_audio").setMethodCallHandler(MainChannelHandler(this, 0))

        val bgHandler = CallOverlayHandler(this)
        val bgChannel = ResultHandler(flutterEngine.dartExecutor.binaryMessenger, "com.tallaren.superapp/call_background")
        bgChannel.setMethodCallHandler(bgHandler)
        // Lets code holding only CallOverlayHandler.instance reach Dart through this channel, as
        // onCreate and onNewIntent do.
        bgHandler.state = bgChannel
        callBackgroundHandler = bgHandler
        CallOverlayHandler.instance = bgHandler

        // Channel for local notification launches; a pending launch is pushed right away.
        val notiChannel = ResultHandler(flutterEngine.dartExecutor.binaryMessenger, "com.tallaren.superapp/notification_launch")
        notiChannel.setMethodCallHandler(MainChannelHandler(this, 1))
        // Pushed before the field is set, so a launch captured in onCreate reaches Dart once the
        // channel exists.
        pushNotificationLaunch(notiChannel)
        notificationChannel = notiChannel
    }

    /**
     * Captures a local notification launch (tap on a local notification):
     * keeps the payload and action id in memory and persists the pending
     * payload to Flutter's shared preferences.
     */
    private fun captureNotificationLaunch(intent: android.content.Intent?) {
        intent ?: return
        // A relaunch from recents carries the old intent again, so it is ignored to avoid
        // replaying a tap that was already handled.
        if ((intent.flags and android.content.Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) return
        val action = intent.action ?: return
        if (action != "SELECT_NOTIFICATION" && action != "SELECT_FOREGROUND_NOTIFICATION") return
        // A missing extra and an empty one are both treated as no payload.
        val rawPayload = intent.getStringExtra("payload")?.trim().orEmpty()
        if (rawPayload.isEmpty()) {
            android.util.Log.w(
                "MainActivity",
                "notification launch intent without payload action=$action",
            )
            return
        }
        // Legacy call-wake payloads are ignored.
        if (
            rawPayload == "call_wake" ||
            rawPayload == "call_wake_answer" ||
            rawPayload == "call_wake_decline"
        ) {
            android.util.Log.i(
                "MainActivity",
                "ignored legacy fake-wake notification tap",
            )
            return
        }
        // Resets the duplicate record so a new tap with the same payload and action id as an
        // earlier one is still pushed.
        lastPushedPayload = null
        lastPushedActionId = null
        pendingPayload = rawPayload
        pendingActionId = intent.getStringExtra("actionId")?.trim()
        pendingLaunched = true
        // commit() writes synchronously, so both keys are on disk before this returns. The
        // "flutter." prefix is the one the shared_preferences plugin reads on the Dart side.
        getSharedPreferences("FlutterSharedPreferences", MODE_PRIVATE)
            .edit()
            .putString("flutter.notification_pending_payload", rawPayload)
            .putBoolean("flutter.notification_launched_app", true)
            .commit()
        android.util.Log.i(
            "MainActivity",
            "captured local notification launch action=$action " +
                "actionId=${pendingActionId ?: ""} payload length=${rawPayload.length}",
        )
    }

    /**
     * Pushes the pending notification launch (from memory or from the
     * current intent's extras) to Dart over the notification channel.
     * A launch equal to the last pushed one is dropped. The pending
     * state is cleared after a push.
     */
    fun pushNotificationLaunch(notiChannel: ResultHandler) {
        val payload = resolvePayload() ?: return
        // A null action id becomes "" here because that is the value stored in lastPushedActionId.
        // A duplicate still clears the pending state so it is not retried.
        if (payload == lastPushedPayload && (resolveActionId() ?: "") == lastPushedActionId) {
            pendingPayload = null
            pendingActionId = null
            pendingLaunched = false
            return
        }
        try {
            val actionId = resolveActionId() ?: ""
            notiChannel.invokeMethod(
                "onLocalNotificationLaunch",
                mapOf(
                    "payload" to payload,
                    "actionId" to actionId,
                    "action" to (intent?.action ?: ""),
                ),
                null,
            )
            // Recorded only after invokeMethod returns, so a failed push is never counted as a
            // duplicate.
            lastPushedPayload = payload
            lastPushedActionId = actionId
            pendingPayload = null
            pendingActionId = null
            pendingLaunched = false
            android.util.Log.i(
                "MainActivity",
                "pushed onLocalNotificationLaunch length=${payload.length} actionId=$actionId",
            )
        } catch (e: Exception) {
            // The pending fields are left as they are, so the next onNewIntent push can retry.
            android.util.Log.w(
                "MainActivity",
                "push onLocalNotificationLaunch failed: ${e.message}",
            )
        }
    }

    /**
     * Resolves the action id from the in-memory pending field first and
     * falls back to the current intent's extras. Blank values count as none.
     */
    fun resolveActionId(): String? {
        // The in-memory value wins over the intent extra. Blank strings fall through to the
        // intent.
        pendingActionId?.trim()?.takeIf { it.isNotEmpty() }?.let { return it }
        val intent = getIntent()
        val raw = intent?.getStringExtra("actionId")?.trim()
        return raw?.takeIf { it.isNotEmpty() }
    }

    fun resolvePayload(): String? {
        // Same order as resolveActionId. For example, a stored "  " counts as absent and the
        // intent extra is used.
        pendingPayload?.trim()?.takeIf { it.isNotEmpty() }?.let { return it }

        val intent = getIntent()
        val raw = intent?.getStringExtra("payload")?.trim()
        return raw?.takeIf { it.isNotEmpty() }
    }

    /** Starts the measurement SDK through its enable API (TaskRunner tag 5); called by the weplan handler. */
    fun startTrackingService() {
        weplanController?.let { TaskRunner(it, 5).run() }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // Runs before super.onCreate so the pending fields already hold the launch when the engine
        // is configured and pushNotificationLaunch reads them.
        captureNotificationLaunch(intent)
        super.onCreate(savedInstanceState)
        // A cold start may have been triggered by tapping the ongoing call
        // notification -> forward the tap to Dart.
        if (intent?.action == "com.tallaren.superapp.CALL_ONGOING_TAP") {
            // No-op when no handler has been registered yet.
            val cb = CallOverlayHandler.instance?.state
            cb?.invokeMethod("foregroundTap", null, null)
        }
        // Posted so the task runs after onCreate has returned, not inside it.
        android.os.Handler(android.os.Looper.getMainLooper()).post(
            TaskRunner(this, 4)
        )
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Re-post the ongoing call notification when the app is minimized.
        val cal = CallOverlayHandler.holdState ?: return
        BitmapUtils.updateCallNotification(
            applicationContext,
            cal.callId,
            cal.callerName,
            cal.callerNumber,
            cal.avatarUrl,
            cal.startedAt,
            cal.isVideo,
            cal.extras,
        )
    }

    override fun onResume() {
        super.onResume()
        // Stop the call foreground service
        val ctx = applicationContext
        ctx.applicationContext.stopService(android.content.Intent(ctx.applicationContext, CallForegroundService::class.java))
        weplanController?.scheduleStart()
    }

    override fun onNewIntent(intent: android.content.Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (intent.action == "com.tallaren.superapp.CALL_ONGOING_TAP") {
            CallOverlayHandler.instance?.state?.invokeMethod("foregroundTap", null, null)
        }
        // Re-capture on every new intent so warm-start notification taps
        // are seen. The capture method ignores intents launched from history
        // and intents that are not notification launches.
        captureNotificationLaunch(intent)
        // Push right away if the channel is already registered.
        notificationChannel?.let { pushNotificationLaunch(it) }
    }

    override fun onDestroy() {
        callBackgroundHandler?.let { handler ->
            handler.state?.setMethodCallHandler(null)
            handler.state = null
            // Clear static reference so foreground service doesn't send to dead channel
            if (CallOverlayHandler.instance === handler) {
                CallOverlayHandler.instance = null
            }
        }
        callBackgroundHandler = null
        weplanController?.let { controller ->
            // Disable Weplan SDK when the activity goes away
            if (controller.started) {
                // Failures are logged rather than thrown so the rest of teardown and
                // super.onDestroy still run.
                try {
                    SdkExecutor.execute(SdkInit.INSTANCE, SdkJobAction(controller.activity, 3))
                } catch (e: Exception) {
                    android.util.Log.e("Weplan", "Failed to disable Weplan SDK", e)
                }
            }
            // Drops every pending callback and message on this handler, so nothing scheduled by
            // scheduleStart runs after the activity is gone.
            controller.mainHandler.removeCallbacksAndMessages(null)
        }
        super.onDestroy()
    }

    companion object {
        @Volatile
        var pendingPayload: String? = null
        @Volatile
        var pendingActionId: String? = null

        /** True while a captured notification launch has not yet been
         *  pushed to Dart. */
        @Volatile
        var pendingLaunched: Boolean = false

        /** Last (payload, actionId) pushed to Dart. Used by
         *  pushNotificationLaunch to detect a duplicate and drop it. */
        @Volatile
        private var lastPushedPayload: String? = null
        @Volatile
        private var lastPushedActionId: String? = null
    }
}

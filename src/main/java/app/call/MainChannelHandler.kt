package app.call

import android.content.Context
import android.media.AudioManager
import android.util.Log

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import com.cloudwebrtc.webrtc.audio.AudioSwitchManager
import com.tallaren.superapp.MainActivity

/**
 * MainChannelHandler
 *
 * One class, two roles, both thin wrappers around [MainActivity]:
 *
 *  - kind = 0: starts and stops the audio session through the WebRTC plugin's
 *    AudioSwitchManager singleton and reports whether a system call is active.
 *    Failures are logged; start/stop report them as errors, the call check answers `false`.
 *
 *  - any other kind: hands the pending launch payload to Flutter, either read-only
 *    (`peekLaunchPayload`) or read and cleared (`consumeLaunchPayload`).
 */
class MainChannelHandler(val activity: MainActivity, val kind: Int) : MethodChannel.MethodCallHandler {
  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    when (kind) {
      0 -> {
        when (call.method) {
          "startAudioSession" -> {
            try {
              // A null instance skips the start call, and success is still reported.
              AudioSwitchManager.instance?.start()
              result.success(null)
            } catch (e: Exception) {
              Log.w("MainActivity", "startAudioSession failed", e)
              result.error("start_audio", e.message, null)
            }
          }

          "stopAudioSession" -> {
            try {
              AudioSwitchManager.instance?.stop()
              result.success(null)
            } catch (e: Exception) {
              Log.w("MainActivity", "stopAudioSession failed", e)
              result.error("stop_audio", e.message, null)
            }
          }

          "isSystemCallActive" -> {
            try {
              // If no AudioManager comes back, `am` is null and the answer is `false`.
              val am = activity.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
              // Only MODE_IN_CALL counts as a system call, so other audio modes answer `false`.
              val active =
                am != null && am.mode == AudioManager.MODE_IN_CALL
              result.success(active)
            } catch (e: Exception) {
              Log.w("MainActivity", "isSystemCallActive failed", e)
              // Answers `false` rather than an error, so a failed check reads the same as no
              // active call.
              result.success(false)
            }
          }

          else -> result.notImplemented()
        }
      }

      else -> {
        // `peekLaunchPayload` only reads the pending launch payload; `consumeLaunchPayload`
        // reads it and clears the pending payload, action id and launch flag.
        when (call.method) {
          "peekLaunchPayload" -> {
            // Nothing is cleared here, so repeated peeks return the same payload until it is
            // consumed.
            val p = activity.resolvePayload()
            result.success(
              mapOf(
                "payload" to p,
                // True when the launch flag is set or the intent action is a notification selection.
                "fromNotification" to (MainActivity.pendingLaunched ||
                  activity.intent?.action == "SELECT_NOTIFICATION" ||
                  activity.intent?.action == "SELECT_FOREGROUND_NOTIFICATION"),
                "action" to activity.intent?.action,
                "actionId" to activity.resolveActionId(),
              ),
            )
          }
          "consumeLaunchPayload" -> {
            // The payload is resolved before the pending fields are cleared, so the returned value
            // is the one from before clearing.
            val p = activity.resolvePayload()
            MainActivity.pendingPayload = null
            MainActivity.pendingActionId = null
            // The activity intent is left as is, so a later peek can still report
            // `fromNotification` from the intent action.
            MainActivity.pendingLaunched = false
            result.success(p)
          }
          else -> result.notImplemented()
        }
      }
    }
  }
}

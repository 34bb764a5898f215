/*
 * Starts the tracking service once Flutter's "tryStart" call reports tracking as enabled and
 * consented and fine location is granted. onMethodCall stores both flags, with missing ones
 * counting as false, then calls scheduleStart, which posts the start on the main looper after 3000
 * ms. The started and pending flags, shared with that posted block, keep repeated calls from
 * scheduling a second start.
 */
package app.call

import android.Manifest
import android.content.pm.PackageManager
import android.os.Handler
import android.util.Log

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import androidx.core.content.ContextCompat
import com.tallaren.superapp.MainActivity

/**
 * Flutter passes whether tracking is enabled and consented to; tracking starts after a
 * delay once both are set and fine location is granted.
 */
class TrackingStartHandler(@JvmField val activity: MainActivity) : MethodChannel.MethodCallHandler {
    val mainHandler = Handler(android.os.Looper.getMainLooper())
    @JvmField
    var started = false
    @JvmField
    var pending = false

    // Last values passed from Flutter.
    var enabled = false
    var consented = false

    fun scheduleStart() {
        val fineOk = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        // Once a start is queued or done, later calls return here, even if Flutter has since sent
        // false flags.
        if (started || pending) return
        if (!enabled || !consented || !fineOk) {
            Log.i(
                "Weplan",
                "tryStart skipped enabled=$enabled consented=$consented fine=$fineOk",
            )
            return
        }
        // Set before posting, so a call during the 3000 ms delay returns at the guard above.
        pending = true
        mainHandler.postDelayed({
            pending = false
            started = true
            Log.i("Weplan", "DART requested startTracking")
            activity.startTrackingService()
        }, 3000L)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if (call.method == "tryStart") {
            enabled = call.argument<Boolean>("enabled") ?: false
            consented = call.argument<Boolean>("consented") ?: false
            scheduleStart()
            // Answers success at once, whether the start was scheduled or skipped.
            result.success(null)
        } else {
            result.notImplemented()
        }
    }
}

/*
 * Answers channel messages about a camera, and the kind given at construction fixes which of three
 * operations every message runs. Kind 0 registers a Camera2CameraInfo built from a CameraInfo
 * under a caller-given identifier in the host's instance manager. Kind 1 returns a camera id, and
 * any other kind reads one camera characteristic. Each reply is a list: one element holding the
 * result (null for registration) on success, or code, message and details on failure.
 */
package app.camera.bridge

import android.hardware.camera2.CameraCharacteristics
import android.util.Log
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.core.CameraInfo
import io.flutter.plugin.common.BasicMessageChannel

class CameraInfoHandler(
    val host: CameraApiHolder,
    val kind: Int,
) : BasicMessageChannel.MessageHandler<Any?> {

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            0 -> {
                // These casts sit outside the try, so a message of the wrong shape throws out of
                // onMessage and sends no reply.
                val args = message as List<Any?>
                val identifier = args[0] as Long
                val cameraInfo = args[1] as CameraInfo
                val wrapped: List<Any?> = try {
                    host.registrar.instanceManager.addInstance(identifier, Camera2CameraInfo.from(cameraInfo))
                    listOf(null)
                } catch (e: Throwable) {
                    // A BridgeError keeps its own code, message and details. Any other throwable
                    // reports its class simple name, its toString, and a string joining its cause
                    // and stack trace, so the caller always receives three entries.
                    if (e is BridgeError) {
                        listOf(e.code, e.message, e.details)
                    } else {
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e),
                        )
                    }
                }
                reply.reply(wrapped)
            }
            1 -> {
                // The message list carries the instance itself at index 0, not an identifier to
                // look up.
                val instance = (message as List<Any?>)[0] as Camera2CameraInfo
                val wrapped: List<Any?> = try {
                    listOf(instance.cameraId)
                } catch (e: Throwable) {
                    if (e is BridgeError) {
                        listOf(e.code, e.message, e.details)
                    } else {
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e),
                        )
                    }
                }
                reply.reply(wrapped)
            }
            else -> {
                val args = message as List<Any?>
                val instance = args[0] as Camera2CameraInfo
                // The generic type of the key is unchecked, so any CameraCharacteristics.Key is
                // accepted and its value travels as Any.
                val key = args[1] as CameraCharacteristics.Key<Any>
                val wrapped: List<Any?> = try {
                    // A null characteristic skips the mapping below and is replied as
                    // listOf(null), the same shape as a success.
                    var value: Any? = instance.getCameraCharacteristic(key)
                    // The hardware level is sent as its enum instead of the raw camera2 constant.
                    if (value != null && CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL.equals(key)) {
                        // Only raw values 0 to 4 are replaced, so a raw 3 is sent as LEVEL3, while
                        // a value outside that range is sent unchanged as an Int.
                        when (value as Int) {
                            0 -> value = InfoSupportedHardwareLevel.LIMITED
                            1 -> value = InfoSupportedHardwareLevel.FULL
                            2 -> value = InfoSupportedHardwareLevel.LEGACY
                            3 -> value = InfoSupportedHardwareLevel.LEVEL3
                            4 -> value = InfoSupportedHardwareLevel.EXTERNAL
                        }
                    }
                    listOf(value)
                } catch (e: Throwable) {
                    if (e is BridgeError) {
                        listOf(e.code, e.message, e.details)
                    } else {
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e),
                        )
                    }
                }
                reply.reply(wrapped)
            }
        }
    }
}

/*
 * Helpers that turn platform results into app values. They build access and authentication tokens
 * from login result bundles, and map camera exceptions to integer error codes. They also find
 * cursor columns, read the result of a finished future and memoize suppliers. Others peek WAV,
 * Vorbis comment and HEIF headers from media input, recompute card shadow padding, and register or
 * clear platform message channel handlers. Each function stands alone. The only shared state is
 * the volatile handler field, and the only internal calls are readVorbisCommentHeader using
 * verifyVorbisHeader and getColumnIndexOrThrow using getColumnIndex.
 */
package app.compat

import android.content.Context
import android.database.Cursor
import android.hardware.camera2.CameraAccessException
import android.media.ImageReader
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.util.Log

import androidx.cardview.widget.CardView
import androidx.datastore.preferences.protobuf.g2_2

import auth.AccessToken
import auth.AccessTokenSource
import auth.AuthException
import auth.AuthenticationToken

import authutil.BundleUtils

import bytes.ByteScratch

import camerapipe.CameraInfoAdapter

import cameracore.CameraInfo

import cameraimpl.CameraInfoInternal
import cameraimpl.CaptureCallback
import cameraimpl.NoOpCaptureCallback

import capturecombo.ComboCaptureCallback

import cardshape.RoundRectBackground
import cardshape.ShadowGeometry

import cardsupport.CardViewDelegate

import channels.BasicMessageChannel

import guards.StateChecks

import imaging.ImageReaderProxy

import java.io.Closeable
import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

import kotlin.jvm.internal.e_2

import media.CommentHeader
import media.PeekableInput

import mediautil.Assertions
import mediautil.MediaConstants
import mediautil.ParsableBytes

import memo.Encodings
import memo.MemoizingSupplier
import memo.NonSerializableMemoizingSupplier
import memo.ValueSupplier

import messaging.BinaryMessenger
import messaging.MessageCodec

import orientation.DeviceOrientationManagerApi
import orientation.OrientationCodec
import orientation.OrientationMessageHandler

import org.json.JSONException
import org.json.JSONObject

import parse.ParseErrors

import parsing.HeaderParseException

import strings.StringConcat

import textops.StringMatching

import wav.ExtractorInput

import wavchunk.ChunkHeader

import wavheader.WavHeader

import webview.ClientCertRequestApi
import webview.ClientCertRequestHandler
import webview.Failures
import webview.WebViewCodec

/**
 * Volatile, so a handler written on one thread is seen by readers on other threads.
 */
@Volatile
@JvmField
var sharedHandler: Handler? = null

/**
 * Closes the resource without hiding an earlier failure: with no cause, a close exception
 * propagates; with a cause, it is attached to that cause as suppressed and not thrown.
 */
fun closeFinally(closeable: Closeable?, cause: Throwable?) {
    if (closeable != null) {
        if (cause == null) {
            closeable.close()
            return
        }
        try {
            closeable.close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
    }
}

/**
 * Returns a token only when both the access token and the user id are non-empty strings; otherwise
 * null. A missing expiry falls back to the epoch, and the issue time is now.
 */
fun createAccessTokenFromNativeLogin(bundle: Bundle, source: AccessTokenSource?, applicationId: String): AccessToken? {
    val expires = BundleUtils.getDate(bundle, "com.facebook.platform.extra.EXPIRES_SECONDS_SINCE_EPOCH", Date(0L))
    val permissions = bundle.getStringArrayList("com.facebook.platform.extra.PERMISSIONS")
    val token = bundle.getString("com.facebook.platform.extra.ACCESS_TOKEN")
    val dataAccessExpiration = BundleUtils.getDate(bundle, "com.facebook.platform.extra.EXTRA_DATA_ACCESS_EXPIRATION_TIME", Date(0L))
    if (token != null && token.length != 0) {
        val userId = bundle.getString("com.facebook.platform.extra.USER_ID")
        if (userId != null && userId.length != 0) {
            val graphDomain = bundle.getString("graph_domain")
            return AccessToken(token, applicationId, userId, permissions, null, null, source, expires, Date(), dataAccessExpiration, graphDomain)
        }
    }
    return null
}

/**
 * Falls back to requestedPermissions unless the bundle lists granted scopes. A missing expires_in
 * falls back to now, and a missing data access expiry falls back to the epoch.
 */
fun createAccessTokenFromWebBundle(
    requestedPermissions: HashSet<String>?,
    bundle: Bundle,
    source: AccessTokenSource?,
    applicationId: String
): AccessToken? {
    var permissions: Collection<String>? = requestedPermissions
    val expires = BundleUtils.getDate(bundle, "expires_in", Date())
    val token = bundle.getString("access_token")
    if (token != null) {
        val dataAccessExpiration = BundleUtils.getDate(bundle, "data_access_expiration_time", Date(0L))
        val grantedScopes = bundle.getString("granted_scopes")
        if (grantedScopes != null && grantedScopes.length > 0) {
            // Comma-separated scopes become a list, e.g. "email,public_profile" gives [email,
            // public_profile].
            val scopes = grantedScopes.split(",").toTypedArray()
            permissions = arrayListOf(*scopes)
        }
        val deniedScopes = bundle.getString("denied_scopes")
        val declinedPermissions: ArrayList<String>?
        if (deniedScopes != null && deniedScopes.length > 0) {
            val scopes = deniedScopes.split(",").toTypedArray()
            declinedPermissions = arrayListOf(*scopes)
        } else {
            declinedPermissions = null
        }
        val expiredScopes = bundle.getString("expired_scopes")
        val expiredPermissions: ArrayList<String>?
        if (expiredScopes != null && expiredScopes.length > 0) {
            val scopes = expiredScopes.split(",").toTypedArray()
            expiredPermissions = arrayListOf(*scopes)
        } else {
            expiredPermissions = null
        }
        // A null token already returned null; here an empty token also yields null instead of an
        // exception.
        if (!BundleUtils.isNullOrEmpty(token)) {
            val graphDomain = bundle.getString("graph_domain")
            val signedRequest = bundle.getString("signed_request")
            if (signedRequest == null || signedRequest.length == 0) {
                throw AuthException("Authorization response does not contain the signed_request")
            }
            var userId: String? = null
            try {
                // The user id is taken from the second of exactly two dot-separated parts,
                // Base64-decoded with default flags and parsed as JSON. Any other part count
                // leaves userId null.
                val parts = signedRequest.split(".").toTypedArray()
                if (parts.size == 2) {
                    val payload = Base64.decode(parts[1], 0)
                    val json = String(payload, Charsets.UTF_8)
                    userId = JSONObject(json).getString("user_id")
                }
            } catch (e: UnsupportedEncodingException) {
            } catch (e: JSONException) {
            }
            // Encoding and JSON errors are swallowed above, so every failure to extract the id
            // ends up here as an AuthException.
            if (userId == null) {
                throw AuthException("Failed to retrieve user_id from signed_request")
            }
            return AccessToken(token, applicationId, userId, permissions, declinedPermissions, expiredPermissions, source, expires, Date(), dataAccessExpiration, graphDomain)
        }
    }
    return null
}

fun createAuthenticationTokenFromWebBundle(bundle: Bundle, expectedNonce: String?): AuthenticationToken? {
    val idToken = bundle.getString("id_token")
    // Both the id token and the expected nonce must be non-empty; otherwise null is returned
    // without trying to build a token.
    if (idToken != null && idToken.length != 0 && expectedNonce != null && expectedNonce.length != 0) {
        try {
            return AuthenticationToken(idToken, expectedNonce)
        } catch (e: Exception) {
            // Any construction failure is rethrown as AuthException, keeping the original as its
            // cause.
            throw AuthException(e.message, e)
        }
    }
    return null
}

/**
 * With no callbacks it gives a no-op, with one it returns that callback itself, and only two or
 * more get wrapped in a combined callback.
 */
fun createComboCallback(vararg callbacks: CaptureCallback): CaptureCallback {
    val list = callbacks.asList()
    if (list.isEmpty()) {
        return NoOpCaptureCallback()
    }
    if (list.size == 1) {
        return list[0]
    }
    return ComboCaptureCallback(list)
}

fun createImageReaderProxy(width: Int, height: Int, format: Int, maxImages: Int): ImageReaderProxy {
    val reader = ImageReader.newInstance(width, height, format, maxImages)
    return ImageReaderProxy(reader)
}

/**
 * Order matters: camera access reasons are mapped first, then argument and security errors, then a
 * platform-specific shutter sound case. Everything else logs and yields 11, the same code as an
 * unknown access reason.
 */
fun toCameraErrorCode(e: Exception): Int {
    if (e is CameraAccessException) {
        return when (e.reason) {
            1 -> 3
            2 -> 6
            3 -> 0
            4 -> 1
            5 -> 2
            else -> {
                Log.w("CXCP", "Unexpected CameraAccessException: $e")
                11
            }
        }
    }
    if (e is IllegalArgumentException) {
        return 7
    }
    if (e is SecurityException) {
        return 8
    }
    var shutterSoundFailure = false
    // Only on API 28: a RuntimeException whose top stack frame is the _enableShutterSound method
    // gets its own code. An empty stack trace compares null and never matches.
    if (Build.VERSION.SDK_INT == 28) {
        val thrownBySoundToggle: Boolean
        if (e !is RuntimeException) {
            thrownBySoundToggle = false
        } else {
            val stackTrace = e.stackTrace
            thrownBySoundToggle = (if (stackTrace.size == 0) null else stackTrace[0].methodName) == "_enableShutterSound"
        }
        if (thrownBySoundToggle) {
            shutterSoundFailure = true
        }
    }
    if (shutterSoundFailure) {
        return 10
    }
    Log.w("CXCP", "Unexpected throwable: $e")
    return 11
}

/**
 * Tries the exact name, then the backtick-quoted name, and on API 25 and lower scans for a
 * table-prefixed column. It returns -1 if all fail.
 */
fun getColumnIndex(cursor: Cursor, name: String): Int {
    val index = cursor.getColumnIndex(name)
    if (index >= 0) {
        return index
    }
    val quotedIndex = cursor.getColumnIndex("`$name`")
    if (quotedIndex >= 0) {
        return quotedIndex
    }
    // Older platforms may report columns prefixed with their table name
    if (Build.VERSION.SDK_INT <= 25 && name.length != 0) {
        val columnNames = cursor.columnNames
        val dotSuffix = ".$name"
        val quotedSuffix = ".$name`"
        var position = 0
        for (columnName in columnNames) {
            val next = position + 1
            // The +2 length check needs at least one character before the dot. With name "id",
            // "users.id" and "`users.id`" match, but ".id" alone does not.
            if (columnName.length >= name.length + 2 &&
                (columnName.endsWith(dotSuffix) || columnName[0] == '`' && columnName.endsWith(quotedSuffix))) {
                return position
            }
            position = next
        }
    }
    return -1
}

fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int {
    val index = getColumnIndex(cursor, name)
    if (index >= 0) {
        return index
    }
    // Column names are only for the error message; if even listing them fails, "unknown" is used
    // so the real error is still reported.
    val availableColumns: String = try {
        val columnNames = cursor.columnNames
        columnNames.joinToString()
    } catch (e: Exception) {
        Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
        "unknown"
    }
    Failures.illegalArgument(StringConcat.of("column '", name, "' does not exist. Available columns: ", availableColumns))
    return 0
}

/**
 * Meant only for futures that are already done. The loop retries get() after each interrupt and
 * restores the thread's interrupt flag once a result or exception arrives, so the interrupt is
 * deferred, not lost.
 */
@Throws(ExecutionException::class)
fun getDone(future: Future<*>): Any? {
    if (future.isDone) {
        var interrupted = false
        while (true) {
            val result = try {
                future.get()
            } catch (e: InterruptedException) {
                interrupted = true
                continue
            } catch (e: Throwable) {
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
                throw e
            }
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
            return result
        }
    }
    StateChecks.failState(g2_2.E("Future was expected to be done: %s", future))
    return null
}

/**
 * The device model is uppercased with the root locale so the comparison does not depend on the
 * user's language settings.
 */
fun isModelInList(models: List<String>): Boolean {
    for (model in models) {
        val deviceModel = Build.MODEL
        val upperModel = deviceModel.uppercase(Locale.ROOT)
        if (StringMatching.matches(upperModel, model, false)) {
            return true
        }
    }
    return false
}

/**
 * Idempotent: either memoizing supplier is returned as is, so repeated calls do not stack
 * wrappers. Serializable suppliers get the serializable wrapper, others the non-serializable one.
 */
fun memoize(supplier: ValueSupplier): ValueSupplier {
    if (supplier !is NonSerializableMemoizingSupplier) {
        if (supplier is MemoizingSupplier) {
            return supplier
        }
        if (supplier is Serializable) {
            return MemoizingSupplier(supplier)
        }
        return NonSerializableMemoizingSupplier(supplier)
    }
    return supplier
}

/**
 * Works only through peek calls on the input. It returns null when the RIFF or form-type check
 * fails.
 */
fun peekWavHeader(input: ExtractorInput): WavHeader? {
    val scratch = ParsableBytes(16)
    // "RIFF"
    if (ChunkHeader.peek(input, scratch).id != 1380533830) {
        return null
    }
    input.peekFully(0, scratch.data, 4)
    scratch.setPosition(0)
    val riffFormat = scratch.readInt()
    // "WAVE"
    if (riffFormat != 1463899717) {
        Log.e("WavHeaderReader", StringBuilder(36).append("Unsupported RIFF format: ").append(riffFormat).toString())
        return null
    }
    // Unrelated chunks are skipped by advancing the peek position by their declared size until the
    // format chunk is reached.
    var chunkHeader = ChunkHeader.peek(input, scratch)
    var chunkSize: Long
    // Skip chunks until the "fmt " chunk
    while (true) {
        chunkSize = chunkHeader.size
        if (chunkHeader.id == 1718449184) {
            break
        }
        input.advancePeekPosition(chunkSize.toInt())
        chunkHeader = ChunkHeader.peek(input, scratch)
    }
    // The format chunk must hold at least the 16 fixed bytes read below.
    Assertions.checkState(chunkSize >= 16L)
    input.peekFully(0, scratch.data, 16)
    scratch.setPosition(0)
    // Little-endian fields in format chunk order. The skipped 32-bit value is the byte rate, which
    // the header does not keep.
    val audioFormat = scratch.readUnsignedShortLE()
    val channelCount = scratch.readUnsignedShortLE()
    val sampleRate = scratch.readUnsignedIntToIntLE()
    scratch.readUnsignedIntToIntLE()
    val blockSize = scratch.readUnsignedShortLE()
    val bitsPerSample = scratch.readUnsignedShortLE()
    // Bytes past the fixed 16 become extra data, e.g. a chunk size of 18 gives 2 extra bytes. A
    // size of exactly 16 uses the shared empty array.
    val extraDataSize = chunkSize.toInt() - 16
    val extraData: ByteArray
    if (extraDataSize > 0) {
        extraData = ByteArray(extraDataSize)
        input.peekFully(0, extraData, extraDataSize)
    } else {
        extraData = MediaConstants.EMPTY_BYTE_ARRAY
    }
    return WavHeader(audioFormat, channelCount, sampleRate, blockSize, bitsPerSample, extraData)
}

fun readVorbisCommentHeader(data: ParsableBytes, hasMetadataHeader: Boolean, hasFramingBit: Boolean): CommentHeader? {
    var index = 0
    if (hasMetadataHeader) {
        // With a metadata header, the type byte 3 and the six-byte signature are consumed first,
        // so reading starts at the vendor length.
        verifyVorbisHeader(3, data, false)
    }
    // The vendor string is read only to move past it; its value is dropped.
    data.readString(data.readUnsignedIntLE().toInt(), Encodings.DEFAULT)
    val commentCount = data.readUnsignedIntLE()
    // Each comment is preceded by a four-byte length field
    if (commentCount > data.bytesLeft().toLong() / 4) {
        ParseErrors.malformed("comment count exceeds remaining data")
        return null
    }
    val comments = arrayOfNulls<String>(commentCount.toInt())
    while (index < commentCount) {
        comments[index] = data.readString(data.readUnsignedIntLE().toInt(), Encodings.DEFAULT)
        index++
    }
    // When a framing bit is expected, the lowest bit of the byte after the comments must be 1.
    if (hasFramingBit && (data.readUnsignedByte() and 1) == 0) {
        ParseErrors.malformed("framing bit expected to be set")
        return null
    }
    return CommentHeader(comments)
}

/**
 * First brings the background's padding and inset flags in line with the card, refreshing its
 * bounds only when something changed. Then it sets the shadow padding.
 */
fun updateCardPadding(delegate: CardViewDelegate, maxElevation: Float) {
    val background = delegate.background as RoundRectBackground
    val cardView = delegate.cardView as CardView
    val useCompatPadding = cardView.useCompatPadding
    val preventCornerOverlap = cardView.preventCornerOverlap
    if (maxElevation != background.padding || background.insetForPadding != useCompatPadding || background.insetForRadius != preventCornerOverlap) {
        background.padding = maxElevation
        background.insetForPadding = useCompatPadding
        background.insetForRadius = preventCornerOverlap
        background.updateBounds(null)
        background.invalidateSelf()
    }
    // Without compat padding the card gets no shadow padding at all.
    if (!cardView.useCompatPadding) {
        delegate.setShadowPadding(0, 0, 0, 0)
        return
    }
    val drawable = delegate.background as RoundRectBackground
    val elevation = drawable.padding
    val radius = drawable.radius
    val horizontal: Float
    // Let c be ShadowGeometry.COS_45. Preventing corner overlap adds (1 − c) × radius to each
    // side. Without it, elevation 4 gives horizontal 4 and vertical 6, since vertical uses 1.5 ×
    // elevation.
    if (cardView.preventCornerOverlap) {
        horizontal = ((1.0 - ShadowGeometry.COS_45) * radius + elevation).toFloat()
    } else {
        val baseInset = ShadowGeometry.BASE_INSET
        horizontal = elevation
    }
    // Both paddings are rounded up, so fractional shadow sizes never clip, e.g. 6.2 becomes 7.
    val horizontalPadding = Math.ceil(horizontal.toDouble()).toInt()
    val verticalPadding = Math.ceil(
        (if (cardView.preventCornerOverlap) ((1.0 - ShadowGeometry.COS_45) * radius + elevation * 1.5f).toFloat() else elevation * 1.5f).toDouble()
    ).toInt()
    delegate.setShadowPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
}

/**
 * Registers five orientation channels on the messenger, or clears them when api is null. Each
 * handler gets the index 0 to 4 in channel order, which tells it which call to serve.
 */
fun setUpDeviceOrientationManager(messenger: BinaryMessenger, api: DeviceOrientationManagerApi?) {
    val codec: MessageCodec
    if (api != null) {
        // A present api supplies its registrar's codec, so messages encode the same way on every
        // channel; otherwise a default codec is used.
        codec = api.registrar.getCodec()
    } else {
        codec = OrientationCodec()
    }
    val constructorChannel = BasicMessageChannel(messenger,
        "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.pigeon_defaultConstructor", codec,
        null)
    if (api != null) {
        constructorChannel.setMessageHandler(OrientationMessageHandler(api, 0))
    } else {
        constructorChannel.setMessageHandler(null)
    }
    val startChannel = BasicMessageChannel(messenger,
        "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.startListeningForDeviceOrientationChange",
        codec, null)
    if (api != null) {
        startChannel.setMessageHandler(OrientationMessageHandler(api, 1))
    } else {
        startChannel.setMessageHandler(null)
    }
    val stopChannel = BasicMessageChannel(messenger,
        "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.stopListeningForDeviceOrientationChange",
        codec, null)
    if (api != null) {
        stopChannel.setMessageHandler(OrientationMessageHandler(api, 2))
    } else {
        stopChannel.setMessageHandler(null)
    }
    val rotationChannel = BasicMessageChannel(messenger,
        "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.getDefaultDisplayRotation", codec,
        null)
    if (api != null) {
        rotationChannel.setMessageHandler(OrientationMessageHandler(api, 3))
    } else {
        rotationChannel.setMessageHandler(null)
    }
    val uiOrientationChannel = BasicMessageChannel(messenger,
        "dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.getUiOrientation", codec, null)
    if (api != null) {
        uiOrientationChannel.setMessageHandler(OrientationMessageHandler(api, 4))
        return
    }
    uiOrientationChannel.setMessageHandler(null)
}

/**
 * Same pattern for the client certificate request: three channels with handler indexes 0 to 2.
 * Passing null clears every handler.
 */
fun setUpClientCertRequest(messenger: BinaryMessenger, api: ClientCertRequestApi?) {
    val registrar = api?.registrar
    val codec: MessageCodec
    if (registrar != null) {
        codec = registrar.getCodec()
    } else {
        codec = WebViewCodec()
    }
    val cancelChannel = BasicMessageChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.ClientCertRequest.cancel", codec, null)
    if (api != null) {
        cancelChannel.setMessageHandler(ClientCertRequestHandler(api, 0))
    } else {
        cancelChannel.setMessageHandler(null)
    }
    val ignoreChannel = BasicMessageChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.ClientCertRequest.ignore", codec, null)
    if (api != null) {
        ignoreChannel.setMessageHandler(ClientCertRequestHandler(api, 1))
    } else {
        ignoreChannel.setMessageHandler(null)
    }
    val proceedChannel = BasicMessageChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.ClientCertRequest.proceed", codec, null)
    if (api != null) {
        proceedChannel.setMessageHandler(ClientCertRequestHandler(api, 2))
        return
    }
    proceedChannel.setMessageHandler(null)
}

/**
 * Walks boxes by peeking: the first box must be a file-type box with the expected brand. When
 * findMotionPhotoVideo is set, it keeps scanning later boxes until the target box is found or the
 * input ends.
 */
fun sniffHeif(input: PeekableInput, findMotionPhotoVideo: Boolean): Boolean {
    val scratch = ByteScratch(16)
    var atFileType = true
    while (true) {
        scratch.reset(8)
        if (!input.peekFully(scratch.data, 0, 8, true)) {
            return false
        }
        var atomSize = scratch.readUnsignedInt()
        val atomType = scratch.readInt()
        val headerSize: Int
        // A size of 1 means the real size is a 64-bit value right after the type, which makes the
        // header 16 bytes instead of 8.
        if (atomSize == 1L) {
            if (!input.peekFully(scratch.data, 8, 8, true)) {
                return false
            }
            atomSize = scratch.readUnsignedLongToLong()
            headerSize = 16
        } else {
            headerSize = 8
        }
        val headerLength = headerSize.toLong()
        // A declared size smaller than its own header cannot be valid, so sniffing fails.
        if (atomSize < headerLength) {
            return false
        }
        var bodySize = (atomSize - headerLength).toInt()
        if (atFileType) {
            // "ftyp" box with the "heic" brand
            if (atomType != 1718909296 || bodySize < 8) {
                return false
            }
            scratch.reset(4)
            input.peekFully(scratch.data, 0, 4, false)
            if (scratch.readInt() != 1751476579) {
                return false
            }
            if (findMotionPhotoVideo) {
                // Four body bytes were already peeked for the brand, e.g. a 24-byte box with an
                // 8-byte header skips 12 more.
                bodySize -= 4
                input.advancePeekPosition(bodySize, false)
                atFileType = false
                continue
            }
        } else if (atomType != 1836086884) {
            // Skip boxes other than "mpvd"
            if (bodySize != 0) {
                input.advancePeekPosition(bodySize, false)
            }
            continue
        }
        // Reached either right after a matching file-type box when not looking for motion video,
        // or when the target box is found.
        return true
    }
}

/**
 * Looks up the attribute in the platform's Activity animation style and returns -1 if it is
 * absent. The typed array is recycled before returning.
 */
fun resolveAnimationResource(context: Context, attribute: Int): Int {
    val array = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attribute))
    val resourceId = array.getResourceId(0, -1)
    array.recycle()
    return resourceId
}

/**
 * Adapters unwrap directly. Internal infos delegate to their implementation, and the identity
 * check stops the recursion when an info returns itself. Anything else yields null.
 */
fun unwrapCameraInfo(info: CameraInfo, type: e_2): Any? {
    if (info is CameraInfoAdapter) {
        return info.unwrapAs(type)
    }
    if (info is CameraInfoInternal) {
        if (info.getImplementation() !== info) {
            val implementation = info.getImplementation()
            return unwrapCameraInfo(implementation, type)
        }
    }
    return null
}

/**
 * Reads forward and needs 7 bytes: one type byte plus six signature bytes. It returns true only
 * when both match, and with quiet set it returns false on any mismatch without reporting.
 */
fun verifyVorbisHeader(headerType: Int, data: ParsableBytes, quiet: Boolean): Boolean {
    if (data.bytesLeft() < 7) {
        if (!quiet) {
            ParseErrors.malformed(StringConcat.withInt(29, data.bytesLeft(), "too short header: "))
            return false
        }
    } else if (data.readUnsignedByte() != headerType) {
        if (!quiet) {
            throw HeaderParseException("expected header type " + Integer.toHexString(headerType))
        }
    } else {
        // "vorbis"
        if (data.readUnsignedByte() == 118 && data.readUnsignedByte() == 111 && data.readUnsignedByte() == 114 &&
            data.readUnsignedByte() == 98 && data.readUnsignedByte() == 105 && data.readUnsignedByte() == 115) {
            return true
        }
        if (!quiet) {
            ParseErrors.malformed("expected characters 'vorbis'")
            return false
        }
    }
    return false
}

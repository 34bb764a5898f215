/*
 * Gathers standalone helpers for camera, audio, process and photo-picker platform calls; none of
 * them keep state. Some convert platform objects into the app's own types, such as encoder
 * profiles, dynamic range profiles, audio capabilities and process entries. Others check
 * Build.VERSION.SDK_INT at run time and choose between newer and older platform calls, so callers
 * get one kind of result on any API level.
 */
package camera

import android.Manifest
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.media.AudioDeviceInfo
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioProfile
import android.media.EncoderProfiles
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.os.ext.SdkExtensions
import android.provider.MediaStore
import android.view.accessibility.AccessibilityNodeInfo
import b4.AudioAttributesCompat
import d0.CameraCharacteristicsCompat
import db.ListUtils
import app.dispatch2.CameraCharacteristicsProvider
import e4.AudioFormats
import k0.ApiRequest
import m4.AudioCapabilities
import m4.AudioCapabilityEntry
import mf.AudioPolicy
import mf.ImmutableMapBuilder
import nn.PickImagesRequest
import o2.Logger2
import q0.AudioProfileInfo
import q0.EncoderProfilesFactory
import q0.EncoderProfilesInfo
import q0.VideoProfileInfo
import q4.DynamicRangesCompat
import w.DynamicRangeProfilesWrapper
import w.DynamicRangesNone
import zh.ProcessInfo
import a2.AsyncHandlerFactory

/**
 * Copies each audio and video profile field by field into the app's info types, keeping the
 * platform's list order, then hands duration, file format and both lists to the factory.
 */
internal fun convertEncoderProfiles(profiles: EncoderProfiles): EncoderProfilesInfo {
    val defaultDurationSeconds = profiles.defaultDurationSeconds
    val recommendedFileFormat = profiles.recommendedFileFormat

    val audioProfiles = profiles.audioProfiles.map { audioProfile ->
        AudioProfileInfo(
            audioProfile.codec,
            audioProfile.mediaType,
            audioProfile.bitrate,
            audioProfile.sampleRate,
            audioProfile.channels,
            audioProfile.profile,
        )
    }

    val videoProfiles = profiles.videoProfiles.map { videoProfile ->
        VideoProfileInfo(
            videoProfile.codec,
            videoProfile.mediaType,
            videoProfile.bitrate,
            videoProfile.frameRate,
            videoProfile.width,
            videoProfile.height,
            videoProfile.profile,
            videoProfile.bitDepth,
            videoProfile.chromaSubsampling,
            videoProfile.hdrFormat,
        )
    }

    return EncoderProfilesFactory.create(
        defaultDurationSeconds,
        recommendedFileFormat,
        audioProfiles,
        videoProfiles
    )
}

/**
 * Dynamic range profiles are read only on API 33 and later. On older APIs, or when the camera
 * reports no profiles, the result falls back to DynamicRangesNone.DEFAULT.
 */
internal fun CameraCharacteristicsCompat.getDynamicRanges(): DynamicRangesCompat? {
    val sdkInt = Build.VERSION.SDK_INT
    var dynamicRanges: DynamicRangesCompat? = null
    if (sdkInt >= 33) {
        // The cast requires this object to also implement CameraCharacteristicsProvider; any other
        // implementation throws ClassCastException here.
        val dynamicRangeProfiles = (this as CameraCharacteristicsProvider)
            .getCharacteristic(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
        if (dynamicRangeProfiles != null) {
            if (sdkInt < 33) {
                Logger2.log("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher. is not supported on API $sdkInt (requires API 33)")
                return null
            }
            dynamicRanges = DynamicRangesCompat(DynamicRangeProfilesWrapper(dynamicRangeProfiles), 16)
        }
    }
    return dynamicRanges ?: DynamicRangesNone.DEFAULT
}

/**
 * Reads the recommended ten-bit profile as a Long and looks it up in
 * DynamicRangeMapping.longToProfile; when the characteristic is absent, the result is null and no
 * lookup happens.
 */
internal fun CameraCharacteristicsCompat.getTenBitDynamicRangeProfile(): ApiRequest? {
    return ((this as CameraCharacteristicsProvider)
        .getCharacteristic(CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE) as Long?)
        ?.let { profile -> DynamicRangeMapping.longToProfile[profile] as ApiRequest? }
}

fun Context.getAppProcesses(): ArrayList<ProcessInfo> {
    val appUid = this.applicationInfo.uid
    val packageManagerProcessName = this.applicationInfo.processName
    // Keeps only running processes with this app's uid and marks as main the one whose name equals
    // the manifest process name. A missing ActivityManager or a null process list gives an empty
    // ArrayList, and a process with a null name throws on the non-null assertion.
    return (this.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.runningAppProcesses
        .orEmpty()
        .filter { it.uid == appUid }
        .map { runningAppProcessInfo ->
            ProcessInfo(
                runningAppProcessInfo.processName!!,
                runningAppProcessInfo.pid,
                runningAppProcessInfo.importance,
                runningAppProcessInfo.processName == packageManagerProcessName
            )
        }
        .let(::ArrayList)
}

inline val AccessibilityNodeInfo.compatUniqueId: String?
    get() = this.uniqueId

inline val AccessibilityNodeInfo.compatIsTextSelectable: Boolean
    get() = this.isTextSelectable

/**
 * Creates an AudioCapabilities object from the direct audio profiles reported for the given
 * attributes.
 *
 * @param attributes Player's AudioAttributes
 */
internal fun createAudioCapabilities(
    audioManager: AudioManager,
    attributes: AudioAttributesCompat,
    audioPolicy: AudioPolicy,
    transcodeConditions: List<*>
): AudioCapabilities {
    var deviceAudioProfiles: List<AudioProfile> = audioManager.getDirectProfilesForAttributes(attributes.unwrap())
    // The map starts with 16-bit PCM mapped to the single mask 12, so PCM is present even when the
    // device reports no profiles; later PCM profiles add their masks to this set.
    val audioProfileMap = HashMap<Int, MutableSet<Int>>()

    /** key: audio encoding, value: channel masks **/
    audioProfileMap[AudioFormat.ENCODING_PCM_16BIT] = HashSet(ListUtils.asList(12))

    for (k in deviceAudioProfiles.indices) {
        val profile = deviceAudioProfiles[k]
        // Profiles delivered inside IEC61937 encapsulation are skipped and contribute no encoding.
        if (profile.encapsulationType == AudioProfile.AUDIO_ENCAPSULATION_TYPE_IEC61937) {
            continue
        }
        val encoding = profile.format

        // An encoding is kept if either check accepts it, so only encodings rejected by both are
        // dropped.
        if (!AudioFormats.isSupportedEncoding(encoding) && !AudioCapabilities.ENCODINGS.containsKey(encoding)) {
            // filter unsupported encodings
            continue
        }

        // Masks for one encoding are unioned: two profiles of that encoding with masks [a, b] and
        // [b, c] end as the set {a, b, c}.
        if (audioProfileMap.containsKey(encoding)) {
            audioProfileMap[encoding]!!.addAll(ListUtils.asList(profile.getChannelMasks()))
        } else {
            audioProfileMap[encoding] = HashSet(ListUtils.asList(profile.getChannelMasks()))
        }
    }

    // Each encoding becomes one entry, taken in HashMap iteration order, which need not match the
    // device's profile order.
    val builder = ImmutableMapBuilder()
    for ((encoding, channelMasks) in audioProfileMap) {
        builder.add(AudioCapabilityEntry(encoding, channelMasks))
    }
    return AudioCapabilities(builder.build(), audioPolicy, transcodeConditions)
}

internal fun getPreferredAudioDevice(
    audioManager: AudioManager,
    attributes: AudioAttributesCompat
): AudioDeviceInfo? {
    // Takes the first device the platform reports for these attributes, or null when the list is
    // empty.
    val audioDevices = audioManager.getAudioDevicesForAttributes(attributes.unwrap())
    return if (audioDevices.isEmpty()) null else audioDevices[0]
}

/**
 * Returns the maximum number of items to pick: the requested maximum if it is set and below the
 * picker's limit, otherwise the picker's limit.
 */
internal fun PickImagesRequest.getMaxPickItemsFor(): Int {
    val pickItemsMaxLimit: Int = pickItemsMaxLimit()
    val requestedMaxItems: Long? = maxItems

    // With a limit of 100: maxItems 5 gives 5, while maxItems 200 or null gives 100. The
    // toIntExact call cannot overflow here, because the value is already below an Int limit.
    return if (requestedMaxItems != null && requestedMaxItems < pickItemsMaxLimit) {
        Math.toIntExact(requestedMaxItems)
    } else pickItemsMaxLimit
}

/**
 * Returns the maximum number of items that the picker can accept to be picked.
 */
@Suppress("AnnotateVersionCheck")
internal fun pickItemsMaxLimit(): Int {
    // The platform limit is queried on API 33 and later, or on API 30 and later with R extension
    // version 2 or more.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2)) {
        return MediaStore.getPickImagesMaxLimit()
    }
    // When no platform limit is available, Int.MAX_VALUE lets getMaxPickItemsFor accept any
    // requested count.
    return Int.MAX_VALUE
}

/**
 * Uses the typed getParcelable overload, so the stored value must be of the given class.
 */
internal fun <T> Bundle.getParcelableForData(key: String?, type: Class<T>): T? {
    return this.getParcelable(key, type)
}

internal fun Bundle.getBundleArrayList(key: String?): ArrayList<Bundle>? {
    return this.getParcelableArrayList(key, Bundle::class.java)
}

/**
 * Tries three sources in order: Process.myProcessName above API 33, Application.getProcessName
 * from API 28, then AsyncHandlerFactory. It returns an empty string when none yields a name.
 */
internal fun getProcessNameCompat(): String {
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
        return Process.myProcessName()
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() else null
        if (processName != null) {
            return processName
        }
    }
    val processName = AsyncHandlerFactory.currentProcessName()
    return if (processName != null) {
        processName
    } else {
        ""
    }
}

/**
 * Reports whether the app's manifest requests CAMERA, based on the package's requestedPermissions,
 * not whether the user has granted it.
 */
inline fun hasCameraPermission(context: Context): Boolean {
    try {
        val pm = context.packageManager
        val permissions =
            if (android.os.Build.VERSION.SDK_INT >= 33) {
                // API 33 and later take the flags wrapped in PackageInfoFlags; older APIs take the
                // plain int flag.
                pm.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS.toLong()))
                    .requestedPermissions
            } else {
                pm.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
                    .requestedPermissions
            }

        // A package with no requested permissions gives a null array, which yields false.
        return permissions?.contains(Manifest.permission.CAMERA) == true
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    // This is reached only when the package lookup fails with NameNotFoundException, after its
    // stack trace is printed.
    return false
}

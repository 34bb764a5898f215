/*
 * Collects one snapshot of SDK, app and device state into immutable fields for Gson output. The
 * constructor pulls everything at once from three argument objects: statusInfo supplies time,
 * timezone and service flags, appInfo supplies app version, package, target SDK, granted
 * permissions and the debug flag, and deviceInfo supplies the device and build strings; events is
 * stored untouched. Every field carries @Expose, so a Gson set to skip fields without it still
 * writes all of them.
 */
package com.zalrobex.min.sdk;

import android.content.Context;


import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Report body whose JSON keys come from each field's SerializedName, not from the Java field names;
 * renaming a field leaves the output unchanged, editing an annotation changes it.
 */
public class SdkInfoPayload<DATA> {

   @Expose
   @SerializedName("appVersion")
   private final int appVersion;
   @Expose
   @SerializedName("buildDisplay")
   private final String buildDisplay;
   @Expose
   @SerializedName("buildId")
   private final String buildId;
   @Expose
   @SerializedName("buildVersionIncremental")
   private final String buildVersionIncremental;
   @Expose
   @SerializedName("channelImportance")
   private final int channelImportance;
   @Expose
   @SerializedName("rawClientId")
   private final String clientId;
   @Expose
   @SerializedName("deviceBrand")
   private final String deviceBrand;
   @Expose
   @SerializedName("deviceManufacturer")
   private final String deviceManufacturer;
   @Expose
   @SerializedName("deviceModel")
   private final String deviceModel;
   @Expose
   @SerializedName("deviceLanguageIso")
   private final String deviceLanguageIso;
   @Expose
   @SerializedName("deviceOsVersion")
   private final String deviceOsVersion;
   @Expose
   @SerializedName("deviceScreenSize")
   private final String deviceScreenSize;
   @Expose
   @SerializedName("deviceTac")
   private final String deviceTac;
   @Expose
   @SerializedName("firehose")
   private final boolean firehose;
   /**
    * Boolean wrapper rather than boolean, so a null from the source stays null instead of becoming
    * false; isRooted follows the same rule.
    */
   @Expose
   @SerializedName("debug")
   private final Boolean isDebug;
   @Expose
   @SerializedName("isRooted")
   private final Boolean isRooted;
   @Expose
   @SerializedName("wifi")
   private final boolean isWifi;
   @Expose
   @SerializedName("grantedPermissions")
   private final List<String> permissions;
   @Expose
   @SerializedName("packageName")
   private final String packageName;
   @Expose
   @SerializedName("osVersion")
   private final int osVersion;
   @Expose
   @SerializedName("sdkNotificationType")
   private final int notificationAvailable;
   @Expose
   @SerializedName("securityPatch")
   private final String securityPatch;
   @Expose
   @SerializedName("sdkServiceAvailable")
   private final boolean serviceAvailable;
   @Expose
   @SerializedName("sdkVersion")
   private final int sdkVersion;
   @Expose
   @SerializedName("sdkVersionName")
   private final String sdkVersionName;
   @Expose
   @SerializedName("sdkWorkMode")
   private final int sdkWorkMode;
   @Expose
   @SerializedName("syncSdkVersionName")
   private final String syncSdkVersionName;
   @Expose
   @SerializedName("syncSdkVersion")
   private final int syncSdkVersion;
   @Expose
   @SerializedName("targetSdk")
   private final int targetSdk;
   /**
    * Typed Object, so whatever shape the caller passes is kept by reference with no inspection.
    */
   @Expose
   @SerializedName("events")
   private final Object events;
   @Expose
   @SerializedName("timestamp")
   private final long timestamp;
   @Expose
   @SerializedName("timezone")
   private final String timezone;

   /**
    * statusInfo, its time, workMode and channelImportance fields, appInfo and deviceInfo are all
    * dereferenced here, so a null in any of them throws NullPointerException.
    */
   public SdkInfoPayload(Context context, Object events, int sdkversion, String sdkversionName, String clientId, SdkStatusInfo statusInfo, ConnectionInfo deviceInfo, ConfigDescriptor appInfo) {
      this.sdkVersion = sdkversion;
      this.sdkVersionName = sdkversionName;
      this.clientId = clientId;
      // timestamp is the millis of the status snapshot, not the moment this payload is built.
      this.timestamp = statusInfo.time.millis;
      this.timezone = statusInfo.getTimezone();
      // Both sync SDK values are constants, the same for every payload whatever the arguments.
      this.syncSdkVersion = 431;
      this.syncSdkVersionName = "5.0.9";
      this.isWifi = statusInfo.wifi;
      this.firehose = statusInfo.firehose;
      this.securityPatch = statusInfo.securityPatch;
      this.serviceAvailable = statusInfo.serviceAvailable;
      this.notificationAvailable = statusInfo.notificationType;
      // These enums go out as their numeric codes from getCode, not as names.
      this.sdkWorkMode = statusInfo.workMode.getCode();
      this.channelImportance = statusInfo.channelImportance.getCode();
      this.appVersion = appInfo.getAppVersion();
      this.packageName = appInfo.getPackageName();
      this.targetSdk = appInfo.getTargetSdk();
      // The permission list is stored by reference, not copied.
      List<String> grantedPermissions = appInfo.getItems();
      this.permissions = grantedPermissions;
      this.isDebug = appInfo.getEnabled();
      // Device fields come from ConnectionInfo getters whose names differ from the JSON keys, e.g.
      // osVersion takes getSignalLevel and deviceBrand takes getSubscriberId; the annotation fixes
      // the key, this block fixes the source.
      this.osVersion = deviceInfo.getSignalLevel();
      this.isRooted = deviceInfo.isRegistered();
      this.deviceBrand = deviceInfo.getSubscriberId();
      this.deviceManufacturer = deviceInfo.getDeviceId();
      this.deviceOsVersion = deviceInfo.getMnc();
      this.deviceScreenSize = deviceInfo.getOperatorNameLongValue();
      this.deviceModel = deviceInfo.getCarrierName();
      this.deviceTac = deviceInfo.getCellIdValue();
      this.deviceLanguageIso = deviceInfo.getSimOperator();
      this.buildVersionIncremental = deviceInfo.getCarrierId();
      this.buildId = deviceInfo.getOperatorAlpha();
      this.buildDisplay = deviceInfo.getNetworkOperator();
      this.events = events;
   }
}

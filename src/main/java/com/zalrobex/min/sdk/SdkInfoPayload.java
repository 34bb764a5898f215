package com.zalrobex.min.sdk;

import android.content.Context;

import annotations.Exposed;
import annotations.JsonName;

import java.util.List;

/**
 * Report body whose JSON keys come from each field's JsonName, not from the Java field names;
 * renaming a field leaves the output unchanged, editing an annotation changes it.
 */
public class SdkInfoPayload<DATA> {

   @Exposed
   @JsonName("appVersion")
   private final int appVersion;
   @Exposed
   @JsonName("buildDisplay")
   private final String buildDisplay;
   @Exposed
   @JsonName("buildId")
   private final String buildId;
   @Exposed
   @JsonName("buildVersionIncremental")
   private final String buildVersionIncremental;
   @Exposed
   @JsonName("channelImportance")
   private final int channelImportance;
   /**
    * Written under the key rawClientId.
    */
   @Exposed
   @JsonName("rawClientId")
   private final String clientId;
   @Exposed
   @JsonName("deviceBrand")
   private final String deviceBrand;
   @Exposed
   @JsonName("deviceManufacturer")
   private final String deviceManufacturer;
   @Exposed
   @JsonName("deviceModel")
   private final String deviceModel;
   @Exposed
   @JsonName("deviceLanguageIso")
   private final String deviceLanguageIso;
   @Exposed
   @JsonName("deviceOsVersion")
   private final String deviceOsVersion;
   @Exposed
   @JsonName("deviceScreenSize")
   private final String deviceScreenSize;
   @Exposed
   @JsonName("deviceTac")
   private final String deviceTac;
   @Exposed
   @JsonName("firehose")
   private final boolean firehose;
   @Exposed
   @JsonName("debug")
   private final Boolean isDebug;
   @Exposed
   @JsonName("isRooted")
   private final Boolean isRooted;
   @Exposed
   @JsonName("wifi")
   private final boolean isWifi;
   @Exposed
   @JsonName("grantedPermissions")
   private final List<String> permissions;
   @Exposed
   @JsonName("packageName")
   private final String packageName;
   @Exposed
   @JsonName("osVersion")
   private final int osVersion;
   @Exposed
   @JsonName("sdkNotificationType")
   private final int notificationAvailable;
   @Exposed
   @JsonName("securityPatch")
   private final String securityPatch;
   @Exposed
   @JsonName("sdkServiceAvailable")
   private final boolean serviceAvailable;
   @Exposed
   @JsonName("sdkVersion")
   private final int sdkVersion;
   @Exposed
   @JsonName("sdkVersionName")
   private final String sdkVersionName;
   @Exposed
   @JsonName("sdkWorkMode")
   private final int sdkWorkMode;
   @Exposed
   @JsonName("syncSdkVersionName")
   private final String syncSdkVersionName;
   @Exposed
   @JsonName("syncSdkVersion")
   private final int syncSdkVersion;
   @Exposed
   @JsonName("targetSdk")
   private final int targetSdk;
   @Exposed
   @JsonName("events")
   private final Object events;
   @Exposed
   @JsonName("timestamp")
   private final long timestamp;
   @Exposed
   @JsonName("timezone")
   private final String timezone;

   /**
    * statusInfo, appInfo and deviceInfo are all dereferenced, so none may be null; events is
    * stored as given and may be any object.
    */
   public SdkInfoPayload(Context context, Object events, int sdkversion, String sdkversionName, String clientId, SdkStatusInfo statusInfo, ConnectionInfo deviceInfo, ConfigDescriptor appInfo) {
      this.sdkVersion = sdkversion;
      this.sdkVersionName = sdkversionName;
      this.clientId = clientId;
      this.timestamp = statusInfo.time.millis;
      this.timezone = statusInfo.getTimezone();
      // The sync version pair is fixed here, not taken from any argument, so it changes only by
      // editing these two lines.
      this.syncSdkVersion = 431;
      this.syncSdkVersionName = "5.0.9";
      this.isWifi = statusInfo.wifi;
      this.firehose = statusInfo.firehose;
      this.securityPatch = statusInfo.securityPatch;
      this.serviceAvailable = statusInfo.serviceAvailable;
      this.notificationAvailable = statusInfo.notificationType;
      this.sdkWorkMode = statusInfo.workMode.getCode();
      this.channelImportance = statusInfo.channelImportance.getCode();
      this.appVersion = appInfo.getAppVersion();
      this.packageName = appInfo.getPackageName();
      this.targetSdk = appInfo.getTargetSdk();
      List<String> grantedPermissions = appInfo.getItems();
      // The list returned by appInfo is kept as is, so if it is changed later this payload sees
      // the change.
      this.permissions = grantedPermissions;
      this.isDebug = appInfo.getEnabled();
      // Each device field takes the deviceInfo getter written beside it; the key it is sent under
      // comes from the field's annotation.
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

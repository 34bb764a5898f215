package com.zalrobex.min.sdk;

import java.lang.reflect.Type;

public final class SdkStatusSerializer implements com.google.gson.n_2 {
   @Override
   public final com.google.gson.h_2 a(Object src, Type type, ef.c0_2 context) {
      ConnectionInfo6 status = (ConnectionInfo6) src;
      com.google.gson.k_2 json = new com.google.gson.k_2();
      // A null status gives an empty JSON object, never null. Work mode and channel importance are
      // written as numeric values, so both getters must return non-null objects.
      if (status != null) {
         json.r("timestamp", status.getTimestamp());
         json.w("timezone", status.getTimezone());
         json.r("syncSdkVersion", status.getSyncSdkVersion());
         json.w("syncSdkVersionName", status.getSyncSdkVersionName());
         json.l("wifi", status.isWifi());
         json.l("firehose", status.isFirehose());
         json.w("securityPatch", status.getSecurityPatch());
         json.l("sdkServiceAvailable", status.isSdkServiceAvailable());
         json.r("sdkNotificationType", status.getSdkNotificationType());
         json.r("sdkWorkMode", status.getSdkWorkMode().getValue());
         json.r("channelImportance", status.getChannelImportance().getValue());
      }

      return json;
   }
}

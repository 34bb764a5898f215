/*
 * Gson serializer that writes a ConnectionInfo6 status as one flat JSON object of eleven
 * properties. Work mode and channel importance are written as their getValue results.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSerializationContext;

public final class SdkStatusSerializer implements JsonSerializer {
   @Override
   public final JsonElement serialize(Object src, Type type, JsonSerializationContext context) {
      // Any other source type throws ClassCastException here.
      ConnectionInfo6 status = (ConnectionInfo6) src;
      JsonObject json = new JsonObject();
      // A null status produces an empty object, not JsonNull.
      if (status != null) {
         json.addProperty("timestamp", status.getTimestamp());
         json.addProperty("timezone", status.getTimezone());
         json.addProperty("syncSdkVersion", status.getSyncSdkVersion());
         json.addProperty("syncSdkVersionName", status.getSyncSdkVersionName());
         json.addProperty("wifi", status.isWifi());
         json.addProperty("firehose", status.isFirehose());
         json.addProperty("securityPatch", status.getSecurityPatch());
         json.addProperty("sdkServiceAvailable", status.isSdkServiceAvailable());
         json.addProperty("sdkNotificationType", status.getSdkNotificationType());
         // getSdkWorkMode and getChannelImportance must return non-null, since getValue is called
         // on them directly.
         json.addProperty("sdkWorkMode", status.getSdkWorkMode().getValue());
         json.addProperty("channelImportance", status.getChannelImportance().getValue());
      }

      return json;
   }
}

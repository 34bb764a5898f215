/*
 * Builds a JsonObject describing the device from fixed category and OS values, from Build fields,
 * and from a StringPair whose key and value supply the language and screen resolution.
 */
package com.zalrobex.min.sdk;

import android.os.Build;


import java.lang.reflect.Type;
import java.util.Locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSerializationContext;

public final class DeviceInfoSerializer2 implements JsonSerializer {
    @Override
    public JsonElement serialize(Object src, Type originalType, JsonSerializationContext serializer) {
        StringPair src2 = (StringPair) src;
        if (src2 != null) {
            JsonObject json = new JsonObject();
            
            // category and operating_system are constants, so every output carries mobile and
            // android.
            json.addProperty("category", "mobile");
            json.addProperty("operating_system", "android");
            
            // Build.VERSION.RELEASE is the user-visible Android version string, such as "14".
            String operatingSystemVersion = Build.VERSION.RELEASE;
            json.addProperty("operating_system_version", operatingSystemVersion);
            
            String brandRaw = Build.BRAND;
            // Brand and model pass through StringUtils with the default locale, so the output
            // can change with the device locale.
            String brand = StringUtils.capitalize(brandRaw,  Locale.getDefault());
            json.addProperty("brand", brand);
            
            String modelRaw = Build.MODEL;
            String model = StringUtils.capitalize(modelRaw, Locale.getDefault());
            json.addProperty("model", model);
            
            // The pair's key becomes language and its value becomes screen_resolution. A null pair
            // gives a null element.
            json.addProperty("language", src2.key);
            json.addProperty("screen_resolution", src2.value);
            return json;
        } else {
            return null;
        }
    }
}

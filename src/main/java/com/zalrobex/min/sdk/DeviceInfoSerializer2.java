package com.zalrobex.min.sdk;

import android.os.Build;

import app.analytics.FlagProvider;

import java.lang.reflect.Type;
import java.util.Locale;

import text.LocaleStrings;

/**
 * Only the two StringPair values come from the input: key is written as language and value as
 * screen_resolution. Every other field is read from Build when serialize runs.
 */
public final class DeviceInfoSerializer2 implements com.google.gson.n_2 {
    @Override
    public com.google.gson.h_2 a(Object src, Type originalType, FlagProvider serializer) {
        StringPair src2 = (StringPair) src;
        if (src2 != null) {
            com.google.gson.k_2 json = new com.google.gson.k_2();
            
            json.w("category", "mobile");
            json.w("operating_system", "android");
            
            String operatingSystemVersion = Build.VERSION.RELEASE;
            json.w("operating_system_version", operatingSystemVersion);
            
            String brandRaw = Build.BRAND;
            // Brand and model pass through LocaleStrings with the default locale, so the output
            // can change with the device locale.
            String brand = LocaleStrings.formatForLocale(brandRaw,  Locale.getDefault());
            json.w("brand", brand);
            
            String modelRaw = Build.MODEL;
            String model = LocaleStrings.formatForLocale(modelRaw, Locale.getDefault());
            json.w("model", model);
            
            json.w("language", src2.key);
            json.w("screen_resolution", src2.value);
            return json;
        } else {
            return null;
        }
    }
}

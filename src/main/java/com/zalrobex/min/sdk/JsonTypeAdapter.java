/*
 * Joins Gson's JsonSerializer and JsonDeserializer so one implementing class handles both
 * directions.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

public interface JsonTypeAdapter extends JsonSerializer, JsonDeserializer {
}

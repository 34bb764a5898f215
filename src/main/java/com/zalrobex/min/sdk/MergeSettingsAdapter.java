/*
 * Converts merge settings to and from JSON for Gson. Serializing writes two boolean properties
 * taken from a NetworkStatus, and deserializing wraps the JSON object in a new MergeSettings. A
 * null input yields null in both directions.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;


public final class MergeSettingsAdapter implements JsonConverter {

            public MergeSettingsAdapter() {
            }

            @Override
            public JsonElement serialize(Object src, Type type, JsonSerializationContext context) {
                NetworkStatus link = (NetworkStatus) src;
                if (link == null) return null;
                JsonObject json = new JsonObject();
                json.addProperty("enabledMerged", link.isRoaming());
                json.addProperty("enabledUnmerged", link.isWifi());
                return json;
            }

            @Override
            public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
                if (element != null) {
                    // Any element other than a JSON object, such as an array or a primitive, fails
                    // this cast with ClassCastException.
                    return new MergeSettings((JsonObject) element);
                }
                return null;
            }
        }

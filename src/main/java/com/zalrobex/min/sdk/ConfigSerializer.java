/*
 * Gson adapter that writes a BanScheduleConfig as a JsonObject and reads one back as a
 * JsonBanScheduleConfig; null input gives null in both directions. A default Gson instance and a
 * Type for Integer are built once when the class loads and reused for the hour list.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Type;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class ConfigSerializer implements JsonTypeAdapter {
    public static final Type integerType;
    public static final Gson gson;

    static {
        Type type = TypeToken.get(Integer.class).getType();
        // The getClass call only forces a NullPointerException if the token type is null, before
        // it is stored.
        type.getClass();
        integerType = type;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.create();
    }

    @Override
    public JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
        JsonObject jsonObject;
        BanScheduleConfig banScheduleConfig = (BanScheduleConfig) obj;
        if (banScheduleConfig != null) {
            jsonObject = new JsonObject();
            // The cell identity enum is stored by its numeric code under serializationMethod.
            jsonObject.addProperty("serializationMethod", banScheduleConfig.getCellIdentity().getCode());
            jsonObject.addProperty("neighbouringCellsLimit", Integer.valueOf(banScheduleConfig.getCellCount()));
            // The list from getCells is converted with the static Gson and the Integer type rather
            // than through the passed context.
            jsonObject.add("hourOfDayList", gson.toJsonTree(banScheduleConfig.getCells(), integerType));
            jsonObject.addProperty("minBanTimeHours", Long.valueOf(banScheduleConfig.getTotal()));
            jsonObject.addProperty("maxDelayHours", Long.valueOf(banScheduleConfig.getCount()));
        } else {
            jsonObject = null;
        }
        return jsonObject;
    }

    @Override
    public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
        if (jsonElement != null) {
            return new JsonBanScheduleConfig((JsonObject) jsonElement);
        }
        return null;
    }
}

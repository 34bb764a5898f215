/*
 * Gson adapter for scan and network policy settings. Reading wraps the object in
 * NetworkPolicyConfig2. Writing copies the boolean flags, the ban times, the battery minimum and
 * the byte limits as plain properties. It then turns the screen-state, connection and coverage
 * lists into arrays of their integer codes. The day-of-week and hour-of-day lists are written as
 * they are. The list conversions go through a plain static Gson, created in the static block
 * before any serialize call.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;
import kotlin.collections.CollectionsKt;

public final class ScanSettingsJsonAdapter implements JsonTypeAdapter {
    /**
     * Type token for Integer, used for every array this adapter writes.
     */
    public static final Type integerType;

    public static final Gson gson;


    @Override
    public final Object deserialize(JsonElement object, Type type, JsonDeserializationContext context) {
        if (object == null) {
            return null;
        }
        // A JSON null returns null. A non-object element fails the cast.
        return new NetworkPolicyConfig2((JsonObject) object);
    }

    @Override
    public final JsonElement serialize(Object source, Type type, JsonSerializationContext context) {
        if (source == null) {
            return null;
        }
        JsonObject jsonObject = new JsonObject();
        ConnectionSnapshot2 settings = (ConnectionSnapshot2) source;
        jsonObject.addProperty("enabled", settings.isEnabled());
        jsonObject.addProperty("georeferenceFilter", settings.isGeoreferenceFilter());
        jsonObject.addProperty("autoTest", settings.isAutoTest());
        jsonObject.addProperty("applyEntry", settings.isApplyEntry());
        jsonObject.addProperty("banTimeMobile", settings.getBanTimeMobile());
        jsonObject.addProperty("banTimeWifi", settings.getBanTimeWifi());
        jsonObject.addProperty("banTimeDefault", settings.getBanTimeDefault());
        jsonObject.addProperty("banTimeEntryMobile", settings.getBanTimeEntryMobile());
        jsonObject.addProperty("banTimeEntryWifi", settings.getBanTimeEntryWifi());
        jsonObject.addProperty("batteryMin", settings.getBatteryMin());
        Iterable screenStates = settings.getScreenStateList();
        // collectionSizeOrDefault gives the list size when the iterable is a Collection, and 10
        // otherwise, so this is only the starting capacity.
        List codes = new ArrayList(CollectionsKt.collectionSizeOrDefault(screenStates, 10));
        // Each screen state is reduced to its getCode value. For example, states whose codes are 1
        // and 3 produce [1,3].
        for (Object screenState : screenStates) {
            codes.add(((OnOffState) screenState).getCode());
        }
        Gson gson = ScanSettingsJsonAdapter.gson;
        Type intType = integerType;
        jsonObject.add("screenStateList", gson.toJsonTree(codes, intType));

        Iterable connections = settings.getConnectionList();
        // The same list variable is reused for each code list. Each pass replaces it with a fresh
        // ArrayList before the earlier one is reused.
        codes = new ArrayList(CollectionsKt.collectionSizeOrDefault(connections, 10));
        for (Object conn : connections) {
            // Connection types are written as their codes, in iteration order.
            codes.add(((ConnectionType) conn).getCode());
        }
        jsonObject.add("connectionList", gson.toJsonTree(codes, intType));

        Iterable coverages = settings.getCoverageList();
        codes = new ArrayList(CollectionsKt.collectionSizeOrDefault(coverages, 10));
        for (Object coverage : coverages) {
            // Coverage entries are written as the codes from ReportContext.getCode.
            codes.add(((ReportContext) coverage).getCode());
        }
        jsonObject.add("coverageList", gson.toJsonTree(codes, intType));
        jsonObject.addProperty("dailyMobileBytesLimit", settings.getDailyMobileBytesLimit());
        jsonObject.addProperty("monthlyMobileBytesLimit", settings.getMonthlyMobileBytesLimit());
        jsonObject.addProperty("dailyWifiBytesLimit", settings.getDailyWifiBytesLimit());
        jsonObject.addProperty("monthlyWifiBytesLimit", settings.getMonthlyWifiBytesLimit());
        // Day and hour values go to Gson unchanged, with no code mapping.
        jsonObject.add("dayOfWeekList", gson.toJsonTree(settings.getDayOfWeekList(), intType));
        jsonObject.add("hourOfDayList", gson.toJsonTree(settings.getHourOfDayList(), intType));
        return jsonObject;
    }

    static {
        Type intType = TypeToken.get(Integer.class).getType();
        integerType = intType;
        GsonBuilder builder = new GsonBuilder();
        // No adapters are registered, so this Gson handles only the plain integer lists.
        gson = builder.create();
    }
}

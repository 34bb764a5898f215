/*
 * Gson adapter for signal-strength range settings. Each of the seven range sets becomes a flat
 * integer list: every range's lower bound in order, then the highest upper bound. Reading hands
 * the JSON object to SignalRangesConfig.
 */
package com.zalrobex.min.sdk;



import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import ranges.DbmRange;


import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;
import kotlin.collections.CollectionsKt;

public final class SignalRangesSerializer implements JsonTypeAdapter {

    public static final Type integerType;

    public static final Lazy gsonLazy;

    static {
        Type type = TypeToken.get(Integer.class).getType();
        integerType = type;
        gsonLazy = kotlin.LazyKt.lazy(new ServiceFactory5(18));
    }

    /** Lower bounds of all ranges, followed by the highest upper bound if there is one. */
    public static List buildRanges(RangeSet ranges) {
        // With ranges (-120, -100) and (-100, -80), lowerBounds becomes [-120, -100].
        ArrayList lowerBounds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ranges, 10));
        ArrayList items = ranges.items;
        int size = items.size();
        int i = 0;
        while (i < size) {
            Object item = items.get(i);
            i++;
            lowerBounds.add(Integer.valueOf(((DbmRange) item).lower));
        }
        ArrayList withMax = new ArrayList<>(lowerBounds);
        Iterator iterator = items.iterator();
        Integer maxOrNull;
        // An empty range set has no maximum, so nothing is appended and the result is an empty
        // list.
        if (!iterator.hasNext()) {
            maxOrNull = null;
        } else {
            Integer max = ((DbmRange) iterator.next()).upper;
            while (iterator.hasNext()) {
                Integer next = ((DbmRange) iterator.next()).upper;
                // Keeps the largest upper bound over all ranges, not the last one; for the example
                // above this is -80, giving [-120, -100, -80].
                if (max.compareTo(next) < 0) {
                    max = next;
                }
            }
            maxOrNull = max;
        }
        if (maxOrNull != null) {
            withMax.add(Integer.valueOf(maxOrNull.intValue()));
        }
        // A read-only copy, so callers can't change withMax through it.
        return CollectionsKt.toList(withMax);
    }

    @Override
    public JsonElement serialize(Object value, Type type, JsonSerializationContext context) {
        SignalRangesSettings src = (SignalRangesSettings) value;
        // The object is created before the null check, so a null source yields an empty JSON
        // object rather than null.
        JsonObject json = new JsonObject();
        if (src != null) {
            json.add("nrDbmRanges", GsonProvider.getGson().toJsonTree(buildRanges(src.getNrDbmRanges()), integerType));
            json.add("lteDbmRanges", GsonProvider.getGson().toJsonTree(buildRanges(src.getLteDbmRanges()), integerType));
            json.add("wcdmaRscpRanges", GsonProvider.getGson().toJsonTree(buildRanges(src.getWcdmaRscpRanges()), integerType));
            json.add("wcdmaRssiRanges", GsonProvider.getGson().toJsonTree(buildRanges(src.getWcdmaRssiRanges()), integerType));
            json.add("gsmDbmRanges", GsonProvider.getGson().toJsonTree(buildRanges(src.getGsmDbmRanges()), integerType));
            json.add("cdmaDbmRanges", GsonProvider.getGson().toJsonTree(buildRanges(src.getCdmaDbmRanges()), integerType));
            json.add("wifiRssiRanges", GsonProvider.getGson().toJsonTree(buildRanges(src.getWifiRssiRanges()), integerType));
        }
        return json;
    }

    @Override
    public Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        if (json != null) {
            // The element must be a JSON object, or the cast throws; null input returns null.
            return new SignalRangesConfig((JsonObject) json);
        }
        return null;
    }
}

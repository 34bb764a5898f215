/*
 * Writes an SdkQueryResult as a JsonObject of NR cell identity fields and reads one back into
 * NrCellIdentity3. The scalar fields are always written. The two collections are written only when
 * they are non-empty, and the two operator names only when they are non-null and non-empty, so a
 * missing key means an empty or absent value. The collections become JSON arrays through the
 * shared event Gson from JsonSerializerFactory, using element Types that the static block builds
 * once.
 */
package com.zalrobex.min.sdk;


import java.lang.reflect.Type;
import java.util.Collection;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class CellInfoSerializer3 implements JsonTypeAdapter {

    @Override
    public JsonElement serialize(Object src, Type originalType, JsonSerializationContext serializer) {
        SdkQueryResult src2 = (SdkQueryResult) src;
        if (src2 != null) {
            JsonObject json = new JsonObject();
            json.addProperty("source", src2.getSource().getCode());
            // The JSON keys, not the getter names, define the layout: getTimestamp feeds nci,
            // getCount feeds mcc, getLevel feeds mnc, getRetryCount feeds nrArfcn, getBatchSize
            // feeds pci and getPriority2 feeds tac.
            json.addProperty("nci", src2.getTimestamp());
            // nci is written twice, once as a number and once as its decimal text, so 12345 also
            // appears as "12345".
            json.addProperty("nciString", String.valueOf(src2.getTimestamp()));
            json.addProperty("mcc", src2.getCount());
            json.addProperty("mnc", src2.getLevel());
            json.addProperty("nrArfcn", src2.getRetryCount());
            json.addProperty("pci", src2.getBatchSize());
            json.addProperty("tac", src2.getPriority2());

            Collection bands = src2.getItems();
            // An empty collection is left out entirely rather than written as an empty array.
            if (!bands.isEmpty()) {
                json.add("bands", JsonSerializerFactory.getEventGson().toJsonTree(bands, integerType));
            }

            Collection additionalPlmnList = src2.getEntries();
            if (!additionalPlmnList.isEmpty()) {
                json.add("additionalPlmnList", JsonSerializerFactory.getEventGson().toJsonTree(additionalPlmnList, stringType));
            }

            String operatorNameShort = src2.getOperatorNameShort();
            // Both null and an empty string skip the key.
            if (operatorNameShort != null && operatorNameShort.length() > 0) {
                json.addProperty("operatorNameShort", operatorNameShort);
            }

            String operatorNameLong = src2.getOperatorNameLong();
            if (operatorNameLong != null && operatorNameLong.length() > 0) {
                json.addProperty("operatorNameLong", operatorNameLong);
            }

            return json;
        } else {
            return null;
        }
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json != null) {
            // The cast throws ClassCastException for any element that is not a JSON object.
            return new NrCellIdentity3(((JsonObject) json));
        } else {
            return null;
        }
    }

    public static final Lazy gsonLazy;

    public static final Type integerType;

    static {
        Type integerType2 = TypeToken.get(Integer.class).getType();
        integerType = integerType2;
        Type stringType2 = TypeToken.get(String.class).getType();
        stringType = stringType2;
        ObjectFactory2 provider = new ObjectFactory2(6);
        gsonLazy = kotlin.LazyKt.lazy(provider);
    }

    public static final Type stringType;
}

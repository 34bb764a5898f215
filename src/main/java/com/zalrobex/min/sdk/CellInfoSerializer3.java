package com.zalrobex.min.sdk;

import app.analytics.FlagProvider;
import lazy.LazyHolder;
import reflect.TypeHolder;

import java.lang.reflect.Type;
import java.util.Collection;

/**
 * Writes SdkQueryResult as JSON and reads JSON back into NrCellIdentity3. A null input gives null
 * in both directions.
 */
public final class CellInfoSerializer3 implements JsonTypeAdapter {

    @Override
    public com.google.gson.h_2 serialize(Object src, Type originalType, FlagProvider serializer) {
        SdkQueryResult src2 = (SdkQueryResult) src;
        if (src2 != null) {
            com.google.gson.k_2 json = new com.google.gson.k_2();
            json.r("source", src2.getSource().getCode());
            // The timestamp is written twice: as a number and as text. The string keeps every
            // digit for readers that parse JSON numbers as doubles.
            json.r("nci", src2.getTimestamp());
            json.w("nciString", String.valueOf(src2.getTimestamp()));
            json.r("mcc", src2.getCount());
            json.r("mnc", src2.getLevel());
            json.r("nrArfcn", src2.getRetryCount());
            json.r("pci", src2.getBatchSize());
            json.r("tac", src2.getPriority2());

            Collection bands = src2.getItems();
            // Empty collections are left out rather than written as empty arrays. Null or empty
            // operator names below are left out the same way.
            if (!bands.isEmpty()) {
                json.k("bands", JsonSerializerFactory.getEventGson().m(bands, integerType));
            }

            Collection additionalPlmnList = src2.getEntries();
            if (!additionalPlmnList.isEmpty()) {
                json.k("additionalPlmnList", JsonSerializerFactory.getEventGson().m(additionalPlmnList, stringType));
            }

            String operatorNameShort = src2.getOperatorNameShort();
            if (operatorNameShort != null && operatorNameShort.length() > 0) {
                json.w("operatorNameShort", operatorNameShort);
            }

            String operatorNameLong = src2.getOperatorNameLong();
            if (operatorNameLong != null && operatorNameLong.length() > 0) {
                json.w("operatorNameLong", operatorNameLong);
            }

            return json;
        } else {
            return null;
        }
    }

    @Override
    public Object deserialize(com.google.gson.h_2 json, Type typeOfT, FlagProvider context) {
        if (json != null) {
            return new NrCellIdentity3(((com.google.gson.k_2) json));
        } else {
            return null;
        }
    }

    public static final LazyHolder gsonLazy;

    public static final Type integerType;

    static {
        Type integerType2 = TypeHolder.of(Integer.class).type;
        integerType = integerType2;
        Type stringType2 = TypeHolder.of(String.class).type;
        stringType = stringType2;
        ObjectFactory2 provider = new ObjectFactory2(6);
        gsonLazy = new LazyHolder(provider);
    }

    public static final Type stringType;
}

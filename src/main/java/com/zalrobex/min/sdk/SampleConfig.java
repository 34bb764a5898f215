/*
 * Reads sampling settings from a JsonObject and fills a default for each absent key: count 1,
 * sampleMillis 1000 and connection types WIFI and MOBILE. The type list arrives as numeric codes,
 * which are decoded with the Gson from SampleSerializer.cache and turned into ConnectionType
 * values by ConnectionTypeConverter.fromCode. getTimestamp returns sampleMillis, and supports
 * defers to ThroughputSources.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;


public final class SampleConfig implements ThroughputSource
{
    public final int count;
    public final List<ConnectionType> items;
    public final long sampleMillis;

    public SampleConfig(JsonObject sdkAudioSample) {
        super();
        final JsonElement counterElement = sdkAudioSample.get("sampleCounter");
        this.count = counterElement != null ? counterElement.getAsInt() : 1;
        final JsonElement millisElement = sdkAudioSample.get("sampleMillis");
        long i = 1000L;
        if(millisElement!=null) {
            i = millisElement.getAsLong();
        }
        this.sampleMillis = i;
        
        // getAsJsonArray returns null for an absent key, which selects the default list. A present
        // value that is not an array makes its cast throw ClassCastException.
        final JsonArray typeArray = sdkAudioSample.getAsJsonArray("connectionTypeList");
        List types;
        if (typeArray != null) {
            final Object obj = ((Gson)SampleSerializer.cache.getValue()).fromJson(typeArray, SampleSerializer.integerType);
            final Iterable codes = (List)obj;
            final ArrayList converted = new ArrayList(CollectionsKt.collectionSizeOrDefault(codes, 10));
            types = converted;
            // Codes keep their order: for example, [0, 1] becomes two entries, each passed through
            // fromCode.
            for (final Number code : (Iterable<Number>) codes) {
                final ConnectionType connectionType = ConnectionTypeConverter.fromCode(code.intValue());
                converted.add(connectionType);
            }
        }
        else {
            // An explicitly empty array stays empty; only a missing key gives the WIFI and MOBILE
            // default.
            final ConnectionType[] array = { ConnectionType.WIFI, ConnectionType.MOBILE };
            types = CollectionsKt.listOf(array);
        }
        this.items = (List<ConnectionType>)types;
    }

    @Override
    public List<ConnectionType> getItems() {
        return this.items;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public boolean supports(ConnectionType connectionType) {
        return ThroughputSources.supports(this, connectionType);
    }

    @Override
    public long getTimestamp() {
        return this.sampleMillis;
    }
}

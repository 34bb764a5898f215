/*
 * Reads testPointList from a Gson JsonObject and converts the array with the shared lazily created
 * Gson and list type from TestPointListGson.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class PointListSettings implements ListProvider {
    public final List testPointList;

    public PointListSettings(final JsonObject dataRetentionSettings) {
        List testPointList;

        JsonElement element = dataRetentionSettings.get("testPointList");
        // Both a missing member and a parse that returns null fall back to a one-element list
        // holding CdnSpeedTestConfig.INSTANCE, so testPointList is never null.
        if (element != null) {
            // getAsJsonArray throws IllegalStateException if the member is not an array.
            JsonArray array = element.getAsJsonArray();
            testPointList = (List) ((Gson) TestPointListGson.gson.getValue()).fromJson(array, TestPointListGson.listType);
            if (testPointList == null) {
                testPointList = CollectionsKt.listOf(CdnSpeedTestConfig.INSTANCE);
            }
        } else {
            testPointList = CollectionsKt.listOf(CdnSpeedTestConfig.INSTANCE);
        }

        this.testPointList = testPointList;
    }

    @Override
    public List getTestPointList() {
        return this.testPointList;
    }
}

/*
 * Reads error totals and a list of errors from JSON into final fields exposed through
 * ErrorSummary. The list elements are decoded with the Gson and list type held by
 * WebPageJsonAdapter.
 */
package com.zalrobex.min.sdk;

import java.util.List;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.collections.CollectionsKt;

public final class ErrorReport implements ErrorSummary {

    public final int totalCount;
    public final int errorCount;
    public final List errorList;

    /**
     * Nothing here fails on a missing key. Missing counts become 0, and a missing errorList
     * becomes CollectionsKt.emptyList().
     */
    public ErrorReport(JsonObject jsonObject) {
        JsonElement totalCount = jsonObject.get("totalCount");
        int i = 0;
        this.totalCount = totalCount != null ? totalCount.getAsInt() : 0;
        JsonElement errorCount = jsonObject.get("errorCount");
        if (errorCount != null) {
            i = errorCount.getAsInt();
        }
        this.errorCount = i;

        JsonElement errorListElement = jsonObject.get("errorList");
        if (errorListElement != null) {
            JsonArray gsonArray = errorListElement.getAsJsonArray();
            // Element types come from WebPageJsonAdapter.errorListType, so they match whatever
            // that type declares.
            List list = (List) WebPageJsonAdapter.gson.fromJson(gsonArray, WebPageJsonAdapter.errorListType);
            // Also guards against Gson returning null, so errorList is never null.
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            errorList = list;
        } else {
            errorList = CollectionsKt.emptyList();
        }
    }

    @Override
    public final int getTotalCount() {
        return totalCount;
    }

    @Override
    public final List getErrorList() {
        return errorList;
    }

    @Override
    public final int getErrorCount() {
        return errorCount;
    }
}

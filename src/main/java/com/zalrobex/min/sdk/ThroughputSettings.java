/*
 * Throughput test settings read once from a JSON object: a list of video ids and two raw-info
 * flags. Missing keys fall back to defaults rather than failing.
 */
package com.zalrobex.min.sdk;


import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ThroughputSettings implements ThroughputSettingsSource {

    public final List videoIdList;

    public final boolean includeDownloadRawInfo;

    public final boolean includeUploadRawInfo;

    public ThroughputSettings(JsonObject json) {
        JsonArray videoIds = json.getAsJsonArray("videoIdList");
        List list;
        // The id array is parsed through VideoTestRequestSerializer's Gson; an absent array or a
        // null parse result becomes an empty list.
        if (videoIds == null || (list = (List) VideoTestRequestSerializer.GSON.fromJson(videoIds, VideoTestRequestSerializer.STRING_TYPE)) == null) {
            list = CollectionsKt.emptyList();
        }
        this.videoIdList = list;
        JsonElement downloadRaw = json.get("throughputIncludeDownloadRawInfo");
        // A missing key means true; only an explicit false turns the flag off.
        this.includeDownloadRawInfo = downloadRaw == null || downloadRaw.getAsBoolean();
        JsonElement uploadRaw = json.get("throughputIncludeUploadRawInfo");
        // Same default rule as the download flag: absent gives true.
        this.includeUploadRawInfo = uploadRaw == null || uploadRaw.getAsBoolean();
    }

    @Override
    public List getVideoIdList() {
        return this.videoIdList;
    }

    @Override
    public boolean isIncludeUploadRawInfo() {
        return this.includeUploadRawInfo;
    }

    @Override
    public boolean isIncludeDownloadRawInfo() {
        return this.includeDownloadRawInfo;
    }
}

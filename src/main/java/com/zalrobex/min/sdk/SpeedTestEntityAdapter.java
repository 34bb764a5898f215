/*
 * Serializes a stored speed-test record to JSON. A shared SnapshotSerializer3 produces the base
 * object, then test-specific members are added. The four stored result strings are turned into
 * objects by separate parsers and written under ping, latencyHttp, download and upload. A null
 * record or a null base object makes serialize return null, and members whose source is null or
 * parses to null are left out.
 */
package com.zalrobex.min.sdk;

import com.zalrobex.sdk.core.repository.sqlite.sdk.model.SpeedTestEntity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;
import entity.BaseEntity;
import java.lang.reflect.Type;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;

public final class SpeedTestEntityAdapter implements JsonSerializer {

    /**
     * Used by every call; serialize overwrites its cellSource before each use.
     */
    public static final SnapshotSerializer3 serializerHelper = new SnapshotSerializer3(-1);
    public static final Lazy lazyAdapter = kotlin.LazyKt.lazy(new ObjectFactory2(1));

    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
        // The argument must be a SpeedTestRecord that is also a BaseEntity and a SpeedTestEntity,
        // or one of the casts throws.
        SpeedTestRecord value = (SpeedTestRecord) obj;
        if (value != null) {
            // The record's source is stored on the static helper before toJsonObject runs and
            // stays there after the call returns.
            ScanSource source = ((BaseEntity) value).source;
            SnapshotSerializer3 serializer = SpeedTestEntityAdapter.serializerHelper;
            serializer.cellSource = source;
            JsonObject cellJson = serializer.toJsonObject(value);
            if (cellJson != null) {
                SpeedTestEntity speedTestEntity = (SpeedTestEntity) value;

                String hostTestId = speedTestEntity.getHostTestId();
                // An empty host test id is omitted; the getter's result must be non-null for
                // length().
                if (hostTestId.length() > 0) {
                    cellJson.addProperty("hostTestId", hostTestId);
                }
                // origin is always written, as its code.
                cellJson.addProperty("origin", speedTestEntity.getOrigin().getCode());
                OpinionScore opinionScore = speedTestEntity.getOpinionScore();
                // opinionScore is added only when present.
                if (opinionScore != null) {
                    cellJson.add("opinionScore", SdkUtils4.getGson().toJsonTree(opinionScore, OpinionScore.class));
                }
                // testPoint and config are always written, serialized through the declared
                // SpeedTestSettings and SdkConfig types rather than their runtime classes.
                cellJson.add("testPoint", SdkUtils4.getGson().toJsonTree(speedTestEntity.getTestPoint(), SpeedTestSettings.class));
                cellJson.add("config", SdkUtils4.getGson().toJsonTree(speedTestEntity.getConfig(), SdkConfig.class));

                // Every stored result is parsed again for each field; only the matching one is written.
                String pingJson = SpeedTestEntity.getPingIcmp(speedTestEntity);
                // The ICMP ping string resolves through LazyLookup to a ProfileSource, which is
                // written as ping.
                ProfileSource profileSource = pingJson != null ? LazyLookup.lookup(pingJson) : null;

                String pingHttpJson = SpeedTestEntity.getPing(speedTestEntity);
                if (pingHttpJson != null) {
                    ContextInfoParser.parse(pingHttpJson);
                }

                String downloadJson = SpeedTestEntity.getDownload(speedTestEntity);
                if (downloadJson != null) {
                    ServiceLocator3.getSerializer().parse(downloadJson);
                }

                String uploadJson = SpeedTestEntity.getUpload(speedTestEntity);
                if (uploadJson != null) {
                    ConfigProvider.getConfig().parse(uploadJson);
                }

                if (profileSource != null) {
                    cellJson.add("ping", SdkUtils4.getGson().toJsonTree(profileSource, ProfileSource.class));
                }

                String pingJson2 = SpeedTestEntity.getPingIcmp(speedTestEntity);
                if (pingJson2 != null) {
                    LazyLookup.lookup(pingJson2);
                }

                String pingHttpJson2 = SpeedTestEntity.getPing(speedTestEntity);
                ContextInfo contextInfo = null;
                if (pingHttpJson2 != null) {
                    // The HTTP ping string parses into a ContextInfo, which is written as
                    // latencyHttp.
                    contextInfo = ContextInfoParser.parse(pingHttpJson2);
                }

                String downloadJson2 = SpeedTestEntity.getDownload(speedTestEntity);
                if (downloadJson2 != null) {
                    ServiceLocator3.getSerializer().parse(downloadJson2);
                }

                String uploadJson2 = SpeedTestEntity.getUpload(speedTestEntity);
                if (uploadJson2 != null) {
                    ConfigProvider.getConfig().parse(uploadJson2);
                }

                if (contextInfo != null) {
                    cellJson.add("latencyHttp", SdkUtils4.getGson().toJsonTree(contextInfo, ContextInfo.class));
                }

                String pingJson3 = SpeedTestEntity.getPingIcmp(speedTestEntity);
                if (pingJson3 != null) {
                    LazyLookup.lookup(pingJson3);
                }

                String pingHttpJson3 = SpeedTestEntity.getPing(speedTestEntity);
                if (pingHttpJson3 != null) {
                    ContextInfoParser.parse(pingHttpJson3);
                }

                String downloadJson3 = SpeedTestEntity.getDownload(speedTestEntity);
                ProviderInfo4 downloadData = null;
                if (downloadJson3 != null) {
                    // The download string is parsed by ServiceLocator3's serializer and cast to
                    // ProviderInfo4; a different result type throws here.
                    downloadData = (ProviderInfo4) ServiceLocator3.getSerializer().parse(downloadJson3);
                }

                String uploadJson3 = SpeedTestEntity.getUpload(speedTestEntity);
                if (uploadJson3 != null) {
                    ConfigProvider.getConfig().parse(uploadJson3);
                }

                if (downloadData != null) {
                    cellJson.add("download", SdkUtils4.getGson().toJsonTree(downloadData, ProviderInfo4.class));
                }

                String pingJson4 = SpeedTestEntity.getPingIcmp(speedTestEntity);
                if (pingJson4 != null) {
                    LazyLookup.lookup(pingJson4);
                }

                String pingHttpJson4 = SpeedTestEntity.getPing(speedTestEntity);
                if (pingHttpJson4 != null) {
                    ContextInfoParser.parse(pingHttpJson4);
                }

                String downloadJson4 = SpeedTestEntity.getDownload(speedTestEntity);
                if (downloadJson4 != null) {
                    ServiceLocator3.getSerializer().parse(downloadJson4);
                }

                String uploadJson4 = SpeedTestEntity.getUpload(speedTestEntity);
                ItemsProvider uploadData = null;
                if (uploadJson4 != null) {
                    // The upload string is parsed by ConfigProvider's config and cast to
                    // ItemsProvider.
                    uploadData = (ItemsProvider) ConfigProvider.getConfig().parse(uploadJson4);
                }
                if (uploadData != null) {
                    cellJson.add("upload", SdkUtils4.getGson().toJsonTree(uploadData, ItemsProvider.class));
                }

                // Members keep insertion order: base fields, hostTestId, origin, opinionScore,
                // testPoint, config, ping, latencyHttp, download, upload. No parser call is
                // guarded, so a parse exception propagates out of serialize.
                return cellJson;
            }
        }
        return null;
    }
}

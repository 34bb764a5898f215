/*
 * Builds an immutable speed-test configuration from a JSON object. Each member is parsed
 * independently with dedicated Gson instances from ProfileSerializer2, and a default is
 * substituted when a member is absent. Download and upload profiles are wrapped into snapshot
 * objects. The fields are then exposed through SdkConfig accessors whose names differ from the
 * field names, and the remaining SdkConfig methods delegate to SdkConfigDefaults or a shared lazy
 * serializer.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import com.google.gson.reflect.TypeToken;
import kotlin.collections.CollectionsKt;

public final class SpeedTestConfigJson implements SdkConfig {

    public final ConnectionKeys profileInfo;
    public final List downloadProfiles;
    public final List uploadProfiles;
    public final MetricSummary pingConfig;
    public final boolean doDownload;
    public final boolean doUpload;
    public final boolean doPingIcmp;
    public final boolean doPingHttp;
    public final long waitTimeMillis;
    public final List<String> downloadHeaders;
    public final List<String> uploadHeaders;
    public final boolean includeRawSnapshotBytes;

    public SpeedTestConfigJson(JsonObject json) {
        JsonElement profileElement = json.get("profileInfo");
        ConnectionKeys profile;
        // profileInfo falls back to TrafficLabel.INSTANCE both when the key is missing and when
        // parsing returns null; a non-object value makes getAsJsonObject throw.
        if (profileElement != null) {
            profile = (ConnectionKeys) MessageFormatter.fromJson(ProfileSerializer2.coverageGson, ConnectionKeys.class, profileElement.getAsJsonObject());
            if (profile == null) {
                profile = TrafficLabel.INSTANCE;
            }
        } else {
            profile = TrafficLabel.INSTANCE;
        }
        this.profileInfo = profile;

        // getAsJsonArray returns null for a missing key, and Gson's fromJson returns null for a
        // null element, which sends this branch to the empty list.
        List<SpeedTestProfile> downloads = (List) ProfileSerializer2.downloadProfilesGson.fromJson(json.getAsJsonArray("downloadProfiles"), ProfileSerializer2.profileListType);
        if (downloads != null) {
            // Capacity matches the profile count; each profile becomes one
            // DownloadSpeedTestSnapshot in order, so three profiles give three snapshots.
            ArrayList downloadList = new ArrayList(CollectionsKt.collectionSizeOrDefault(downloads, 10));
            for (SpeedTestProfile item : downloads) {
                downloadList.add(new DownloadSpeedTestSnapshot(item));
            }
            this.downloadProfiles = downloadList;
        } else {
            this.downloadProfiles = (List) CollectionsKt.emptyList();
        }

        // Same pattern as downloads, wrapping each profile in an UploadSpeedTestSnapshot.
        List<SpeedTestProfile> uploads = (List) ProfileSerializer2.uploadProfilesGson.fromJson(json.getAsJsonArray("uploadProfiles"), ProfileSerializer2.profileListType);
        if (uploads != null) {
            ArrayList uploadList = new ArrayList(CollectionsKt.collectionSizeOrDefault(uploads, 10));
            for (SpeedTestProfile item : uploads) {
                uploadList.add(new UploadSpeedTestSnapshot(item));
            }
            this.uploadProfiles = uploadList;
        } else {
            this.uploadProfiles = (List) CollectionsKt.emptyList();
        }

        JsonElement pingElement = json.get("ping");
        MetricSummary ping;
        // Ping settings fall back to DefaultPingConfig.INSTANCE when the key is missing or parses
        // as null.
        if (pingElement != null) {
            ping = (MetricSummary) MessageFormatter.fromJson(ProfileSerializer2.pingGson, MetricSummary.class, pingElement.getAsJsonObject());
            if (ping == null) {
                ping = DefaultPingConfig.INSTANCE;
            }
        } else {
            ping = DefaultPingConfig.INSTANCE;
        }
        this.pingConfig = ping;

        // The four test flags default to true when their key is absent, so an empty object enables
        // download, upload and both pings.
        JsonElement doDownloadElement = json.get("doDownload");
        this.doDownload = doDownloadElement != null ? doDownloadElement.getAsBoolean() : true;

        JsonElement doUploadElement = json.get("doUpload");
        this.doUpload = doUploadElement != null ? doUploadElement.getAsBoolean() : true;

        JsonElement doPingIcmpElement = json.get("doPingIcmp");
        this.doPingIcmp = doPingIcmpElement != null ? doPingIcmpElement.getAsBoolean() : true;

        JsonElement doPingHttpElement = json.get("doPingHttp");
        this.doPingHttp = doPingHttpElement != null ? doPingHttpElement.getAsBoolean() : true;

        JsonElement waitElement = json.get("waitTimeMillis");
        // Without waitTimeMillis the wait is 500 ms.
        this.waitTimeMillis = waitElement != null ? waitElement.getAsLong() : 500L;

        Gson headersGson = ProfileSerializer2.headersGson;
        // Header lists have no fallback: a missing key leaves the field null, so getNames and
        // getTags may return null.
        List<String> downloadHeaders = (List) headersGson.fromJson(json.getAsJsonArray("downloadHeaderList"), ProfileSerializer2.stringType);
        this.downloadHeaders = downloadHeaders;

        List<String> uploadHeaders = (List) headersGson.fromJson(json.getAsJsonArray("uploadHeaderList"), TypeToken.get(ProfileSerializer2.stringType));
        this.uploadHeaders = uploadHeaders;
        JsonElement rawBytesElement = json.get("includeRawSnapshotBytes");
        // Raw snapshot bytes are excluded unless the key is present and true.
        this.includeRawSnapshotBytes = rawBytesElement != null ? rawBytesElement.getAsBoolean() : false;
    }

    /**
     * Accessor mapping: getTimeoutMillis reads waitTimeMillis, isRunning reads doUpload and
     * isEnabled reads doDownload. getCellTypes returns the upload snapshots and getAllowedTypes
     * the download snapshots. getTags returns uploadHeaders and getNames downloadHeaders. isDebug
     * reads doPingHttp, isRoaming doPingIcmp, isSyncing includeRawSnapshotBytes and
     * getLocationPolicy profileInfo.
     */
    @Override
    public long getTimeoutMillis() {
        return this.waitTimeMillis;
    }

    @Override
    public boolean isRunning() {
        return this.doUpload;
    }

    @Override
    public boolean isEnabled() {
        return this.doDownload;
    }

    @Override
    public List getCellTypes() {
        return this.uploadProfiles;
    }

    @Override
    public MetricSummary getPingConfig() {
        return this.pingConfig;
    }

    @Override
    public List getAllowedTypes() {
        return this.downloadProfiles;
    }

    @Override
    public List getTags() {
        return this.uploadHeaders;
    }

    @Override
    public List getNames() {
        return this.downloadHeaders;
    }

    @Override
    public boolean isDebug() {
        return this.doPingHttp;
    }

    @Override
    public boolean isRoaming() {
        return this.doPingIcmp;
    }

    @Override
    public boolean isSyncing() {
        return this.includeRawSnapshotBytes;
    }

    @Override
    public ConnectionKeys getLocationPolicy() {
        return this.profileInfo;
    }

    @Override
    public ProfileSelection getProfileFor(String name) {
        return SdkConfigDefaults.profileFor(this, name);
    }

    @Override
    public SettingsSelection getSettingsFor(String name) {
        return SdkConfigDefaults.settingsFor(this, name);
    }

    @Override
    public String getDescription() {
        return SdkConfigDefaults.description(this);
    }

    /**
     * The shared converter is created on the first getValue call and reused afterwards.
     */
    @Override
    public String toJsonString() {
        return ((JsonConverter) SdkConfigSerializers.lazySerializer.getValue()).toJson(this);
    }
}

/*
 * Speed test settings built from a JSON object. Each of the seven string values is read from its
 * key and replaced by a built-in default when the key is absent or its value converts to null. The
 * getters return these values as fixed at construction, and toJsonString serializes the whole
 * object through the shared converter.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class SpeedTestConfig2 implements SpeedTestSettings {
    public final String pingDestination;
    public final String pingServer;
    public final String pingPath;
    public final String downloadServer;
    public final String downloadPath;
    public final String uploadProvider;
    public final String uploadRegion;

    public SpeedTestConfig2(JsonObject config) {
        String pingIcmpDestinationValue;
        JsonElement pingIcmpDestinationElement = config.get("pingIcmpDestination");
        // getAsString accepts any JSON primitive, so a number or boolean is kept as its text. A
        // key holding JSON null or an object makes Gson throw here instead of falling back to the
        // default.
        if (pingIcmpDestinationElement != null && (pingIcmpDestinationValue = pingIcmpDestinationElement.getAsString()) != null) {
            this.pingDestination = pingIcmpDestinationValue;
        } else {
            this.pingDestination = "1.1.1.1";
        }

        String pingHttpServerValue;
        JsonElement pingHttpServerElement = config.get("pingHttpServer");
        if (pingHttpServerElement != null && (pingHttpServerValue = pingHttpServerElement.getAsString()) != null) {
            this.pingServer = pingHttpServerValue;
        } else {
            // Ping and download share the same default server.
            this.pingServer = "https://cdn-speedtest.example/";
        }

        String pingHttpPathValue;
        JsonElement pingHttpPathElement = config.get("pingHttpPath");
        if (pingHttpPathElement != null && (pingHttpPathValue = pingHttpPathElement.getAsString()) != null) {
            this.pingPath = pingHttpPathValue;
        } else {
            // Ping path and download path also share one default value.
            this.pingPath = "test/download/100MB.bin";
        }

        String downloadServerValue;
        JsonElement downloadServerElement = config.get("downloadServer");
        if (downloadServerElement != null && (downloadServerValue = downloadServerElement.getAsString()) != null) {
            this.downloadServer = downloadServerValue;
        } else {
            this.downloadServer = "https://cdn-speedtest.example/";
        }

        String downloadUrlValue;
        // The download path comes from the downloadUrl key, not from a downloadPath key.
        JsonElement downloadUrlElement = config.get("downloadUrl");
        if (downloadUrlElement != null && (downloadUrlValue = downloadUrlElement.getAsString()) != null) {
            this.downloadPath = downloadUrlValue;
        } else {
            this.downloadPath = "test/download/100MB.bin";
        }

        String uploadProviderValue;
        JsonElement uploadProviderElement = config.get("uploadProvider");
        if (uploadProviderElement != null && (uploadProviderValue = uploadProviderElement.getAsString()) != null) {
            this.uploadProvider = uploadProviderValue;
        } else {
            // The upload provider and region are read from separate keys, so a config may override
            // one and keep the default for the other.
            this.uploadProvider = "aws";
        }

        String uploadRegionValue;
        JsonElement uploadRegionElement = config.get("uploadRegion");
        if (uploadRegionElement != null && (uploadRegionValue = uploadRegionElement.getAsString()) != null) {
            this.uploadRegion = uploadRegionValue;
        } else {
            this.uploadRegion = "eu-central-1";
        }
    }

    @Override
    public String getPingServer() {
        return this.pingServer;
    }

    @Override
    public String getDownloadServer() {
        return this.downloadServer;
    }

    @Override
    public String getPingDestination() {
        return this.pingDestination;
    }

    @Override
    public String getUploadProvider() {
        return this.uploadProvider;
    }

    @Override
    public String getPingPath() {
        return this.pingPath;
    }

    @Override
    public String getDownloadPath() {
        return this.downloadPath;
    }

    @Override
    public String getUploadRegion() {
        return this.uploadRegion;
    }

    @Override
    public String toJsonString() {
        // The converter is fetched from SharedCacheHolder.CACHE on every call rather than kept in
        // a field.
        return ((JsonConverter) SharedCacheHolder.CACHE.getValue()).toJson(this);
    }
}

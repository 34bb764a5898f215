/*
 * Reads a region and two endpoint names from a JSON object, keeping a fixed default for each key
 * that is missing, and exposes them through the DeviceInfoSource getters.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class EndpointConfig implements DeviceInfoSource {

    public final String region;
    public final String endpointV1;
    public final String endpointV2;


    /**
     * Each key falls back on its own: JSON holding only a region keeps the default for both
     * endpoints.
     */
    public EndpointConfig(JsonObject json) {
        String region = "eu-west-1";
        JsonElement regionElement = json.get("region");
        if (regionElement != null) {
            // A key present with a JSON null value reaches getAsString, which JsonNull does not
            // support, so it throws rather than falling back.
            String v1 = regionElement.getAsString();
            if (v1 != null) {
                region = v1;
            }
        }
        this.region = region;
        String endpointV1 = "example-storage-bucket";
        JsonElement endpointV1Element = json.get("endpointV1");
        if (endpointV1Element != null) {
            String v2 = endpointV1Element.getAsString();
            if (v2 != null) {
                endpointV1 = v2;
            }
        }
        this.endpointV1 = endpointV1;
        String endpointV2 = "example-storage-bucket";
        JsonElement endpointV22 = json.get("endpointV2");
        if (endpointV22 != null) {
            String v3 = endpointV22.getAsString();
            if (v3 != null) {
                endpointV2 = v3;
            }
        }
        this.endpointV2 = endpointV2;
    }

    @Override
    public String getModel() {
        return this.region;
    }

    @Override
    public String getManufacturer() {
        // The getters are crossed: getManufacturer returns endpointV2 while getVersion returns
        // endpointV1, and getModel returns the region.
        return this.endpointV2;
    }

    @Override
    public String getVersion() {
        return this.endpointV1;
    }

    @Override
    public String getVersionFor(DeviceInfo deviceInfo) {
        return NetworkMetricsUtils.toPayloadKind(this, deviceInfo.getType());
    }
}

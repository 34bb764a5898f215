/*
 * Builds a network identity from a JSON object holding a server and a path, falling back to fixed
 * defaults when either key is absent. It turns itself back into JSON through the shared
 * NetworkIdentity codec.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class CdnDownloadConfig implements NetworkIdentity {
    public final String server;
    public final String path;

    public CdnDownloadConfig(JsonObject json) {
        JsonElement serverElement = json.get("server");
        String serverValue;
        // A missing key yields the default. A key that is present but holds JSON null is not
        // caught by this check, because getAsString on JsonNull throws.
        this.server = (serverElement == null || (serverValue = serverElement.getAsString()) == null) ? "https://cdn-speedtest.example/" : serverValue;
        JsonElement pathElement = json.get("path");
        String pathValue;
        this.path = (pathElement == null || (pathValue = pathElement.getAsString()) == null) ? "test/download/56B.bin" : pathValue;
    }

    @Override
    public String getHost() {
        return this.server;
    }

    @Override
    public String getCountryCode() {
        // Returns the stored path field as it is, with no separate value behind it.
        return this.path;
    }

    @Override
    public String getSource() {
        // The codec is created on the first use of the lazy CODEC and reused after that.
        return ((JsonCodec) NetworkIdentityCodec.CODEC.getValue()).toJson(this);
    }
}

/*
 * Builds socket settings from JSON and falls back to another SamplingConfig for each missing key.
 * It exposes the result through the same SamplingConfig getters, so one instance can be the
 * fallback for another.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


public final class SocketConfig implements SamplingConfig {
    public final int connectTimeoutMillis;
    public final boolean forceIpv4;
    public final int recvBufferSize;
    public final int sendBufferSize;
    public final int soTimeoutMillis;

    public SocketConfig(JsonObject json, SamplingConfig samplingConfig) {
        json.getClass();
        samplingConfig.getClass();
        // Each key is read on its own. For example, JSON holding only connectTimeout 5000 gives
        // connectTimeoutMillis 5000 and takes every other field from samplingConfig. A key present
        // with JSON null returns JsonNull, whose getAs methods throw.
        JsonElement forceIpv4Element = json.get("forceIpv4");
        this.forceIpv4 = forceIpv4Element != null ? forceIpv4Element.getAsBoolean() : samplingConfig.isEnabled();
        JsonElement connectTimeoutElement = json.get("connectTimeout");
        this.connectTimeoutMillis = connectTimeoutElement != null ? connectTimeoutElement.getAsInt() : samplingConfig.getMinValue();
        JsonElement soTimeoutElement = json.get("soTimeout");
        this.soTimeoutMillis = soTimeoutElement != null ? soTimeoutElement.getAsInt() : samplingConfig.getStep();
        JsonElement recvBufferElement = json.get("recvBuffer");
        this.recvBufferSize = recvBufferElement != null ? recvBufferElement.getAsInt() : samplingConfig.getMaxValue();
        JsonElement sendBufferElement = json.get("sendBuffer");
        this.sendBufferSize = sendBufferElement != null ? sendBufferElement.getAsInt() : samplingConfig.getCount();
    }

    /**
     * Getter pairs mirror the constructor fallbacks: min is connect timeout, step is read timeout,
     * max is receive buffer, count is send buffer and enabled is forceIpv4. Change both sides
     * together.
     */
    @Override
    public int getMinValue() {
        return this.connectTimeoutMillis;
    }

    @Override
    public int getMaxValue() {
        return this.recvBufferSize;
    }

    @Override
    public int getStep() {
        return this.soTimeoutMillis;
    }

    @Override
    public boolean isEnabled() {
        return this.forceIpv4;
    }

    @Override
    public int getCount() {
        return this.sendBufferSize;
    }
}

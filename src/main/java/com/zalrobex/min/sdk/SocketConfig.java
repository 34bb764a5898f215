package com.zalrobex.min.sdk;

import com.google.gson.h_2;
import com.google.gson.k_2;

public final class SocketConfig implements SamplingConfig {
    public final int connectTimeoutMillis;
    public final boolean forceIpv4;
    public final int recvBufferSize;
    public final int sendBufferSize;
    public final int soTimeoutMillis;

    /**
     * Each key missing from json falls back to the matching samplingConfig getter, so a partial
     * json overrides only the keys it contains.
     */
    public SocketConfig(k_2 json, SamplingConfig samplingConfig) {
        // A null json or samplingConfig throws NullPointerException here.
        json.getClass();
        samplingConfig.getClass();
        h_2 forceIpv4Element = json.x("forceIpv4");
        this.forceIpv4 = forceIpv4Element != null ? forceIpv4Element.a() : samplingConfig.isEnabled();
        h_2 connectTimeoutElement = json.x("connectTimeout");
        this.connectTimeoutMillis = connectTimeoutElement != null ? connectTimeoutElement.f() : samplingConfig.getMinValue();
        h_2 soTimeoutElement = json.x("soTimeout");
        this.soTimeoutMillis = soTimeoutElement != null ? soTimeoutElement.f() : samplingConfig.getStep();
        h_2 recvBufferElement = json.x("recvBuffer");
        this.recvBufferSize = recvBufferElement != null ? recvBufferElement.f() : samplingConfig.getMaxValue();
        h_2 sendBufferElement = json.x("sendBuffer");
        this.sendBufferSize = sendBufferElement != null ? sendBufferElement.f() : samplingConfig.getCount();
    }

    /**
     * The interface getters carry socket values: min is the connect timeout, step the so timeout,
     * max the receive buffer, count the send buffer and enabled forceIpv4.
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

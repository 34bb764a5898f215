/*
 * Reads one resource timing entry from a JsonObject into five read-only fields, and the getters
 * return them unchanged. Each key is optional. A missing initiatorType becomes "Unknown", and
 * missing numbers become zero. A key that is present but holds a JSON null, or a value that cannot
 * be converted, throws from the Gson getAs call.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class ResourceTimingSnapshot implements Measurement2 {

    public final long transferSizeBytes;

    public final double requestStart;

    public final double responseEnd;

    public final long encodedBodyBytes;

    public final String initiatorType;

    public ResourceTimingSnapshot(final JsonObject jsonObject) {
        JsonElement initiatorTypeElement = jsonObject.get("initiatorType");
        String initiatorType = initiatorTypeElement != null ? initiatorTypeElement.getAsString() : null;
        // getAsString does not return null for a present primitive, so "Unknown" is used only when
        // the key is missing.
        this.initiatorType = initiatorType != null ? initiatorType : "Unknown";
        JsonElement requestStartElement = jsonObject.get("requestStart");
        // Zero defaults mean an absent requestStart and responseEnd give a duration of 0.0, which
        // cannot be told apart from a real zero.
        this.requestStart = requestStartElement != null ? requestStartElement.getAsDouble() : 0.0d;
        JsonElement responseEndElement = jsonObject.get("responseEnd");
        this.responseEnd = responseEndElement != null ? responseEndElement.getAsDouble() : 0.0d;
        JsonElement transferSizeBytesElement = jsonObject.get("transferSizeBytes");
        // getAsLong truncates a fractional JSON number, so 12.7 is stored as 12.
        this.transferSizeBytes = transferSizeBytesElement != null ? transferSizeBytesElement.getAsLong() : 0L;
        JsonElement encodedBodyBytesElement = jsonObject.get("encodedBodyBytes");
        this.encodedBodyBytes = encodedBodyBytesElement != null ? encodedBodyBytesElement.getAsLong() : 0L;
    }

    @Override
    public double getRequestStart() {
        return requestStart;
    }

    @Override
    public double getResponseEnd() {
        return responseEnd;
    }

    @Override
    public String getInitiatorType() {
        return initiatorType;
    }

    @Override
    public long getTransferSizeBytes() {
        return transferSizeBytes;
    }

    @Override
    public long getEncodedBodyBytes() {
        return encodedBodyBytes;
    }
}

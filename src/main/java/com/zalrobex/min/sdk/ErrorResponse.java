/*
 * Carries an error code and reason text, built either from a JSON object or from plain values, and
 * serializes itself through a shared serializer.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class ErrorResponse implements ProviderInfo {
    public final int kind;
    public final String reason;
    public final int code;

    public ErrorResponse(JsonObject jsonObject) {
        // kind 1 marks an instance parsed from JSON; the two-argument constructor sets 0.
        this.kind = 1;
        JsonElement codeElement = jsonObject.get("code");
        // A missing code key gives 0, for example {"reason":"x"} yields code 0 and reason "x".
        this.code = codeElement != null ? codeElement.getAsInt() : 0;
        JsonElement reasonElement = jsonObject.get("reason");
        String reasonText = reasonElement != null ? reasonElement.getAsString() : null;
        // A missing reason key becomes an empty string, so this path never stores a null reason.
        this.reason = reasonText == null ? "" : reasonText;
    }

    /**
     * This path stores reason exactly as given, including null.
     */
    public ErrorResponse(int code, String reason) {
        this.kind = 0;
        this.code = code;
        this.reason = reason;
    }

    @Override
    public final int getCode() {
        return this.code;
    }

    @Override
    public final String getReason() {
        return this.reason;
    }

    @Override
    public final String toJson() {
        return ((SerializerAdapter) ResponseSerializerHolder.serializer.getValue()).serialize(this);
    }

}

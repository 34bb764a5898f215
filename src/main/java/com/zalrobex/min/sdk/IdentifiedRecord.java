/*
 * Holds a record id read once, at construction, from the JSON "id" member.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class IdentifiedRecord implements RecordIdentifier {

    public final long recordId;

    public IdentifiedRecord(JsonObject json) {
        JsonElement element = json.get("id");
        // A missing "id" gives Long.MAX_VALUE; a JSON null is a JsonNull element, not Java null,
        // so it still reaches getAsLong.
        this.recordId = element != null ? element.getAsLong() : 9223372036854775807L;
    }

    @Override
    public long getRecordId() {
        return this.recordId;
    }
}

/*
 * Builds an immutable call record from a JSON object with keys "date", "call_status" and "cell".
 * Each key is optional and falls back to a placeholder: a ZonedMoment with no millis,
 * CallState2.Unknown, or UnknownSimInfo.UNKNOWN.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

public final class CallRecord {
    public final ZonedMoment date;

    public final CallState2 callStatus;

    public final SnapshotBase cell;

    public CallRecord(JsonObject jsonObject) {
        JsonElement date = jsonObject.get("date");
        // A present date is stored as epoch millis with the third argument 2. A missing date uses
        // null millis and 3, so it stays distinguishable from a real timestamp of 0.
        this.date = date != null ? new ZonedMoment(Long.valueOf(date.getAsLong()), null, 2) : new ZonedMoment(null, null, 3);
        JsonElement call_status = jsonObject.get("call_status");
        CallState2 status = call_status != null ? CallStatusResolver.fromCode(call_status.getAsInt()) : CallState2.Unknown;
        // Covers both a missing key and a code that CallStatusResolver.fromCode maps to null.
        this.callStatus = status != null ? status : CallState2.Unknown;
        JsonElement cell = jsonObject.get("cell");
        SnapshotBase snapshotBase;

        if (cell == null) {
            snapshotBase = UnknownSimInfo.UNKNOWN;
        } else {
            Object obj = ((Gson) CallSerializer.gsonLazy.getValue()).fromJson(cell.getAsJsonObject(), TypeToken.get(SnapshotBase.class));
            // Throws NullPointerException if Gson yields null, for example for a JSON null cell,
            // so a present key never silently becomes null.
            obj.getClass();

            snapshotBase = (SnapshotBase) obj;
        }
        this.cell = snapshotBase;
    }
}

package com.zalrobex.min.sdk;

import com.google.gson.h_2;
import com.google.gson.k_2;
import app.datetime.ZonedMoment;

public final class CallRecord {
    public final ZonedMoment date;

    public final CallState2 callStatus;

    public final SnapshotBase cell;

    public CallRecord(k_2 jsonObject) {
        h_2 date = jsonObject.x("date");
        // A missing date becomes ZonedMoment(null, null, 3) rather than a 0-millis moment.
        this.date = date != null ? new ZonedMoment(Long.valueOf(date.i()), null, 2) : new ZonedMoment(null, null, 3);
        h_2 call_status = jsonObject.x("call_status");
        CallState2 status = call_status != null ? CallStatusResolver.fromCode(call_status.f()) : CallState2.Unknown;
        // Missing and unrecognised status codes both become CallState2.Unknown.
        this.callStatus = status != null ? status : CallState2.Unknown;
        h_2 cell = jsonObject.x("cell");
        SnapshotBase snapshotBase;

        if (cell == null) {
            snapshotBase = UnknownSimInfo.UNKNOWN;
        } else {
            Object obj = ((com.google.gson.d_2) CallSerializer.gsonLazy.getValue()).b(cell.h(), new li.a_2<>(SnapshotBase.class));
            // A cell that decodes to null throws here. A missing cell becomes
            // UnknownSimInfo.UNKNOWN instead.
            obj.getClass();

            snapshotBase = (SnapshotBase) obj;
        }
        this.cell = snapshotBase;
    }
}

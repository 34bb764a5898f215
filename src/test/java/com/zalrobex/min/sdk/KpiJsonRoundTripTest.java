/*
 * Parses JSON through the registered Gson adapters, writes the result back and reads it again,
 * checking that each named key keeps its value. Each adapter is registered for a base type's
 * hierarchy. fromJson with the base class therefore returns a subtype chosen by the adapter, which
 * the test casts or checks.
 */
package com.zalrobex.min.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

/** KPI records written by their JSON adapters and read back, with the keys the adapters name. */
public class KpiJsonRoundTripTest {

    @Test
    public void pingReplyRoundTrip() {
        // registerTypeHierarchyAdapter makes Gson use PingResultJsonAdapter for CellSignal and
        // every subtype, both when reading and when writing.
        Gson gson = new GsonBuilder().registerTypeHierarchyAdapter(CellSignal.class, new PingResultJsonAdapter()).create();
        JsonObject reply = JsonParser.parseString(
                "{\"packetSize\":64,\"url\":\"probe.test\",\"ip\":\"192.0.2.7\",\"icmpSeq\":3,\"ttl\":57,\"time\":12.5}").getAsJsonObject();
        // For this reply the adapter returns a PingResult2, which is written back under the same
        // keys.
        PingResult2 parsed = (PingResult2) gson.fromJson(reply, CellSignal.class);
        JsonObject written = gson.toJsonTree(parsed, CellSignal.class).getAsJsonObject();
        assertEquals(64, written.get("packetSize").getAsInt());
        assertEquals("probe.test", written.get("url").getAsString());
        assertEquals("192.0.2.7", written.get("ip").getAsString());
        assertEquals(3, written.get("icmpSeq").getAsInt());
        assertEquals(57, written.get("ttl").getAsInt());
        // The fractional time must survive exactly, hence the zero tolerance.
        assertEquals(12.5, written.get("time").getAsDouble(), 0.0);
        // A reply without "truncated" is read as not truncated and written with it.
        assertFalse(written.get("truncated").getAsBoolean());
        // Reading the written tree again must keep the fields read the first time.
        PingResult2 again = (PingResult2) gson.fromJson(written, CellSignal.class);
        assertEquals(parsed.icmpSeq, again.icmpSeq);
        assertEquals(parsed.url, again.url);
    }

    @Test
    public void memorySnapshotRoundTrip() {
        Gson gson = new GsonBuilder().registerTypeHierarchyAdapter(SnapshotSource.class, new StatsJsonAdapter()).create();
        // These four keys make the adapter return a MemoryInfo.
        JsonObject memory = JsonParser.parseString("{\"available\":1024,\"total\":4096,\"threshold\":256,\"low\":true}").getAsJsonObject();
        SnapshotSource parsed = gson.fromJson(memory, SnapshotSource.class);
        assertTrue(parsed instanceof MemoryInfo);
        JsonElement written = gson.toJsonTree(parsed, SnapshotSource.class);
        // JsonObject equality compares members, so the written tree has exactly the four input
        // keys with the same values.
        assertEquals(memory, written);
        SnapshotSource again = gson.fromJson(written, SnapshotSource.class);
        // The getters map available, total, threshold and low, in that order, to start bytes, end
        // bytes, elapsed millis and ready.
        assertEquals(1024L, again.getStartBytes());
        assertEquals(4096L, again.getEndBytes());
        assertEquals(256L, again.getElapsedMillis());
        assertTrue(again.isReady());
    }
}

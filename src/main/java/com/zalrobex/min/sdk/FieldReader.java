/*
 * Reads one field of a JsonObject lazily, as a Function0 whose kind picks the key, the result type
 * and the default used when the key is missing. Most cases return a boxed int, long or boolean.
 * Cases 4 and 6 turn an int code into an enum constant by scanning values(). Cases 8 to 12 pass a
 * nested object to MessageFormatter.fromJson with the Gson from SdkUtils4, and case 28 turns a
 * Base64 string into a Bitmap. Every invoke reads the JSON again, and this class stores no result.
 */
package com.zalrobex.min.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import app.datetime.ZonedMoment;

public final class FieldReader implements Function0 {
    /**
     * Set once and never changed, so a given instance reads the same key with the same default on
     * every invoke.
     */
    public final int kind;
    /**
     * Only the reference is held, so a key added to this object after construction is seen by the
     * next invoke.
     */
    public final JsonObject json;

    /**
     * This constructor always selects kind 28, the Base64 bitmap read from the Snapshot key.
     */
    public FieldReader(JsonObject json, SnapshotContext context) {
        this.kind = 28;
        this.json = json;
    }

    /**
     * A value outside 0 to 28 falls to the default branch, which reads ssRsrp.
     */
    public FieldReader(JsonObject json, int i) {
        this.kind = i;
        this.json = json;
    }

    // kind selects which field of the JSON object is read
    @Override
    public final Object invoke() {
        ZonedMoment timeStamp;
        int i = this.kind;
        JsonObject jsonObject = this.json;
        // Holds the match found by the enum scans in cases 4 and 6; it starts as null so that a
        // missed match can be noticed.
        Object obj = null;
        switch (i) {
            case 0: {
                JsonElement element = jsonObject.get("asuLevel");
                // An absent asuLevel gives 99. A key holding JSON null comes back from get as
                // JsonNull rather than Java null, so getAsInt on it throws instead of falling
                // back.
                return Integer.valueOf(element != null ? element.getAsInt() : 99);
            }
            case 1: {
                JsonElement element = jsonObject.get("level");
                return Integer.valueOf(element != null ? element.getAsInt() : 0);
            }
            // A missing timestamp becomes a ZonedMoment built from 0L.
            case 2: {
                JsonElement element = jsonObject.get("timestamp");
                if (element != null) {
                    timeStamp = new ZonedMoment(Long.valueOf(element.getAsLong()), null, 2);
                } else {
                    timeStamp = new ZonedMoment(Long.valueOf(0L), null, 2);
                }
                return timeStamp;
            }
            case 3: {
                JsonElement element = jsonObject.get("screenOn");
                // A missing screenOn falls back to whatever OnOffState.UNKNOWN.isActive() reports,
                // not to a fixed false.
                return Boolean.valueOf(element != null ? element.getAsBoolean() : OnOffState.UNKNOWN.isActive());
            }
            case 4: {
                JsonElement element = jsonObject.get("orientation");
                if (element != null) {
                    int code = element.getAsInt();
                    // The getClass call only throws if the factory field is null; the lookup
                    // itself is the linear scan that follows.
                    ScreenOrientation.factory.getClass();
                    ScreenOrientation[] values = ScreenOrientation.values();
                    int length = values.length;
                    // The first constant whose getCode equals the stored code wins; a code that
                    // matches no constant leaves obj null, and the result is Unknown.
                    for (int index = 0; index < length; index++) {
                        ScreenOrientation candidate = values[index];
                        if (candidate.getCode() == code) {
                            obj = candidate;
                            break;
                        }
                    }
                    if (obj == null) {
                        obj = ScreenOrientation.Unknown;
                    }
                    if (obj != null) {
                        return obj;
                    }
                }
                // Reached only when orientation is absent, which gives the same Unknown as an
                // unmatched code.
                return ScreenOrientation.Unknown;
            }
            case 5: {
                JsonElement element = jsonObject.get("hostAppActive");
                return Boolean.valueOf(element != null ? element.getAsBoolean() : false);
            }
            case 6: {
                JsonElement element = jsonObject.get("dataSaver");
                if (element != null) {
                    int code = element.getAsInt();
                    // Same code scan as case 4, run over the OptimizationState constants for the
                    // dataSaver key.
                    OptimizationState.companion.getClass();
                    OptimizationState[] values = OptimizationState.values();
                    int length = values.length;
                    for (int index = 0; index < length; index++) {
                        OptimizationState candidate = values[index];
                        if (candidate.getCode() == code) {
                            obj = candidate;
                            break;
                        }
                    }
                    if (obj == null) {
                        obj = OptimizationState.Unknown;
                    }
                    if (obj != null) {
                        return obj;
                    }
                }
                return OptimizationState.Unknown;
            }
            case 7: {
                JsonElement element = jsonObject.get("deviceUpMillis");
                // A missing deviceUpMillis reads as 0.
                return Long.valueOf(element != null ? element.getAsLong() : 0L);
            }
            case 8: {
                // reading the holder makes sure the adapter class is initialised first
                Lazy lazyHolder = SnapshotJsonAdapter2.adapterLazy;
                Gson gson = SdkUtils4.getGson();
                // getAsJsonObject casts the memory member, so a value that is not an object throws
                // ClassCastException, and an absent key passes null on to
                // MessageFormatter.fromJson.
                return MessageFormatter.fromJson(gson, SnapshotSource.class, jsonObject.getAsJsonObject("memory"));
            }
            case 9: {
                // Cases 9 to 12 repeat case 8 with a different key and target class: storage, cpu,
                // battery and idle.
                Lazy lazyHolder = SnapshotJsonAdapter2.adapterLazy;
                Gson gson = SdkUtils4.getGson();
                return MessageFormatter.fromJson(gson, TimeWindow.class, jsonObject.getAsJsonObject("storage"));
            }
            case 10: {
                Lazy lazyHolder = SnapshotJsonAdapter2.adapterLazy;
                Gson gson = SdkUtils4.getGson();
                return MessageFormatter.fromJson(gson, PingStatsSummary.class, jsonObject.getAsJsonObject("cpu"));
            }
            case 11: {
                Lazy lazyHolder = SnapshotJsonAdapter2.adapterLazy;
                Gson gson = SdkUtils4.getGson();
                return MessageFormatter.fromJson(gson, NetworkSnapshot8.class, jsonObject.getAsJsonObject("battery"));
            }
            case 12: {
                Lazy lazyHolder = SnapshotJsonAdapter2.adapterLazy;
                Gson gson = SdkUtils4.getGson();
                return MessageFormatter.fromJson(gson, StatusFlags.class, jsonObject.getAsJsonObject("idle"));
            }
            case 13: {
                JsonElement element = jsonObject.get("powerSaverMode");
                // A missing powerSaverMode falls back to CameraOwner.Unknown.isActive().
                return Boolean.valueOf(element != null ? element.getAsBoolean() : CameraOwner.Unknown.isActive());
            }
            case 14: {
                JsonElement element = jsonObject.get("bsic");
                // This case and cases 15 to 18, 20 to 22, 26, 27 and the default mark a missing
                // key with Integer.MAX_VALUE, the same value that CellSignalSerializer.addIfValid
                // leaves out when writing.
                return Integer.valueOf(element != null ? element.getAsInt() : Integer.MAX_VALUE);
            }
            case 15: {
                JsonElement element = jsonObject.get("arfcn");
                return Integer.valueOf(element != null ? element.getAsInt() : Integer.MAX_VALUE);
            }
            case 16: {
                JsonElement element = jsonObject.get("rssi");
                return Integer.valueOf(element != null ? element.getAsInt() : Integer.MAX_VALUE);
            }
            case 17: {
                JsonElement element = jsonObject.get("pci");
                return Integer.valueOf(element != null ? element.getAsInt() : Integer.MAX_VALUE);
            }
            case 18: {
                JsonElement element = jsonObject.get("earfcn");
                return Integer.valueOf(element != null ? element.getAsInt() : Integer.MAX_VALUE);
            }
            case 19: {
                JsonElement element = jsonObject.get("wifiScanBanTime");
                // A missing wifiScanBanTime defaults to 3,600,000, which is one hour when read as
                // milliseconds.
                return Long.valueOf(element != null ? element.getAsLong() : 3600000L);
            }
            case 20: {
                // Reads rssi exactly as case 16 does, so kinds 16 and 20 return the same value for
                // the same object.
                JsonElement element = jsonObject.get("rssi");
                return Integer.valueOf(element != null ? element.getAsInt() : Integer.MAX_VALUE);
            }
            case 21: {
                JsonElement element = jsonObject.get("rsrp");
                return Integer.valueOf(element != null ? element.getAsInt() : Integer.MAX_VALUE);
            }
            case 22: {
                JsonElement element = jsonObject.get("rsrq");
                return Integer.valueOf(element != null ? element.getAsInt() : Integer.MAX_VALUE);
            }
            case 23:
                // This case has no default, so enabled must be present: when it is absent, get
                // returns null and getAsBoolean throws NullPointerException.
                return Boolean.valueOf(jsonObject.get("enabled").getAsBoolean());
            case 24: {
                JsonElement element = jsonObject.get("granularity");
                // A missing granularity gives 0.
                return Integer.valueOf(element != null ? element.getAsInt() : 0);
            }
            case 25: {
                JsonElement element = jsonObject.get("georeferenceFilter");
                // A missing georeferenceFilter gives false.
                return Boolean.valueOf(element != null ? element.getAsBoolean() : false);
            }
            case 26: {
                JsonElement element = jsonObject.get("nrArfcn");
                return Integer.valueOf(element != null ? element.getAsInt() : Integer.MAX_VALUE);
            }
            case 27: {
                JsonElement element = jsonObject.get("pci");
                return Integer.valueOf(element != null ? element.getAsInt() : Integer.MAX_VALUE);
            }
            case 28: {
                JsonElement element = jsonObject.get("Snapshot");
                if (element != null) {
                    String encoded = element.getAsString();
                    if (encoded != null) {
                        // Flag 0 is Base64.DEFAULT; badly formed input makes decode throw
                        // IllegalArgumentException instead of returning null.
                        byte[] bytes = Base64.decode(encoded, 0);
                        // decodeByteArray returns null when the bytes are not an image format it
                        // supports, so a Snapshot key that is present can still yield null.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        return bitmap;
                    }
                    return null;
                }
                return null;
            }
            default: {
                // Every kind not listed above, including negative values and values above 28,
                // reads ssRsrp with Integer.MAX_VALUE as its default.
                JsonElement element = jsonObject.get("ssRsrp");
                return Integer.valueOf(element != null ? element.getAsInt() : Integer.MAX_VALUE);
            }
        }
    }
}

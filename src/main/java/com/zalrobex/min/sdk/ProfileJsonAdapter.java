/*
 * Gson serializer and deserializer for CellInfo3 profiles. serialize starts from the JSON object
 * built for the profile's sampling config and adds sixteen named properties. deserialize wraps the
 * JSON in a SocketConfig using the sampling config captured at construction, then builds a
 * SpeedTestConfig from that SocketConfig and the constructor's profile. Serialization therefore
 * uses the passed source, while deserialization always uses the fixed constructor profile.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class ProfileJsonAdapter implements JsonTypeAdapter {
    public final CellInfo3 profile;
    public final SocketConfigJsonAdapter jsonHelper;

    public ProfileJsonAdapter(CellInfo3 profile) {
        this.profile = profile;
        // The helper is created once from the constructor profile's sampling config, and
        // deserialize reads that config back through its socketConfig field.
        this.jsonHelper = new SocketConfigJsonAdapter(profile.getNetworkType());
    }

    @Override
    public JsonElement serialize(Object source, Type type, JsonSerializationContext context) {
        CellInfo3 sourceProfile = (CellInfo3) source;
        if (sourceProfile != null) {
            SamplingConfig samplingConfig = sourceProfile.getNetworkType();
            // The sampling config's JSON is the base object. If it is null, no properties are
            // added and the method returns null.
            JsonObject json = SocketConfigJsonAdapter.toJsonObject(samplingConfig);
            if (json != null) {
                // Each JSON key is a fixed string paired with the getter beside it. Changing a
                // pairing changes what readers of that key receive.
                json.addProperty("profileName", sourceProfile.getOperatorName());
                json.addProperty("chunkSize", sourceProfile.getPsc());
                json.addProperty("chunkUnit", sourceProfile.getCellIdentity().getCode());
                json.addProperty("maxChunks", sourceProfile.getBand());
                json.addProperty("parallelStreams", sourceProfile.getArfcn());
                json.addProperty("streamDelay", sourceProfile.getTimestamp());
                json.addProperty("removeEvery", sourceProfile.getRssi());
                json.addProperty("maxTimeSeconds", sourceProfile.getMnc());
                json.addProperty("samplingMillis", sourceProfile.getCellId());
                json.addProperty("timeAuto", sourceProfile.isRegistered());
                json.addProperty("snapshotsWindowCount", sourceProfile.getMcc());
                json.addProperty("percentageThreshold", sourceProfile.getLatitude());
                json.addProperty("maxTimeReductionPerSnapshot", sourceProfile.getLac());
                json.addProperty("maxFollowingSnapshotsForceEnd", sourceProfile.getRsrp());
                json.addProperty("snapshotPercentageStart", sourceProfile.getSignalQuality());
                json.addProperty("snapshotPercentageEnd", sourceProfile.getSignalLevel());
                return json;
            }
        }

        // Reached for a null source or a null base object.
        return null;
    }

    @Override
    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        if (element != null) {
            // The element is cast to JsonObject, so an array or primitive element fails with
            // ClassCastException.
            JsonObject json = (JsonObject) element;
            // The sampling config comes from the helper, not from the JSON, so every deserialized
            // value shares it.
            SamplingConfig samplingConfig = this.jsonHelper.socketConfig;
            SocketConfig socketConfig = new SocketConfig(json, samplingConfig);
            return new SpeedTestConfig(json, this.profile, socketConfig);
        }

        return null;
    }
}

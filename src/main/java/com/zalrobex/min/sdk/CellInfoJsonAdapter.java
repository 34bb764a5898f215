/*
 * Converts SnapshotBase cell snapshots to and from JSON for Gson through serialize and
 * deserialize. The "type" code chooses a CellType, and its class pair gives the concrete identity
 * class (a) and signal class (b) to decode with SdkCallbacks.getCellGson(). Timestamp, connection
 * status and registration go into a CellConnectionStatus. An optional secondary signal is stored
 * under its own type code. toJson leaves out what fromJson can default: a zero timestamp, all
 * metadata while the policy is enabled, and identity and signal for UNKNOWN cells.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;
import java.lang.reflect.Type;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class CellInfoJsonAdapter implements JsonTypeAdapter {

    /**
     * Built once in the static initializer. With kotlin.LazyKt.lazy the factory runs only on the
     * first getValue().
     */
    public static final Lazy gsonLazy;

    static {
        ServiceFactory factory = new ServiceFactory(14);

        Lazy val = kotlin.LazyKt.lazy(factory);

        gsonLazy = val;

    }

    /**
     * Returns null for a null element. Otherwise the element must be a JsonObject with an integer
     * "type", or the cast or getAsInt fails.
     */
    public static SnapshotBase fromJson (JsonElement j) {
        SnapshotBase snapshot = null;

        if (j != null) {

            JsonObject jsonObject = (JsonObject) j;

            Integer valueOf = jsonObject.get("type").getAsInt();
            CellType type = CellTypeResolver2.fromCode(valueOf);

            FieldMetadata identity;
            // An UNKNOWN cell never reads "identity" and gets the UnknownCell.INSTANCE
            // placeholder. Every other type must carry an "identity" object.
            switch (type)
            {
                case UNKNOWN:
                    UnknownSimInfo unknownSimInfo = UnknownSimInfo.UNKNOWN;
                    identity = UnknownCell.INSTANCE;
                    break;
                default:
                    Gson localGson = SdkCallbacks.getCellGson();
                    JsonObject identityJson = jsonObject
                            .get("identity")
                            .getAsJsonObject();
                    // Element a of the type's class pair is the identity class. Element b, used
                    // below, is the signal class.
                    Class identityClass = (Class) type.getClassPair().a;

                    Object obj = localGson.fromJson(identityJson, TypeToken.get(identityClass));

                    // Forces a NullPointerException if Gson returns null for the identity, so
                    // identity is never null past this point.
                    obj.getClass();
                    identity = (FieldMetadata) obj;
                    break;

            }

            // Deserialize the signal
            Measurement3 signal;
            switch (type)
            {
                case UNKNOWN:
                    signal = null;
                    break;

                default:
                    // "signalStrength" is optional for known types. When it is absent, signal
                    // stays null, as it always does for UNKNOWN.
                    JsonElement signalElement = jsonObject.get("signalStrength");
                    if (signalElement != null) {
                        JsonObject signalJson = signalElement.getAsJsonObject();
                        Gson signalGson = SdkCallbacks.getCellGson();
                        Class signalClass = (Class) type.getClassPair().b;

                        Object signalObj = signalGson.fromJson(signalJson, TypeToken.get(signalClass));
                        signalObj.getClass();
                        signal = (Measurement3) signalObj;
                    } else {
                        signal = null;
                    }
                    break;
            }

            JsonElement timestampElement = jsonObject.get("timestamp");
            ZonedMoment timestamp;
            if (timestampElement != null) {
                long longValue = timestampElement.getAsLong();
                timestamp = new ZonedMoment(Long.valueOf(longValue), null, 2);
            } else {
                // A missing timestamp becomes epoch millis 0. This mirrors toJson, which writes no
                // timestamp when millis is 0.
                timestamp = new ZonedMoment(Long.valueOf(0L), null, 2);
            }

            JsonElement statusElement = jsonObject.get("connectionStatus");

            SimRole wrapperConnectionStatus;
            if (statusElement != null) {
                int intValue = statusElement.getAsInt();
                SimRole connectionStatus = SimRoleResolver.fromCode(intValue);
                // Codes that SimRoleResolver does not recognise fall back to SimRole.Unknown, the
                // same as a missing key.
                if (connectionStatus == null) {
                    connectionStatus = SimRole.Unknown;
                }

                wrapperConnectionStatus = connectionStatus;
            } else {
                wrapperConnectionStatus = SimRole.Unknown;
            }

            JsonElement registeredElement = jsonObject.get("registered");
            Boolean registered;
            if (registeredElement != null) {
                boolean booleanValue = registeredElement.getAsBoolean();
                registered = Boolean.valueOf(booleanValue);
            } else {
                // Registration has three states: true, false, or null when the key is absent.
                registered = null;
            }

            CellConnectionStatus wrapperMeta = new CellConnectionStatus(timestamp, wrapperConnectionStatus, registered);

            snapshot = SnapshotFactory.create(
                    identity,
                    signal, wrapperMeta);

            // A secondary signal is attached only when "secondaryType" resolves to a known,
            // non-UNKNOWN type and "secondarySignalStrength" is present. It is decoded with that
            // secondary type's signal class, not the primary type's.
            JsonElement secondaryTypeElement = jsonObject.get("secondaryType");
            if (secondaryTypeElement != null) {
                CellType secondaryType = CellTypeResolver2.fromCode(secondaryTypeElement.getAsInt());

                if (secondaryType != null && secondaryType != CellType.UNKNOWN) {
                    JsonElement secondarySignalElement = jsonObject.get("secondarySignalStrength");
                    if (secondarySignalElement != null) {

                        JsonObject secondaryJson = secondarySignalElement.getAsJsonObject();

                        Gson secondaryGson = SdkCallbacks.getCellGson();
                        Class cl = (Class) secondaryType.getClassPair().b;
                        Object secondaryObj = secondaryGson.fromJson(
                                secondaryJson,
                                TypeToken.get(cl));

                        secondaryObj.getClass();
                        snapshot.secondarySignal = (Measurement3) secondaryObj;
                    }
                }
            }
        }

        return snapshot;
    }


    /**
     * Returns null for a null snapshot. "type" is always written, and the other keys depend on the
     * snapshot's state.
     */
    public static JsonObject toJson (SnapshotBase snapshotbase) {
        if (snapshotbase != null) {
            JsonObject obj = new JsonObject();
            obj.addProperty("type", snapshotbase.getKind().getCode());
            ConnectivityState connection = snapshotbase.getPolicy();
            // Timestamp, connection status and registration are written only while the policy's
            // isEnabled() is false. Otherwise fromJson reads them back as 0, SimRole.Unknown and
            // null.
            if (!connection.isEnabled())
            {
                // Only positive millis are written. For example, millis 0 is omitted and reads
                // back as 0.
                if (connection.getTimestamp().millis > 0L)
                {
                    obj.addProperty("timestamp", connection.getTimestamp().millis);
                }
                obj.addProperty("connectionStatus", connection.getPolicy().getCode());
                obj.addProperty("registered", connection.getPreferred());
            }

            CellType kind = snapshotbase.getKind();
            // Identity and signal are serialized with their runtime classes (getClassType,
            // getTargetClass), so subclass fields are kept.
            if (kind != CellType.UNKNOWN) {
                FieldMetadata store = snapshotbase.store;
                obj.add(
                        "identity",
                        SdkCallbacks.getCellGson().toJsonTree(store, store.getClassType()));
                Measurement3 provider = snapshotbase.provider;
                if (provider != null) {
                    obj.add(
                            "signalStrength",
                            SdkCallbacks.getCellGson().toJsonTree(provider, provider.getTargetClass()));
                }
            }

            Measurement3 secondarySignal = snapshotbase.secondarySignal;
            // The secondary signal carries its own type code, which fromJson needs to choose the
            // signal class.
            if (secondarySignal != null && secondarySignal.getType() != CellType.UNKNOWN) {
                obj.addProperty("secondaryType",
                        secondarySignal.getType().getCode());

                obj.add("secondarySignalStrength",
                        SdkCallbacks.getCellGson().toJsonTree(secondarySignal, secondarySignal.getTargetClass()));
            }
            return obj;
        }

        return null;
    }


    @Override
    public final JsonElement serialize(Object snapshotBase, Type type, JsonSerializationContext jsonSerializationContext) {
        return CellInfoJsonAdapter.toJson((SnapshotBase) snapshotBase);
    }

    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        return CellInfoJsonAdapter.fromJson(jsonElement);
    }

}

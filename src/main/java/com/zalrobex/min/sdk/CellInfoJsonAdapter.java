package com.zalrobex.min.sdk;

import com.google.gson.h_2;
import com.google.gson.k_2;
import app.datetime.ZonedMoment;
import java.lang.reflect.Type;

/**
 * Converts SnapshotBase to and from JSON. serialize and deserialize only delegate to toJson and
 * fromJson, which share the same field names.
 */
public final class CellInfoJsonAdapter implements JsonTypeAdapter {

    public static final un.q_2 gsonLazy;

    static {
        ServiceFactory factory = new ServiceFactory(14);

        un.q_2 val = new un.q_2(factory);

        gsonLazy = val;

    }

    /**
     * Null in gives null out. Otherwise the element must be a JSON object with a "type" field, or
     * the cast or the read throws.
     */
    public static SnapshotBase fromJson (h_2 j) {
        SnapshotBase snapshot = null;

        if (j != null) {

            k_2 jsonObject = (k_2) j;

            Integer valueOf = jsonObject.x("type").f();
            CellType type = CellTypeResolver2.fromCode(valueOf);

            FieldMetadata identity;
            // UNKNOWN cells get the shared UnknownCell identity and no signal. Other types must
            // carry "identity", decoded with the first class of their class pair.
            switch (type)
            {
                case UNKNOWN:
                    UnknownSimInfo unknownSimInfo = UnknownSimInfo.UNKNOWN;
                    identity = UnknownCell.INSTANCE;
                    break;
                default:
                    com.google.gson.d_2 localGson = SdkCallbacks.getCellGson();
                    k_2 identityJson = jsonObject
                            .x("identity")
                            .h();
                    Class identityClass = (Class) type.getClassPair().a;

                    Object obj = localGson.b(identityJson, new li.a_2<>(identityClass));

                    // Throws if the identity decodes to null, so identity is never null past this
                    // point.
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
                    h_2 signalElement = jsonObject.x("signalStrength");
                    if (signalElement != null) {
                        k_2 signalJson = signalElement.h();
                        com.google.gson.d_2 signalGson = SdkCallbacks.getCellGson();
                        // The signal uses the second class of the pair. A missing signalStrength
                        // leaves the signal null.
                        Class signalClass = (Class) type.getClassPair().b;

                        Object signalObj = signalGson.b(signalJson, new li.a_2<>(signalClass));
                        signalObj.getClass();
                        signal = (Measurement3) signalObj;
                    } else {
                        signal = null;
                    }
                    break;
            }

            // A missing timestamp becomes 0 millis, which toJson then leaves out again.
            h_2 timestampElement = jsonObject.x("timestamp");
            ZonedMoment timestamp;
            if (timestampElement != null) {
                long longValue = timestampElement.i();
                timestamp = new ZonedMoment(Long.valueOf(longValue), null, 2);
            } else {
                timestamp = new ZonedMoment(Long.valueOf(0L), null, 2);
            }

            // Missing and unrecognised status codes both become SimRole.Unknown.
            h_2 statusElement = jsonObject.x("connectionStatus");

            SimRole wrapperConnectionStatus;
            if (statusElement != null) {
                int intValue = statusElement.f();
                SimRole connectionStatus = SimRoleResolver.fromCode(intValue);
                if (connectionStatus == null) {
                    connectionStatus = SimRole.Unknown;
                }

                wrapperConnectionStatus = connectionStatus;
            } else {
                wrapperConnectionStatus = SimRole.Unknown;
            }

            // An absent value stays null, kept distinct from false.
            h_2 registeredElement = jsonObject.x("registered");
            Boolean registered;
            if (registeredElement != null) {
                boolean booleanValue = registeredElement.a();
                registered = Boolean.valueOf(booleanValue);
            } else {
                registered = null;
            }

            CellConnectionStatus wrapperMeta = new CellConnectionStatus(timestamp, wrapperConnectionStatus, registered);

            snapshot = SnapshotFactory.create(
                    identity,
                    signal, wrapperMeta);

            // The secondary signal is set only when secondaryType is known, is not UNKNOWN, and
            // has its strength present.
            h_2 secondaryTypeElement = jsonObject.x("secondaryType");
            if (secondaryTypeElement != null) {
                CellType secondaryType = CellTypeResolver2.fromCode(secondaryTypeElement.f());

                if (secondaryType != null && secondaryType != CellType.UNKNOWN) {
                    h_2 secondarySignalElement = jsonObject.x("secondarySignalStrength");
                    if (secondarySignalElement != null) {

                        k_2 secondaryJson = secondarySignalElement.h();

                        com.google.gson.d_2 secondaryGson = SdkCallbacks.getCellGson();
                        Class cl = (Class) secondaryType.getClassPair().b;
                        Object secondaryObj = secondaryGson.b(
                                secondaryJson,
                                new li.a_2<>(cl));

                        secondaryObj.getClass();
                        snapshot.secondarySignal = (Measurement3) secondaryObj;
                    }
                }
            }
        }

        return snapshot;
    }


    /**
     * Connection fields are written only when connection.isEnabled() is false. The timestamp is
     * written only when above 0, so 0 and absent read back the same.
     */
    public static k_2 toJson (SnapshotBase snapshotbase) {
        if (snapshotbase != null) {
            k_2 obj = new k_2();
            obj.r("type", snapshotbase.getKind().getCode());
            ConnectivityState connection = snapshotbase.getPolicy();
            if (!connection.isEnabled())
            {
                if (connection.getTimestamp().millis > 0L)
                {
                    obj.r("timestamp", connection.getTimestamp().millis);
                }
                obj.r("connectionStatus", connection.getPolicy().getCode());
                obj.l("registered", connection.getPreferred());
            }

            CellType kind = snapshotbase.getKind();
            // UNKNOWN cells write no identity or signal. This matches fromJson, which never reads
            // them for that type.
            if (kind != CellType.UNKNOWN) {
                FieldMetadata store = snapshotbase.store;
                obj.k(
                        "identity",
                        SdkCallbacks.getCellGson().
                                m(store, store.getClassType()));
                Measurement3 provider = snapshotbase.provider;
                if (provider != null) {
                    obj.k(
                            "signalStrength",
                            SdkCallbacks.getCellGson().
                                    m(provider, provider.getTargetClass()));
                }
            }

            Measurement3 secondarySignal = snapshotbase.secondarySignal;
            // Its type code is written with it so that fromJson can choose the class to decode it.
            if (secondarySignal != null && secondarySignal.getType() != CellType.UNKNOWN) {
                obj.r("secondaryType",
                        secondarySignal.getType().getCode());

                obj.k("secondarySignalStrength",
                        SdkCallbacks.getCellGson().
                                m(secondarySignal, secondarySignal.getTargetClass()));
            }
            return obj;
        }

        return null;
    }


    @Override
    public final h_2 serialize(Object snapshotBase, Type type, ef.c0_2 jsonSerializationContext) {
        return CellInfoJsonAdapter.toJson((SnapshotBase) snapshotBase);
    }

    @Override
    public final Object deserialize(h_2 jsonElement, Type type, ef.c0_2 jsonDeserializationContext) {
        return CellInfoJsonAdapter.fromJson(jsonElement);
    }

}

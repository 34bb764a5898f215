/*
 * Converts cell records to and from JSON objects that hold a numeric "type" code. For supported
 * cell types, the object also holds an "identity" object and an optional "signalStrength" object.
 * The cell type's class pair drives both directions: its first class reads the identity and its
 * second class reads the signal strength. Deserializing rebuilds one of four cell kinds only when
 * the parsed identity and signal strength belong together, and otherwise falls back to
 * EmptyCell.INSTANCE. Nested values go through the Gson held by SdkUtils4.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Type;
import java.util.List;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;
import kotlin.collections.CollectionsKt;

public final class CellIdentityAdapter2 implements JsonTypeAdapter {
    /**
     * Holds both the identity and signal-strength classes of the NR, LTE, WCDMA and GSM cell
     * types, but each method tests only a type's first class against it.
     */
    public static final List SUPPORTED_CLASSES;
    public static final Lazy LAZY_VALUE;

    @Override
    public JsonElement serialize(final Object o, final Type type, final JsonSerializationContext context) {
        final CellRecord cellRecord = (CellRecord) o;
        // A null record serializes to null rather than to an empty JSON object.
        if (cellRecord != null) {
            final JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("type", cellRecord.getType().getCode());
            final Class identityClass = (Class) cellRecord.getType().getClasses().first;
            // For a type whose first class is not listed, the result holds only "type", and
            // deserializing that object later returns null.
            if (CellIdentityAdapter2.SUPPORTED_CLASSES.contains(identityClass)) {
                final Gson gson = SdkUtils4.getGson();
                final ClassSupplier source = cellRecord.source;
                // The identity is written under the class the source reports through
                // getTargetClass, not under its static type.
                jsonObject.add("identity", gson.toJsonTree(source, source.getTargetClass()));
                final ClassProvider meta = cellRecord.meta;
                // signalStrength is left out when meta is null; deserializing such an object ends
                // in EmptyCell, because a null signal strength matches no branch below.
                if (meta != null) {
                    jsonObject.add("signalStrength", SdkUtils4.getGson().toJsonTree(meta, meta.getClassType()));
                }
            }
            return jsonObject;
        }
        return null;
    }

    @Override
    public Object deserialize(final JsonElement jsonElement, final Type type, final JsonDeserializationContext context) {
        ClassProvider signalStrength = null;
        if (jsonElement != null) {
            // Expects a JSON object with an integer "type" member; any other element kind fails
            // the cast.
            final JsonObject jsonObject = (JsonObject) jsonElement;
            final Integer code = jsonObject.get("type").getAsInt();
            final CellType cellType = CellType.RESOLVER.fromCode(code);
            final Class identityClass = (Class) cellType.getClasses().first;
            if (CellIdentityAdapter2.SUPPORTED_CLASSES.contains(identityClass)) {
                final JsonElement identityElement = jsonObject.get("identity");
                // Without an "identity" member the method returns null, even for a supported type.
                if (identityElement != null) {
                    final JsonObject identityJson = identityElement.getAsJsonObject();
                    final ClassSupplier identity = (ClassSupplier) MessageFormatter.fromJson(SdkUtils4.getGson(), (Class) cellType.getClasses().first, identityJson);
                    final JsonElement signalElement = jsonObject.get("signalStrength");
                    if (signalElement != null) {
                        final JsonObject signalJson = signalElement.getAsJsonObject();
                        signalStrength = (ClassProvider) MessageFormatter.fromJson(SdkUtils4.getGson(), (Class) cellType.getClasses().second, signalJson);
                    }
                    // Pair the identity with the signal strength of the same kind
                    if (identity instanceof NrCellIdentity && signalStrength instanceof NrSignalStrength) {
                        return new NrCell((NrCellIdentity) identity, (NrSignalStrength) signalStrength);
                    }
                    if (identity instanceof LteCellIdentity && signalStrength instanceof LteSignalStrength) {
                        return new LteCell((LteCellIdentity) identity, (LteSignalStrength) signalStrength);
                    }
                    if (identity instanceof WcdmaCellIdentity && signalStrength instanceof WcdmaSignalStrength) {
                        return new WcdmaCell((WcdmaCellIdentity) identity, (WcdmaSignalStrength) signalStrength);
                    }
                    // The GSM branch accepts any CellConnection as its identity, so its test is
                    // broader than the other three.
                    if (identity instanceof CellConnection && signalStrength instanceof GsmSignalStrength) {
                        return new GsmCell((CellConnection) identity, (GsmSignalStrength) signalStrength);
                    }
                    // Reached when the parsed pair does not match. For example, an LTE identity
                    // without a signalStrength member leaves signalStrength null, so every
                    // instanceof test fails.
                    return EmptyCell.INSTANCE;
                }
            }
        }
        return null;
    }

    static {
        SUPPORTED_CLASSES = CollectionsKt.listOf(new Class[] {
                (Class) CellType.NR.getClasses().first, (Class) CellType.NR.getClasses().second,
                (Class) CellType.LTE.getClasses().first, (Class) CellType.LTE.getClasses().second,
                (Class) CellType.WCDMA.getClasses().first, (Class) CellType.WCDMA.getClasses().second,
                (Class) CellType.GSM.getClasses().first, (Class) CellType.GSM.getClasses().second });
        LAZY_VALUE = kotlin.LazyKt.lazy(new LazyFactory(0));
    }
}

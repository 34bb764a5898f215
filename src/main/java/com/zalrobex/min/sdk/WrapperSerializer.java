/*
 * Gson adapter for ConnectionKeyBase variants, chosen by the AudioPlayState held in the key's
 * source. Serializing always writes the state's code as "class". It then adds a PlayEvent's
 * settings under "element" or a MixedPlayStatus's items under "elementList". Deserializing looks
 * up the state by that code, falling back to Unknown, and picks a singleton or rebuilds the
 * variant by ordinal. SdkSettings values in both directions go through a private Gson that uses
 * the nested RecordSerializer.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import java.util.List;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;
import kotlin.collections.CollectionsKt;

public final class WrapperSerializer implements JsonTypeAdapter {
    /**
     * Built once at class load, with RecordSerializer registered for SdkSettings; shared by
     * serialize and deserialize.
     */
    public static final Gson gson;
    public static final Type listType;

    static {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(SdkSettings.class, new RecordSerializer());
        gson = builder.create();
        Type type = TypeToken.get(SdkSettings.class).getType();
        listType = type;
    }

    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext flagProvider) {
        ConnectionKeyBase k = (ConnectionKeyBase) obj;
        if (k == null) {
            return null;
        }
        AudioPlayState state = k.source;
        JsonObject json = new JsonObject();
        json.addProperty("class", state.getCode());
        JsonElement element;
        String name;
        // Branches on ordinal, so reordering the AudioPlayState constants changes which variant
        // each branch handles.
        switch (state.ordinal()) {
            case 0:
            case 1:
                break;
            case 2:
                // Ordinal 2 is taken to mean the key is a PlayEvent; any other class here throws
                // ClassCastException.
                element = gson.toJsonTree(((PlayEvent) k).playEvent, SdkSettings.class);
                name = "element";
                json.add(name, element);
                break;
            case 3:
                // The items are serialized with listType, the type token created for SdkSettings
                // in the static block.
                element = gson.toJsonTree(((MixedPlayStatus) k).items, listType);
                json.add("elementList", element);
                break;
            default:
                Logger2.unexpectedBranch();
                return null;
        }
        return json;
    }

    @Override
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext flagProvider) {
        JsonObject json = (JsonObject) element;
        if (json == null) {
            return null;
        }

        JsonElement code = json.get("class");
        AudioPlayState state = null;
        if (code != null) {
            // A "class" value that is not numeric throws from getAsInt.
            int value = code.getAsInt();
            // Resolve the state by its serialized code
            for (AudioPlayState candidate : AudioPlayState.values()) {
                if (candidate.getCode() == value) {
                    state = candidate;
                    break;
                }
            }
            // A code that matches no constant falls back to Unknown rather than failing.
            if (state == null) {
                state = AudioPlayState.Unknown;
            }
        }
        // Covers a missing "class" property, which also resolves to Unknown.
        if (state == null) {
            state = AudioPlayState.Unknown;
        }

        // Ordinal 0 gives UnknownState2, 1 gives the NoPlayStatus singleton, 2 rebuilds a
        // PlayEvent and 3 rebuilds a MixedPlayStatus.
        switch (state.ordinal()) {
            case 1:
                return NoPlayStatus.NO_PLAY_INSTANCE;
            case 2:
                // "element" must be present and be an object; if it is absent, get returns null
                // and the call throws NullPointerException.
                JsonObject elementJson = json.get("element").getAsJsonObject();
                SdkSettings settings = (SdkSettings) gson.fromJson(elementJson, TypeToken.get(SdkSettings.class));
                // A null parse result falls back to DefaultSdkSettings.INSTANCE, so a PlayEvent
                // never holds null settings.
                SdkSettings playEvent = settings == null ? DefaultSdkSettings.INSTANCE : settings;
                return new PlayEvent(playEvent);
            case 3:
                List items = (List) gson.fromJson(json.get("elementList").getAsJsonArray(), listType);
                // A null list becomes an empty list, so MixedPlayStatus always receives a list.
                List list = items == null ? CollectionsKt.emptyList() : items;
                return new MixedPlayStatus(list);
            case 0:
                return UnknownState2.UNKNOWN_INSTANCE;
            default:
                Logger2.unexpectedBranch();
                return null;
        }
    }

    /**
     * Writes SdkSettings as six properties: four codes from its call, sample, speed and data
     * settings, plus test count and duration. Reading wraps the JSON object in a
     * ParsedNetworkEvent.
     */
    public static final class RecordSerializer implements JsonTypeAdapter {

        @Override
        public final JsonElement serialize(Object obj, Type type, JsonSerializationContext flagProvider) {
            SdkSettings settings = (SdkSettings) obj;
            if (settings != null) {
                JsonObject json = new JsonObject();
                json.addProperty("type", settings.getCallSettings().getCode());
                json.addProperty("kind", settings.getSampleSettings().getCode());
                json.addProperty("category", settings.getSpeedSettings().getCode());
                json.addProperty("extra", settings.getDataSettings().getCode());
                json.addProperty("high", settings.getTestCount());
                json.addProperty("span", settings.getDurationMillis());
                return json;
            }
            return null;
        }

        @Override
        public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext flagProvider) {
            if (element != null) {
                // The cast needs a JSON object; any other element throws ClassCastException.
                return new ParsedNetworkEvent((JsonObject) element);
            }
            return null;
        }
    }
}

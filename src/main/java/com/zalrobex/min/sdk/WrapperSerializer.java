package com.zalrobex.min.sdk;

import app.analytics.FlagProvider;
import collections.EmptyList;
import java.lang.reflect.Type;
import java.util.List;
import support.Logger2;
import types.TypeHolder;

/**
 * Converts play states to and from JSON, using a "class" code plus an optional payload.
 */
public final class WrapperSerializer implements JsonTypeAdapter {
    public static final com.google.gson.d_2 gson;
    public static final Type listType;

    static {
        // The nested gson only knows the SdkSettings adapter that is registered here.
        com.google.gson.e_2 builder = new com.google.gson.e_2();
        builder.e(SdkSettings.class, new RecordSerializer());
        gson = new com.google.gson.d_2(builder);
        Type type = TypeHolder.of(SdkSettings.class).type;
        listType = type;
    }

    @Override
    public final com.google.gson.h_2 a(Object obj, Type type, FlagProvider flagProvider) {
        ConnectionKeyBase k = (ConnectionKeyBase) obj;
        if (k == null) {
            return null;
        }
        AudioPlayState state = k.source;
        com.google.gson.k_2 json = new com.google.gson.k_2();
        json.r("class", state.getCode());
        com.google.gson.h_2 element;
        String name;
        // Ordinals 0 and 1 write only the class code. Ordinal 2 adds one element, and ordinal 3
        // adds an element list.
        switch (state.ordinal()) {
            case 0:
            case 1:
                break;
            case 2:
                element = gson.m(((PlayEvent) k).playEvent, SdkSettings.class);
                name = "element";
                json.k(name, element);
                break;
            case 3:
                element = gson.m(((MixedPlayStatus) k).items, listType);
                json.k("elementList", element);
                break;
            default:
                Logger2.onUnexpectedBranch();
                return null;
        }
        return json;
    }

    @Override
    public final Object b(com.google.gson.h_2 element, Type type, FlagProvider flagProvider) {
        com.google.gson.k_2 json = (com.google.gson.k_2) element;
        if (json == null) {
            return null;
        }

        // A missing "class" key and an unmatched code both resolve to Unknown, so the switch below
        // always has a state.
        com.google.gson.h_2 code = json.x("class");
        AudioPlayState state = null;
        if (code != null) {
            int value = code.f();
            // Resolve the state by its serialized code
            for (AudioPlayState candidate : AudioPlayState.values()) {
                if (candidate.getCode() == value) {
                    state = candidate;
                    break;
                }
            }
            if (state == null) {
                state = AudioPlayState.Unknown;
            }
        }
        if (state == null) {
            state = AudioPlayState.Unknown;
        }

        switch (state.ordinal()) {
            case 1:
                return NoPlayStatus.NO_PLAY_INSTANCE;
            case 2:
                com.google.gson.k_2 elementJson = json.x("element").h();
                // A null settings result falls back to DefaultSdkSettings instead of returning a
                // PlayEvent with null.
                SdkSettings settings = (SdkSettings) gson.b(elementJson, new TypeHolder<>(SdkSettings.class));
                SdkSettings playEvent = settings == null ? DefaultSdkSettings.INSTANCE : settings;
                return new PlayEvent(playEvent);
            case 3:
                // A null list falls back to the empty list.
                List items = (List) gson.a(json.x("elementList").g(), listType);
                List list = items == null ? EmptyList.INSTANCE : items;
                return new MixedPlayStatus(list);
            case 0:
                return UnknownState2.UNKNOWN_INSTANCE;
            default:
                Logger2.onUnexpectedBranch();
                return null;
        }
    }

    /**
     * Writes six settings fields. Reading wraps the whole JSON object, so the element must be an
     * object or the cast throws.
     */
    public static final class RecordSerializer implements JsonTypeAdapter {

        @Override
        public final com.google.gson.h_2 a(Object obj, Type type, FlagProvider flagProvider) {
            SdkSettings settings = (SdkSettings) obj;
            if (settings != null) {
                com.google.gson.k_2 json = new com.google.gson.k_2();
                json.r("type", settings.getCallSettings().getCode());
                json.r("kind", settings.getSampleSettings().getCode());
                json.r("category", settings.getSpeedSettings().getCode());
                json.r("extra", settings.getDataSettings().getCode());
                json.r("high", settings.getTestCount());
                json.r("span", settings.getDurationMillis());
                return json;
            }
            return null;
        }

        @Override
        public final Object b(com.google.gson.h_2 element, Type type, FlagProvider flagProvider) {
            if (element != null) {
                return new ParsedNetworkEvent((com.google.gson.k_2) element);
            }
            return null;
        }
    }
}

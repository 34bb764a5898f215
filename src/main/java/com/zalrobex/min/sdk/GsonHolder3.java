/*
 * Holds one shared Gson that uses TimedDataInfoAdapter for TimedDataInfo, plus the Type that
 * parseList passes to it; both are set once when the class loads.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import com.google.gson.reflect.TypeToken;

public final class GsonHolder3 {

    public static final GsonHolder3 INSTANCE = new GsonHolder3();

    public static final Gson gson;

    public static final Type listType;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(TimedDataInfo.class, new TimedDataInfoAdapter());
        gson = gsonBuilder.create();
        Type type = TypeToken.get(TimedDataInfo.class).getType();
        listType = type;
    }


    public static List<TimedDataInfo> parseList(String json) {
        List<TimedDataInfo> list;
        // Null input skips parsing, and a null parse result, such as from the JSON text null,
        // falls through as well; both return the immutable Collections.EMPTY_LIST.
        if (json != null && (list = (List) gson.fromJson(json, listType)) != null) {
            return list;
        }
        List emptyList = Collections.EMPTY_LIST;
        return emptyList;
    }


}

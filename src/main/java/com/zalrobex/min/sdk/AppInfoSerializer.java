/*
 * Turns a ConfigDescriptor into a Gson JsonObject with the keys appVersion, packageName,
 * targetSdk, grantedPermissions and debug, each read from one getter. The Gson instance used for
 * the permissions entry sits in a shared Lazy, so its factory runs on the first serialize call
 * rather than when the class loads.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import unnamed.IndexedFactory;
import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;
import com.google.gson.JsonSerializationContext;

public final class AppInfoSerializer implements JsonSerializer<ConfigDescriptor>
{
    public static final Lazy gsonLazy;
    public static final Type stringType;

    static {
        gsonLazy = kotlin.LazyKt.lazy(new IndexedFactory(19));
        final Type e = TypeToken.get(String.class).getType();
        stringType = e;
    }

    @Override
    public JsonElement serialize(final ConfigDescriptor callback, final Type type, final JsonSerializationContext context) {
        final JsonObject jsonObject = new JsonObject();
        // A null descriptor yields an empty JsonObject rather than JsonNull, so callers always get
        // an object back.
        if(callback != null) {
            jsonObject.addProperty("appVersion", callback.getCount());
            jsonObject.addProperty("packageName", callback.getName());
            jsonObject.addProperty("targetSdk", callback.getSlot());
           
            final Object gson = gsonLazy.getValue(); 
            final Type listType = stringType;
            final JsonElement grantedPermissions = ((Gson)gson).toJsonTree(callback.getItems(), listType);
           
            jsonObject.add("grantedPermissions", grantedPermissions);
            jsonObject.addProperty("debug", callback.getEnabled());
        }
        return jsonObject; 
    }
}

/*
 * Serializes every value as null: serialize ignores the value, its type and the context, and
 * returns null each time.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSerializationContext;

public final class NullJsonSerializer implements JsonSerializer {

    @Override
    public JsonElement serialize(Object sessionInfo, Type type, JsonSerializationContext jsonSerializationContext) {
        return null;
    }
}

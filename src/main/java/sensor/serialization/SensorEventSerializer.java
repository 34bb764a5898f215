/*
 * Converts SensorEvent3 objects to and from JSON. serialize writes accuracy and timestamp, then a
 * values array built with the Gson held by gsonLazy. If getting or converting the values throws,
 * an empty array is written instead, so a complete object is still returned. deserialize passes
 * the JSON object to SensorEvent3's constructor.
 */
package sensor.serialization;

import com.zalrobex.min.sdk.JsonTypeAdapter;
import com.zalrobex.min.sdk.SensorEvent3;
import com.zalrobex.min.sdk.ServiceFactory5;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.analytics.FlagProvider;

import java.lang.reflect.Type;

import lazy.LazyValue;

import reflect.TypeToken;

public final class SensorEventSerializer implements JsonTypeAdapter {

    public static final LazyValue gsonLazy;


    /**
     * Made from an anonymous TypeToken subclass, so Gson gets the full float[] type.
     */
    public static final Type floatArrayType;

    @Override
    public JsonElement serialize(Object obj, Type type, FlagProvider flagProvider) {
        SensorEvent3 sensorEvent3 = (SensorEvent3) obj;
        if (sensorEvent3 == null) {
            // A null event gives null rather than an empty object.
            return null;
        }

        LazyValue lazyValue = gsonLazy;

        JsonObject json = new JsonObject();

        int i = 0;
        // Both branches read the same field, so the event type does not change the value written.
        switch (sensorEvent3.type) {
            case 0:
                i = sensorEvent3.accuracy;

                break;
            default:
                i = sensorEvent3.accuracy;
                break;
        }
        json.addProperty("accuracy", i);
        long j = 0;
        switch (sensorEvent3.type) {
            case 0:
                j = sensorEvent3.timestamp;
                break;
            default:
                j = sensorEvent3.timestamp;
                break;
        }
        json.addProperty("timestamp", j);

        try {

            Gson gson = (Gson) lazyValue.getValue();
            float[] values = sensorEvent3.getValues();
            JsonElement json2 = gson.toJsonTree(values, floatArrayType);
            json.add("values", json2);


            return json;
        } catch (Exception e2) {
            Gson gson2 = (Gson) lazyValue.getValue();
            float[] fArr = new float[0];
            json.add("values", gson2.toJsonTree(fArr, floatArrayType));
            return json;
        }
    }

    @Override
    public Object deserialize(JsonElement element, Type type, FlagProvider commonActions) {
        // A null element gives null, and an element that is not a JsonObject fails the cast.
        if (element == null) return null;
        return new SensorEvent3((JsonObject) element);
    }

    static {
        // gsonLazy wraps a ServiceFactory5 built with code 19, and serialize gets the Gson from it
        // with getValue.
        ServiceFactory5 factory = new ServiceFactory5(19);
        gsonLazy = new LazyValue(factory);
        floatArrayType = new TypeToken<float[]>() {}.type;
    }

}

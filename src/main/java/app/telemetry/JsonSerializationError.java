/*
 * Network error preset with the JSON_SERIALIZATION_ERROR type and shared through INSTANCE; the
 * constructor also accepts other types.
 */
package app.telemetry;

import com.zalrobex.min.sdk.bp0;

public final class JsonSerializationError extends NetworkError {
    public static final JsonSerializationError INSTANCE = new JsonSerializationError(bp0.JSON_SERIALIZATION_ERROR);

    public JsonSerializationError(bp0 errorType) {
        super(errorType);
    }
}

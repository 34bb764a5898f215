/*
 * Reads an error from a JSON object with an optional numeric code and an optional description. A
 * code that is missing or that ResultCodeMapper does not map becomes NetworkErrorType.UNKNOWN. A
 * missing description stays null, and getMessage always returns null.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class ApiError implements ErrorInfo {

    public final NetworkErrorType type;
    public final String description;

    public ApiError(JsonObject jsonObject) {
        JsonElement code = jsonObject.get("code");
        // Gson's getAsInt throws if the element is not a number, for example an explicit JSON
        // null.
        NetworkErrorType errorType = code != null ? ResultCodeMapper.fromValue(code.getAsInt()) : null;
        this.type = errorType == null ? NetworkErrorType.UNKNOWN : errorType;
        JsonElement descriptionElement = jsonObject.get("description");
        this.description = descriptionElement != null ? descriptionElement.getAsString() : null;
    }

    @Override
    public final String getMessage() {
        return null;
    }

    @Override
    public final NetworkErrorType getErrorType() {
        return this.type;
    }

    @Override
    public final String getDescription() {
        return this.description;
    }
}

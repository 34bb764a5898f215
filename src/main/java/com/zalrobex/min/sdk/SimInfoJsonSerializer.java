/*
 * Converts SIM and network details to and from a Gson JsonObject. serialize copies the operator
 * names, operator codes and country ISO values from a NetworkInfo3. It stores the subscription
 * type and the preferred network as integer codes. deserialize wraps the object in a JsonSimInfo.
 * Both methods return null for null input, and deserialize requires a JsonObject.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.analytics.FlagProvider;

public final class SimInfoJsonSerializer implements JsonTypeAdapter {

    @Override public final JsonElement serialize (Object sendInfoReport, Type p2, FlagProvider context) {

        NetworkInfo3 simReport = (NetworkInfo3)sendInfoReport;
        if (simReport == null) {
            return null;
        }

        JsonObject jsonObject = new JsonObject();
        // Enums are written as their integer codes rather than names, so readers must map the
        // numbers back to entries.
        jsonObject.addProperty("subscriptionType", simReport.getSubscriptionType().getCode());
        jsonObject.addProperty ("simOperatorName", simReport.getSimOperatorName());
        jsonObject.addProperty ("simOperator", simReport.getSimOperator());
        jsonObject.addProperty ("simCountryIso", simReport.getSimCountryIso());
        jsonObject.addProperty ("networkOperatorName", simReport.getNetworkOperatorName());
        jsonObject.addProperty ("networkOperator", simReport.getNetworkOperator());
        jsonObject.addProperty ("networkCountryIso", simReport.getNetworkCountryIso());
        jsonObject.addProperty ("networkCountryIso", simReport.getNetworkCountryIso());
        jsonObject.addProperty ("latestNetworkCountryIso", simReport.getName());
        jsonObject.addProperty("preferredNetwork", simReport.getNetworkType().getCode());

        return jsonObject;
    }

    @Override public final Object deserialize (JsonElement json, Type context, FlagProvider jsonDeserializationContext) {

        if (json != null) {

            JsonSimInfo simReport = new JsonSimInfo((JsonObject)json);

            return simReport;

        } else {
            return null;
        }
    }

}

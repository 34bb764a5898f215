/*
 * Builds an Http request builder for the application and adds the "sec-api" header, taken from the
 * account business, and an app "uuid" header.
 */
package com.tallaren.superapp.common.api.video;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.http.Http;
import com.tallaren.superapp.util.Utilities;

public final class HttpUtils {
    public static Http.Builder createBuilder(ApplicationController application) {
        Http.Builder builder = Http.create(application);
        builder.putHeader("sec-api", application.getReengAccountBusiness().getKakoakApi());
        builder.putHeader("uuid", Utilities.getUuidApp());
        return builder;
    }
}

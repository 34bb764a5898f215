/*
 * Builds one of five context-bound objects on each invoke call, selected by the kind code given at
 * construction. Kind 0 bundles a media helper, a location requester and a context service holder.
 * Kind 1 makes an entity store for SdkPreferenceEntity, and kind 2 makes an API client with no
 * options and default settings. Kind 3 returns shared preferences under a fixed name, and any
 * other kind wraps the context in a ContextHolder.
 */
package app.services;

import android.content.Context;

import api.ApiOptions;
import api.ApiSettings;

import client.ApiClient;

import com.zalrobex.min.sdk.ContextServiceHolder;
import com.zalrobex.min.sdk.MediaHelper;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.SdkPreferenceEntity;

import config.ClientConfig;

import function.Function0;

import holder.ContextHolder;

import app.location.LocationRequester;

import provider.ProviderBundle;

import storage.EntityStore;
import kotlin.jvm.functions.Function0;

public final class ServiceFactory implements Function0 {
    public final int kind;
    public final Context context;

    public ServiceFactory(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Context context0 = this.context;
                return new ProviderBundle(new MediaHelper(context0, 2), new LocationRequester(context0), new ContextServiceHolder(context0, 1));
            case 1:
                Context context1 = this.context;
                // A new store is built on each call, so callers that need one instance must keep
                // the result.
                return new EntityStore(context1, SdkPreferenceEntity.class, 0);
            case 2:
                Context context2 = this.context;
                int version = ClientConfig.version;
                return new ApiClient(context2, ApiClient.API, ApiOptions.NONE, ApiSettings.DEFAULT);
            case 3:
                Context context3 = this.context;
                // Mode 0 is the platform's private mode, which limits the file to this app.
                return context3.getSharedPreferences("WeplanLocationProvider", 0);
            default:
                return new ContextHolder(this.context);
        }
    }
}

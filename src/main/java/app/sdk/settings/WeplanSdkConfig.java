/*
 * Reads a client id, a client secret and a start-on-app-update flag from the app's string and bool
 * resources, looking each up by name at runtime so the host app's resources supply them. Each
 * value is read in its own try block, so one missing resource leaves the others unaffected.
 */
package app.sdk.settings;

import android.content.Context;

import app.share.SharePlusHolder;

public final class WeplanSdkConfig {
    public final String getClientId() {
        return this.clientId;
    }

    public final String getClientSecret() {
        return this.clientSecret;
    }

    public final String clientId;
    public final String clientSecret;
    public final boolean startOnAppUpdate;

    // Values come from the app's resources; missing ones fall back to empty or false
    public WeplanSdkConfig(SharePlusHolder holder1) {
        // Delegates to the Context constructor, so the holder's source must be a Context.
        this((Context) holder1.source);
    }

    public WeplanSdkConfig(Context hoc) {
        super();

        String clientId;
        try {
            // getIdentifier returns 0 for an unknown name, so getString then throws and the catch
            // substitutes an empty string.
            clientId = hoc.getResources().getString(hoc.getResources().getIdentifier("WEPLAN_SDK_CLIENT_ID", "string", hoc.getPackageName()));
            clientId.getClass();
        } catch (Exception e) {
            clientId = "";
        }
        this.clientId = clientId;

        String clientSecret;
        try {
            clientSecret = hoc.getResources().getString(hoc.getResources().getIdentifier("WEPLAN_SDK_CLIENT_SECRET", "string", hoc.getPackageName()));
            clientSecret.getClass();
        } catch (Exception e) {
            clientSecret = "";
        }
        this.clientSecret = clientSecret;

        boolean startOnUpdate;
        try {
            // The same lookup for a bool resource; a missing or wrongly typed one yields false.
            startOnUpdate = hoc.getResources().getBoolean(hoc.getResources().getIdentifier("WEPLAN_SDK_START_ON_APP_UPDATE", "bool", hoc.getPackageName()));
        } catch (Exception e) {
            startOnUpdate = false;
        }
        this.startOnAppUpdate = startOnUpdate;
    }
}

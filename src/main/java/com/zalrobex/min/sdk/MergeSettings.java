/*
 * Holds two flags, built either from JSON, where a missing key means false, or passed in directly.
 * isRoaming returns enabledMerged and isWifi returns enabledUnmerged. isConnected is always false,
 * and toJsonString serializes through the shared NetworkStatusDefaults serializer.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class MergeSettings implements NetworkStatus {
    // Records which constructor built the instance; both variants behave alike.
    public final int variant;
    public final boolean enabledMerged;
    public final boolean enabledUnmerged;

    public MergeSettings(JsonObject json) {
        // The JSON constructor marks variant 1; the two-boolean constructor below marks variant 0.
        this.variant = 1;
        json.getClass();
        JsonElement mergedElement = json.get("enabledMerged");
        // Only an absent key gives false; a present key is converted by getAsBoolean.
        this.enabledMerged = mergedElement != null ? mergedElement.getAsBoolean() : false;
        JsonElement unmergedElement = json.get("enabledUnmerged");
        this.enabledUnmerged = unmergedElement != null ? unmergedElement.getAsBoolean() : false;
    }

    @Override
    public final boolean isConnected() {
        // Both switch arms return the same value, so the variant never changes a result here or in
        // the methods below.
        switch (this.variant) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean isRoaming() {
        switch (this.variant) {
            case 0:
                return this.enabledMerged;
            default:
                return this.enabledMerged;
        }
    }

    @Override
    public final boolean isWifi() {
        switch (this.variant) {
            case 0:
                return this.enabledUnmerged;
            default:
                return this.enabledUnmerged;
        }
    }

    @Override
    public final String toJsonString() {
        switch (this.variant) {
            case 0:
                NetworkStatus.COMPANION.getClass();
                // Both arms delegate to the same converter, passing this instance.
                return ((JsonConverter) NetworkStatusDefaults.serializer.getValue()).toJson(this);
            default:
                NetworkStatus.COMPANION.getClass();
                return ((JsonConverter) NetworkStatusDefaults.serializer.getValue()).toJson(this);
        }
    }

    public MergeSettings(boolean enabledMerged, boolean enabledUnmerged) {
        this.variant = 0;
        this.enabledMerged = enabledMerged;
        this.enabledUnmerged = enabledUnmerged;
    }
}

/*
 * Adapts stored credentials to TokenSource from one of two inputs, chosen by constructor. A
 * ConfigRecord has its name and description keys run through the Base64 encoder held in the
 * helper. A SdkConfigEntity has its access token and user ID decoded by the helper. A null result
 * from either conversion becomes an empty string, and variant records which constructor ran; the
 * getters read the same fields for both variants.
 */
package com.zalrobex.min.sdk;

import com.zalrobex.sdk.core.repository.sqlite.sdk.model.SdkConfigEntity;

public final class SdkConfigAdapter implements TokenSource {

    /**
     * 0 when built from a ConfigRecord, 1 when built from a SdkConfigEntity.
     */
    public final int variant;
    public final String description;
    /**
     * Always true for ConfigRecord input; copied from the entity's isLoggedIn for entity input.
     */
    public final boolean enabled;
    public final String name;

    /**
     * helper.secondary must hold a Base64Encoder, or this constructor fails at the cast.
     */
    public SdkConfigAdapter(SdkTaskHolder helper, ConfigRecord keys) {
        String str;
        this.variant = 0;
        ConfigKeys keys2 = keys.keys;
        String str2 = keys2.nameKey;
        Base64Encoder base64Encoder = (Base64Encoder) helper.secondary;
        String strEncodeBase64 = base64Encoder.encodeBase64(str2);
        // A null result is stored as an empty string, and the same fallback applies to the
        // description. As a result, getAccessToken and getUserId never return null for either
        // constructor.
        if (strEncodeBase64 == null) {
            str2 = "";
        } else {
            str2 = strEncodeBase64;
        }
        this.name = str2;
        String str3 = keys2.descriptionKey;
        String strEncodeBase642 = base64Encoder.encodeBase64(str3);
        if (strEncodeBase642 == null) {
            str = "";
        } else {
            str = strEncodeBase642;
        }
        this.description = str;
        this.enabled = true;
    }

    @Override // TokenSource
    public final String getAccessToken() {
        switch (this.variant) {
            case 0:
                return this.name;
            default:
                return this.name;
        }
    }

    @Override // TokenSource
    public final String getAttribute(String name) {
        switch (this.variant) {
            case 0:
                return NetworkMetricsUtils.buildEncodedKey(this, name);
            default:
                return NetworkMetricsUtils.buildEncodedKey(this, name);
        }
    }

    @Override // TokenSource
    public final String getUserId() {
        switch (this.variant) {
            case 0:
                return this.description;
            default:
                return this.description;
        }
    }

    @Override // TokenSource
    public final boolean isLoggedIn() {
        switch (this.variant) {
            case 0:
                return this.enabled;
            default:
                return this.enabled;
        }
    }

    @Override // TokenSource
    public final boolean isValid() {
        switch (this.variant) {
            case 0:
                // Validity rests entirely on NetworkMetricsUtils.hasNonEmptyKeys; the enabled flag
                // plays no part in it.
                return NetworkMetricsUtils.hasNonEmptyKeys(this);
            default:
                return NetworkMetricsUtils.hasNonEmptyKeys(this);
        }
    }

    public SdkConfigAdapter(SdkTaskHolder helper, SdkConfigEntity keys) {
        this.variant = 1;
        // This path decodes through helper.decodeBase64 directly instead of using the encoder held
        // in helper.secondary.
        String strDecodeBase64 = helper.decodeBase64(keys.getAccessToken());
        if (strDecodeBase64 == null) {
            strDecodeBase64 = "";
        }
        this.name = strDecodeBase64;
        String strDecodeBase642 = helper.decodeBase64(keys.getUserId());
        if (strDecodeBase642 == null) {
            strDecodeBase642 = "";
        }
        this.description = strDecodeBase642;
        this.enabled = keys.isLoggedIn();
    }
}

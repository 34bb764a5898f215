package com.zalrobex.min.sdk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

final class ClientCredentials {

    /**
     * Each field is written under the JSON key in its annotation, so the key differs from the
     * field name for appPackage.
     */
    @Expose
    @SerializedName("id")
    private final String id;
    @Expose
    @SerializedName("secret")
    private final String secret;
    @Expose
    @SerializedName("os")
    private final String os;
    @SerializedName("package")
    @Expose
    private final String appPackage;

    public ClientCredentials(String id, String secret, String appPackage) {
        this.id = id;
        this.secret = secret;
        // os is fixed to "android". Only id, secret and package come from callers.
        this.os = "android";
        this.appPackage = appPackage;
    }
}

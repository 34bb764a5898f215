package com.zalrobex.min.sdk;

final class ClientCredentials {

    /**
     * Each field is written under the JSON key in its annotation, so the key differs from the
     * field name for appPackage.
     */
    @fi.a_2
    @fi.c_2("id")
    private final String id;
    @fi.a_2
    @fi.c_2("secret")
    private final String secret;
    @fi.a_2
    @fi.c_2("os")
    private final String os;
    @fi.c_2("package")
    @fi.a_2
    private final String appPackage;

    public ClientCredentials(String id, String secret, String appPackage) {
        this.id = id;
        this.secret = secret;
        // os is fixed to "android". Only id, secret and package come from callers.
        this.os = "android";
        this.appPackage = appPackage;
    }
}

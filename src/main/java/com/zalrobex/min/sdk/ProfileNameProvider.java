/*
 * Singleton lifecycle hook that publishes the shared static name on refresh.
 */
package com.zalrobex.min.sdk;

public final class ProfileNameProvider extends NoOpLifecycle {

    public static final ProfileNameProvider INSTANCE = new ProfileNameProvider();

    public static String value;

    @Override
    public void refresh() {
        // Null becomes the empty string, which is also stored back.
        String name = value;
        if (name == null) {
            name = "";
        }
        value = name;
        update(new SslCertificateException(name));
    }
}

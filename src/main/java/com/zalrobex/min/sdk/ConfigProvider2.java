/*
 * Extends SessionProvider with one accessor that returns the configuration as FieldMetadata.
 */
package com.zalrobex.min.sdk;

public interface ConfigProvider2 extends SessionProvider {
    FieldMetadata getConfig();
}

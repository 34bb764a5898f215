/*
 * Adds nothing to ConfigHolder6; its constructor forwards all six arguments to the superclass
 * unchanged.
 */
package com.zalrobex.min.sdk;

public final class ConfigHolder8 extends ConfigHolder6
{
    public ConfigHolder8(final TypedTokenStore5 tokenStore, final ConfigDataSource dataSource, final ConfigRepository repository, final ConfigMapper mapper, final Object value, final int flags) {
        super(tokenStore, dataSource, repository, mapper, value, flags);
    }
}

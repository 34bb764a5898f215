/*
 * Provides a shared singleton RefreshableFragmentBase built around the EmptyFragmentHolder
 * instance; the constructor only forwards its holder.
 */
package com.zalrobex.min.sdk;

public final class DefaultJobPager extends RefreshableFragmentBase {
    public static final DefaultJobPager INSTANCE = new DefaultJobPager(EmptyFragmentHolder.INSTANCE);

    public DefaultJobPager(androidx.fragment.app.l fragmentHolder) {
        super(fragmentHolder);
    }
}

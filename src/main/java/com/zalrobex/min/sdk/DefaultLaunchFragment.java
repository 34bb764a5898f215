/*
 * RefreshableFragmentBase subclass whose shared DEFAULT instance is built with
 * EmptyResult2.INSTANCE as its argument.
 */
package com.zalrobex.min.sdk;

public final class DefaultLaunchFragment extends RefreshableFragmentBase {
    public static final DefaultLaunchFragment DEFAULT = new DefaultLaunchFragment(EmptyResult2.INSTANCE);

    public DefaultLaunchFragment(androidx.fragment.app.l parameterType) {
        super(parameterType);
    }
}

/*
 * RefreshableFragmentBase subclass whose shared DEFAULT instance is built around
 * CertificateFragment.INSTANCE when the class loads.
 */
package com.zalrobex.min.sdk;

public final class DefaultLoader extends RefreshableFragmentBase {

    public static final DefaultLoader DEFAULT = new DefaultLoader(CertificateFragment.INSTANCE);

    public DefaultLoader(androidx.fragment.app.l fragment) {
        super(fragment);
    }

}

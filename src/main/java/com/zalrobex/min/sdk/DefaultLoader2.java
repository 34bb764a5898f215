/*
 * Shared RefreshableFragmentBase instance whose parent is CertificateInfoFragment.DEFAULT. The
 * constructor only passes the parent to the superclass.
 */
package com.zalrobex.min.sdk;

public final class DefaultLoader2 extends RefreshableFragmentBase {

    public static final DefaultLoader2 INSTANCE = new DefaultLoader2(CertificateInfoFragment.DEFAULT);

    public DefaultLoader2(androidx.fragment.app.l parent) {
        super(parent);
    }
}

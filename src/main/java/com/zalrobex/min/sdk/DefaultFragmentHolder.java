/*
 * Exposes one shared holder, built on SslCertificateFragment's default instance, that uses the
 * refreshable fragment base.
 */
package com.zalrobex.min.sdk;

public final class DefaultFragmentHolder extends RefreshableFragmentBase {
    public static final DefaultFragmentHolder instance = new DefaultFragmentHolder(SslCertificateFragment.DEFAULT_INSTANCE);

    public DefaultFragmentHolder(androidx.fragment.app.l fragment) {
        super(fragment);
    }
}

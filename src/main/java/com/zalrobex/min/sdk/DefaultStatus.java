/*
 * Passes a viewer to the base class and provides one shared DEFAULT instance, built at class load
 * from CertificateViewer.defaultViewer.
 */
package com.zalrobex.min.sdk;

public final class DefaultStatus extends RefreshableFragmentBase {

    public static final DefaultStatus DEFAULT;

    static {
        DEFAULT = new DefaultStatus(CertificateViewer.defaultViewer);
    }

    public DefaultStatus(androidx.fragment.app.l viewer) {
        super(viewer);
    }

}

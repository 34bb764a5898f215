/*
 * Subclass of RefreshableFragmentBase whose shared INSTANCE wraps EmptyFragmentHolder2.INSTANCE;
 * the constructor forwards any other argument unchanged.
 */
package com.zalrobex.min.sdk;

public final class ForegroundFragment extends RefreshableFragmentBase {
    public static final ForegroundFragment INSTANCE = new ForegroundFragment(EmptyFragmentHolder2.INSTANCE);

    public ForegroundFragment(androidx.fragment.app.l fragment) {
        super(fragment);
    }
}

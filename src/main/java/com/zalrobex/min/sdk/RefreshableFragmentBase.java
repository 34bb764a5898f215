/*
 * Holds one l and makes refresh final, so each refresh passes that same stored l to the subclass's
 * render.
 */
package com.zalrobex.min.sdk;

import androidx.fragment.app.l;

public abstract class RefreshableFragmentBase extends NoOpLifecycle {
    public final l fragment;

    public RefreshableFragmentBase(final l fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void refresh() {
        this.render(this.fragment);
    }
}

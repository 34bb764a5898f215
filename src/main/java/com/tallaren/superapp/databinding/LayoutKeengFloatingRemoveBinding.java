/*
 * Holds references to a small RelativeLayout with one image view. bind resolves that image by ID
 * and reuses the root as removeRelativelayout, so the binding exposes the root twice. inflate
 * inflates the resource and delegates to bind.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class LayoutKeengFloatingRemoveBinding implements ViewBinding {
    public final AppCompatImageView imvRemove;
    public final RelativeLayout removeRelativelayout;
    private final RelativeLayout rootView;

    private LayoutKeengFloatingRemoveBinding(RelativeLayout rootView2, AppCompatImageView imvRemove2, RelativeLayout removeRelativelayout2) {
        this.rootView = rootView2;
        this.imvRemove = imvRemove2;
        this.removeRelativelayout = removeRelativelayout2;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static LayoutKeengFloatingRemoveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutKeengFloatingRemoveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, then added explicitly when attachToParent is
        // true, which requires a non-null parent.
        View root = inflater.inflate(AppResources.layout.layout_keeng_floating_remove, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutKeengFloatingRemoveBinding bind(View rootView2) {
        int id = AppResources.id.imvRemove;
        AppCompatImageView imvRemove2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, id);
        if (imvRemove2 != null) {
            // Not looked up: the root itself, cast to RelativeLayout, so a root of another type
            // throws ClassCastException here.
            RelativeLayout removeRelativelayout2 = (RelativeLayout) rootView2;
            return new LayoutKeengFloatingRemoveBinding(removeRelativelayout2, imvRemove2, removeRelativelayout2);
        }
        // Only the imvRemove lookup can fail, so this message always names imvRemove.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}

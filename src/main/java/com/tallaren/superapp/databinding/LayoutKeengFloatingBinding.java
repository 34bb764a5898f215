/*
 * Holds references to a floating layout made of a RelativeLayout root, a play button and a
 * circular image. bind finds the two children by ID and reuses the root as chatheadRelativelayout,
 * so that field and getRoot() are one view. inflate inflates the resource and delegates to bind.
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
import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutKeengFloatingBinding implements ViewBinding {
    public final AppCompatImageView btnPlay;
    public final RelativeLayout chatheadRelativelayout;
    public final CircleImageView imvChatHead;
    private final RelativeLayout rootView;

    private LayoutKeengFloatingBinding(RelativeLayout rootView2, AppCompatImageView btnPlay2, RelativeLayout chatheadRelativelayout2, CircleImageView imvChatHead2) {
        this.rootView = rootView2;
        this.btnPlay = btnPlay2;
        this.chatheadRelativelayout = chatheadRelativelayout2;
        this.imvChatHead = imvChatHead2;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static LayoutKeengFloatingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutKeengFloatingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation uses parent only for layout params; attaching is done separately, and a true
        // attachToParent with a null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(AppResources.layout.layout_keeng_floating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutKeengFloatingBinding bind(View rootView2) {
        int id = AppResources.id.btnPlay;
        AppCompatImageView btnPlay2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, id);
        if (btnPlay2 != null) {
            // The root view itself, cast instead of looked up; a root of another type throws
            // ClassCastException, and id keeps the btnPlay value until the next assignment.
            RelativeLayout chatheadRelativelayout2 = (RelativeLayout) rootView2;
            id = AppResources.id.imvChatHead;
            CircleImageView imvChatHead2 = (CircleImageView) ViewBindings.findChildViewById(rootView2, id);
            if (imvChatHead2 != null) {
                // The root is passed twice, as rootView and as chatheadRelativelayout.
                return new LayoutKeengFloatingBinding(chatheadRelativelayout2, btnPlay2, chatheadRelativelayout2, imvChatHead2);
            }
        }
        // The message names btnPlay or imvChatHead, whichever lookup first returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}

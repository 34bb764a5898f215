/*
 * Binds the holder_context_menu layout: an icon image view and a text view under a RelativeLayout
 * root. Both inflate methods inflate that layout and hand the root to bind, which can also be used
 * on an existing view. bind finds the icon and then the text. If either is absent, it throws a
 * NullPointerException naming the first missing id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

/**
 * Only bind creates instances, so the icon and text fields are never null.
 */
public final class HolderContextMenuBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;
    @androidx.annotation.NonNull
    public final AppCompatImageView itemContextMenuIcon;
    @androidx.annotation.NonNull
    public final TextView itemContextMenuText;

    private HolderContextMenuBinding(
            @androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull AppCompatImageView itemContextMenuIcon,
            @androidx.annotation.NonNull TextView itemContextMenuText) {
        this.rootView = rootView;
        this.itemContextMenuIcon = itemContextMenuIcon;
        this.itemContextMenuText = itemContextMenuText;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static HolderContextMenuBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static HolderContextMenuBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater uses parent only for layout parameters and does not attach; a true
        // attachToParent below requires a non-null parent.
        View root = inflater.inflate(AppResources.layout.holder_context_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static HolderContextMenuBinding bind(@androidx.annotation.NonNull View rootView) {
        // After a break, id still names the lookup that failed. If the icon is missing, the text
        // is never looked up and the message names item_context_menu_icon.
        int id;
        // A break leaves this block early, skipping the return and reaching the throw.
        missingId: {
            id = AppResources.id.item_context_menu_icon;
            AppCompatImageView itemContextMenuIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemContextMenuIcon == null) {
                break missingId;
            }
            id = AppResources.id.item_context_menu_text;
            TextView itemContextMenuText = ViewBindings.findChildViewById(rootView, id);
            if (itemContextMenuText == null) {
                break missingId;
            }

            // Reached only after both lookups succeeded; a root that is not a RelativeLayout fails
            // this cast.
            return new HolderContextMenuBinding((RelativeLayout) rootView, itemContextMenuIcon,
                    itemContextMenuText);
        }
        // The numeric id is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

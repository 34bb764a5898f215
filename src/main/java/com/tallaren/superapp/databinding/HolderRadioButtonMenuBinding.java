/*
 * Binds a menu row layout with an icon and a text label to final fields. inflate creates the
 * layout and hands its root to bind, and bind may also be called directly on an existing root.
 * bind checks the icon first, then the text, and throws with the resource name of whichever is
 * missing first.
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

public final class HolderRadioButtonMenuBinding implements ViewBinding {
    public final AppCompatImageView itemContextMenuIcon;
    public final TextView itemContextMenuText;
    private final RelativeLayout rootView;

    private HolderRadioButtonMenuBinding(RelativeLayout rootView, AppCompatImageView itemContextMenuIcon, TextView itemContextMenuText) {
        this.rootView = rootView;
        this.itemContextMenuIcon = itemContextMenuIcon;
        this.itemContextMenuText = itemContextMenuText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static HolderRadioButtonMenuBinding inflate(LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    public static HolderRadioButtonMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is never attached by the inflater; the branch below adds it, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(AppResources.layout.holder_radio_button_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolderRadioButtonMenuBinding bind(View rootView) {
        // If the icon is missing, id keeps its first value and the text view is never looked up;
        // if only the text is missing, id becomes id2.
        int id = AppResources.id.item_context_menu_icon;
        AppCompatImageView itemContextMenuIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (itemContextMenuIcon != null) {
            int id2 = AppResources.id.item_context_menu_text;
            TextView itemContextMenuText = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (itemContextMenuText != null) {
                // The root cast needs a RelativeLayout; any other type fails with
                // ClassCastException.
                return new HolderRadioButtonMenuBinding((RelativeLayout) rootView, itemContextMenuIcon, itemContextMenuText);
            }
            id = id2;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

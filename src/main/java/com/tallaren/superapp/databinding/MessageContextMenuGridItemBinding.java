/*
 * Binds message_context_menu_grid_item: a LinearLayout root with a required AppCompatImageView and
 * a required TextView. Either inflate overload inflates the resource and calls bind, which checks
 * the image first and the text second. It returns a binding only when both exist and throws naming
 * the first missing ID otherwise.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class MessageContextMenuGridItemBinding implements ViewBinding {
    public final AppCompatImageView imgContextMenu;
    private final LinearLayout rootView;
    public final TextView tvContextMenu;

    private MessageContextMenuGridItemBinding(LinearLayout rootView, AppCompatImageView imgContextMenu, TextView tvContextMenu) {
        this.rootView = rootView;
        this.imgContextMenu = imgContextMenu;
        this.tvContextMenu = tvContextMenu;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static MessageContextMenuGridItemBinding bind(View rootView) {
        int viewId = AppResources.id.img_context_menu;
        // A null here skips the TextView lookup entirely and goes straight to the throw, with
        // viewId still set to img_context_menu.
        AppCompatImageView imgContextMenu = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (imgContextMenu != null) {
            viewId = AppResources.id.tv_context_menu;
            TextView tvContextMenu = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (tvContextMenu != null) {
                // The cast to LinearLayout is applied last, so the children are validated before
                // the root type is checked.
                return new MessageContextMenuGridItemBinding((LinearLayout) rootView, imgContextMenu, tvContextMenu);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    public static MessageContextMenuGridItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params during inflation; the root is added to it only when
     * attachToParent is true, which then requires a non-null viewGroup.
     */
    public static MessageContextMenuGridItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.message_context_menu_grid_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}

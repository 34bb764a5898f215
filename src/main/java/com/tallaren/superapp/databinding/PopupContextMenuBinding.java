/*
 * Binds the popup_context_menu layout: a ListView, an EllipsisTextView title and a plain View,
 * under a RelativeLayout root. inflate builds the root and delegates to bind, which resolves the
 * three children in order and either returns a complete binding or throws naming the first absent
 * id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.EllipsisTextView;

public final class PopupContextMenuBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ListView contextMenuListview;

    @NonNull
    public final EllipsisTextView contextMenuTitle;

    /**
     * Typed only as View, so a view of any class under context_menu_view satisfies the lookup.
     */
    @NonNull
    public final View contextMenuView;

    private PopupContextMenuBinding(@NonNull RelativeLayout rootView,
            @NonNull ListView contextMenuListview, @NonNull EllipsisTextView contextMenuTitle,
            @NonNull View contextMenuView) {
        this.rootView = rootView;
        this.contextMenuListview = contextMenuListview;
        this.contextMenuTitle = contextMenuTitle;
        this.contextMenuView = contextMenuView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupContextMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupContextMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater; with attachToParent true the root is added
        // to parent explicitly, which fails if parent is null.
        View root = inflater.inflate(AppResources.layout.popup_context_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupContextMenuBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one reports its id.
        int id;
        missingId: {
            id = AppResources.id.context_menu_listview;
            // The search walks the root's direct children in order and returns the first match
            // within their subtrees; the root itself is never matched, and a root that is not a
            // ViewGroup yields null, which sends control to the error path.
            ListView contextMenuListview = ViewBindings.findChildViewById(rootView, id);
            if (contextMenuListview == null) {
                break missingId;
            }

            id = AppResources.id.context_menu_title;
            EllipsisTextView contextMenuTitle = ViewBindings.findChildViewById(rootView, id);
            if (contextMenuTitle == null) {
                break missingId;
            }

            id = AppResources.id.context_menu_view;
            View contextMenuView = ViewBindings.findChildViewById(rootView, id);
            if (contextMenuView == null) {
                break missingId;
            }

            return new PopupContextMenuBinding((RelativeLayout) rootView, contextMenuListview,
                    contextMenuTitle, contextMenuView);
        }
        // Only reached via break with id set to the failed lookup; the thrown NullPointerException
        // carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to a LinearLayout-rooted layout holding an AppCompatImageView and a TextView,
 * found by ID. The constructor is private, so instances come only from bind, which the inflate
 * overloads also call after inflating the layout. bind looks the children up one after another and
 * throws on the first missing one, so a partly bound object never exists.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class LayoutStatusTabLayoutBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final AppCompatImageView tabIcon;

    @NonNull public final TextView textStatus;

    private LayoutStatusTabLayoutBinding(@NonNull LinearLayout rootView,
                                         @NonNull AppCompatImageView tabIcon, @NonNull TextView textStatus) {
        this.rootView = rootView;
        this.tabIcon = tabIcon;
        this.textStatus = textStatus;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStatusTabLayoutBinding bind(@NonNull View rootView) {
        
        // One id variable is reused for every lookup, so the error path always resolves the name
        // of the ID that just failed.
        int id = AppResources.id.tab_icon;
        AppCompatImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
        if (tabIcon == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Searched only after the icon is found: if both views were missing, the message would
        // name only the tab_icon ID.
        id = AppResources.id.text_status;
        TextView textStatus = ViewBindings.findChildViewById(rootView, id);
        if (textStatus == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the root to be a LinearLayout; any other root type gives
        // ClassCastException.
        return new LayoutStatusTabLayoutBinding((LinearLayout) rootView, tabIcon, textStatus);
    }

    @NonNull
    public static LayoutStatusTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStatusTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done by hand below, so bind sees
        // the inflated root itself in both cases, and a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(AppResources.layout.layout_status_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

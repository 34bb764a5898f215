/*
 * Exposes a LinearLayout-rooted tab item holding an ImageView and a TextView as typed fields. The
 * inflate overloads inflate the layout and feed its root to bind. bind resolves each required
 * child in order and throws on the first absent ID, so callers never get an instance with missing
 * views. The same tab_icon ID is also looked up by LayoutStatusTabLayoutBinding, which types it as
 * an AppCompatImageView.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class LayoutTabExchangeRewardLoyaltyBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final ImageView tabIcon;

    @NonNull public final TextView tabText;

    private LayoutTabExchangeRewardLoyaltyBinding(@NonNull LinearLayout rootView,
                                                  @NonNull ImageView tabIcon, @NonNull TextView tabText) {
        this.rootView = rootView;
        this.tabIcon = tabIcon;
        this.tabText = tabText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTabExchangeRewardLoyaltyBinding bind(@NonNull View rootView) {

        int id = AppResources.id.tab_icon;
        // The generic lookup result is assigned to ImageView, so a view of another type under this
        // ID throws ClassCastException here rather than returning null.
        ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
        if (tabIcon == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Checked only after the icon lookup succeeds; with both views missing, the message names
        // tab_icon and never tab_text.
        id = AppResources.id.tab_text;
        TextView tabText = ViewBindings.findChildViewById(rootView, id);
        if (tabText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Requires a LinearLayout root; any other root type throws ClassCastException.
        return new LayoutTabExchangeRewardLoyaltyBinding((LinearLayout) rootView, tabIcon, tabText);
    }

    @NonNull
    public static LayoutTabExchangeRewardLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTabExchangeRewardLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root parent-derived layout params; it is
        // attached by hand only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(AppResources.layout.layout_tab_exchange_reward_loyalty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

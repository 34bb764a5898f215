/*
 * Binds a layout that is inflated straight into a parent the caller supplies, then takes that
 * parent as the binding's root. getRoot hands back that parent, typed only as View, not a root of
 * the layout's own. For that reason the single inflate overload needs a non-null parent, and there
 * is no detached inflate variant.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class LayoutSubscribeChannelBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull public final AppCompatTextView tvSubscriptionsChannel;

    private LayoutSubscribeChannelBinding(@NonNull View rootView, @NonNull AppCompatTextView tvSubscriptionsChannel) {
        this.rootView = rootView;
        this.tvSubscriptionsChannel = tvSubscriptionsChannel;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSubscribeChannelBinding bind(@NonNull View rootView) {

        // The lookup runs against whatever view bind receives; after inflate that is the parent,
        // so the text view is searched among the parent's children.
        int id = AppResources.id.tv_subscriptions_channel;
        AppCompatTextView tvSubscriptionsChannel = ViewBindings.findChildViewById(rootView, id);
        if (tvSubscriptionsChannel == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is kept uncast, so any View type is accepted as the root here.
        return new LayoutSubscribeChannelBinding(rootView, tvSubscriptionsChannel);
    }

    @NonNull
    public static LayoutSubscribeChannelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The explicit check throws a NullPointerException with the message "parent" before the
        // inflater runs.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to a non-null parent, which is why
        // bind is then called on parent rather than on a separate inflated root.
        inflater.inflate(AppResources.layout.layout_subscribe_channel, parent);
        return bind(parent);
    }
}

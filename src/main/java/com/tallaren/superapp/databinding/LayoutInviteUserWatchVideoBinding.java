/*
 * Holds typed references to a card-style layout with close, focus, play and video image views, a
 * CardView container and a title text, all under a RelativeLayout root. inflate inflates the
 * resource and delegates to bind. bind checks six children by ID in a fixed order and builds the
 * binding only when all are present. rootInviteUserWatchVideo is taken from the root rather than
 * looked up, so it and getRoot() return the same view.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class LayoutInviteUserWatchVideoBinding implements ViewBinding {
    public final AppCompatImageView ivClose;
    public final AppCompatImageView ivFocus;
    public final AppCompatImageView ivPlay;
    public final AppCompatImageView ivVideo;
    public final CardView layoutContent;
    /**
     * Shares its value with rootInviteUserWatchVideo; bind passes the cast root for both.
     */
    private final RelativeLayout rootView;
    public final RelativeLayout rootInviteUserWatchVideo;
    public final TextView tvTitleVideo;

    private LayoutInviteUserWatchVideoBinding(RelativeLayout rootView2, AppCompatImageView ivClose2, AppCompatImageView ivFocus2, AppCompatImageView ivPlay2, AppCompatImageView ivVideo2, CardView layoutContent2, RelativeLayout rootInviteUserWatchVideo2, TextView tvTitleVideo2) {
        this.rootView = rootView2;
        this.ivClose = ivClose2;
        this.ivFocus = ivFocus2;
        this.ivPlay = ivPlay2;
        this.ivVideo = ivVideo2;
        this.layoutContent = layoutContent2;
        this.rootInviteUserWatchVideo = rootInviteUserWatchVideo2;
        this.tvTitleVideo = tvTitleVideo2;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static LayoutInviteUserWatchVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutInviteUserWatchVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so layout params come from parent; the explicit
        // addView below requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(AppResources.layout.layout_invite_user_watch_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutInviteUserWatchVideoBinding bind(View rootView2) {
        // id tracks the lookup in progress, so if, say, ivPlay is absent, ivClose and ivFocus
        // resolve, id holds ivPlay, and the thrown message names it; lookups search the root's
        // descendants only.
        int id = AppResources.id.ivClose;
        AppCompatImageView ivClose2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, id);
        if (ivClose2 != null) {
            id = AppResources.id.ivFocus;
            AppCompatImageView ivFocus2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, id);
            if (ivFocus2 != null) {
                id = AppResources.id.ivPlay;
                AppCompatImageView ivPlay2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, id);
                if (ivPlay2 != null) {
                    id = AppResources.id.ivVideo;
                    AppCompatImageView ivVideo2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, id);
                    if (ivVideo2 != null) {
                        id = AppResources.id.layout_content;
                        CardView layoutContent2 = (CardView) ViewBindings.findChildViewById(rootView2, id);
                        if (layoutContent2 != null) {
                            // Cast rather than looked up, because this reference is the root view
                            // itself; a root that is not a RelativeLayout throws
                            // ClassCastException here, and id is not changed.
                            RelativeLayout rootInviteUserWatchVideo2 = (RelativeLayout) rootView2;
                            id = AppResources.id.tvTitleVideo;
                            TextView tvTitleVideo2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                            if (tvTitleVideo2 != null) {
                                // The same root reference fills both the rootView and
                                // rootInviteUserWatchVideo parameters.
                                return new LayoutInviteUserWatchVideoBinding(rootInviteUserWatchVideo2, ivClose2, ivFocus2, ivPlay2, ivVideo2, layoutContent2, rootInviteUserWatchVideo2, tvTitleVideo2);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the saved id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}

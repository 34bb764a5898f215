/*
 * Binds the channel attachment layout: a RelativeLayout root, also exposed as feedContent, holding
 * a SubscribeChannelLayout, a circular avatar, a cover image and TextViews for follower count and
 * title. The inflate overloads build the tree and call bind, which resolves five children by id.
 * It stops at the first absent one and throws an exception that names it.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.view.tab_video.SubscribeChannelLayout;

public final class IncludeWriteStatusChannelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SubscribeChannelLayout buttonChannelSubscription;

    @NonNull
    public final RelativeLayout feedContent;

    @NonNull
    public final CircleImageView ivAvatarChannel;

    @NonNull
    public final AppCompatImageView ivCoverChannel;

    @NonNull
    public final TextView tvNumberFollowChannel;

    @NonNull
    public final TextView tvTitleChannel;

    private IncludeWriteStatusChannelBinding(@NonNull RelativeLayout rootView,
            @NonNull SubscribeChannelLayout buttonChannelSubscription,
            @NonNull RelativeLayout feedContent, @NonNull CircleImageView ivAvatarChannel,
            @NonNull AppCompatImageView ivCoverChannel, @NonNull TextView tvNumberFollowChannel,
            @NonNull TextView tvTitleChannel) {
        this.rootView = rootView;
        this.buttonChannelSubscription = buttonChannelSubscription;
        this.feedContent = feedContent;
        this.ivAvatarChannel = ivAvatarChannel;
        this.ivCoverChannel = ivCoverChannel;
        this.tvNumberFollowChannel = tvNumberFollowChannel;
        this.tvTitleChannel = tvTitleChannel;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeWriteStatusChannelBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces an unattached binding with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeWriteStatusChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach; the code below does it. That step needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(AppResources.layout.include_write_status_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeWriteStatusChannelBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so breaking out leaves id at the failing child. For example,
        // a missing iv_cover_channel is reported even if the title is missing too.
        missingId: {
            id = AppResources.id.button_channel_subscription;
            SubscribeChannelLayout buttonChannelSubscription = ViewBindings.findChildViewById(rootView, id);
            if (buttonChannelSubscription == null) {
                break missingId;
            }

            // feedContent is taken between the first and second lookups and is simply the root. It
            // is never searched for, so it can never be the reported missing id.
            RelativeLayout feedContent = (RelativeLayout) rootView;

            id = AppResources.id.iv_avatar_channel;
            CircleImageView ivAvatarChannel = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarChannel == null) {
                break missingId;
            }

            id = AppResources.id.iv_cover_channel;
            AppCompatImageView ivCoverChannel = ViewBindings.findChildViewById(rootView, id);
            if (ivCoverChannel == null) {
                break missingId;
            }

            id = AppResources.id.tv_number_follow_channel;
            TextView tvNumberFollowChannel = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberFollowChannel == null) {
                break missingId;
            }

            id = AppResources.id.tv_title_channel;
            TextView tvTitleChannel = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleChannel == null) {
                break missingId;
            }

            // Built only once all five lookups succeed; feedContent and rootView are the same
            // instance.
            return new IncludeWriteStatusChannelBinding((RelativeLayout) rootView,
                    buttonChannelSubscription, feedContent, ivAvatarChannel, ivCoverChannel,
                    tvNumberFollowChannel, tvTitleChannel);
        }
        // The int id becomes its full resource name so the message is readable. An unknown id
        // would make getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

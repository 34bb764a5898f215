/*
 * Binds the holder_search_all_history_search layout to typed fields: a RelativeLayout root with
 * call, video, delete and search icons, an avatar block of a rounded image and a text, title and
 * description texts, and a divider view. Both inflate overloads pass through bind. bind finds the
 * ten children by id in declaration order and constructs the binding only when all ten exist. The
 * first child not found ends the search and is named in a NullPointerException.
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

import com.tallaren.superapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HolderSearchAllHistorySearchBinding implements ViewBinding {
    /**
     * getRoot returns this field, and it is identical to layoutRoot, since both come from the one
     * cast in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView buttonActionCall;

    @NonNull
    public final AppCompatImageView buttonActionVideo;

    @NonNull
    public final AppCompatImageView iconDelete;

    @NonNull
    public final AppCompatImageView iconSearch;

    @NonNull
    public final RoundedImageView ivAvatar;

    @NonNull
    public final RelativeLayout layoutRoot;

    @NonNull
    public final RelativeLayout rlAvatar;

    @NonNull
    public final TextView tvAvatar;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvTitle;

    /**
     * Declared as a plain View, so a view of any class under that id satisfies the lookup.
     */
    @NonNull
    public final View vDivider;

    /**
     * Private. bind supplies all twelve references, and rootView and layoutRoot are the same view.
     */
    private HolderSearchAllHistorySearchBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView buttonActionCall, @NonNull AppCompatImageView buttonActionVideo,
            @NonNull AppCompatImageView iconDelete, @NonNull AppCompatImageView iconSearch,
            @NonNull RoundedImageView ivAvatar, @NonNull RelativeLayout layoutRoot,
            @NonNull RelativeLayout rlAvatar, @NonNull TextView tvAvatar, @NonNull TextView tvDes,
            @NonNull TextView tvTitle, @NonNull View vDivider) {
        this.rootView = rootView;
        this.buttonActionCall = buttonActionCall;
        this.buttonActionVideo = buttonActionVideo;
        this.iconDelete = iconDelete;
        this.iconSearch = iconSearch;
        this.ivAvatar = ivAvatar;
        this.layoutRoot = layoutRoot;
        this.rlAvatar = rlAvatar;
        this.tvAvatar = tvAvatar;
        this.tvDes = tvDes;
        this.tvTitle = tvTitle;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderSearchAllHistorySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so there are no layout params from a parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderSearchAllHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only. Attaching afterwards keeps root as the
        // inflated layout, and a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.holder_search_all_history_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderSearchAllHistorySearchBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break carries the id of the first missing child. For
        // example, if the first three icons are found but icon_search is absent, id is
        // R.id.icon_search and the avatar, text and divider lookups are skipped.
        missingId: {
            id = R.id.button_action_call;
            // The result is cast to the declared type on assignment. A view with this id but
            // another class throws ClassCastException instead of the missing-view exception.
            AppCompatImageView buttonActionCall = ViewBindings.findChildViewById(rootView, id);
            if (buttonActionCall == null) {
                break missingId;
            }

            id = R.id.button_action_video;
            AppCompatImageView buttonActionVideo = ViewBindings.findChildViewById(rootView, id);
            if (buttonActionVideo == null) {
                break missingId;
            }

            id = R.id.icon_delete;
            AppCompatImageView iconDelete = ViewBindings.findChildViewById(rootView, id);
            if (iconDelete == null) {
                break missingId;
            }

            id = R.id.icon_search;
            AppCompatImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
            if (iconSearch == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            // This is the root itself, not a lookup; a root that is not a RelativeLayout throws
            // ClassCastException here.
            RelativeLayout layoutRoot = (RelativeLayout) rootView;

            id = R.id.rl_avatar;
            // The search covers the descendants of rootView, so a child nested inside another
            // container is still found.
            RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
            if (rlAvatar == null) {
                break missingId;
            }

            id = R.id.tv_avatar;
            TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
            if (tvAvatar == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vDivider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            return new HolderSearchAllHistorySearchBinding((RelativeLayout) rootView, buttonActionCall,
                    buttonActionVideo, iconDelete, iconSearch, ivAvatar, layoutRoot, rlAvatar, tvAvatar, tvDes,
                    tvTitle, vDivider);
        }
        // The id left from the failed step becomes a readable name, e.g.
        // com.tallaren.superapp:id/tv_des, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

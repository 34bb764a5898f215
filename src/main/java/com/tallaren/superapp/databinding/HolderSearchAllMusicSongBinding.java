/*
 * Binds the holder_search_all_music_song layout: a LinearLayout root containing a cover icon, a
 * more icon, a RelativeLayout info block, and title and description texts. inflate builds the
 * views, and bind looks up the five children by id. bind returns the binding only when all five
 * are found; otherwise it throws with the first missing child's resource name.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class HolderSearchAllMusicSongBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the root to that class; layoutRoot refers to the
     * same view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivCover;

    @NonNull
    public final AppCompatImageView ivMore;

    @NonNull
    public final RelativeLayout layoutInfo;

    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, with every view already checked.
     */
    private HolderSearchAllMusicSongBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivCover,
            @NonNull AppCompatImageView ivMore, @NonNull RelativeLayout layoutInfo, @NonNull LinearLayout layoutRoot,
            @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivMore = ivMore;
        this.layoutInfo = layoutInfo;
        this.layoutRoot = layoutRoot;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderSearchAllMusicSongBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderSearchAllMusicSongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so root stays the inflated layout. addView attaches it when
        // asked and throws if parent is null.
        View root = inflater.inflate(R.layout.holder_search_all_music_song, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderSearchAllMusicSongBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so a break reports the first failure. For example,
        // if both icons are found but layout_info is missing, id is left at R.id.layout_info.
        missingId: {
            id = R.id.iv_cover;
            // A view with this id but of another class throws ClassCastException on assignment.
            AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_more;
            AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.layout_info;
            RelativeLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfo == null) {
                break missingId;
            }

            // Cast rather than looked up; a root that is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout layoutRoot = (LinearLayout) rootView;

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new HolderSearchAllMusicSongBinding((LinearLayout) rootView, ivCover, ivMore, layoutInfo, layoutRoot,
                    tvDescription, tvTitle);
        }
        // The leftover id becomes a name such as com.tallaren.superapp:id/tv_description for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

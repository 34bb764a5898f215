/*
 * Binds the holder_search_all_create_thread_chat layout: a RelativeLayout root with a rounded
 * cover image, a LinearLayout title block, and title and description texts. inflate creates the
 * view tree and hands it to bind. bind resolves the four children by id and returns the binding,
 * or throws naming the first child it could not find.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HolderSearchAllCreateThreadChatBinding implements ViewBinding {
    /**
     * Same object as layoutRoot; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundedImageView ivCover;

    @NonNull
    public final RelativeLayout layoutRoot;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    /**
     * Reached only from bind, after every lookup has succeeded.
     */
    private HolderSearchAllCreateThreadChatBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView ivCover,
            @NonNull RelativeLayout layoutRoot, @NonNull LinearLayout layoutTitle, @NonNull TextView tvDesc,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.layoutRoot = layoutRoot;
        this.layoutTitle = layoutTitle;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderSearchAllCreateThreadChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderSearchAllCreateThreadChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater and done by hand afterwards, so root is the
        // layout's own root rather than the parent. If parent is null and attachToParent is true,
        // the call throws at addView.
        View root = inflater.inflate(R.layout.holder_search_all_create_thread_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderSearchAllCreateThreadChatBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run iv_cover, layout_title, tv_desc, tv_title. If layout_title is missing, id is
        // left at R.id.layout_title and the later two are never searched.
        missingId: {
            id = R.id.iv_cover;
            RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            // The root serves directly as layoutRoot; a root of another class throws
            // ClassCastException here.
            RelativeLayout layoutRoot = (RelativeLayout) rootView;

            id = R.id.layout_title;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new HolderSearchAllCreateThreadChatBinding((RelativeLayout) rootView, ivCover, layoutRoot,
                    layoutTitle, tvDesc, tvTitle);
        }
        // The raw id becomes its full resource name, e.g. com.tallaren.superapp:id/tv_desc, so the
        // exception names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

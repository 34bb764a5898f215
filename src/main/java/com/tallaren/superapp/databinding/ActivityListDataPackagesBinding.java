/*
 * Binds the activity_list_data_packages layout, whose root is a RelativeLayout, and exposes its
 * named child views as non-null fields. inflate builds the tree, optionally adds it to a parent,
 * and passes the root to bind. bind looks up each id in a fixed order and throws with the resource
 * name of the first one missing. Otherwise it hands every view to the private constructor, and all
 * fields stay fixed after that.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.EllipsisTextView;

public final class ActivityListDataPackagesBinding implements ViewBinding {
    /**
     * The root bind received, cast to RelativeLayout; only getRoot exposes it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView buttonBack;

    @NonNull
    public final RelativeLayout layoutToolbar;

    /**
     * Typed as plain View, so whatever view carries the id line is accepted without a cast
     * failing.
     */
    @NonNull
    public final View line;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EllipsisTextView tvTitle;

    /**
     * Private, so bind is the only caller; argument order in bind must match this parameter order.
     */
    private ActivityListDataPackagesBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView buttonBack,
                                            @NonNull RelativeLayout layoutToolbar, @NonNull View line,
                                            @NonNull RecyclerView recyclerView, @NonNull EllipsisTextView tvTitle) {
        this.rootView = rootView;
        this.buttonBack = buttonBack;
        this.layoutToolbar = layoutToolbar;
        this.line = line;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityListDataPackagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because the unattached root is added with
     * parent.addView afterwards.
     */
    @NonNull
    public static ActivityListDataPackagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.activity_list_data_packages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a RelativeLayout root with every id below present; each lookup sets id first so a
     * failure reports the view it was seeking.
     */
    @NonNull
    public static ActivityListDataPackagesBinding bind(@NonNull View rootView) {
        // Lives outside the labelled block so its last value is still available once a break skips
        // the return.
        int id;
        // Leaves the block with the id of the first view that is missing.
        missingId:
        {
            id = AppResources.id.button_back;
            AppCompatImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
            if (buttonBack == null) {
                break missingId;
            }

            id = AppResources.id.layout_toolbar;
            RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbar == null) {
                break missingId;
            }

            id = AppResources.id.line;
            // findChildViewById returns null when no view under the root has this id, and the
            // check below turns that into a break.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = AppResources.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = AppResources.id.tv_title;
            EllipsisTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all lookups succeeded; a root that is not a RelativeLayout throws
            // ClassCastException at this cast.
            return new ActivityListDataPackagesBinding((RelativeLayout) rootView, buttonBack, layoutToolbar, line,
                    recyclerView, tvTitle);
        }
        // For example, if recycler_view is absent, id holds AppResources.id.recycler_view at the
        // break, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

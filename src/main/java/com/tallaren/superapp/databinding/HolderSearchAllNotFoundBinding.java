/*
 * Binds the not-found search row layout. inflate loads the layout and passes its root to bind.
 * bind finds the required children in a fixed order, fails on the first one that is absent, and
 * otherwise fills the private constructor. The root must be a RelativeLayout and serves as both
 * rootView and layoutRoot.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class HolderSearchAllNotFoundBinding implements ViewBinding {
    /**
     * Same object as layoutRoot; getRoot returns it with the RelativeLayout type.
     */
    private final RelativeLayout rootView;

    public final AppCompatImageView icon;

    public final RelativeLayout layoutRoot;

    public final LinearLayout layoutTitle;

    /**
     * Typed as plain View, so a view of any class carrying the line ID satisfies the lookup
     * without a ClassCastException.
     */
    public final View line;

    public final TextView tvName;

    public final TextView tvTitle;

    private HolderSearchAllNotFoundBinding(
            RelativeLayout rootView,
            AppCompatImageView icon, RelativeLayout layoutRoot, LinearLayout layoutTitle,
            View line, TextView tvName, TextView tvTitle) {
        this.rootView = rootView;

        this.icon = icon;
        this.layoutRoot = layoutRoot;
        this.layoutTitle = layoutTitle;
        this.line = line;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }

    public static HolderSearchAllNotFoundBinding bind(View rootView) {

        int id;
        // A break leaves id set to the ID whose lookup returned null; only a complete set of
        // children reaches the return.
        missingId: {
            id = AppResources.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // Cast without a lookup. A root that is not a RelativeLayout throws ClassCastException
            // here, once icon has been found.
            RelativeLayout layoutRoot = (RelativeLayout) rootView;

            id = AppResources.id.layout_title;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = AppResources.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = AppResources.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = AppResources.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new HolderSearchAllNotFoundBinding((RelativeLayout) rootView, icon, layoutRoot,
                    layoutTitle, line, tvName, tvTitle);
        }
        // getResourceName turns the failing ID into its full name, for example package:id/tv_name.
        // An ID unknown to these resources would throw Resources.NotFoundException instead of the
        // NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static HolderSearchAllNotFoundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HolderSearchAllNotFoundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here. Attachment happens on the next line, so the
        // method returns the inflated root whether or not it was added.
        View root = inflater.inflate(AppResources.layout.holder_search_all_not_found, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}

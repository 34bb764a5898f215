/*
 * Binds the holder_data_package_detail layout: a submit TextView and text views for title, short
 * description and description. The RelativeLayout root is also published as layoutRoot. The
 * inflate methods inflate the layout and pass it to bind, which can also wrap an existing view.
 * bind checks the children in a fixed order and throws a NullPointerException naming the first id
 * that is missing.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class HolderDataPackageDetailBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;
    @androidx.annotation.NonNull
    public final TextView buttonSubmit;
    /**
     * The same object that getRoot returns; no id is looked up for it, so it can never be reported
     * as missing.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout layoutRoot;
    @androidx.annotation.NonNull
    public final TextView tvDesc;
    @androidx.annotation.NonNull
    public final TextView tvShortDesc;
    @androidx.annotation.NonNull
    public final TextView tvTitle;

    private HolderDataPackageDetailBinding(
            @androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull TextView buttonSubmit,
            @androidx.annotation.NonNull RelativeLayout layoutRoot,
            @androidx.annotation.NonNull TextView tvDesc,
            @androidx.annotation.NonNull TextView tvShortDesc,
            @androidx.annotation.NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.buttonSubmit = buttonSubmit;
        this.layoutRoot = layoutRoot;
        this.tvDesc = tvDesc;
        this.tvShortDesc = tvShortDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static HolderDataPackageDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static HolderDataPackageDetailBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout parameters; the root is attached below, and only when
        // attachToParent is true and parent is non-null.
        View root = inflater.inflate(AppResources.layout.holder_data_package_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static HolderDataPackageDetailBinding bind(@androidx.annotation.NonNull View rootView) {
        // After a break, id names the lookup that failed, which the throw below reports.
        int id;
        missingId: {
            // buttonSubmit is checked before the root is cast. A layout missing it reports the
            // missing id even when the root is not a RelativeLayout. Past this point, a wrong root
            // type throws ClassCastException before the text views are checked.
            id = AppResources.id.button_submit;
            TextView buttonSubmit = ViewBindings.findChildViewById(rootView, id);
            if (buttonSubmit == null) {
                break missingId;
            }
            // The root layout is also exposed as layoutRoot.
            RelativeLayout layoutRoot = (RelativeLayout) rootView;
            // The remaining three lookups run in this order. If tv_desc and tv_title are both
            // absent, the message names tv_desc.
            id = AppResources.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }
            id = AppResources.id.tv_short_desc;
            TextView tvShortDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvShortDesc == null) {
                break missingId;
            }
            id = AppResources.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // layoutRoot is passed twice, as the root and as the public field, so getRoot() and
            // layoutRoot return the same view.
            return new HolderDataPackageDetailBinding(layoutRoot, buttonSubmit, layoutRoot, tvDesc,
                    tvShortDesc, tvTitle);
        }
        // The failed id's resource name is used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

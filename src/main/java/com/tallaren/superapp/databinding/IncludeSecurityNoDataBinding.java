/*
 * Binds the no-data variant of the security screen: a RelativeLayout root with an icon and title
 * and description TextViews. Both inflate overloads funnel into bind, which finds three children
 * by id. On the first failure it throws with the missing id's resource name. layoutNoData is the
 * root under a second name.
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

public final class IncludeSecurityNoDataBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView iconNoData;

    @NonNull
    public final RelativeLayout layoutNoData;

    @NonNull
    public final TextView tvDescriptionNoData;

    @NonNull
    public final TextView tvTitleNoData;

    private IncludeSecurityNoDataBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView iconNoData, @NonNull RelativeLayout layoutNoData,
            @NonNull TextView tvDescriptionNoData, @NonNull TextView tvTitleNoData) {
        this.rootView = rootView;
        this.iconNoData = iconNoData;
        this.layoutNoData = layoutNoData;
        this.tvDescriptionNoData = tvDescriptionNoData;
        this.tvTitleNoData = tvTitleNoData;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeSecurityNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached binding; the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeSecurityNoDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root its parent's layout params without
        // adding it. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(AppResources.layout.include_security_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeSecurityNoDataBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is icon, description, title. id is updated before each lookup, so the break
        // leaves it naming the child that was absent.
        missingId: {
            id = AppResources.id.icon_no_data;
            AppCompatImageView iconNoData = ViewBindings.findChildViewById(rootView, id);
            if (iconNoData == null) {
                break missingId;
            }

            // layoutNoData and the root are the same RelativeLayout, so changes through either
            // field affect one view.
            RelativeLayout layoutNoData = (RelativeLayout) rootView;

            id = AppResources.id.tv_description_no_data;
            TextView tvDescriptionNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionNoData == null) {
                break missingId;
            }

            id = AppResources.id.tv_title_no_data;
            TextView tvTitleNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleNoData == null) {
                break missingId;
            }

            return new IncludeSecurityNoDataBinding((RelativeLayout) rootView, iconNoData,
                    layoutNoData, tvDescriptionNoData, tvTitleNoData);
        }
        // Reached only through a break; a successful bind returns inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

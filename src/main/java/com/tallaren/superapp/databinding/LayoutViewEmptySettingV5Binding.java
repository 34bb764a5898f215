/*
 * Binds a ConstraintLayout-rooted empty-state layout with one AppCompatImageView and two
 * AppCompatTextViews. bind resolves them in the order imgEmpty, tvEmptyDescription, tvEmptyTitle
 * and throws on the first absent ID, naming it through getResourceName. Only when all three exist
 * does it cast the root and call the private constructor. The inflate overloads inflate the
 * layout, optionally attach the root to a parent, and return the result of bind.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class LayoutViewEmptySettingV5Binding implements ViewBinding {

    @NonNull private final ConstraintLayout rootView;

    @NonNull public final AppCompatImageView imgEmpty;

    @NonNull public final AppCompatTextView tvEmptyDescription;

    @NonNull public final AppCompatTextView tvEmptyTitle;

    private LayoutViewEmptySettingV5Binding(@NonNull ConstraintLayout rootView,
                                            @NonNull AppCompatImageView imgEmpty, @NonNull AppCompatTextView tvEmptyDescription,
                                            @NonNull AppCompatTextView tvEmptyTitle) {
        this.rootView = rootView;
        this.imgEmpty = imgEmpty;
        this.tvEmptyDescription = tvEmptyDescription;
        this.tvEmptyTitle = tvEmptyTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutViewEmptySettingV5Binding bind(@NonNull View rootView) {
        
        // The id variable is reassigned before each lookup, so the exception always names the view
        // whose lookup returned null.
        int id = AppResources.id.imgEmpty;
        AppCompatImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
        if (imgEmpty == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Checked before the title: if both text views are missing, the error names
        // tvEmptyDescription only.
        id = AppResources.id.tvEmptyDescription;
        AppCompatTextView tvEmptyDescription = ViewBindings.findChildViewById(rootView, id);
        if (tvEmptyDescription == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The last lookup; reaching the constructor means all three children were found.
        id = AppResources.id.tvEmptyTitle;
        AppCompatTextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvEmptyTitle == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The two text views share a type, so only the argument order keeps description and title
        // in their own fields; swapped arguments would still compile. The root cast fails with
        // ClassCastException for a root that is not a ConstraintLayout.
        return new LayoutViewEmptySettingV5Binding((ConstraintLayout) rootView, imgEmpty,
                tvEmptyDescription, tvEmptyTitle);
    }

    @NonNull
    public static LayoutViewEmptySettingV5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutViewEmptySettingV5Binding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation takes parent's layout params without attaching, so bind always gets the
        // layout's own root; a true attachToParent then needs a non-null parent for the manual
        // addView.
        View root = inflater.inflate(AppResources.layout.layout_view_empty_setting_v5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

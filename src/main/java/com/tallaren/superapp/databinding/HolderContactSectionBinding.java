/*
 * Binds the holder_contact_section layout: a description text view and a name text view under a
 * RelativeLayout root. Both inflate methods inflate that layout and pass the root to bind, which
 * can also wrap a view inflated elsewhere. bind finds the description first and then the name. It
 * throws a NullPointerException naming the first id it does not find.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

/**
 * Only bind creates instances, so both text view fields are always non-null.
 */
public final class HolderContactSectionBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;
    @androidx.annotation.NonNull
    public final AppCompatTextView holderSectionDesc;
    @androidx.annotation.NonNull
    public final AppCompatTextView holderSectionName;

    private HolderContactSectionBinding(
            @androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull AppCompatTextView holderSectionDesc,
            @androidx.annotation.NonNull AppCompatTextView holderSectionName) {
        this.rootView = rootView;
        this.holderSectionDesc = holderSectionDesc;
        this.holderSectionName = holderSectionName;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static HolderContactSectionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static HolderContactSectionBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout parameters here. Attaching happens below, and a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(AppResources.layout.holder_contact_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static HolderContactSectionBinding bind(@androidx.annotation.NonNull View rootView) {
        // After a break, id still names the lookup that failed. For example, if only the name view
        // is absent, id is holder_section_name when the message is built.
        int id;
        // A break out of this block skips the return and reaches the throw.
        missingId: {
            id = AppResources.id.holder_section_desc;
            AppCompatTextView holderSectionDesc = ViewBindings.findChildViewById(rootView, id);
            if (holderSectionDesc == null) {
                break missingId;
            }
            id = AppResources.id.holder_section_name;
            AppCompatTextView holderSectionName = ViewBindings.findChildViewById(rootView, id);
            if (holderSectionName == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; a root that is not a RelativeLayout fails
            // this cast.
            return new HolderContactSectionBinding((RelativeLayout) rootView, holderSectionDesc,
                    holderSectionName);
        }
        // The resource name of the failed id becomes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the holder_divider layout, whose root view is itself the divider. bind does no child
 * lookup and no cast, so a root of any view class works, and bind has no missing-id error.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;

public final class HolderDividerBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final View rootView;
    /**
     * Always the same object as rootView, since bind passes the root for both.
     */
    @androidx.annotation.NonNull
    public final View vDivider;

    private HolderDividerBinding(@androidx.annotation.NonNull View rootView,
            @androidx.annotation.NonNull View vDivider) {
        this.rootView = rootView;
        this.vDivider = vDivider;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static HolderDividerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static HolderDividerBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout parameters; a true attachToParent needs a non-null parent
        // for addView.
        View root = inflater.inflate(AppResources.layout.holder_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static HolderDividerBinding bind(@androidx.annotation.NonNull View rootView) {
        // The NonNull annotation is not enforced at runtime. This check makes a null root throw a
        // NullPointerException with the message rootView, instead of producing a binding that
        // holds null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the divider.
        return new HolderDividerBinding(rootView, rootView);
    }
}

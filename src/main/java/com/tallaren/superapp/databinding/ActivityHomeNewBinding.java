/*
 * Binds the activity_home_new layout, whose root is a FrameLayout and whose children are never
 * looked up. inflate builds the tree and hands its root to bind. bind stores the root twice: as
 * the value getRoot returns and as fragmentContainer, so both refer to one view.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;

public final class ActivityHomeNewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    private ActivityHomeNewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToParent true needs a non-null parent, because the root is added with
        // parent.addView after inflation.
        View root = inflater.inflate(AppResources.layout.activity_home_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeNewBinding bind(@NonNull View rootView) {
        // Casting null does not fail in Java, so without this check a null root would be stored
        // silently; this makes it fail at once.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }


        // fragmentContainer is the root itself, so a root that is not a FrameLayout throws
        // ClassCastException here instead of missing-view errors.
        FrameLayout frameLayout = (FrameLayout) rootView;

        return new ActivityHomeNewBinding((FrameLayout) rootView, frameLayout);
    }
}

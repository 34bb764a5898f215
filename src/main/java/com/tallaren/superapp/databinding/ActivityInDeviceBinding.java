/*
 * Binds the activity_in_device layout, whose root is a ConstraintLayout and whose children are not
 * looked up. inflate builds the tree and passes its root to bind. bind stores the root both as the
 * value getRoot returns and as the public field main, so both name the same view.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;

public final class ActivityInDeviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout main;

    private ActivityInDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main) {
        this.rootView = rootView;
        this.main = main;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The root is inflated unattached; when attachToParent is true it is added afterwards
        // through parent.addView, which needs a non-null parent.
        View root = inflater.inflate(AppResources.layout.activity_in_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInDeviceBinding bind(@NonNull View rootView) {
        // A null root is rejected here, since the cast below would let null through and the
        // binding would hold null views.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }


        // The root is cast, not searched, because main is the root itself; any other root type
        // throws ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

        return new ActivityInDeviceBinding((ConstraintLayout) rootView, constraintLayout);
    }
}

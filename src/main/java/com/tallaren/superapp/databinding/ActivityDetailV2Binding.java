/*
 * Binds the activity_detail_v2 layout, whose root is itself the only exposed view; inflate expands
 * the layout and bind wraps the root without any child lookups.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.R;

public final class ActivityDetailV2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    private ActivityDetailV2Binding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDetailV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_detail_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDetailV2Binding bind(@NonNull View rootView) {
        // Null check despite the annotation, because casting null would succeed and leave both
        // fields null; this fails at once with the parameter name instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // rootView fills both fields, so fragmentContainer and getRoot return the same
        // FrameLayout; a root of any other type throws ClassCastException.
        return new ActivityDetailV2Binding((FrameLayout) rootView, (FrameLayout) rootView);
    }
}

/*
 * Wraps the activity_channel_detail_v2 layout, whose FrameLayout root is exposed both as the root
 * and as frameContent. inflate builds the view tree and passes it to bind.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;

public final class ActivityChannelDetailV2Binding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout frameContent;

    private ActivityChannelDetailV2Binding(FrameLayout rootView, FrameLayout frameContent) {
        this.rootView = rootView;
        this.frameContent = frameContent;
    }

    public static ActivityChannelDetailV2Binding bind(View view) {
        if (view == null) throw new NullPointerException("rootView");
        // The root is the content frame, so one cast object fills both fields; a root of any other
        // type throws ClassCastException.
        return new ActivityChannelDetailV2Binding((FrameLayout) view, (FrameLayout) view);
    }

    public static ActivityChannelDetailV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityChannelDetailV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater use the parent's layout params yet still
        // return the new view.
        View view = inflater.inflate(AppResources.layout.activity_channel_detail_v2, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}

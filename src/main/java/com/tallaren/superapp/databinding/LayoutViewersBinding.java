/*
 * Gives typed access to a viewers layout whose LinearLayout root is also exposed as
 * llNumberViewers, with one required CountAnimationTextView child. Both inflate overloads end in
 * bind, so the child lookup and the missing-view error are handled in one place.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.risenumber.CountAnimationTextView;

public final class LayoutViewersBinding implements ViewBinding {
    /**
     * This is the same object as rootView, because bind passes the cast root for both constructor
     * arguments.
     */
    public final LinearLayout llNumberViewers;
    private final LinearLayout rootView;
    public final CountAnimationTextView tvNumberViewers;

    private LayoutViewersBinding(LinearLayout rootView, LinearLayout llNumberViewers, CountAnimationTextView tvNumberViewers) {
        this.rootView = rootView;
        this.llNumberViewers = llNumberViewers;
        this.tvNumberViewers = tvNumberViewers;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutViewersBinding bind(View rootView) {
        // The cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even when the child is present.
        LinearLayout llNumberViewers = (LinearLayout) rootView;
        int viewId = AppResources.id.tv_number_viewers;
        CountAnimationTextView tvNumberViewers = (CountAnimationTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (tvNumberViewers == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        return new LayoutViewersBinding(llNumberViewers, llNumberViewers, tvNumberViewers);
    }

    public static LayoutViewersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutViewersBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against the parent with attachToRoot false lets the parent supply layout
        // params for the root while still returning the root itself. Attaching is then done by
        // hand, which requires a non-null viewGroup when attachToParent is true.
        View root = inflater.inflate(AppResources.layout.layout_viewers, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}

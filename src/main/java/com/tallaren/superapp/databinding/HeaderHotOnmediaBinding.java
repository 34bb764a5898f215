/*
 * Wraps the header_hot_onmedia layout. bind casts the root to RelativeLayout, then looks up two
 * descendants by id; a missing one raises a NullPointerException naming it. Both inflate overloads
 * finish in bind.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class HeaderHotOnmediaBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    /**
     * Not looked up: it is the root itself, so layoutDiscovery and rootView are the same object.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout layoutDiscovery;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerviewSieuhai;

    /**
     * Typed as plain View, so any widget under view_fake_margin_bottom satisfies the lookup.
     */
    @androidx.annotation.NonNull
    public final View viewFakeMarginBottom;

    private HeaderHotOnmediaBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull RelativeLayout layoutDiscovery, @androidx.annotation.NonNull RecyclerView recyclerView, @androidx.annotation.NonNull View view) {
        this.rootView = rootView;
        this.layoutDiscovery = layoutDiscovery;
        this.recyclerviewSieuhai = recyclerView;
        this.viewFakeMarginBottom = view;
    }

    @androidx.annotation.NonNull
    public static HeaderHotOnmediaBinding bind(@androidx.annotation.NonNull View view) {
        // The cast comes before any lookup, so a root of another type throws ClassCastException
        // before either id is searched.
        RelativeLayout layoutDiscovery = (RelativeLayout) view;
        // If recyclerview_sieuhai is found but view_fake_margin_bottom is not, i holds
        // view_fake_margin_bottom at the throw and the message names it.
        int i = AppResources.id.recyclerview_sieuhai;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            i = AppResources.id.view_fake_margin_bottom;
            View findViewById = ViewBindings.findChildViewById(view, i);
            if (findViewById != null) {
                // The root is passed twice, as rootView and as layoutDiscovery.
                return new HeaderHotOnmediaBinding(layoutDiscovery, layoutDiscovery, recyclerView, findViewById);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @androidx.annotation.NonNull
    public static HeaderHotOnmediaBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @androidx.annotation.NonNull
    public static HeaderHotOnmediaBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false. When z is true, viewGroup must be non-null for the addView below.
        View inflate = layoutInflater.inflate(AppResources.layout.header_hot_onmedia, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}

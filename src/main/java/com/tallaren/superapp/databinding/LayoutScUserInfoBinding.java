/*
 * Wraps a RelativeLayout-rooted layout and the LoopingViewPager inside it, so callers reach the
 * pager through a typed field instead of a lookup. Both inflate overloads end in bind, and bind
 * can also be called on a view that is already inflated; bind fails at once when the pager child
 * is absent.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.tallaren.superapp.AppResources;

public final class LayoutScUserInfoBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LoopingViewPager loop;

    private LayoutScUserInfoBinding(@NonNull RelativeLayout rootView, @NonNull LoopingViewPager loop) {
        this.rootView = rootView;
        this.loop = loop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutScUserInfoBinding bind(@NonNull View view) {

        // The pager is required. When no child carries this ID, the resource name is resolved only
        // to build the exception message, so a layout edit that drops or renames the pager fails
        // here at bind time rather than at first use.
        int id = AppResources.id.loop;
        LoopingViewPager loop = ViewBindings.findChildViewById(view, id);
        if (loop == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast assumes the passed view is the layout's RelativeLayout root; any other root
        // type throws ClassCastException.
        return new LayoutScUserInfoBinding((RelativeLayout) view, loop);
    }

    @NonNull
    public static LayoutScUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutScUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The inflater gets parent for its layout params but attachToParent is forced to false;
        // attaching is done by hand afterwards. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(AppResources.layout.layout_sc_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds a LinearLayout-rooted tab content layout and gives typed fields for a nested LinearLayout
 * and a DeativatableViewPager. bind looks up the nested layout first and the pager second, and
 * each failure throws a NullPointerException naming the missing ID. The inflate overloads reach
 * the same bind after inflating. The root comes from a cast of the passed view, while the nested
 * LinearLayout is found by ID lookup.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.DeativatableViewPager;

public final class LayoutTabMobileContentBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final LinearLayout messageFooterActionLayout;

    @NonNull public final DeativatableViewPager viewPager;

    private LayoutTabMobileContentBinding(@NonNull LinearLayout rootView,
                                          @NonNull LinearLayout messageFooterActionLayout,
                                          @NonNull DeativatableViewPager viewPager) {
        this.rootView = rootView;
        this.messageFooterActionLayout = messageFooterActionLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTabMobileContentBinding bind(@NonNull View rootView) {
        
        int id = AppResources.id.message_footer_action_layout;
        // The nested layout is required; if it is absent bind stops here, and the pager is never
        // searched.
        LinearLayout messageFooterActionLayout = ViewBindings.findChildViewById(rootView, id);
        if (messageFooterActionLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Second lookup, so a layout missing both children reports only
        // message_footer_action_layout.
        id = AppResources.id.viewPager;
        DeativatableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast assumes the passed view is the layout's LinearLayout root; another type throws
        // ClassCastException.
        return new LayoutTabMobileContentBinding((LinearLayout) rootView, messageFooterActionLayout, viewPager);
    }

    @NonNull
    public static LayoutTabMobileContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTabMobileContentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching so bind always receives its own root; parent is
        // added to only when attachToParent is true and must then be non-null.
        View root = inflater.inflate(AppResources.layout.layout_tab_mobile_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

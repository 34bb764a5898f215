/*
 * Binds a layout whose CoordinatorLayout root holds one required RecyclerView, reached through
 * recyclerViewConfig. The inflate overloads create the tree and always go through bind, which
 * either returns a binding with that list set or throws.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FragmentConfigTabSettingV5Binding implements ViewBinding {
    public final RecyclerView recyclerViewConfig;
    private final CoordinatorLayout rootView;

    private FragmentConfigTabSettingV5Binding(CoordinatorLayout coordinatorLayout, RecyclerView recyclerView) {
        this.rootView = coordinatorLayout;
        this.recyclerViewConfig = recyclerView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static FragmentConfigTabSettingV5Binding bind(View view) {
        // There is only one lookup, so the id is used directly, and the throw below repeats the
        // same constant instead of tracking it in a variable.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, AppResources.id.recyclerViewConfig);
        if (recyclerView != null) {
            // A root that is not a CoordinatorLayout fails this cast with a ClassCastException.
            return new FragmentConfigTabSettingV5Binding((CoordinatorLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(AppResources.id.recyclerViewConfig)));
    }

    public static FragmentConfigTabSettingV5Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentConfigTabSettingV5Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated unattached. Only attachToParent true adds it to viewGroup, which
        // must then be non-null.
        View inflate = layoutInflater.inflate(AppResources.layout.fragment_config_tab_setting_v5, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

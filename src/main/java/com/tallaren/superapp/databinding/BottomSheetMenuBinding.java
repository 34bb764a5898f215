/*
 * Wraps the bottom_sheet_menu layout, whose root view is itself a RecyclerView with no child
 * lookups. getRoot() and bottomSheetRecyclerView therefore return the same instance.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;

public final class BottomSheetMenuBinding implements ViewBinding {
    public final RecyclerView bottomSheetRecyclerView;
    private final RecyclerView rootView;

    private BottomSheetMenuBinding(RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.rootView = recyclerView;
        this.bottomSheetRecyclerView = recyclerView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RecyclerView getRoot() {
        return this.rootView;
    }

    public static BottomSheetMenuBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Calls the inflater with false and attaches separately, so bind receives the RecyclerView
     * rather than the parent. viewGroup must be non-null when attachToParent is true.
     */
    public static BottomSheetMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(AppResources.layout.bottom_sheet_menu, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Performs no id search. The view is only null-checked and then cast. A non-null view that is
     * not a RecyclerView throws ClassCastException, and a null view throws NullPointerException
     * with the message rootView.
     */
    public static BottomSheetMenuBinding bind(View view) {
        if (view != null) {
            RecyclerView recyclerView = (RecyclerView) view;
            // The same RecyclerView is passed twice, so the root and the named field can never
            // refer to different views.
            return new BottomSheetMenuBinding(recyclerView, recyclerView);
        }
        throw new NullPointerException("rootView");
    }
}

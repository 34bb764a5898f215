/*
 * Holds references to the children of the child warehouse layout: a list view and an empty-state
 * block with a title text and a content text. bind looks up each required child in order and
 * throws a NullPointerException carrying the resource name of the first one absent. The inflate
 * overloads create the tree from the layout resource and always go through bind, so every binding
 * returned has all four children non-null.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FragmentChildWarehouseBinding implements ViewBinding {
    public final LinearLayout llEmpty;
    public final RecyclerView recyclerView;
    private final RelativeLayout rootView;
    public final AppCompatTextView tvContentEmpty;
    public final AppCompatTextView tvTitleEmpty;

    private FragmentChildWarehouseBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, RecyclerView recyclerView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootView = relativeLayout;
        this.llEmpty = linearLayout;
        this.recyclerView = recyclerView;
        this.tvContentEmpty = appCompatTextView;
        this.tvTitleEmpty = appCompatTextView2;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentChildWarehouseBinding bind(View view) {
        // Checks run in the order ll_empty, recycler_view, tv_content_empty, tv_title_empty. If
        // only tv_content_empty is absent, id equals that id when the throw runs, and the last
        // lookup never happens.
        int id = AppResources.id.ll_empty;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = AppResources.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = AppResources.id.tv_content_empty;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (appCompatTextView != null) {
                    id = AppResources.id.tv_title_empty;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (appCompatTextView2 != null) {
                        // The root itself is cast to RelativeLayout only after all children are
                        // found, so a root of another type throws a ClassCastException at this
                        // point.
                        return new FragmentChildWarehouseBinding((RelativeLayout) view, linearLayout, recyclerView, appCompatTextView, appCompatTextView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentChildWarehouseBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentChildWarehouseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup is passed only for layout parameters and the view is never attached here.
        // Adding happens once, below, and only when attachToParent asks for it.
        View inflate = layoutInflater.inflate(AppResources.layout.fragment_child_warehouse, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

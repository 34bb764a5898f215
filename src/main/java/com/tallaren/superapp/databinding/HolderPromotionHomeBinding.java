/*
 * Wraps a promotion home row that holds a "more" text view and a RecyclerView. inflate builds the
 * layout and calls bind; bind checks both children in order and throws with the name of the first
 * absent one. Each holder keeps its views in final fields.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class HolderPromotionHomeBinding implements ViewBinding {
    public final TextView buttonMore;
    /**
     * Exposed so callers can attach their own adapter and layout manager; the holder sets neither.
     */
    public final RecyclerView recycler;
    private final RelativeLayout rootView;

    private HolderPromotionHomeBinding(RelativeLayout rootView, TextView buttonMore, RecyclerView recycler) {
        this.rootView = rootView;
        this.buttonMore = buttonMore;
        this.recycler = recycler;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static HolderPromotionHomeBinding inflate(LayoutInflater inflater) {
        // Creates the view detached, without parent layout params.
        return inflate(inflater, null, false);
    }

    public static HolderPromotionHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params; the view is added to it below, and only when
        // attachToParent is true.
        View root = inflater.inflate(AppResources.layout.holder_promotion_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolderPromotionHomeBinding bind(View rootView) {
        // With button_more present but recycler missing, id is reassigned to id2 and the exception
        // names recycler.
        int id = AppResources.id.button_more;
        TextView buttonMore = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (buttonMore != null) {
            int id2 = AppResources.id.recycler;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id2);
            if (recycler != null) {
                return new HolderPromotionHomeBinding((RelativeLayout) rootView, buttonMore, recycler);
            }
            id = id2;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

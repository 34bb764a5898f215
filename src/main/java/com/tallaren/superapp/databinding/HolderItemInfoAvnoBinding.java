/*
 * Gives typed access to the holder_item_info_avno layout, whose root is a LinearLayout. bind
 * fetches four required children: a RoundTextView, two TextViews and a plain View. It then stores
 * them through the private constructor. The inflate overloads only create the view tree and defer
 * to bind.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class HolderItemInfoAvnoBinding implements ViewBinding {
    public final RoundTextView btnDeeplink;
    public final TextView tvDescInfo;
    public final TextView tvTitleInfo;
    public final View viewDividerInfo;
    private final LinearLayout rootView;

    private HolderItemInfoAvnoBinding(LinearLayout linearLayout, RoundTextView roundTextView, TextView textView, TextView textView2, View view) {
        this.rootView = linearLayout;
        this.btnDeeplink = roundTextView;
        this.tvDescInfo = textView;
        this.tvTitleInfo = textView2;
        this.viewDividerInfo = view;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static HolderItemInfoAvnoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup supplies LayoutParams for the root. It is added to viewGroup only when
     * attachToParent is true, and then it must not be null.
     */
    public static HolderItemInfoAvnoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(AppResources.layout.holder_item_info_avno, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up each child in turn. The first null result drops to the throw, where id still names
     * that view. The IDs here mix camelCase (btnDeeplink, tvDescInfo) and snake_case
     * (view_divider_info), and each must match the layout exactly.
     */
    public static HolderItemInfoAvnoBinding bind(View view) {
        int id = AppResources.id.btnDeeplink;
        RoundTextView roundTextView = (RoundTextView) ViewBindings.findChildViewById(view, id);
        if (roundTextView != null) {
            id = AppResources.id.tvDescInfo;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = AppResources.id.tvTitleInfo;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = AppResources.id.view_divider_info;
                    // No cast is applied, so any view class carrying this ID satisfies the check.
                    View findChildViewById = ViewBindings.findChildViewById(view, id);
                    if (findChildViewById != null) {
                        // The root is cast to LinearLayout only here, after all four children were
                        // found.
                        return new HolderItemInfoAvnoBinding((LinearLayout) view, roundTextView, textView, textView2, findChildViewById);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

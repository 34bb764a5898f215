/*
 * Binds the list_suggestion_voucher layout to a LinearLayout root with a required RecyclerView and
 * a required ConstraintLayout title. bind resolves both children by ID, and either inflate
 * overload inflates the resource and returns bind's result, so a caller never gets a binding with
 * a null child.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ListSuggestionVoucherBinding implements ViewBinding {
    public final RecyclerView rcvListVoucher;
    private final LinearLayout rootView;
    public final ConstraintLayout title;

    private ListSuggestionVoucherBinding(LinearLayout rootView, RecyclerView rcvListVoucher, ConstraintLayout title) {
        this.rootView = rootView;
        this.rcvListVoucher = rcvListVoucher;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in order, rcv_list_voucher then title. The first null stops the chain and falls
     * through to the single throw, so only one missing ID is reported even when both are absent.
     */
    public static ListSuggestionVoucherBinding bind(View rootView) {
        int viewId = AppResources.id.rcv_list_voucher;
        RecyclerView rcvListVoucher = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
        if (rcvListVoucher != null) {
            viewId = AppResources.id.title;
            ConstraintLayout title = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (title != null) {
                // The root is cast only after both children were found, so a missing child is
                // reported before a wrong root type could be.
                return new ListSuggestionVoucherBinding((LinearLayout) rootView, rcvListVoucher, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    public static ListSuggestionVoucherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListSuggestionVoucherBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the root gets its layout params. The root is added to the
        // parent only when attachToParent is true, and that case needs a non-null viewGroup.
        View root = inflater.inflate(AppResources.layout.list_suggestion_voucher, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}

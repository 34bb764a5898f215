/*
 * Binds the list_common_voucher layout: a LinearLayout root holding a RecyclerView and a
 * ConstraintLayout title, each found by ID and null-checked in turn. Either inflate overload
 * inflates the layout and passes it to bind, which returns a complete binding or throws.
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

public final class ListCommonVoucherBinding implements ViewBinding {
    public final RecyclerView rcvListVoucher;
    private final LinearLayout rootView;
    public final ConstraintLayout title;

    private ListCommonVoucherBinding(LinearLayout rootView, RecyclerView rcvListVoucher, ConstraintLayout title) {
        this.rootView = rootView;
        this.rcvListVoucher = rcvListVoucher;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ListCommonVoucherBinding bind(View rootView) {
        // viewId is overwritten before each lookup so that, when a lookup returns null, the throw
        // below reports the ID that failed. For example, a missing title produces the message with
        // title's resource name.
        int viewId = AppResources.id.rcv_list_voucher;
        RecyclerView rcvListVoucher = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
        if (rcvListVoucher != null) {
            viewId = AppResources.id.title;
            ConstraintLayout title = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (title != null) {
                return new ListCommonVoucherBinding((LinearLayout) rootView, rcvListVoucher, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    public static ListCommonVoucherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the viewGroup must be non-null, since addView is called on it after
     * inflation.
     */
    public static ListCommonVoucherBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.list_common_voucher, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}

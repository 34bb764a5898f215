/*
 * Shows the voucher's description text taken from the host VoucherDetailActivity. onCreateView
 * inflates the layout and copies activity.getDescription() into the text view once. Later changes
 * on the activity only appear when the view is created again.
 */
package com.tallaren.superapp.newui.fragment.voucherdetail;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tallaren.superapp.databinding.FragmentVoucherDescriptionBinding;
import com.tallaren.superapp.newui.activity.VoucherDetailActivity;
import com.tallaren.superapp.newui.base.BaseFragmentNew;

public class VoucherDescriptionFragment extends BaseFragmentNew {
    private FragmentVoucherDescriptionBinding binding;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVoucherDescriptionBinding.inflate(inflater, container, false);
        // The cast requires a VoucherDetailActivity host; any other activity throws
        // ClassCastException here.
        VoucherDetailActivity activity = (VoucherDetailActivity) getActivity();
        binding.voucherDescription.setText(activity.getDescription());
        return binding.getRoot();
    }

    @Override
    public ViewBinding setViewBinding() {
        // This inflates a second binding that replaces the field; the root returned by
        // onCreateView comes from the earlier instance.
        binding = FragmentVoucherDescriptionBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public int getResIdView() {
        return 0;
    }

}

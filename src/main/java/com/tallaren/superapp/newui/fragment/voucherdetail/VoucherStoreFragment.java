/*
 * Store tab of the voucher detail screen. onCreateView inflates the layout, calls getListStore()
 * on the host VoucherDetailActivity and returns the root. This class puts no data into the layout
 * itself.
 */
package com.tallaren.superapp.newui.fragment.voucherdetail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tallaren.superapp.databinding.FragmentVoucherStoreBinding;
import com.tallaren.superapp.newui.activity.VoucherDetailActivity;
import com.tallaren.superapp.newui.base.BaseFragmentNew;

import org.jetbrains.annotations.NotNull;

public class VoucherStoreFragment extends BaseFragmentNew {
        private FragmentVoucherStoreBinding binding;

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        binding = FragmentVoucherStoreBinding.inflate(inflater,container,false);
        // The host must be a VoucherDetailActivity, or the cast throws ClassCastException before
        // getListStore() runs.
        VoucherDetailActivity activity = (VoucherDetailActivity)getActivity();
        // Whatever getListStore() returns is not used here, so anything it affects happens on the
        // activity side.
        activity.getListStore();

        return binding.getRoot();
    }

    @Override
    public ViewBinding setViewBinding() {
        // This inflates a separate binding instance and overwrites the field set in onCreateView,
        // whose root is the one actually displayed.
        binding = FragmentVoucherStoreBinding.inflate(getLayoutInflater());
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

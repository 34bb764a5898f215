/*
 * Shows a two-column grid of vouchers fetched from the voucher-list endpoint inside the voucher
 * detail screen. onCreateView inflates the layout, builds the adapter over an empty list, enqueues
 * the request and attaches the adapter. The Retrofit callback later swaps the server's list into
 * the adapter. The host must be a VoucherDetailActivity, because it is cast and handed to the
 * adapter.
 */
package com.tallaren.superapp.newui.fragment.voucherdetail;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.databinding.FragmentVoucherRelatedBinding;
import com.tallaren.superapp.newui.activity.VoucherDetailActivity;
import com.tallaren.superapp.newui.adapter.voucher.inneritem.RelatedVoucherAdapter;
import com.tallaren.superapp.newui.base.BaseFragmentNew;
import com.tallaren.superapp.newui.model.Voucher;
import com.tallaren.superapp.newui.restful.ApiSummoner;
import com.tallaren.superapp.newui.restful.response.ListVoucherResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RelatedVoucherFragment extends BaseFragmentNew {
    private FragmentVoucherRelatedBinding binding;
    private RelatedVoucherAdapter relatedVoucherAdapter;
    private ArrayList<Voucher> listRelatedVoucher;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding inflated here is the one whose root is returned; setViewBinding inflates a
        // different instance and overwrites this field if it is called.
        binding = FragmentVoucherRelatedBinding.inflate(inflater, container, false);
        VoucherDetailActivity activity = (VoucherDetailActivity) getActivity();
        // The adapter starts on this empty list, so the grid shows nothing until a successful
        // response replaces it.
        listRelatedVoucher = new ArrayList<>();
        relatedVoucherAdapter = new RelatedVoucherAdapter(requireContext(),listRelatedVoucher,activity);
        // The request is asynchronous, so the adapter set a few lines below is already attached
        // when the callback delivers data.
        handleApiCommonVoucher();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(),2);
        binding.rcvRelatedVoucher.setLayoutManager(gridLayoutManager);
        binding.rcvRelatedVoucher.setAdapter(relatedVoucherAdapter);
        return binding.getRoot();
    }

    private void handleApiCommonVoucher() {
        // The account's JID number is sent as the msisdn, and the language is fixed to "en".
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        ApiSummoner.kakoakApi().getListVoucher(msisdn,"en").enqueue(new Callback<ListVoucherResponse>() {
            @Override
            public void onResponse(Call<ListVoucherResponse> call, Response<ListVoucherResponse> response) {
                try {
                    // The list is replaced only for a non-null body with code 200; any other code,
                    // or an exception in this block, leaves the grid as it was.
                    if(response.body() != null && response.body().getCode() == 200) {
                        // The field is reassigned to the server's list, and the same reference is
                        // handed to the adapter.
                        listRelatedVoucher = response.body().getListVoucher();
                        relatedVoucherAdapter.setmList(listRelatedVoucher);
                        relatedVoucherAdapter.notifyItemChanged(0);
                    }
                }catch (Exception e) {
                    // ignored
                }
            }

            // A network failure is ignored, so the grid simply stays empty.
            @Override
            public void onFailure(Call<ListVoucherResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public ViewBinding setViewBinding() {
        binding = FragmentVoucherRelatedBinding.inflate(getLayoutInflater());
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

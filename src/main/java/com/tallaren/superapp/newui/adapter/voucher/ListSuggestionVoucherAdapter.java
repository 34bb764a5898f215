/*
 * Wraps a voucher list into at most one outer row that holds a horizontal RecyclerView driven by
 * VoucherAdapter, with a divider drawn between the inner items. Inner voucher taps pass straight
 * through to SuggestionVoucherListener. Unlike the common section, this row has no title action.
 * setListVoucher replaces the list and redraws everything, so the single row appears or disappears
 * and its inner adapter is rebuilt from the new data.
 */
package com.tallaren.superapp.newui.adapter.voucher;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.base.widget.DividerItemDecoration;
import com.tallaren.superapp.databinding.ListSuggestionVoucherBinding;
import com.tallaren.superapp.newui.adapter.voucher.inneritem.VoucherAdapter;
import com.tallaren.superapp.newui.model.VoucherSubMerchantModel;

import java.util.ArrayList;

public class ListSuggestionVoucherAdapter extends RecyclerView.Adapter<ListSuggestionVoucherAdapter.ListSuggestionVoucherViewHolder> {

    private ArrayList<VoucherSubMerchantModel> listVoucher;
    private final Context context;
    /**
     * Target for inner item clicks; it is called with the tapped voucher exactly as VoucherAdapter
     * reports it.
     */
    private final SuggestionVoucherListener listener;

    public ListSuggestionVoucherAdapter(Context context, ArrayList<VoucherSubMerchantModel> listVoucher, SuggestionVoucherListener listener) {
        this.context = context;
        this.listVoucher = listVoucher;
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged covers both the 0/1 row flip and the rebuild of the inner adapter on
     * the next bind.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setListVoucher(ArrayList<VoucherSubMerchantModel> listVoucher) {
        this.listVoucher = listVoucher;
        notifyDataSetChanged();
    }

    @Override
    public ListSuggestionVoucherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListSuggestionVoucherBinding binding = ListSuggestionVoucherBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ListSuggestionVoucherAdapter.ListSuggestionVoucherViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ListSuggestionVoucherViewHolder holder, int position) {
        // Created anew on each bind over the list held at that moment, so the inner list always
        // reflects the latest setListVoucher call.
        VoucherAdapter voucherAdapter = new VoucherAdapter(context, listVoucher, new VoucherAdapter.VoucherListener() {
            @Override
            public void onClickItem(VoucherSubMerchantModel subMerchantModel) {
                listener.onClickItem(subMerchantModel);
            }
        });

        // Horizontal layout, not reversed; list order maps left to right.
        holder.binding.rcvListVoucher.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        holder.binding.rcvListVoucher.setAdapter(voucherAdapter);
        // The decoration is added to the inner list on each bind, after the adapter is set, and
        // draws R.drawable.divider_default between the horizontal items.
        holder.binding.rcvListVoucher.addItemDecoration(new DividerItemDecoration(context, R.drawable.divider_default));

    }

    // A single row holding the horizontal voucher list, shown only when there are vouchers
    @Override
    public int getItemCount() {
        // Null and empty lists both give zero rows, so the section is hidden rather than showing
        // an empty strip.
        if (listVoucher != null && listVoucher.size() != 0) return 1;
        return 0;
    }

    public static class ListSuggestionVoucherViewHolder extends RecyclerView.ViewHolder {

        private final ListSuggestionVoucherBinding binding;

        public ListSuggestionVoucherViewHolder(@NonNull ListSuggestionVoucherBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface SuggestionVoucherListener {
        public void onClickItem(VoucherSubMerchantModel subMerchantModel);
    }

}

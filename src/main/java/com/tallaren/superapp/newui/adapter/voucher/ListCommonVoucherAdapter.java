/*
 * Wraps a voucher list into at most one outer row that holds a horizontal RecyclerView driven by
 * VoucherAdapter, so the section can sit inside another list. Taps on an inner voucher are
 * forwarded unchanged to ListCommonVoucherListener. Tapping the row's title opens
 * VoucherListActivity. setListVoucher swaps the list and redraws, which moves the row count
 * between zero and one as the list empties or fills.
 */
package com.tallaren.superapp.newui.adapter.voucher;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.databinding.ListCommonVoucherBinding;
import com.tallaren.superapp.newui.activity.VoucherListActivity;
import com.tallaren.superapp.newui.adapter.voucher.inneritem.VoucherAdapter;
import com.tallaren.superapp.newui.model.VoucherSubMerchantModel;

import java.util.ArrayList;

public class ListCommonVoucherAdapter extends RecyclerView.Adapter<ListCommonVoucherAdapter.ListSuggestionVoucherViewHolder> {

    private ArrayList<VoucherSubMerchantModel> listVoucher;
    private final Context context;
    /**
     * Receives the inner adapter's item clicks as they are, so it must be non-null before any
     * voucher can be tapped.
     */
    private final ListCommonVoucherAdapter.ListCommonVoucherListener listener;

    public ListCommonVoucherAdapter(Context context, ArrayList<VoucherSubMerchantModel> listVoucher, ListCommonVoucherListener listener) {
        this.context = context;
        this.listVoucher = listVoucher;
        this.listener = listener;
    }

    /**
     * A full refresh is needed because the row count can flip between 0 and 1, and the inner
     * adapter is rebuilt from the new list only when the row is rebound.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setListVoucher(ArrayList<VoucherSubMerchantModel> listVoucher) {
        this.listVoucher = listVoucher;
        notifyDataSetChanged();
    }

    @Override
    public ListSuggestionVoucherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListCommonVoucherBinding binding = ListCommonVoucherBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ListSuggestionVoucherViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ListSuggestionVoucherViewHolder holder, int position) {
        // A fresh inner adapter is built over the current list on every bind, so rebinding after
        // setListVoucher shows the new vouchers without a separate update to the inner adapter.
        VoucherAdapter voucherAdapter = new VoucherAdapter(context, listVoucher, new VoucherAdapter.VoucherListener() {
            @Override
            public void onClickItem(VoucherSubMerchantModel subMerchantModel) {
                listener.onClickItem(subMerchantModel);
            }
        });

        // Horizontal and not reversed, so vouchers scroll left to right in list order.
        holder.binding.rcvListVoucher.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        holder.binding.rcvListVoucher.setAdapter(voucherAdapter);

        // The intent carries no extras, so the opened screen gets nothing from this section beyond
        // being started.
        holder.binding.title.setOnClickListener(v -> {
            Intent intent = new Intent(context, VoucherListActivity.class);
            context.startActivity(intent);
        });

    }

    // A single row holding the horizontal voucher list, shown only when there are vouchers
    @Override
    public int getItemCount() {
        // A null list counts as empty, so setListVoucher(null) hides the section instead of
        // failing; a list of three vouchers still gives one row.
        if (listVoucher != null && listVoucher.size() != 0) return 1;
        return 0;
    }

    public static class ListSuggestionVoucherViewHolder extends RecyclerView.ViewHolder {

        private final ListCommonVoucherBinding binding;

        public ListSuggestionVoucherViewHolder(@NonNull ListCommonVoucherBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ListCommonVoucherListener {
        public void onClickItem(VoucherSubMerchantModel subMerchantModel);
    }

}

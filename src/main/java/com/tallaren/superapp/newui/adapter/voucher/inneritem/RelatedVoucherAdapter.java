/*
 * Shows related vouchers in a RecyclerView, one row per Voucher in the held list, each with an
 * image loaded through Glide and the voucher name. onCreateViewHolder inflates the
 * ItemRelatedVoucherBinding layout into a holder that keeps the binding. onBindViewHolder then
 * fills that binding from the list entry at the given position. The list is read directly at bind
 * time, so the row count and contents follow whatever list setmList last installed.
 */
package com.tallaren.superapp.newui.adapter.voucher.inneritem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.databinding.ItemRelatedVoucherBinding;
import com.tallaren.superapp.newui.activity.VoucherDetailActivity;
import com.tallaren.superapp.newui.model.Voucher;

import java.util.ArrayList;

public class RelatedVoucherAdapter extends RecyclerView.Adapter<RelatedVoucherAdapter.RelatedVoucherViewHolder> {

    private final Context context;
    private final VoucherDetailActivity voucherDetailActivity;
    private ArrayList<Voucher> mList;

    public RelatedVoucherAdapter(Context context, ArrayList<Voucher> voucherArrayList, VoucherDetailActivity voucherDetailActivity) {
        this.context = context;
        mList = voucherArrayList;
        this.voucherDetailActivity = voucherDetailActivity;
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Swaps only the list reference and does not notify the adapter, so the caller has to signal
     * the change before visible rows and the item count are refreshed.
     */
    public void setmList(ArrayList<Voucher> voucherArrayList) {
        this.mList = voucherArrayList;
    }

    @Override
    public void onBindViewHolder(RelatedVoucherViewHolder holder, int position) {
        Voucher voucher = mList.get(position);
        // The placeholder shows until the image at voucher.getImage() loads, and centerCrop fills
        // the image view by cropping whatever edges do not match its shape.
        Glide.with(context)
                .load(voucher.getImage())
                .placeholder(AppResources.drawable.place_holder_landscape)
                .centerCrop()
                .into(holder.binding.voucherImage);
        holder.binding.voucherName.setText(voucher.getVoucherName());
        // Clicking a related voucher currently does nothing.
        holder.binding.voucherItem.setOnClickListener(v -> {
        });
    }

    @Override
    public RelatedVoucherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRelatedVoucherBinding layoutBinding = ItemRelatedVoucherBinding.inflate(LayoutInflater.from(context), parent, false);
        return new RelatedVoucherViewHolder(layoutBinding);
    }

    public static class RelatedVoucherViewHolder extends RecyclerView.ViewHolder {
        ItemRelatedVoucherBinding binding;

        public RelatedVoucherViewHolder(ItemRelatedVoucherBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

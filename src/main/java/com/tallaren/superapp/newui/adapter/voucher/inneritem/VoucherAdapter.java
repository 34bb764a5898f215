/*
 * Shows vouchers as rows with an image, name, point value and end date, and hands a tapped voucher
 * to the VoucherListener given at construction. onCreateViewHolder inflates ItemVoucherV3Binding
 * into a VoucherViewHolder, and onBindViewHolder fills it from the list entry at the position.
 * Each row's click goes through transfer to listener.onClickItem. The list is held by reference
 * and never replaced.
 */
package com.tallaren.superapp.newui.adapter.voucher.inneritem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.databinding.ItemVoucherV3Binding;
import com.tallaren.superapp.newui.model.VoucherSubMerchantModel;

import java.util.ArrayList;

public class VoucherAdapter extends RecyclerView.Adapter<VoucherAdapter.VoucherViewHolder> {

    private final Context context;
    private final VoucherListener listener;
    private final ArrayList<VoucherSubMerchantModel> mList;

    public VoucherAdapter(Context context, ArrayList<VoucherSubMerchantModel> mList, VoucherListener listener) {
        this.context = context;
        this.mList = mList;
        this.listener = listener;
    }

    /**
     * The only path to the listener, called from each row's root click with the voucher captured
     * when that row was bound.
     */
    private void transfer(VoucherSubMerchantModel voucher) {
        listener.onClickItem(voucher);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(VoucherViewHolder holder, int position) {
        VoucherSubMerchantModel voucher = mList.get(position);
        // A null entry returns before any view or click listener is set, so that row keeps
        // whatever it last showed.
        if (voucher == null) {
            return;
        }

        Glide.with(context)
                .load(voucher.getImage())
                .placeholder(AppResources.drawable.place_holder_landscape)
                .centerCrop()
                .into(holder.binding.imvImage);

        holder.binding.tvName.setText(voucher.getName());
        // The point value is passed as the format argument of the value_points_v2 string resource,
        // while the end date is shown as the raw string from the model.
        holder.binding.tvPoint.setText(context.getString(AppResources.string.value_points_v2, voucher.getPoint()));
        holder.binding.tvTimeRemain.setText(voucher.getEndDate());
        holder.binding.getRoot().setOnClickListener(v -> transfer(voucher));
    }

    @Override
    public VoucherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemVoucherV3Binding layoutBinding = ItemVoucherV3Binding.inflate(LayoutInflater.from(context), parent, false);
        return new VoucherViewHolder(layoutBinding);
    }

    public static class VoucherViewHolder extends RecyclerView.ViewHolder {
        public final ItemVoucherV3Binding binding;

        public VoucherViewHolder(ItemVoucherV3Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface VoucherListener {
        void onClickItem(VoucherSubMerchantModel voucherSubMerchantModel);
    }
}

/*
 * Lists the stores (sub-merchants) for a voucher, one row per SubMerchantModel, each row a single
 * line of text joining the store's name and address. The list given to the constructor is held by
 * reference and never replaced, so changes made to it show only after the caller notifies the
 * adapter.
 */
package com.tallaren.superapp.newui.adapter.voucher.inneritem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.databinding.ItemStoreVoucherBinding;
import com.tallaren.superapp.newui.model.SubMerchantModel;

import java.util.ArrayList;

public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.StoreViewHolder> {
    private final Context context;
    private final ArrayList<SubMerchantModel> mList;

    public StoreAdapter(Context context, ArrayList<SubMerchantModel> mList) {
        this.context = context;
        this.mList = mList;
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(StoreViewHolder holder, int position) {
        SubMerchantModel subMerchantModel = mList.get(position);

        ItemStoreVoucherBinding storeItem = holder.binding;
        // The name is trimmed but the address is not; for example a name of " Store A " and an
        // address of "12 Main St" give "Store A, 12 Main St". SetTextI18n is suppressed because
        // the text is joined in code.
        storeItem.storeAddress.setText(subMerchantModel.getName().trim() + ", " + subMerchantModel.getAddress());
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemStoreVoucherBinding binding = ItemStoreVoucherBinding.inflate(LayoutInflater.from(context), parent, false);
        return new StoreViewHolder(binding);
    }

    public static class StoreViewHolder extends RecyclerView.ViewHolder {

        private final ItemStoreVoucherBinding binding;

        public StoreViewHolder(ItemStoreVoucherBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

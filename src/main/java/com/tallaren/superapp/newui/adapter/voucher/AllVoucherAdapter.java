/*
 * Shows vouchers as rows of image and name and reports a tapped row to the host through
 * AllVoucherListener. The host supplies the list, context and listener at construction, and
 * setmList can later swap in another list. Each bind reads the list held at that moment. Glide
 * loads each row's image, showing a landscape placeholder until the image arrives.
 */
package com.tallaren.superapp.newui.adapter.voucher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.R;
import com.tallaren.superapp.databinding.ItemAllVoucherBinding;
import com.tallaren.superapp.newui.activity.VoucherDetailActivity;
import com.tallaren.superapp.newui.model.VoucherSubMerchantModel;

import java.util.ArrayList;

public class AllVoucherAdapter extends RecyclerView.Adapter<AllVoucherAdapter.AllVoucherViewHolder> {

    /**
     * Not final so setmList can replace it. getItemCount and onBindViewHolder read it directly, so
     * it must be non-null while the adapter is attached.
     */
    private ArrayList<VoucherSubMerchantModel> mList;
    private final Context context;
    private final VoucherDetailActivity voucherDetailActivity;
    private final AllVoucherListener voucherListener;

    public AllVoucherAdapter(Context context, ArrayList<VoucherSubMerchantModel> subMerchantModelList, VoucherDetailActivity voucherDetailActivity, AllVoucherListener voucherListener) {
        this.context = context;
        this.mList = subMerchantModelList;
        this.voucherDetailActivity = voucherDetailActivity;
        this.voucherListener = voucherListener;

    }

    /**
     * Only the reference changes and no observer is notified, so the host must trigger a refresh
     * for the new rows to appear.
     */
    public void setmList(ArrayList<VoucherSubMerchantModel> mList) {
        this.mList = mList;
    }

    @NonNull
    @Override
    public AllVoucherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed so the item layout's params resolve against it.
        ItemAllVoucherBinding binding = ItemAllVoucherBinding.inflate(LayoutInflater.from(context), parent, false);
        return new AllVoucherViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AllVoucherViewHolder holder, int position) {
        VoucherSubMerchantModel subMerchantModel = mList.get(position);
        Glide.with(context)
                .load(subMerchantModel.getImage())
                .placeholder(R.drawable.place_holder_landscape)
                .centerCrop()
                .into(holder.binding.voucherImage);
        holder.binding.voucherName.setText(subMerchantModel.getName());
        // Set on every bind, so a recycled row reports the voucher it now shows rather than the
        // one it showed before.
        holder.binding.voucherItem.setOnClickListener(v -> voucherListener.onClickItem(subMerchantModel));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class AllVoucherViewHolder extends RecyclerView.ViewHolder {

        /**
         * Package-private so onBindViewHolder can reach the row's views directly.
         */
        ItemAllVoucherBinding binding;

        public AllVoucherViewHolder(@NonNull ItemAllVoucherBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface AllVoucherListener {
        void onClickItem(VoucherSubMerchantModel subMerchantModel);
    }

}

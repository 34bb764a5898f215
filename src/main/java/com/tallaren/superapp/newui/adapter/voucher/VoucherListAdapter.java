/*
 * Displays vouchers in one of four states chosen by VoucherType, fixed for the adapter's lifetime,
 * so one instance serves one screen or tab of vouchers. The adapter holds a mutable list that
 * starts empty; setVoucherList replaces it, addVoucherList appends a page and clearData empties it
 * in place. VoucherListHolder.bind sets the action button's text, enabled state and colour, the
 * row's opacity and its date from the type, then fills the fields shared by every state. Button
 * taps go to onClickGetNow with the bound position, and row taps go to onClickVoucher.
 */
package com.tallaren.superapp.newui.adapter.voucher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.R;
import com.tallaren.superapp.databinding.ItemVoucherV2Binding;
import com.tallaren.superapp.newui.model.VoucherSubMerchantModel;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.List;

public class VoucherListAdapter extends RecyclerView.Adapter<VoucherListAdapter.VoucherListHolder> {

    private final Context context;
    /**
     * Chosen at construction and applied to every row; showing vouchers in another state needs
     * another adapter instance.
     */
    private final VoucherType type;
    private final VoucherListener listener;
    /**
     * Starts as an empty ArrayList so counting and appending work before any data arrives. After
     * setVoucherList it is the caller's own list, which addVoucherList and clearData then modify.
     */
    private List<VoucherSubMerchantModel> voucherList = new ArrayList<>();

    public VoucherListAdapter(Context context, VoucherType type, VoucherListener listener) {
        this.context = context;
        this.type = type;
        this.listener = listener;
    }

    @NonNull
    @Override
    public VoucherListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemVoucherV2Binding binding = ItemVoucherV2Binding.inflate(LayoutInflater.from(context), parent, false);
        return new VoucherListHolder(binding);
    }

    /**
     * Marks one more claim on the voucher at position. For example, quantity 5 with curAmount 4
     * becomes curAmount 5, so on the redraw the GET_NOW button shows out of stock and is disabled.
     */
    public void setCurAmount(int position) {
        voucherList.get(position).setCurAmount(voucherList.get(position).getCurAmount() + 1);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull VoucherListHolder holder, int position) {
        VoucherSubMerchantModel model = voucherList.get(position);
        holder.bind(context, model, type, listener, position);
    }

    public void addVoucherList(List<VoucherSubMerchantModel> voucherList) {
        // Read before addAll, so the loop below runs once per appended item; with 10 existing and
        // 5 new items, i runs from 10 to 14.
        int oldSize = getItemCount();
        this.voucherList.addAll(voucherList);

        Log.d("123123Size", "Size " + getItemCount());
        for (int i = oldSize; i < getItemCount(); i++) {
            notifyItemChanged(i - 1);

        }

    }

    /**
     * The list is kept by reference, so later appends or clears also change the caller's list.
     */
    public void setVoucherList(List<VoucherSubMerchantModel> voucherList) {
        this.voucherList = voucherList;
        notifyDataSetChanged();
    }

    public void clearData() {
        voucherList.clear();
    }

    @Override
    public int getItemCount() {
        // A null passed to setVoucherList yields zero rows here.
        return voucherList != null ? voucherList.size() : 0;
    }

    public int getListSize() {
        return voucherList.size();
    }

    public interface VoucherListener {
        /**
         * position is the adapter position captured at bind time, matching what setCurAmount
         * expects.
         */
        public void onClickGetNow(VoucherSubMerchantModel voucher, int position);

        public void onClickVoucher(VoucherSubMerchantModel voucher);


    }

    /**
     * Selects what the row's button shows: claim, use, already used, or expired.
     */
    public enum VoucherType {
        GET_NOW, USE_NOW, USED, EXPIRED
    }

    public static class VoucherListHolder extends RecyclerView.ViewHolder {

        private final ItemVoucherV2Binding binding;

        public VoucherListHolder(@NonNull ItemVoucherV2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Context context, VoucherSubMerchantModel voucher, VoucherType type, VoucherListener listener, int position) {
            switch (type) {
                case GET_NOW:
                    // Remaining stock is quantity minus curAmount. For example, 10 and 10 leave 0,
                    // so the button reads out of stock and is disabled.
                    if (voucher.getQuantity() - voucher.getCurAmount() > 0) {
                        this.binding.btnGetNow.setText(R.string.get_now);
                        this.binding.btnGetNow.setEnabled(true);
                    } else {
                        this.binding.btnGetNow.setText(R.string.out_of_stock);
                        this.binding.btnGetNow.setEnabled(false);
                    }
                    // Each branch sets alpha, date and button colour itself, because holders are
                    // recycled and would otherwise keep whatever the previous bind left.
                    binding.getRoot().setAlpha(1f);
                    this.binding.tvDate.setText(voucher.getEndDate());
                    this.binding.btnGetNow.setTextColor(binding.getRoot().getResources().getColor(R.color.new_ui_orange));
                    break;
                case USE_NOW:
                    this.binding.btnGetNow.setText(R.string.use_now);
                    this.binding.btnGetNow.setEnabled(true);
                    binding.getRoot().setAlpha(1f);
                    // A voucher ready to use shows the date it was exchanged rather than its end
                    // date.
                    this.binding.tvDate.setText(voucher.getExchangedDate());
                    this.binding.btnGetNow.setTextColor(binding.getRoot().getResources().getColor(R.color.new_ui_orange));
                    break;
                case USED:
                    this.binding.btnGetNow.setText(R.string.used_voucher);
                    // Used and expired rows are dimmed to half opacity and their button text is
                    // greyed.
                    binding.getRoot().setAlpha(0.5f);
                    // The localized "used in" label and the used date are joined with a single
                    // space.
                    this.binding.tvDate.setText(context.getString(R.string.text_used_in) + " " + voucher.getUsedDate());
                    this.binding.btnGetNow.setTextColor(binding.getRoot().getResources().getColor(R.color.color_8B8B));
                    break;
                case EXPIRED:
                    this.binding.btnGetNow.setText(R.string.expired_voucher);
                    binding.getRoot().setAlpha(0.5f);
                    this.binding.tvDate.setText(voucher.getEndDate());
                    this.binding.btnGetNow.setTextColor(binding.getRoot().getResources().getColor(R.color.color_8B8B));
                    break;
            }
            Glide.with(context)
                    .load(voucher.getImage())
                    .placeholder(R.drawable.place_holder_round)
                    .centerCrop()
                    .into(binding.img);
            this.binding.tvName.setText(voucher.getName());
            // Points are formatted through a string resource that takes the point value as its
            // argument.
            this.binding.tvPoint.setText(context.getString(R.string.value_points_v2, voucher.getPoint()));
            // Amount and unit are joined directly, with no separator.
            this.binding.tvPrice.setText(voucher.getAmount() + voucher.getUnit());
            // The lambda captures the position from this bind, so the callback reports the slot as
            // it was when the row was last bound.
            this.binding.btnGetNow.setOnClickListener(v -> listener.onClickGetNow(voucher, position));
            binding.getRoot().setOnClickListener(v -> listener.onClickVoucher(voucher));

        }
    }


}

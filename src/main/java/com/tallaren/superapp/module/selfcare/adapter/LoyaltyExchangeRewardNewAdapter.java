/*
 * Binds up to four loyalty reward packages into cards that show a name, a short description and a
 * point-cost button, and passes a tap on that button to the listener along with the tapped
 * package. setItemsList supplies the list, and getItemCount and onBindViewHolder read it by
 * reference. onCreateViewHolder inflates a view binding, and the view holder keeps it so binding
 * can reach the row's views directly.
 */
package com.tallaren.superapp.module.selfcare.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.databinding.ItemExchangeRewardLoyaltyBinding;
import com.tallaren.superapp.module.selfcare.event.AbsInterface;
import com.tallaren.superapp.module.selfcare.model.SCExchangePackageModel;

import java.util.List;

public class LoyaltyExchangeRewardNewAdapter extends RecyclerView.Adapter<LoyaltyExchangeRewardNewAdapter.LoyaltyExchangeRewardNewViewHolder> {

    private Context context;
    private AbsInterface.OnExchangeRewardListener mListener;
    private List<SCExchangePackageModel> itemsList;
    private ItemExchangeRewardLoyaltyBinding binding;

    // Shows at most 4 items
    @Override
    public int getItemCount() {
        // A list of 10 packages yields 4 rows and a null list yields 0, so onBindViewHolder is not
        // called before a list is set.
        return (itemsList != null) ? Math.min(itemsList.size(), 4) : 0;
    }

    /**
     * Keeps the caller's list by reference and does not notify the RecyclerView, so the caller
     * must trigger a refresh for new items to appear.
     */
    public void setItemsList(List<SCExchangePackageModel> itemsList) {
        this.itemsList = itemsList;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(LoyaltyExchangeRewardNewViewHolder holder, int position) {
        SCExchangePackageModel model = itemsList.get(position);
        if (model != null) {
            holder.binding.tvName.setText(model.getProductName());
            // The label is the point value, a space, then the localized points word, so 500 points
            // becomes "500 " followed by that string; this needs the context given to the
            // two-argument constructor.
            holder.binding.btnExchange.setText(model.getPoint() + " " + context.getString(AppResources.string.points_v2));
            holder.binding.tvDes.setText(model.getSortDesc());
            // The listener is checked at click time, and the lambda captures this row's model, so
            // a tap reports the package bound at that moment.
            holder.binding.btnExchange.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onExchangePackage(model);
                }
            });

        }
    }


    @Override
    public LoyaltyExchangeRewardNewAdapter.LoyaltyExchangeRewardNewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = ItemExchangeRewardLoyaltyBinding.inflate(LayoutInflater.from(context), parent, false);
        return new LoyaltyExchangeRewardNewAdapter.LoyaltyExchangeRewardNewViewHolder(binding);
    }

    public static class LoyaltyExchangeRewardNewViewHolder extends RecyclerView.ViewHolder {

        ItemExchangeRewardLoyaltyBinding binding;

        public LoyaltyExchangeRewardNewViewHolder(ItemExchangeRewardLoyaltyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public LoyaltyExchangeRewardNewAdapter(Context context, AbsInterface.OnExchangeRewardListener mListener) {
        this.context = context;
        this.mListener = mListener;
    }

    public LoyaltyExchangeRewardNewAdapter(AbsInterface.OnExchangeRewardListener mListener) {
        this.mListener = mListener;
    }
}

/*
 * Shows self-care package cards for one category, fixed at construction by type, and reads them
 * from whichever of three lists matches that type. Each setter swaps in a list and redraws every
 * row. getItemCount gives five slots whenever all three lists are non-null, and slots past the
 * active list's size have their card hidden. Binding fills in name, fee and icon, then sends card
 * taps and buy-button taps to OnItemPackageClick.
 */
package com.tallaren.superapp.newui.selfcare.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.tallaren.superapp.R;
import com.tallaren.superapp.databinding.ItemPackageSelfcareBinding;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.module.selfcare.event.AbsInterface;
import com.tallaren.superapp.module.selfcare.model.SCPackage;

import java.util.ArrayList;
import java.util.List;

public class RecyclePackagesAdapter extends RecyclerView.Adapter<RecyclePackagesAdapter.RecyclePackagesViewHolder> {
    /**
     * Chooses the list that onBindViewHolder reads; any value other than 1 to 3 leaves every slot
     * unbound.
     */
    private int type;//1 data, 2 freetalk, 3 other
    /**
     * Starts empty so that binding and counting work before any setter has run.
     */
    private List<SCPackage> mListTypeData = new ArrayList<>();
    private List<SCPackage> mListTypeFreeTalk = new ArrayList<>();
    private List<SCPackage> mListTypeOther = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder; RecyclerView creates a holder before binding
     * it, so it is set before Glide uses it.
     */
    private Context mContext;
    private AbsInterface.OnItemPackageClick listener;

    public RecyclePackagesAdapter(int type, AbsInterface.OnItemPackageClick listener){
        this.type =type;
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    private void handleBindViewHolder(List<SCPackage> dataList, RecyclePackagesViewHolder holder, int position) {
        // Callers ensure position is below dataList.size(); onBindViewHolder makes that check
        // before calling.
        SCPackage scPackage = dataList.get(position);
        ItemPackageSelfcareBinding binding = holder.bindingSelfCare;
        binding.tvTitlePackage.setText(scPackage.getName());
        binding.layout2.setOnClickListener(view -> listener.onClickPackageItem(scPackage));
        binding.btnBuyNow.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The button is unchecked before the listener gets it, and the listener receives
                // the same button so it can change its state.
                binding.btnBuyNow.setChecked(false);
                listener.onRegisterClick(scPackage,holder.bindingSelfCare.btnBuyNow);
            }
        });
        // For example, a fee of 10 is shown as " 10 USD", with a leading space.
        binding.tvPricePackage.setText(" "+scPackage.getFee()+" USD");
        // The icon is centre-cropped and then given 15-pixel rounded corners; the placeholder
        // shows until the URL loads.
        Glide.with(mContext)
                .load(scPackage.getIconUrl())
                .transform(new CenterCrop(), new RoundedCorners(15))
                .placeholder(R.drawable.place_holder_round)
                .into(binding.imgPackageSelfCare);
    }

    @NonNull
    @Override
    public RecyclePackagesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPackageSelfcareBinding bindingSelfCare = ItemPackageSelfcareBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        mContext = parent.getContext();
        return new RecyclePackagesViewHolder(bindingSelfCare);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclePackagesViewHolder holder, int position) {
        // Example: type 2 with three free-talk packages binds positions 0 to 2, and the cards at
        // positions 3 and 4 are hidden.
        switch (type) {
            case 1:
                if (position < mListTypeData.size()) {
                    handleBindViewHolder(mListTypeData, holder, position); // type data
                } else {
                    holder.bindingSelfCare.layout2.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (position < mListTypeFreeTalk.size()) { // type talk
                    handleBindViewHolder(mListTypeFreeTalk, holder, position);
                } else {
                    holder.bindingSelfCare.layout2.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (position < mListTypeOther.size()) { // type other
                    handleBindViewHolder(mListTypeOther, holder, position);
                } else {
                    holder.bindingSelfCare.layout2.setVisibility(View.GONE);
                }
            // Case 3 runs on into default, which only breaks, so it has no further effect.
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The result is five whatever the list sizes; it is zero only when a setter has been given
        // null.
        if(mListTypeOther!=null && mListTypeFreeTalk!=null && mListTypeData!=null){
            return 5;
        }
        return 0;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setmListTypeData(List<SCPackage> mListTypeData) {
        this.mListTypeData = mListTypeData;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setmListTypeFreeTalk(List<SCPackage> mListTypeFreeTalk) {
        this.mListTypeFreeTalk = mListTypeFreeTalk;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setmListTypeOther(List<SCPackage> mListTypeOther) {
        this.mListTypeOther = mListTypeOther;
        notifyDataSetChanged();
    }

    public static class RecyclePackagesViewHolder extends RecyclerView.ViewHolder {
        private ItemPackageSelfcareBinding bindingSelfCare;
        public RecyclePackagesViewHolder(@NonNull ItemPackageSelfcareBinding itemLayoutBinding) {
            super(itemLayoutBinding.getRoot());
            this.bindingSelfCare = itemLayoutBinding;
        }
    }
}

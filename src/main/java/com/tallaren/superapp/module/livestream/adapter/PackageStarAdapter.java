/*
 * Lists star recharge packages in a RecyclerView, showing each package's image, name and star
 * amount plus a promotion badge, and highlights one selected row. Apart from the list, the
 * selection index is the adapter's only state. It starts at 0, so the first package is
 * preselected, and a row click moves it, redraws just the old and new rows, then reports the
 * package to OnPackClickListener. getSelectedPackage reads the same index back and returns null
 * when it is outside the list. A badge click reports the package through a separate callback and
 * leaves the selection as it is.
 */
package com.tallaren.superapp.module.livestream.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.newui.restful.response.PackageStarRechargeResponse;

import java.util.List;

public class PackageStarAdapter extends RecyclerView.Adapter<PackageStarAdapter.PackageStarViewHolder> {
    private List<PackageStarRechargeResponse.StarPackage> giftList;
    private OnPackClickListener listener;
    private BaseSlidingFragmentActivity activity;
    /**
     * Index into giftList of the highlighted row; the starting value 0 preselects the first
     * package.
     */
    private int selectedPosition = 0;

    public PackageStarAdapter(List<PackageStarRechargeResponse.StarPackage> giftList,
                              BaseSlidingFragmentActivity activity,
                              OnPackClickListener listener) {
        this.giftList = giftList;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, since its size is read here with no
        // check.
        return giftList.size();
    }

    public PackageStarRechargeResponse.StarPackage getSelectedPackage() {
        // An out-of-range index gives null: for an empty list, 0 < 0 fails, and a -1 stored from
        // getAdapterPosition (NO_POSITION) fails the first test.
        if (selectedPosition >= 0 && selectedPosition < giftList.size()) {
            return giftList.get(selectedPosition);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(PackageStarViewHolder holder, int position) {
        PackageStarRechargeResponse.StarPackage sp = giftList.get(position);
        Glide.with(activity)
                .load(sp.getImage())
                .into(holder.imgPackage);
        holder.txtName.setText(sp.getName());
        holder.txtPrice.setText(String.valueOf(sp.getAmountStar()));

        // Both branches set the background, so a recycled holder loses the highlight of the row it
        // showed before.
        if (selectedPosition == position) {
            holder.itemContainer.setBackgroundResource(AppResources.drawable.bg_btn_selected);
        } else {
            holder.itemContainer.setBackgroundColor(Color.TRANSPARENT);
        }

        // Promotion 0 shows the new badge, 1 the hot badge, and any other value, such as 2 or -1,
        // the trend badge.
        if (sp.getPromotion() == 0) {
            holder.imgPromotion.setImageResource(AppResources.drawable.ic_new_pack);
        } else if (sp.getPromotion() == 1) {
            holder.imgPromotion.setImageResource(AppResources.drawable.ic_hot_pack);
        } else {
            holder.imgPromotion.setImageResource(AppResources.drawable.ic_trend_pack);
        }

        // The badge is made visible on every bind, whatever the promotion value.
        holder.imgPromotion.setVisibility(View.VISIBLE);

        holder.itemView.setOnClickListener(v -> {
            // The position is read when the click happens, not captured at bind time, so it stays
            // correct if rows moved. Example: selection at 0, the user taps row 2, so rows 0 and 2
            // are redrawn and only row 2 is highlighted.
            int previousItem = selectedPosition;
            selectedPosition = holder.getAdapterPosition();
            notifyItemChanged(previousItem);
            notifyItemChanged(selectedPosition);
            if (listener != null) {
                // The package passed on is the one captured when this row was bound.
                listener.onPackClick(sp);
            }
        });
        // A badge click only notifies the listener; selectedPosition and the highlight stay
        // unchanged.
        holder.imgPromotion.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPromotionClick(sp);
            }
        });
    }

    @Override
    public PackageStarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(AppResources.layout.item_package_star, parent, false);
        return new PackageStarViewHolder(view);
    }

    public interface OnPackClickListener {
        void onPackClick(PackageStarRechargeResponse.StarPackage starPackage);

        void onPromotionClick(PackageStarRechargeResponse.StarPackage starPackage);
    }

    /**
     * Looks up the row's child views once, when the holder is created, so binding does not search
     * the layout again.
     */
    public static class PackageStarViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPackage;
        TextView txtName;
        TextView txtPrice;
        ImageView imgPromotion;
        View itemContainer;

        public PackageStarViewHolder(View view) {
            super(view);
            imgPackage = view.findViewById(AppResources.id.img_package);
            txtName = view.findViewById(AppResources.id.txt_name_pakage);
            txtPrice = view.findViewById(AppResources.id.txt_price_star);
            imgPromotion = view.findViewById(AppResources.id.promotion);
            itemContainer = view.findViewById(AppResources.id.itemContainer);
        }
    }
}

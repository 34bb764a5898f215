/*
 * Binds SCPackage items into fixed-width RecyclerView cards. Each card shows a name, an info line,
 * an optional buy button with the fee, and an image whose fallback drawable depends on the
 * package's VAS type. A card tap goes to onPackageClick and a buy tap to onRegisterPackageClick on
 * the listener passed at construction. setItemsList swaps the list reference without notifying the
 * RecyclerView.
 */
package com.tallaren.superapp.module.selfcare.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.adapter.BaseAdapter;
import com.tallaren.superapp.base.view.BaseViewHolder;
import com.tallaren.superapp.module.selfcare.event.AbsInterface;
import com.tallaren.superapp.module.selfcare.model.SCPackage;
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader;
import com.tallaren.superapp.util.Utilities;

import java.util.List;

public class SCHomeQuickRechargeAdapter extends BaseAdapter<BaseViewHolder> {
    private AbsInterface.OnSCHomeListener listener;
    private List<SCPackage> itemsList;

    public SCHomeQuickRechargeAdapter(Context context, AbsInterface.OnSCHomeListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // No list yet means zero cards.
        return itemsList != null ? itemsList.size() : 0;
    }

    public void setItemsList(List<SCPackage> itemsList) {
        this.itemsList = itemsList;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // A null element leaves the reused card's old content, but the tap handlers are still set
        // and deliver null.
        final SCPackage data = itemsList.get(position);
        if (data != null) {
            // Set data
            holder.setText(AppResources.id.tvName, data.getName());
            // The short description wins. When it is null or empty, TextUtils.isEmpty sends the
            // full description instead.
            holder.setText(AppResources.id.tvInfo, TextUtils.isEmpty(data.getSortDesc()) ? data.getDescription() : data.getSortDesc());
            // A fee above zero shows the button labelled with the fee followed by "$ " and the
            // register string; a fee of 2 gives "2$ " then that string. A fee of zero or less
            // hides the button.
            if (data.getFee() > 0) {
                holder.getView(AppResources.id.btnBuy).setVisibility(View.VISIBLE);
                holder.setText(AppResources.id.btnBuy, data.getFee() + "$ " + mContext.getString(AppResources.string.sc_register));
            } else {
                holder.getView(AppResources.id.btnBuy).setVisibility(View.GONE);
            }

            // Default image depends on the package type
            if (data.getVasType() == 1)
                SCImageLoader.setImage(mContext, (ImageView) holder.getView(AppResources.id.imvImage), data.getImage(), AppResources.drawable.ic_data_default);
            else if (data.getVasType() == 2)
                SCImageLoader.setImage(mContext, (ImageView) holder.getView(AppResources.id.imvImage), data.getImage(), AppResources.drawable.ic_freetalk_default);
            else if (data.getVasType() == 3 || data.getVasType() == 4)
                SCImageLoader.setImage(mContext, (ImageView) holder.getView(AppResources.id.imvImage), data.getImage(), AppResources.drawable.ic_vas_other_default);
            else if (data.getVasType() == 5)
                SCImageLoader.setImage(mContext, (ImageView) holder.getView(AppResources.id.imvImage), data.getImage(), AppResources.drawable.ic_promotion_default);
            else
                SCImageLoader.setImage(mContext, (ImageView) holder.getView(AppResources.id.imvImage), data.getImage());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onPackageClick(data);
            }
        });

        // Set on every bind, even when the button is hidden. A view with GONE visibility receives
        // no taps, so only priced packages can trigger registration.
        holder.getView(AppResources.id.btnBuy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onRegisterPackageClick(data);
            }
        });
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.item_sc_home_package, null);
        // Fixes the card width to Utilities.dpToPx(200.0f) pixels so every card in the row is the
        // same width whatever its content.
        RelativeLayout layout = view.findViewById(AppResources.id.layout_package);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.width = Utilities.dpToPx(200.0f);
        layout.setLayoutParams(params);
        return new BaseViewHolder(view);
    }
}

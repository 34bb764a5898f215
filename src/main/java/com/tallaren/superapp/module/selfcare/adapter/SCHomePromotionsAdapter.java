/*
 * Binds SCPackage promotions into RecyclerView rows, each showing a name, a short description and
 * an icon loaded from its URL. Row taps and register-button taps both go to the listener given at
 * construction; register taps also pass the button view. setItemsList stores the reference without
 * notifying, so refreshing the list is left to the caller.
 */
package com.tallaren.superapp.module.selfcare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.adapter.BaseAdapter;
import com.tallaren.superapp.base.view.BaseViewHolder;
import com.tallaren.superapp.module.selfcare.event.AbsInterface;
import com.tallaren.superapp.module.selfcare.model.SCPackage;
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader;

import java.util.List;

public class SCHomePromotionsAdapter extends BaseAdapter<BaseViewHolder> {
    private AbsInterface.OnPackageRegisterListener listener;
    private List<SCPackage> itemsList;

    public SCHomePromotionsAdapter(Context context, AbsInterface.OnPackageRegisterListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter is usable before setItemsList runs.
        return itemsList != null ? itemsList.size() : 0;
    }

    public void setItemsList(List<SCPackage> itemsList) {
        this.itemsList = itemsList;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // A null element skips the text and the image, so a reused row keeps its earlier values.
        // Both tap handlers are still attached and pass null to the listener.
        final SCPackage data = itemsList.get(position);
        if (data != null) {
            // Set data
            holder.setText(AppResources.id.tvName, data.getName());
            holder.setText(AppResources.id.tvDescription, data.getSortDesc());
            SCImageLoader.setImage(mContext, (ImageView) holder.getView(AppResources.id.imvImage), data.getIconUrl());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onPackageClick(data);
            }
        });

        holder.getView(AppResources.id.btnRegister).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onRegisterClick(data, holder.getView(AppResources.id.btnRegister));
            }
        });
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent and wrapped in the shared BaseViewHolder, which resolves child
        // views by id.
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.item_sc_home_promotion, null);
        return new BaseViewHolder(view);
    }
}

/*
 * Shows SCPackage entries as rows, each with a name, a short description and a remotely loaded
 * icon. Row taps go to onPackageClick on the header listener given at construction. Items come
 * from setItemsList, and a null list gives no rows.
 */
package com.tallaren.superapp.module.selfcare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.base.adapter.BaseAdapter;
import com.tallaren.superapp.base.view.BaseViewHolder;
import com.tallaren.superapp.module.selfcare.event.AbsInterface;
import com.tallaren.superapp.module.selfcare.model.SCPackage;
import com.tallaren.superapp.module.selfcare.utils.SCImageLoader;

import java.util.List;

public class SCRecommentPackageItemAdapter extends BaseAdapter<BaseViewHolder> {

    private List<SCPackage> itemsList;
    private AbsInterface.OnPackageHeaderListener listener;

    public SCRecommentPackageItemAdapter(Context context, AbsInterface.OnPackageHeaderListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return itemsList != null ? itemsList.size() : 0;
    }

    public void setItemsList(List<SCPackage> itemsList) {
        this.itemsList = itemsList;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        final SCPackage data = itemsList.get(position);
        // A null entry skips the text and image. The click handler is still installed and then
        // passes null to the listener.
        if (data != null) {
            holder.setText(R_2.id.tvName, data.getName());
            holder.setText(R_2.id.tvDescription, data.getSortDesc());
            SCImageLoader.setImage(mContext, (ImageView) holder.getView(R_2.id.imvImage), data.getIconUrl());
        }

        // Each bind installs a fresh handler that replaces the previous one, so a reused row
        // reports the package it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onPackageClick(data);
                }
            }
        });
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R_2.layout.item_sc_my_package, null);
        return new BaseViewHolder(view);
    }
}

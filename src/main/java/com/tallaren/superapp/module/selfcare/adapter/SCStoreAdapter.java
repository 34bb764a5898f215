/*
 * Lists stores, each with a name, an address and an optional distance. Row taps go to onStoreClick
 * on the listener given at construction. Items come from setItemsList, and a null list gives no
 * rows.
 */
package com.tallaren.superapp.module.selfcare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.base.adapter.BaseAdapter;
import com.tallaren.superapp.base.view.BaseViewHolder;
import com.tallaren.superapp.module.selfcare.event.AbsInterface;
import com.tallaren.superapp.module.selfcare.model.SCStore;
import com.tallaren.superapp.module.selfcare.utils.SCUtils;

import java.util.List;

public class SCStoreAdapter extends BaseAdapter<BaseViewHolder> {

    private List<SCStore> itemsList;
    private AbsInterface.OnStoreListener listener;

    public SCStoreAdapter(Context context, AbsInterface.OnStoreListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return itemsList != null ? itemsList.size() : 0;
    }

    public void setItemsList(List<SCStore> itemsList) {
        this.itemsList = itemsList;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final SCStore data = itemsList.get(position);
        if (data != null) {
            holder.setText(R_2.id.tvName, data.getName());
            holder.setText(R_2.id.tvAddress, data.getAddr());
            // The distance is a boxed number that may be null. Null hides the view; otherwise
            // SCUtils.numberDistanceFormat formats the value and " km" is appended. Both branches
            // set the visibility because holders are reused.
            if(data.getDistance() != null) {
                holder.getView(R_2.id.tvDistance).setVisibility(View.VISIBLE);
                holder.setText(R_2.id.tvDistance, SCUtils.numberDistanceFormat(data.getDistance().doubleValue()) + " km");
            } else {
                holder.getView(R_2.id.tvDistance).setVisibility(View.GONE);
            }
        }

        // The handler is installed even for a null entry, in which case the listener receives
        // null.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onStoreClick(data);
                }
            }
        });
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R_2.layout.item_sc_store, null);
        return new BaseViewHolder(view);
    }
}

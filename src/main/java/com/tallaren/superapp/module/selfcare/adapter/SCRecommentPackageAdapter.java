/*
 * Outer list of recommended package groups. Each SCRecommentPackage is shown through its own
 * SCRecommentPackageHolder, which receives the context and header listener at creation and its
 * data on bind. This adapter only maps a position to an element and hands it to the holder.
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
import com.tallaren.superapp.module.selfcare.holder.SCRecommentPackageHolder;
import com.tallaren.superapp.module.selfcare.model.SCRecommentPackage;

import java.util.ArrayList;

public class SCRecommentPackageAdapter extends BaseAdapter<BaseViewHolder> {

    private ArrayList<SCRecommentPackage> data;
    private AbsInterface.OnPackageHeaderListener listener;

    public SCRecommentPackageAdapter(Context context, AbsInterface.OnPackageHeaderListener listener) {
        super(context);
        this.listener = listener;
        // Starting with an empty list gives zero rows before setItemsList is called. A later null
        // list also counts as zero.
        data = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    public void setItemsList(ArrayList<SCRecommentPackage> data) {
        this.data = data;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder creates SCRecommentPackageHolder instances
        // only.
        SCRecommentPackageHolder holder = (SCRecommentPackageHolder) viewHolder;
        holder.setData(data.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R_2.layout.item_sc_my_package_title, null);
        return new SCRecommentPackageHolder(mContext, view, listener);
    }
}

/*
 * Supplies one item_sc_postage_detail row per SCPostageDetail entry. The row count follows the
 * list set through setItemsList, and a null list gives zero. The post type passed at construction
 * is kept in a field.
 */
package com.tallaren.superapp.module.selfcare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.base.adapter.BaseAdapter;
import com.tallaren.superapp.base.view.BaseViewHolder;
import com.tallaren.superapp.module.selfcare.model.SCPostageDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class SCPostageDetailItemAdapter extends BaseAdapter<BaseViewHolder> {

    private int postType;

    private ArrayList<SCPostageDetail> data;

    private String myFormat = "HH:mm:ss";

    /**
     * Formats times of day in 24-hour hours:minutes:seconds form, with US-locale digits.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

    public SCPostageDetailItemAdapter(Context context, int postType) {
        super(context);
        this.postType = postType;
    }

    @Override
    public int getItemCount() {
        if(data != null)
            return data.size();
        return 0;
    }

    public void setItemsList(ArrayList<SCPostageDetail> data){
        this.data = data;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R_2.layout.item_sc_postage_detail, null);
        return new BaseViewHolder(view);
    }


}

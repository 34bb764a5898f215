/*
 * Shows a usage breakdown as a single list: a date-range info row at position 0, a header row at
 * position 1, then one SCPostageDetailHolder row per SCPostageDetailInfo. setInfo stores the
 * period, fee and post type. postType is read when each detail holder is created, so it should be
 * set before the rows are first built. An empty or null list shows nothing, not even the info and
 * header rows.
 */
package com.tallaren.superapp.module.selfcare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.base.adapter.BaseAdapter;
import com.tallaren.superapp.base.view.BaseViewHolder;
import com.tallaren.superapp.module.selfcare.holder.SCPostageDetailHolder;
import com.tallaren.superapp.module.selfcare.model.SCPostageDetailInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class SCPostageDetailAdapter extends BaseAdapter<BaseViewHolder> {

    private static final int TYPE_INFO = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_POSTAGE = 2;
    private static final int TYPE_EMPTY = 3;

    private ArrayList<SCPostageDetailInfo> data;

    private long fromDate = 0;
    private long toDate = 0;
    private double fee = 0;
    private int postType = 0;

    /**
     * Formats the millisecond timestamps fromDate and toDate as day-month-year, using US-locale
     * digits.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

    public SCPostageDetailAdapter(Context context) {
        super(context);
        data = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // info row and header row come before the postage rows
        return (data == null || data.size() == 0) ? 0 : data.size() + 2;
    }

    public void setInfo(int postType, long fromDate, long toDate, double fee){
        this.postType = postType;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.fee = fee;
    }

    public void setItemsList(ArrayList<SCPostageDetailInfo> items){
        data = items;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        // Detail rows start at adapter position 2, so position 2 binds data index 0. The header
        // row at position 1 is not bound.
        if(holder instanceof SCPostageDetailHolder){
            ((SCPostageDetailHolder)holder).setData(data.get(position - 2));
        } else if(position == 0){
            // Shows the stored period as "start - end", each end formatted with sdf.
            holder.setText(R_2.id.tvDate, sdf.format(fromDate) + " - " + sdf.format(toDate));
        }

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(viewType == TYPE_INFO){
            View view = LayoutInflater.from(parent.getContext()).inflate(R_2.layout.item_sc_postage_detail_info, null);
            return new BaseViewHolder(view);
        } else if(viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R_2.layout.item_sc_header, null);
            return new BaseViewHolder(view);
        }

        // Every view type other than info and header falls through to a detail holder, which is
        // built with the current postType.
        View view = LayoutInflater.from(parent.getContext()).inflate(R_2.layout.item_sc_postage_detail_title, null);
        return new SCPostageDetailHolder(mContext, view, postType);
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0) return TYPE_INFO;
        else if(position == 1) return TYPE_HEADER;
        else return TYPE_POSTAGE;
    }
}

/*
 * Lists point transactions, each with a type name, an optional expiry suffix, the creation date
 * and the unsigned amount. The isViewAll flag, fixed at construction, decides whether every entry
 * or only the first four appear. Elements are cast to SCPointHistoryModel when bound.
 */
package com.tallaren.superapp.module.selfcare.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.base.adapter.BaseAdapter;
import com.tallaren.superapp.base.view.BaseViewHolder;
import com.tallaren.superapp.module.selfcare.model.SCPointHistoryModel;

import java.util.ArrayList;

public class SCPointHistoryAdapter<T> extends BaseAdapter<BaseViewHolder>{

    private ArrayList<T> data;
    private boolean isViewAll = false;

    public SCPointHistoryAdapter(Context context, boolean isViewAll) {
        super(context);
        this.isViewAll = isViewAll;
    }

    @Override
    public int getItemCount() {
        if (data != null) {
            // Outside view-all mode the count is capped at four: 10 entries show 4, while 2
            // entries show 2.
            if(isViewAll) return data.size();
            else return Math.min(4, data.size());
        }
        return 0;
    }

    public void setItemsList(ArrayList<T> data) {
        this.data = data;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        SCPointHistoryModel model = (SCPointHistoryModel) data.get(position);
        if (model != null) {
            ((TextView)holder.getView(R_2.id.tvName)).setText(model.getTransferTypeName());
            // A missing or empty expiry date hides the suffix. Both branches set the visibility
            // because reused holders keep their previous state.
            if(!TextUtils.isEmpty(model.getPointExpireDate())) {
                ((TextView)holder.getView(R_2.id.tvExpire)).setVisibility(View.VISIBLE);
                ((TextView)holder.getView(R_2.id.tvExpire)).setText(" | Expired: " + model.getPointExpireDate());
            }
            else {
                ((TextView)holder.getView(R_2.id.tvExpire)).setVisibility(View.GONE);
            }
            ((TextView)holder.getView(R_2.id.tvDescription)).setText(model.getCreateDate());
            ((TextView)holder.getView(R_2.id.tvAmount)).setText("" + Math.abs(model.getAmount()));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row layout parameters from the list without
        // attaching it twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R_2.layout.item_sc_point_history, parent, false);
        return new BaseViewHolder(view);
    }
}

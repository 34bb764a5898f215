/*
 * Builds an account detail list: an account info row comes first, then one service row for each
 * non-empty package group, in the fixed order mobile data, free talk, VAS. getItemCount and
 * getItemViewType work out the rows from which lists are non-empty. onCreateViewHolder picks the
 * layout and holder by type, and onBindViewHolder works out the type again to choose which list a
 * service holder shows. The account and the three lists are set separately, and no row appears
 * until the account is set.
 */
package com.tallaren.superapp.module.selfcare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.adapter.BaseAdapter;
import com.tallaren.superapp.base.view.BaseViewHolder;
import com.tallaren.superapp.module.selfcare.event.AbsInterface;
import com.tallaren.superapp.module.selfcare.holder.SCAccountInfoHolder;
import com.tallaren.superapp.module.selfcare.holder.SCAccountServiceHolder;
import com.tallaren.superapp.module.selfcare.model.SCAccount;
import com.tallaren.superapp.module.selfcare.model.SCPackage;

import java.util.ArrayList;

public class SCAccountDetailAdapter extends BaseAdapter<BaseViewHolder> {
    /**
     * View types; the three service types share one layout and differ only in the section number
     * 1, 2 or 3 passed to SCAccountServiceHolder.
     */
    public static final int TYPE_INFO = 0;
    public static final int TYPE_MDATA = 1;
    public static final int TYPE_FREETALK = 2;
    public static final int TYPE_VAS = 3;
    public static final int TYPE_EMPTY = 4;

    private SCAccount data;
    private AbsInterface.OnPackageListener listener;
    /**
     * These lists must not be null, because row counting and type lookup call size() on each one.
     */
    private ArrayList<SCPackage> mDataList = new ArrayList<>();
    private ArrayList<SCPackage> vasList = new ArrayList<>();
    private ArrayList<SCPackage> freetalkList = new ArrayList<>();

    public SCAccountDetailAdapter(Context context, AbsInterface.OnPackageListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Without an account the list is empty, even when the package lists are filled.
        if (data == null)
            return 0;
        // One info row plus one row per non-empty list; for example, data and VAS filled with free
        // talk empty gives 3 rows.
        return 1 + (mDataList.size() > 0 ? 1 : 0) + (freetalkList.size() > 0 ? 1 : 0) + (vasList.size() > 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return TYPE_INFO;
        // Row 1 is the first non-empty group in data, free-talk, VAS order.
        if (position == 1) {
            if (mDataList.size() > 0)
                return TYPE_MDATA;
            else if (freetalkList.size() > 0)
                return TYPE_FREETALK;
            else if (vasList.size() > 0)
                return TYPE_VAS;
        } else if (position == 2) {
            // Row 2 is the second non-empty group: free talk or VAS after data, or VAS after free
            // talk when data is empty; with only data and VAS filled, row 2 resolves to VAS.
            if (mDataList.size() > 0) {
                if (freetalkList.size() > 0)
                    return TYPE_FREETALK;
                else if (vasList.size() > 0)
                    return TYPE_VAS;
            } else {
                if (vasList.size() > 0)
                    return TYPE_VAS;
            }
        } else if (position == 3) {
            // Row 3 is counted only when all three groups are non-empty.
            if (vasList.size() > 0)
                return TYPE_VAS;
        }
        // Reached for positions with no matching group, which the row count does not include.
        return TYPE_EMPTY;
    }

    public void setFreetalkList(ArrayList<SCPackage> freetalkList) {
        this.freetalkList = freetalkList;
    }

    public void setItemsList(SCAccount data) {
        this.data = data;
    }

    public void setVasList(ArrayList<SCPackage> vasList) {
        this.vasList = vasList;
    }

    public void setmDataList(ArrayList<SCPackage> mDataList) {
        this.mDataList = mDataList;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof SCAccountInfoHolder) {
            ((SCAccountInfoHolder) holder).setData(data);
        } else if (holder instanceof SCAccountServiceHolder) {
            SCAccountServiceHolder curSer = (SCAccountServiceHolder) holder;
            // The list is chosen again from the position's type, and any service type other than
            // data or free talk gets the VAS list.
            int type = getItemViewType(position);
            if (type == TYPE_MDATA)
                curSer.setData(mDataList);
            else if (type == TYPE_FREETALK)
                curSer.setData(freetalkList);
            else
                curSer.setData(vasList);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_INFO) {
            View v = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.item_sc_account_detail_info, null);
            return new SCAccountInfoHolder(mContext, v);
        } else if (viewType == TYPE_MDATA) {
            View v = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.item_sc_account_detail_sevices, null);
            return new SCAccountServiceHolder(mContext, v, listener, 1);
        } else if (viewType == TYPE_FREETALK) {
            View v = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.item_sc_account_detail_sevices, null);
            return new SCAccountServiceHolder(mContext, v, listener, 2);
        } else if (viewType == TYPE_VAS) {
            View v = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.item_sc_account_detail_sevices, null);
            return new SCAccountServiceHolder(mContext, v, listener, 3);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.item_empty, null);
            return new BaseViewHolder(v);
        }
    }
}

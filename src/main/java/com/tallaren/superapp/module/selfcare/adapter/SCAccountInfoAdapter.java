/*
 * Lists an account's balance entries in one layout, each wrapped in a BaseViewHolder. Every row
 * shows a name, a balance with its unit, and an expiry line that is hidden when no expiry date is
 * present; setItemsList supplies the entries.
 */
package com.tallaren.superapp.module.selfcare.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.adapter.BaseAdapter;
import com.tallaren.superapp.base.view.BaseViewHolder;
import com.tallaren.superapp.module.selfcare.model.SCAccount;

import java.util.ArrayList;

public class SCAccountInfoAdapter extends BaseAdapter<BaseViewHolder> {

    private ArrayList<SCAccount.BalanceModel> data;

    public SCAccountInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return (data != null) ? data.size() : 0;
    }

    public void setItemsList(ArrayList<SCAccount.BalanceModel> itemsList) {
        this.data = itemsList;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        SCAccount.BalanceModel model = data.get(position);
        if (model != null) {
            // An empty or null name is shown as an empty string.
            holder.setText(AppResources.id.tvName, TextUtils.isEmpty(model.getName()) ? "" : model.getName());
            // Entries with id 500 leave tvContent unchanged; others show the balance and unit, or
            // just "0" when the balance is empty, so a balance of 20 with unit MB gives "20 MB".
            if (model.getId() != 500) {
                holder.setText(AppResources.id.tvContent, (TextUtils.isEmpty(model.getBalance()) ? "0" : model.getBalance() + " " + model.getUnit()));
            }
            // Visibility is set in both branches because row views are reused, so a row without a
            // date must hide a line that an earlier row left visible.
            if (TextUtils.isEmpty(model.getExpired_date())) {
                holder.getView(AppResources.id.tvExpire).setVisibility(View.GONE);
            } else {
                holder.getView(AppResources.id.tvExpire).setVisibility(View.VISIBLE);
                holder.setText(AppResources.id.tvExpire, mContext.getString(AppResources.string.sc_expire_date, (TextUtils.isEmpty(model.getExpired_date()) ? "" : model.getExpired_date())));
            }
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.item_sc_account_info, null);
        return new BaseViewHolder(v);
    }
}

/*
 * Binds a list of SCPostageDetail charge records to rows inflated from item_sc_charging_history.
 * For each row it shows the date, a signed amount whose colour depends on the action type, and a
 * title, label and image colour chosen by the record type. The list is supplied through
 * setItemsList, and the adapter reads from it on every bind.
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
import com.tallaren.superapp.module.selfcare.utils.SCUtils;
import com.tallaren.superapp.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class SCChargingHistoryAdapter extends BaseAdapter<BaseViewHolder> {
    private ArrayList<SCPostageDetail> data;
    private SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

    public SCChargingHistoryAdapter(Context context) {
        super(context);
        data = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // Returns zero when the list is null or empty. Otherwise it returns the list size.
        return data == null || data.size() == 0 ? 0 : data.size();
    }

    public void setItemsList(ArrayList<SCPostageDetail> data) {
        // Keeps the caller's list reference and does not itself refresh the view, so the caller
        // must trigger a redraw after replacing it.
        this.data = data;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        SCPostageDetail item = data.get(position);
        holder.setText(R_2.id.tvDate, item.getStaDatetime());
        try {
            // Rows are recycled and a previous bind may have hidden the amount view in the catch
            // block, so it is made visible again before each attempt.
            holder.getView(R_2.id.tvValue).setVisibility(View.VISIBLE);
            // TYPE_ADD gives a "+" prefix and colour color_2DB7. Any other action type gives "-"
            // and red. For example, an added cost formatted as 10 shows "+10 $".
            if (item.getActionType().equals(SCPostageDetail.TYPE_ADD)) {
                holder.setText(R_2.id.tvValue, "+" + SCUtils.numberFormat(item.getCallCost()) + " $");
                holder.setTextColor(R_2.id.tvValue, mContext.getResources().getColor(R_2.color.color_2DB7));
            } else {
                holder.setText(R_2.id.tvValue, "-" + SCUtils.numberFormat(item.getCallCost()) + " $");
                holder.setTextColor(R_2.id.tvValue, mContext.getResources().getColor(R_2.color.red));
            }
        } catch (Exception e) {
            // Any exception while building the amount, such as a null action type, is logged and
            // the amount view is hidden instead of showing stale or partial text.
            Log.e("SCChargingHistoryAdapter", e.toString());
            holder.getView(R_2.id.tvValue).setVisibility(View.GONE);
        }

        // All three branches set the title to the called number and the label to the type. Only
        // the colour resource given to the image differs, and any type other than VAS or CALL
        // falls to the last branch.
        if (item.getType().equals("VAS")) {
            holder.setText(R_2.id.tvTitle, item.getCalledNumber());
            holder.setText(R_2.id.tvText, item.getType());
            holder.setImageResource(R_2.id.imvImage, R_2.color.text_blue);
        } else if (item.getType().equals("CALL")) {
            holder.setText(R_2.id.tvTitle, item.getCalledNumber());
            holder.setText(R_2.id.tvText, item.getType());
            holder.setImageResource(R_2.id.imvImage, R_2.color.bg_kakoak);
        } else {
            holder.setText(R_2.id.tvTitle, item.getCalledNumber());
            holder.setText(R_2.id.tvText, item.getType());
            holder.setImageResource(R_2.id.imvImage, R_2.color.v5_main_color);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R_2.layout.item_sc_charging_history, null);
        return new BaseViewHolder(v);
    }
}

/*
 * Shows a recharge history list, where each HistoryRecharge item from BaseAdapter's getItem goes
 * to a RechargeViewHolder that fills in a title, a star amount and a time. The adapter only
 * inflates the row layout and hands binding to the holder, with one view type for every row.
 */
package com.tallaren.superapp.module.livestream.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.newui.restful.response.HistoryRechargeResponse;

public class HistoryRechargeAdapter extends BaseAdapter<BaseAdapter.ViewHolder, HistoryRechargeResponse.HistoryRecharge> {

    public HistoryRechargeAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public void onBindViewHolder(BaseAdapter.ViewHolder viewHolder, int i) {
        // Binding is left to the holder, which casts the item back to HistoryRecharge.
        viewHolder.bindData(getItem(i), i);
    }


    @Override
    public RechargeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_history_recharge, viewGroup, false);
        return new RechargeViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so one constant type is returned.
        return 0;
    }


    public static class RechargeViewHolder extends BaseAdapter.ViewHolder {
        private TextView txtTitle;
        private TextView txtTime;
        private TextView txtStar;

        public RechargeViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txt_title_recharge_history);
            txtTime = itemView.findViewById(R.id.txt_time_recharge);
            txtStar = itemView.findViewById(R.id.txt_total_star_recharge);
        }

        @Override
        public void bindData(Object item, int position) {
            HistoryRechargeResponse.HistoryRecharge itemRe = (HistoryRechargeResponse.HistoryRecharge) item;
            // A null item returns before any setText, so the row keeps the text it showed before.
            if (itemRe == null) return;
            // A typePay of 0 picks the first string, and any other value picks the second.
            String title = itemRe.getTypePay() == 0 ? itemView.getContext().getString(R.string.Give_Stars_Pulsa_Tallaren)
                    : itemView.getContext().getString(R.string.Give_Stars_Mosan);
            txtTitle.setText(title);
            // The amount gets a leading plus sign, so 50 shows as "+50". createdAt is shown as it
            // comes.
            txtStar.setText("+" + itemRe.getAmountStar());
            txtTime.setText(itemRe.getCreatedAt());
        }
    }
}

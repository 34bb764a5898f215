/*
 * Shows a transaction history in a RecyclerView where each History element is either a date header
 * or a transaction row. Both forms live in one inflated layout, and binding toggles which of the
 * two inner layouts is visible according to the item type. Taps on transaction rows go to the
 * transactionClick listener. setHistories replaces the whole list and triggers a full refresh.
 */
package com.tallaren.superapp.module.selfcare.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.restful.mosan.model.History;

import java.util.List;

public class SCMosanHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Called without a null check when a transaction row is tapped, so setListener must run before
     * rows can be tapped.
     */
    transactionClick listener;
    public void setListener(transactionClick listener) {
        this.listener = listener;
    }

    public interface transactionClick {
        void onTransactionClick(History history);
    }

    /**
     * Must be non-null, because getItemCount calls size on it directly.
     */
    List<History> histories;

    public SCMosanHistoryAdapter(List<History> histories) {
        this.histories = histories;
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setHistories(List<History> histories) {
        this.histories = histories;
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe to cast, because onCreateViewHolder only ever creates HistoryDetailHolder
        // instances.
        onBindViewHolder((HistoryDetailHolder) holder, position);
    }

    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(HistoryDetailHolder detailHolder, int position) {
        History history = histories.get(position);
        // Any non-zero item type is treated as a header showing the created date; type 0 is a
        // transaction row.
        if (history.getItemType() != 0) {
            detailHolder.layout.setVisibility(View.GONE);
            detailHolder.relativeLayout.setVisibility(View.VISIBLE);
            detailHolder.dateTime.setText(history.getCreatedDate());
        } else {
            detailHolder.relativeLayout.setVisibility(View.GONE);
            detailHolder.layout.setVisibility(View.VISIBLE);
            detailHolder.name.setText(history.getType());
            // Shows characters 11 through 18 of the created date; in a "yyyy-MM-dd HH:mm:ss"
            // layout that is the HH:mm:ss part. A string shorter than 19 characters throws
            // StringIndexOutOfBoundsException.
            detailHolder.amount.setText(history.getCreatedDate().substring(11, 19));
            detailHolder.totalAmount.setText("Total:" + history.getTotalAmount());
            // Only transaction rows get this handler. Header rows hide this layout, so a handler
            // left from an earlier binding cannot fire.
            detailHolder.layout.setOnClickListener(v -> listener.onTransactionClick(history));
        }
    }

    @Override
    public HistoryDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.item_hmosan_history, parent, false);
        return new HistoryDetailHolder(view);
    }

    /**
     * The field names differ from the ids they bind: amount shows the time, and name shows the
     * history type.
     */
    public static class HistoryDetailHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView amount;
        TextView totalAmount;
        TextView dateTime;
        RelativeLayout layout;
        RelativeLayout relativeLayout;

        public HistoryDetailHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(AppResources.id.tvTitle);
            amount = itemView.findViewById(AppResources.id.tvDate);
            totalAmount = itemView.findViewById(AppResources.id.tvValue);
            dateTime = itemView.findViewById(AppResources.id.mosan_history_date);
            layout = itemView.findViewById(AppResources.id.transaction);
            relativeLayout = itemView.findViewById(AppResources.id.dateTime);
        }
    }
}

/*
 * Shows a list of Report entries as RecyclerView rows, each with its title and a checkbox image
 * loaded through Glide, styled by whether the report is chosen. The caller hands in the whole list
 * through setData, which redraws every row, and may register a ReportListener that receives the
 * clicked Report. The adapter itself never changes a report's chosen flag, so a caller that
 * updates one must pass the list again to refresh the rows.
 */
package com.tallaren.superapp.module.livestream.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.module.livestream.holder.LivestreamReportHolder;
import com.tallaren.superapp.module.livestream.model.Report;
import com.tallaren.superapp.module.livestream.socket.Listener;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class LivestreamReportAdapter extends RecyclerView.Adapter<LivestreamReportHolder> {
    List<Report> reports;
    Context context;
    Listener.ReportListener listener;

    public LivestreamReportAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setData call, counts as zero rows, so onBindViewHolder
        // is not reached while the list is null.
        return reports == null ? 0 : reports.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<Report> reports) {
        this.reports = reports;
        // The list is replaced as a whole rather than diffed, so every visible row is rebound; the
        // lint warning about this is suppressed above.
        notifyDataSetChanged();
    }

    public void setListener(Listener.ReportListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull LivestreamReportHolder holder, int position) {
        Report report = reports.get(position);
        holder.getReport().setText(report.getTitle());
        // Both branches set the text colour and the checkbox image, because a recycled holder
        // would otherwise keep the look of the row it showed before.
        if (report.isChosen()) {
            holder.getReport().setTextColor(context.getResources().getColor(AppResources.color.main_color_new));
            Glide.with(context).load(AppResources.drawable.ic_checkbox_selected_v2).into(holder.getRadio());
        } else {
            holder.getReport().setTextColor(Color.WHITE);
            Glide.with(context).load(AppResources.drawable.ic_checkbox_v2).into(holder.getRadio());
        }
        // The click handler is attached only if a listener was set before this row was bound.
        if (listener != null)
            holder.itemView.setOnClickListener(view -> listener.onReportClick(report));
    }

    @NonNull
    @Override
    public LivestreamReportHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.holder_livestream_report, parent, false);
        return new LivestreamReportHolder(view);
    }
}

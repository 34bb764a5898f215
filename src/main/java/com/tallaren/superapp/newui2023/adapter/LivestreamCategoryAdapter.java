/*
 * Lists livestreams for one category screen. Every row shows an avatar, a title and a status area
 * that depends on the stream's status value. setList replaces the whole list and redraws every
 * row. A tap on a row is passed back to the hosting LivestreamFutureActivity through
 * onClickOtherVideo. That is why the adapter is typed to that activity and not to a plain Context.
 */
package com.tallaren.superapp.newui2023.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.utils.DateTimeUtils;
import com.tallaren.superapp.databinding.ItemLivestreamByCategoryBinding;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.model.livestream.LivestreamModel;
import com.tallaren.superapp.newui.activity.LivestreamFutureActivity;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

public class LivestreamCategoryAdapter extends RecyclerView.Adapter<LivestreamCategoryAdapter.LivestreamCategoryHolder> {
    /**
     * Stays null until setList is called; getItemCount then reports 0, so onBindViewHolder is
     * never reached with a null list.
     */
    private ArrayList<LivestreamModel> list;
    private LivestreamFutureActivity context;

    public LivestreamCategoryAdapter(LivestreamFutureActivity context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setList(ArrayList<LivestreamModel> list) {
        // The list is kept by reference, so later edits to it need another notify call to show up.
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull LivestreamCategoryHolder holder, int position) {
        LivestreamModel data = list.get(position);
        Glide.with(context).load(data.getLinkAvatar())
                .placeholder(AppResources.drawable.placeholder).into(holder.binding.imgAvatar);

        holder.binding.tvTitle.setText(data.getTitle());

        // status 1: live now, 0: upcoming, anything else: ended
        if (data.getStatus() == 1) {
            holder.binding.live.setVisibility(View.VISIBLE);
            holder.binding.tvLive.setText(AppResources.string.live);
            holder.binding.view.setVisibility(View.VISIBLE);
            // For a live stream, the view count is shortened by Utilities.shortenLongNumber, and
            // the time is worked out from getTimeStart.
            holder.binding.tvView.setText(Utilities.shortenLongNumber(data.getTotalView()));
            holder.binding.tvTime.setText(DateTimeUtils.calculateTime(context.getResources(), data.getTimeStart()));
        } else if (data.getStatus() == 0) {
            holder.binding.live.setVisibility(View.VISIBLE);
            holder.binding.tvLive.setText(AppResources.string.upcoming);
            // Only visibility is changed here, so tvView keeps old text from a recycled row,
            // hidden.
            holder.binding.view.setVisibility(View.GONE);
            // Upcoming streams show their scheduled start from getTimeEventStart, not
            // getTimeStart.
            holder.binding.tvTime.setText(
                    context.getString(AppResources.string.live_at, TimeHelper.formatTimeEventMessage(data.getTimeEventStart())));
        } else {
            // For ended streams tvLive keeps its last text, but it stays hidden because its
            // container is GONE.
            holder.binding.live.setVisibility(View.GONE);
            holder.binding.view.setVisibility(View.GONE);
            holder.binding.tvTime.setText(DateTimeUtils.calculateTime(context.getResources(), data.getTimeStart()));
        }

        // The lambda captures the model bound here, so a click reports that model even if the list
        // is replaced later without a rebind.
        holder.binding.getRoot().setOnClickListener(view -> {
            context.onClickOtherVideo(data);

        });
    }

    @NonNull
    @Override
    public LivestreamCategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LivestreamCategoryHolder(ItemLivestreamByCategoryBinding.inflate(LayoutInflater.from(context),
                parent, false));
    }

    public static class LivestreamCategoryHolder extends RecyclerView.ViewHolder {

        private final ItemLivestreamByCategoryBinding binding;

        public LivestreamCategoryHolder(ItemLivestreamByCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

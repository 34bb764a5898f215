/*
 * Shows livestreams in a list, each with thumbnail, channel avatar, title, a live or upcoming
 * badge, and either a start time or an elapsed time with a view count. setLiveStreamData swaps in
 * a new list and redraws all rows; until it is called the list is empty. The status value drives
 * each choice: 1 means live, 0 means scheduled, and any other value is treated as a recorded
 * stream. Tapping the thumbnail opens the live player, the scheduled-stream screen or the video
 * detail screen by status, and tapping the avatar opens the channel.
 */
package com.tallaren.superapp.newui.adapter.livestreamviewall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.DateTimeUtils;
import com.tallaren.superapp.databinding.ItemViewAllLivestreamBinding;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.model.livestream.LivestreamModel;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.module.livestream.activity.LivestreamDetailActivity;
import com.tallaren.superapp.newui.activity.LivestreamFutureActivity;
import com.tallaren.superapp.util.Utilities;

import java.util.List;

public class ViewAllLiveStreamAdapter extends RecyclerView.Adapter<ViewAllLiveStreamAdapter.LiveStreamsCarosuelOnlyThumbViewHolder> {

    private List<LivestreamModel> liveStreamData;
    /**
     * Used for strings and resources, and as the activity that starts each screen opened from a
     * row.
     */
    private final BaseSlidingFragmentActivity context;

    public ViewAllLiveStreamAdapter(BaseSlidingFragmentActivity context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list means no data yet, so the adapter reports zero rows instead of throwing.
        return liveStreamData == null ? 0 : liveStreamData.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setLiveStreamData(List<LivestreamModel> liveStreamData) {
        // The list is stored by reference and every row is redrawn, with no diff of old and new
        // items.
        this.liveStreamData = liveStreamData;
        notifyDataSetChanged();
    }

    @Override
    public LiveStreamsCarosuelOnlyThumbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewAllLivestreamBinding binding = ItemViewAllLivestreamBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LiveStreamsCarosuelOnlyThumbViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(LiveStreamsCarosuelOnlyThumbViewHolder holder, int i) {
        LivestreamModel model = liveStreamData.get(i);
        if (model == null) return;


        // Any status other than 1 or 0 hides the badge.
        if (model.getStatus() == 1) {
            holder.binding.live.setVisibility(View.VISIBLE);
            holder.binding.tvLive.setText(AppResources.string.live);
        } else if (model.getStatus() == 0) {
            holder.binding.live.setVisibility(View.VISIBLE);
            holder.binding.tvLive.setText(AppResources.string.upcoming);
        } else {
            holder.binding.live.setVisibility(View.GONE);
        }

        // Glide.with on the row view ties both loads to that view, and a reused row shows the
        // placeholder first. getChannel must not return null.
        Glide.with(holder.binding.getRoot())
                .load(model.getLinkAvatar())
                .centerCrop()
                .placeholder(AppResources.drawable.placeholder)
                .into(holder.binding.imvLiveStreamThumb);
        Glide.with(holder.binding.getRoot())
                .load(model.getChannel().getUrlImage())
                .centerCrop()
                .placeholder(AppResources.drawable.df_channel_avatar)
                .into(holder.binding.ivAvatar);

        // Scheduled streams show when they will start and hide the view count; other streams show
        // the time since getTimeStart.
        if (model.getStatus() == 0) {
            holder.binding.layoutViewNumber.setVisibility(View.GONE);
            holder.binding.tvDatetime.setText(context.getString(AppResources.string.live_at, TimeHelper.formatTimeEventMessage(model.getTimeEventStart())));
        } else {
            holder.binding.layoutViewNumber.setVisibility(View.VISIBLE);
            holder.binding.tvDatetime.setText(DateTimeUtils.calculateTime(context.getResources(), model.getTimeStart()));
            // Example: 5 views uses the view string, while 1 or 0 uses video_views, each given the
            // shortened count.
            holder.binding.tvViewNumber.setText(context.getString(model.getTotalView() > 1 ? AppResources.string.view : AppResources.string.video_views, Utilities.shortenLongNumber(model.getTotalView())));
        }

        holder.binding.tvTitle.setText(model.getTitle());
        // Status is read at tap time from the same model that was bound to the row.
        holder.binding.imvLiveStreamThumb.setOnClickListener(v -> {
            if (model.getStatus() == 1) {
                Intent intent = new Intent(context, LivestreamDetailActivity.class);
                Bundle bundle = new Bundle();
                // Both activities receive the model under key "video" inside a Bundle stored as
                // extra "data", so the receiving screen must read it the same way.
                bundle.putSerializable("video", model);
                intent.putExtra("data", bundle);
                context.startActivity(intent);
            } else if (model.getStatus() == 0) {
                Intent intent = new Intent(context, LivestreamFutureActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("video", model);
                intent.putExtra("data", bundle);
                context.startActivity(intent);
            } else {

                // A recorded stream opens only when isData is true; otherwise the register-data
                // dialog is shown instead.
                if (ApplicationController.self().isData()) {
                    ApplicationController.self().getApplicationComponent().providesUtils().openVideoDetail(context, Video.convertLivestreamToVideo(model));
                } else {
                    ApplicationController.self().initRequireRegisterDataDialog();
                }
            }
        });


        holder.binding.ivAvatar.setOnClickListener(v -> {
            ApplicationController.self().getApplicationComponent().providesUtils().openChannelInfo(context, model.getChannel());
        });
    }


    public static class LiveStreamsCarosuelOnlyThumbViewHolder extends RecyclerView.ViewHolder {

        private final ItemViewAllLivestreamBinding binding;

        public LiveStreamsCarosuelOnlyThumbViewHolder(ItemViewAllLivestreamBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

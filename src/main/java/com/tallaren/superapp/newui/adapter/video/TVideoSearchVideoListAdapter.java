/*
 * Lists livestream search results as rows with cover, title, channel name, view count and start
 * time, and routes a tap by the stream's status. Status 1 opens the live detail screen and status
 * 0 the upcoming screen. Any other value opens the regular video detail when
 * ApplicationController.self().isData() is true and shows the registration dialog otherwise.
 * setVideoMainHomes replaces the whole list and redraws it.
 */
package com.tallaren.superapp.newui.adapter.video;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.DateTimeUtils;
import com.tallaren.superapp.databinding.ItemSearchVideoListNewBinding;
import com.tallaren.superapp.model.livestream.LivestreamModel;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.module.livestream.activity.LivestreamDetailActivity;
import com.tallaren.superapp.newui.activity.LivestreamFutureActivity;

import java.util.List;

public class TVideoSearchVideoListAdapter extends RecyclerView.Adapter<TVideoSearchVideoListAdapter.HomeSearchVideoListHolder> {
    List<LivestreamModel> videoMainHomes;
    BaseSlidingFragmentActivity activity;

    public TVideoSearchVideoListAdapter(List<LivestreamModel> videoMainHomes, BaseSlidingFragmentActivity activity) {
        this.videoMainHomes = videoMainHomes;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be created before any results exist.
        return videoMainHomes == null ? 0 : videoMainHomes.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setVideoMainHomes(List<LivestreamModel> videoMainHomes) {
        // Keeps the caller's list itself and redraws every row.
        this.videoMainHomes = videoMainHomes;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull HomeSearchVideoListHolder holder, int position) {
        LivestreamModel model = videoMainHomes.get(position);
        Glide.with(holder.binding.getRoot().getContext())
                .load(model.getLinkAvatar())
                .placeholder(R.drawable.df_image_home_16_9)
                .centerCrop()
                .into(holder.binding.ivCoverV1);
        holder.binding.tvTitle.setText(model.getTitle());
        holder.binding.tvChannel.setText(model.getChannel().getName());
        // The total view count is formatted into the title_view_video string, and calculateTime
        // turns timeStart into a relative time text.
        holder.binding.tvView.setText(activity.getResources().getString(R.string.title_view_video, model.getTotalView()));
        holder.binding.tvCreatedDate.setText(DateTimeUtils.calculateTime(activity.getResources(), model.getTimeStart()));
        Video video = new Video();
        video.setId(String.valueOf(model.getId()));
        video.setLink(model.getUrl());
        video.setOriginalPath(model.getUrl());
        // Each branch sets both the badge visibility and a new click listener, so a recycled row
        // never keeps the badge or destination of the item it showed before.
        if (model.getStatus() == 1) {
            holder.binding.live.setVisibility(View.VISIBLE);
            holder.binding.tvLive.setText(activity.getString(R.string.live));
            holder.binding.getRoot().setOnClickListener(v -> {
                Intent intent = new Intent(activity, LivestreamDetailActivity.class);
                Bundle bundle = new Bundle();
                // The whole LivestreamModel goes in as a Serializable under key video, inside a
                // Bundle stored as extra data; the opened activity must read it back with those
                // same two keys, as in the upcoming branch.
                bundle.putSerializable("video", model);
                intent.putExtra("data", bundle);
                activity.startActivity(intent);
            });

        } else if (model.getStatus() == 0) {
            holder.binding.live.setVisibility(View.VISIBLE);
            holder.binding.tvLive.setText(activity.getString(R.string.upcoming));
            holder.binding.getRoot().setOnClickListener(v -> {

                Intent intent = new Intent(activity, LivestreamFutureActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("video", model);
                intent.putExtra("data", bundle);
                activity.startActivity(intent);
            });
        } else {
            holder.binding.live.setVisibility(View.GONE);
            holder.binding.getRoot().setOnClickListener(v -> {

                // The stream is converted to a Video and opened only when isData() is true;
                // otherwise the registration dialog is shown and no screen opens.
                if (ApplicationController.self().isData()) {
                    ApplicationController.self().getApplicationComponent().providesUtils().openVideoDetail(activity, Video.convertLivestreamToVideo(model));
                } else {
                    ApplicationController.self().initRequireRegisterDataDialog();
                }
            });
        }


    }

    @NonNull
    @Override
    public HomeSearchVideoListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeSearchVideoListHolder(ItemSearchVideoListNewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static class HomeSearchVideoListHolder extends RecyclerView.ViewHolder {
        ItemSearchVideoListNewBinding binding;

        public HomeSearchVideoListHolder(@NonNull ItemSearchVideoListNewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

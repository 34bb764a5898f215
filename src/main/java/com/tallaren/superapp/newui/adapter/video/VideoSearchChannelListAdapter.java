/*
 * Shows searched channels as avatar-and-name items and opens the channel's info screen on tap. A
 * live channel gets a main-colour avatar stroke of width 2 and a visible live indicator. Other
 * channels get a transparent stroke of width 0 and a hidden indicator.
 */
package com.tallaren.superapp.newui.adapter.video;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.databinding.ItemSearchChannelListBinding;
import com.tallaren.superapp.model.tab_video.Channel;

import java.util.List;

public class VideoSearchChannelListAdapter extends RecyclerView.Adapter<VideoSearchChannelListAdapter.VideoSearchChannelListHolder> {
    List<Channel> channels;
    BaseSlidingFragmentActivity activity;

    public VideoSearchChannelListAdapter(List<Channel> channels, BaseSlidingFragmentActivity activity) {
        this.channels = channels;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items, which the nested-section adapter relies on when a search
        // returns no channels.
        return channels == null ? 0 : channels.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setChannelsMainHomes(List<Channel> channels) {
        this.channels = channels;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull VideoSearchChannelListHolder holder, int position) {
        Channel item = channels.get(position);
        // Without an image URL the default avatar is set directly; with one, the same drawable is
        // shown as a placeholder while Glide loads.
        if (item.getUrlImage() != null) {
            Glide.with(activity).load(item.getUrlImage()).placeholder(R.drawable.df_channel_avatar).centerCrop().into(holder.binding.videoItem);
        } else {
            holder.binding.videoItem.setImageResource(R.drawable.df_channel_avatar);
        }

        holder.binding.videoName.setText(item.getName());
        // Both branches reset the stroke and the indicator so a recycled item does not keep the
        // live ring of an earlier channel.
        if (!item.isStatusLive()) {
            holder.binding.layoutAvatar.setStroke(ContextCompat.getColor(activity, R.color.transparent), 0);
            holder.binding.ivStateLive.setVisibility(View.GONE);
        } else {
            holder.binding.layoutAvatar.setStroke(ContextCompat.getColor(activity, R.color.v5_main_color), 2);

            holder.binding.ivStateLive.setVisibility(View.VISIBLE);
        }
        // item is captured on each bind, so a tap opens the channel the row shows at that moment.
        holder.binding.getRoot().setOnClickListener(v -> ApplicationController.self().getApplicationComponent().providesUtils().openChannelInfo(activity, item));
    }

    @NonNull
    @Override
    public VideoSearchChannelListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoSearchChannelListHolder(ItemSearchChannelListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static class VideoSearchChannelListHolder extends RecyclerView.ViewHolder {
        ItemSearchChannelListBinding binding;

        public VideoSearchChannelListHolder(@NonNull ItemSearchChannelListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

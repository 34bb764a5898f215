/*
 * Binds a horizontal row of short video cards from a list of plain objects. Only VideoMainHome
 * items are drawn: thumbnail through Glide, title and formatted view count. A tap opens
 * VideoPlayerV2Activity with the video's ids when the user has data access; otherwise it shows the
 * register-data dialog. setData replaces the list and redraws everything.
 */
package com.tallaren.superapp.newui2023.videoshort.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.databinding.ItemShortVideoHomeBinding;
import com.tallaren.superapp.kakoak.video.activity.VideoPlayerV2Activity;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.newui.model.VideoMainHome;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

@SuppressLint("NotifyDataSetChanged")
public class ItemHomeShortVideoAdapter extends RecyclerView.Adapter<ItemHomeShortVideoAdapter.ItemHomeShortVideoHolder> {
    /**
     * Typed as Object so mixed lists can be passed; items of other types are counted in
     * getItemCount but not bound.
     */
    private ArrayList<Object> videoData = new ArrayList<>();
    Activity activity;

    public ItemHomeShortVideoAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        if (videoData == null) {
            return 0;
        }
        return videoData.size();
    }

    /**
     * Keeps the given list by reference rather than copying it; a null list makes getItemCount
     * return 0.
     */
    public void setData(ArrayList<Object> videoData) {
        this.videoData = videoData;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHomeShortVideoAdapter.ItemHomeShortVideoHolder holder, int position) {
        Object obj = videoData.get(position);
        if (obj instanceof VideoMainHome) {
            VideoMainHome video = (VideoMainHome) obj;
            Glide.with(holder.binding.getRoot().getContext())
                    .load(video.getVideoImage())
                    .placeholder(R.drawable.place_holder_square)
                    .centerCrop().into(holder.binding.imvVideoThumb);

            holder.binding.txtContentVideo.setText(video.getVideoTitle());
            // The video_views string is formatted with the count from Utilities.getTotalView.
            holder.binding.txtNumberView.setText(String.format(activity.getString(R.string.video_views), Utilities.getTotalView(video.getTotalViews())));
            // Copies id and url from VideoMainHome into a Video, which the click handler reads
            // when building the intent.
            Video temp = new Video();
            temp.setId(String.valueOf(video.getId()));
            temp.setLink(video.getUrl());
            temp.setOriginalPath(video.getUrl());
            holder.binding.getRoot().setOnClickListener(view -> {
                // The player is opened only when ApplicationController reports data access;
                // otherwise the app-wide register dialog is shown instead.
                if (ApplicationController.self().isData()) {
                    Intent mIntent = new Intent(activity, VideoPlayerV2Activity.class);
                    mIntent.putExtra("videoNewId", temp.getId());
                    mIntent.putExtra("typeVideoNew", 0);
                    mIntent.putExtra("channelNewId", temp.getChannel().getId());
                    activity.startActivity(mIntent);
                } else {
                    ApplicationController.self().initRequireRegisterDataDialog();
                }
            });
        }
    }

    @NonNull
    @Override
    public ItemHomeShortVideoAdapter.ItemHomeShortVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHomeShortVideoHolder(ItemShortVideoHomeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Keeps the generated binding so onBindViewHolder reaches views without lookups.
     */
    public static class ItemHomeShortVideoHolder extends RecyclerView.ViewHolder {
        private final ItemShortVideoHomeBinding binding;

        public ItemHomeShortVideoHolder(ItemShortVideoHomeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}

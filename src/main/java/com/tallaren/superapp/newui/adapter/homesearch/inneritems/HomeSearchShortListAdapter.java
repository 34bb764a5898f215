/*
 * Renders short-video results as thumbnail, title and view-count items. A tap opens the video in
 * VideoPlayerV2Activity when ApplicationController reports isData true, and otherwise shows the
 * register-data dialog. The list can come from the constructor or from setVideoMainHomes, and a
 * null list counts as empty. Each bind builds a Video from the item's id and url, and the click
 * handler reads from it, so the intent extras match the item last bound to that view.
 */
package com.tallaren.superapp.newui.adapter.homesearch.inneritems;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.databinding.ItemShortVideoHomeBinding;
import com.tallaren.superapp.kakoak.video.activity.VideoPlayerV2Activity;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.newui.model.VideoMainHome;
import com.tallaren.superapp.util.Utilities;

import java.util.List;

public class HomeSearchShortListAdapter extends RecyclerView.Adapter {
    List<VideoMainHome> videoMainHomes;
    BaseSlidingFragmentActivity activity;

    public HomeSearchShortListAdapter(List<VideoMainHome> videoMainHomes, BaseSlidingFragmentActivity activity) {
        this.videoMainHomes=videoMainHomes;
        this.activity=activity;
    }

    @Override
    public int getItemCount() {
        if(videoMainHomes ==null)return 0;
        else return videoMainHomes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((HomeSearchShortListHolder) holder,position);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setVideoMainHomes(List<VideoMainHome> videoMainHomes){
        this.videoMainHomes=videoMainHomes;
        notifyDataSetChanged();
    }

    public void onBindViewHolder(@NonNull HomeSearchShortListHolder holder, int position) {
        VideoMainHome home=videoMainHomes.get(position);
        // The Glide load is tied to the activity rather than to the item view.
        Glide.with(activity)
                .load(home.getVideoImage())
                .placeholder(AppResources.drawable.place_holder_square)
                .centerCrop()
                .into(holder.binding.imvVideoThumb);
        holder.binding.txtContentVideo.setText(home.getVideoTitle());
        // The raw view total goes through Utilities.getTotalView before it is put into the
        // video_views format string.
        holder.binding.txtNumberView.setText(String.format(activity.getString(AppResources.string.video_views), Utilities.getTotalView(home.getTotalViews())));
        // The Video is rebuilt on every bind. Its id is the item's numeric id turned into a
        // string, and the url serves as both link and original path.
        Video video=new Video();
        video.setId(String.valueOf(home.getId()));
        video.setLink(home.getUrl());
        video.setOriginalPath(home.getUrl());
        holder.binding.getRoot().setOnClickListener(v->{
            // isData is checked when tapped, not when bound, so the result follows the state at
            // the moment of the tap.
            if (ApplicationController.self().isData()) {
                Intent intent = new Intent(activity, VideoPlayerV2Activity.class);
                // The player gets the video id, a type value of 0, and the channel id read from
                // the Video built above.
                intent.putExtra("videoNewId", video.getId());
                intent.putExtra("typeVideoNew",0);
                intent.putExtra("channelNewId",video.getChannel().getId());
                activity.startActivity(intent);
            } else {
                ApplicationController.self().initRequireRegisterDataDialog();
            }
        });

    }

    @NonNull
    @Override
    public HomeSearchShortListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new HomeSearchShortListHolder(ItemShortVideoHomeBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));

    }
    public static class HomeSearchShortListHolder extends RecyclerView.ViewHolder{
        ItemShortVideoHomeBinding binding;
        public HomeSearchShortListHolder(@NonNull ItemShortVideoHomeBinding itemView) {
            super(itemView.getRoot());
            binding=itemView;
        }
    }
}

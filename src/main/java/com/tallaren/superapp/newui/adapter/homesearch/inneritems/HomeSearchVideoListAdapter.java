/*
 * Renders video results as thumbnail-and-title items and opens the tapped video's detail through
 * the utilities object from the application component. Like the short-video adapter, it takes its
 * list in the constructor or through setVideoMainHomes and treats null as empty. Each tap is gated
 * on ApplicationController's isData, and the register-data dialog is shown when it is false.
 */
package com.tallaren.superapp.newui.adapter.homesearch.inneritems;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.databinding.ItemHomeSearchVideoListBinding;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.newui.model.VideoMainHome;

import java.util.List;

public class HomeSearchVideoListAdapter extends RecyclerView.Adapter {

    /**
     * Stored by reference. HomeSearchNewAdapter supplies the same list twice, once here and once
     * through setVideoMainHomes.
     */
    List<VideoMainHome> videoMainHomes;
    BaseSlidingFragmentActivity activity;

    public HomeSearchVideoListAdapter(List<VideoMainHome> videoMainHomes, BaseSlidingFragmentActivity activity) {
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
        onBindViewHolder((HomeSearchVideoListHolder) holder,position);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setVideoMainHomes(List<VideoMainHome> videoMainHomes){
        this.videoMainHomes=videoMainHomes;
        notifyDataSetChanged();
    }

    public void onBindViewHolder(@NonNull HomeSearchVideoListHolder holder, int position) {
        VideoMainHome home=videoMainHomes.get(position);
        // A square placeholder stays until the thumbnail loads, and the image is center-cropped to
        // the avatar view.
        Glide.with(activity)
                .load(home.getVideoImage())
                .placeholder(AppResources.drawable.place_holder_square)
                .centerCrop()
                .into(holder.binding.videoAvatar);
        holder.binding.videoName.setText(home.getVideoTitle());
        // A Video is assembled on each bind from the item's id, as a string, and its url for both
        // link and original path, because openVideoDetail takes a Video rather than a
        // VideoMainHome.
        Video video=new Video();
        video.setId(String.valueOf(home.getId()));
        video.setLink(home.getUrl());
        video.setOriginalPath(home.getUrl());
        // The listener is replaced on each bind, so a recycled row opens the video captured at its
        // latest bind.
        holder.binding.getRoot().setOnClickListener(v->{
            // isData is read at tap time. When it is false no navigation happens and the
            // register-data dialog is shown instead.
            if (ApplicationController.self().isData()) {
                ApplicationController.self().getApplicationComponent().providesUtils().openVideoDetail(activity,video);

            } else {
                ApplicationController.self().initRequireRegisterDataDialog();
            }
        });

    }

    @NonNull
    @Override
    public HomeSearchVideoListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new HomeSearchVideoListHolder(ItemHomeSearchVideoListBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));

    }
    public static class HomeSearchVideoListHolder extends RecyclerView.ViewHolder{
        ItemHomeSearchVideoListBinding binding;
        public HomeSearchVideoListHolder(@NonNull ItemHomeSearchVideoListBinding itemView) {
            super(itemView.getRoot());
            binding=itemView;
        }
    }
}

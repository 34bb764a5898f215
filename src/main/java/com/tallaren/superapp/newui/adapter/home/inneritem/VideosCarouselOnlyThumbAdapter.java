/*
 * Shows video thumbnails in a carousel, each cell holding a centre-cropped square image, a title
 * and a formatted view count. The list comes in through setData, and a null list counts as empty.
 * Taps are gated on ApplicationController.isData. When it is true, the VideoMainHome is converted
 * and passed to the app's utils to open the video detail screen; otherwise the register-data
 * dialog is shown.
 */
package com.tallaren.superapp.newui.adapter.home.inneritem;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.databinding.VideosCarosuelItemOnlyThumbBinding;
import com.tallaren.superapp.newui.model.VideoMainHome;
import com.tallaren.superapp.util.Utilities;

import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class VideosCarouselOnlyThumbAdapter extends RecyclerView.Adapter<VideosCarouselOnlyThumbAdapter.VideoCarouselOnlyThumbViewHolder> {

    BaseSlidingFragmentActivity activity;
    private List<VideoMainHome> videoData;

    /**
     * Swaps the reference without notifying, so the owner must trigger a refresh for new items to
     * appear.
     */
    public void setData(List<VideoMainHome> videoData) {
        this.videoData = videoData;
    }

    public VideosCarouselOnlyThumbAdapter(BaseSlidingFragmentActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public VideoCarouselOnlyThumbViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoCarouselOnlyThumbViewHolder(VideosCarosuelItemOnlyThumbBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoCarouselOnlyThumbViewHolder holder, int position) {
        // position is within 0 to getItemCount()-1, which is zero while videoData is null, so the
        // list is set here.
        VideoMainHome data = videoData.get(position);

        // A null entry returns early, so a recycled holder keeps the image, text and click
        // listener of whatever it showed before.
        if (data == null) {
            return;
        }
        // Glide is tied to the row view's context, and the square placeholder shows until the
        // image loads.
        Glide.with(holder.binding.getRoot().getContext())
                .load(data.getVideoImage())
                .placeholder(R.drawable.place_holder_square)
                .centerCrop()
                .into(holder.binding.imvVideoThumb);

        holder.binding.txtContentVideo.setText(data.getVideoTitle());
        // Utilities.getTotalView turns the raw count into display text, which then fills the
        // video_views format string.
        holder.binding.txtNumberView.setText(String.format(activity.getString(R.string.video_views), Utilities.getTotalView(data.getTotalViews())));
        holder.binding.getRoot().setOnClickListener(v -> {
            if(ApplicationController.self().isData()) {
                // The conversion to a video object happens at tap time, using the VideoMainHome
                // captured when the row was bound.
                ApplicationController.self().getApplicationComponent().providesUtils().openVideoDetail(activity, VideoMainHome.convertToVideo(data));
            } else {
                ApplicationController.self().initRequireRegisterDataDialog();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        if(videoData != null) {
            return videoData.size();
        }
        return 0;
    }
    /**
     * Keeps the generated binding for direct access to the thumbnail, title and view-count views.
     */
    public static class VideoCarouselOnlyThumbViewHolder extends RecyclerView.ViewHolder {
        private final VideosCarosuelItemOnlyThumbBinding binding;
        public VideoCarouselOnlyThumbViewHolder(VideosCarosuelItemOnlyThumbBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

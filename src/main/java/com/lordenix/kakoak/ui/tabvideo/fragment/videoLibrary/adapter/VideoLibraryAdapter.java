/*
 * Shows a list of videos in a RecyclerView. setVideos copies the given list into the adapter's own
 * list and refreshes it. Each VideoHolder reads the video at its position to fill the title, view
 * count, publish time, channel name, duration and thumbnail. Row clicks, long clicks and taps on
 * the more icon go through the holder to the single VideoClickListener set on the adapter. The
 * holder keeps the last bound video, so every callback reports the item currently shown.
 */
package com.lordenix.kakoak.ui.tabvideo.fragment.videoLibrary.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import a.a.a.a.c_2;
import com.bumptech.glide.load.l;
import com.lordenix.kakoak.base.utils.TimeFormatter;
import com.lordenix.kakoak.common.utils.image.ImageLoader;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.model.tab_video.Video;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class VideoLibraryAdapter extends RecyclerView.Adapter<VideoLibraryAdapter.VideoHolder> {
    private Activity activity;
    /**
     * The adapter owns this list and never replaces it, so callers' lists are copied in and not
     * kept.
     */
    private ArrayList<Video> videos = new ArrayList<>();
    private VideoClickListener listener;

    public VideoLibraryAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setListener(VideoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflating with the parent but with attachToRoot false gives the item layout params from
        // the RecyclerView and leaves attaching the view to the RecyclerView.
        return new VideoHolder(inflater.inflate(R.layout.item_video_library, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Replaces the whole content. The passed list is copied, so later changes to it are not seen
     * until setVideos is called again. A null argument fails in addAll.
     */
    public void setVideos(ArrayList<Video> videos) {
        this.videos.clear();
        this.videos.addAll(videos);
        notifyDataSetChanged();
    }

    class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.tvChannel)
        TextView tvChannel;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.iv_more)
        ImageView ivMore;
        @BindView(R.id.tv_datetime)
        TextView tvDatetime;
        @BindView(R.id.tvNumberSeen)
        TextView tvNumberSeen;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        private Video video;

        VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            // Taps on the more icon reach onClick with the id iv_more, and onClick uses that id to
            // tell them apart from row clicks.
            if (ivMore != null)
                ivMore.setOnClickListener(this);
        }

        void bind(int position) {
            video = videos.get(position);
            Channel channel = video.getChannel();
            tvTitle.setText(video.getTitle());
            long totalView = video.getTotalView();
            // Counts above one use the video_views string, and zero or one use the view string.
            // For example, 1 gives view and 2 gives video_views, both formatted through
            // ListUtils.formatCount.
            if (totalView > 1) {
                tvNumberSeen.setText(String.format(activity.getString(R.string.video_views), ListUtils.formatCount(totalView)));
            } else {
                tvNumberSeen.setText(String.format(activity.getString(R.string.view), ListUtils.formatCount(totalView)));
            }
            // A publish time of zero or less hides the date. Otherwise the date is shown and
            // formatted with the activity's resources.
            if (video.getPublishTime() > 0) {
                if (tvDatetime != null) {
                    tvDatetime.setVisibility(View.VISIBLE);
                    tvDatetime.setText(TimeFormatter.formatTime(activity.getResources(), video.getPublishTime()));
                }
            } else {
                if (tvDatetime != null)
                    tvDatetime.setVisibility(View.GONE);
            }

            // The channel label is hidden when the video has no channel or the channel name is
            // empty.
            if (channel != null && !TextUtils.isEmpty(channel.getName())) {
                tvChannel.setVisibility(View.VISIBLE);
                tvChannel.setText(channel.getName());
            } else {
                tvChannel.setVisibility(View.GONE);
            }
            // tvDuration may be null because its binding is optional. An empty or null duration
            // hides it.
            if (tvDuration != null)
                if (!TextUtils.isEmpty(video.getDuration())) {
                    tvDuration.setText(video.getDuration());
                    tvDuration.setVisibility(View.VISIBLE);
                } else {
                    tvDuration.setVisibility(View.GONE);
                }
            // corner radius of 8dp converted to pixels
            int pixel = com.ashokvarma.bottomnavigation.a.a_2.a(activity, 8.0F);
            // The thumbnail is loaded into ivImage with a cross-fade, using the transform built
            // from the pixel value above.
            ImageLoader.builder().transform(new l[]{new c_2(pixel, 0)}).load(video.getImagePath())
                    .crossFade(true).build().into(ivImage);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, neither the more icon nor the row reacts.
            if (listener == null) return;
            if (v.getId() == R.id.iv_more) {
                if (listener != null)
                    listener.onMoreClicked(video);
            } else {
                // Before a row click is reported, the video's channel is changed in place: its
                // image url is emptied and its type is reset to the default value. The listener
                // therefore receives the changed channel.
                if (video.getChannel() != null) {
                    video.getChannel().setUrlImage("");
                    video.getChannel().setTypeChannel(Channel.TypeChanel.TYPE_DEFAULT.VALUE);
                }
                listener.onVideoClicked(video);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (listener != null)
                listener.onVideoLongClicked(video);
            // Returning false leaves the long click unconsumed, so the view does not treat the
            // press as fully handled.
            return false;
        }
    }

    /**
     * Each callback receives the video last bound to the holder that was touched.
     */
    public interface VideoClickListener {
        void onVideoClicked(Video video);

        void onVideoLongClicked(Video video);

        void onMoreClicked(Video video);
    }
}

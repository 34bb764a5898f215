/*
 * Shows one video search result and reports taps to the search listener. bindData accepts any item
 * but acts only on a Video, which it keeps for the click handlers. Each view is touched only if
 * the binding found it in the layout, since every field here except the root is bound optionally.
 * onClickItem and onClickItemMore do nothing until a Video has been bound and the listener
 * implements the matching callback interface.
 */
package com.lordenix.kakoak.module.search.holder;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.base.utils.TimeFormatter;
import com.lordenix.kakoak.model.tab_video.Video;
import com.lordenix.kakoak.module.search.callback.SearchCallbacks;
import com.lordenix.kakoak.module.search.query.ImageLoader;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

public class VideoDetailHolder extends RecyclerViewHelper.BaseViewHolder {
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_view_all)
    TextView tvViewAll;
    @BindView(R.id.tv_channel)
    TextView tvChannel;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.tv_created_date)
    TextView tvCreateDate;
    @BindView(R.id.cv_duration)
    CardView cvDuration;
    @BindView(R.id.layout_root)
    View viewRoot;
    private SearchCallbacks.SearchItemListener listener;
    /**
     * Last bound Video; it stays set when a later bindData gets a non-Video item, so clicks then
     * still refer to the earlier video.
     */
    private Video video;

    public VideoDetailHolder(View itemView, Activity activity, SearchCallbacks.SearchItemListener listener, int screenWidth) {
        super(itemView);
        this.listener = listener;

    }

    /**
     * typeLayout and tvNote are not read; an item that is not a Video leaves the row as it was.
     */
    public void bindData(Object item, int typeLayout, String tvNote) {
        if (item instanceof Video) {
            this.video = (Video) item;
            if (tvViewAll != null) {
                tvViewAll.setVisibility(View.GONE);
            }

            if (tvTitle != null) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(video.getTitle());
            }

            if (tvDescription != null) {
                tvDescription.setText(video.getDescription());
                tvDescription.setVisibility(!TextUtils.isEmpty(video.getDescription()) ? View.VISIBLE : View.GONE);
            }

            // If the channel or its name is missing, tvChannel keeps the visibility and text it
            // already had; this branch never hides it.
            if (tvChannel != null && video.getChannel() != null && video.getChannel().getName() != null) {
                tvChannel.setVisibility(View.VISIBLE);
                tvChannel.setText(video.getChannel().getName().trim());
            }

            if (cvDuration != null && tvDuration != null && !TextUtils.isEmpty(video.getDuration())) {
                cvDuration.setVisibility(View.VISIBLE);
                tvDuration.setText(video.getDuration());
            }

            if (tvView != null) {
                tvView.setVisibility(View.VISIBLE);
                // The format string is picked by count: a total of 0 or 1 uses R.string.view, 2 or
                // more uses R.string.video_views. Either one receives the count as formatted by
                // ListUtils.formatCount.
                tvView.setText(String.format(video.getTotalView() <= 1 ? tvView.getContext().getString(R.string.view) : tvView.getContext().getString(R.string.video_views), ListUtils.formatCount(video.getTotalView())));
            }

            if (tvCreateDate != null) {
                tvCreateDate.setVisibility(View.VISIBLE);
                // Creation time wins over publish time. For example, timeCreate 0 with a positive
                // publishTime shows the publish time, and when both are 0 or less the text is not
                // changed.
                if (video.getTimeCreate() > 0) {
                    tvCreateDate.setText(TimeFormatter.formatTime(tvView.getContext().getResources(), video.getTimeCreate()));
                } else if (video.getPublishTime() > 0) {
                    tvCreateDate.setText(TimeFormatter.formatTime(tvView.getContext().getResources(), video.getPublishTime()));
                }
            }

            ImageLoader.load(video.getImagePath(), ivCover, 11);
        }
    }

    @OnClick(R.id.layout_root)
    public void onClickItem() {
        // instanceof is false for a null listener, so a missing listener needs no extra check.
        if (listener instanceof SearchCallbacks.ChannelListener && video != null) {
            ((SearchCallbacks.ChannelListener) listener).onChannelClick(video);
        }
    }


    @OnClick(R.id.iv_more)
    public void onClickItemMore() {
        if (listener instanceof SearchCallbacks.MoreClickCallback && video != null) {
            listener.onMoreClick(video);
        }
    }
}

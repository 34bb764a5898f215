/*
 * Shows related videos in a RecyclerView: items of type Video get a card with a thumbnail and a
 * title, and every other item gets an empty zero-size spacer. A click travels from a card's root
 * view to the holder's onViewClicked, then to the adapter's onVideoClicked, and on to the
 * adapter's own listener if one is set. A card holds the adapter as its listener only while it is
 * attached to the window, so cards that have scrolled off screen or are being recycled cannot
 * report clicks.
 */
package com.lordenix.kakoak.ui.tabvideo.playVideo.movieDetail;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordenix.kakoak.common.device.ScreenUtils;
import com.lordenix.kakoak.common.device.image.ImageLoader;
import com.lordenix.kakoak.model.tab_video.Video;
import com.lordenix.kakoak.ui.tabvideo.BaseRecyclerAdapter;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class VideoRelatedAdapter extends BaseRecyclerAdapter<Object, LinearLayoutManager, RecyclerView.ViewHolder> implements VideoClickListener {
    private VideoClickListener listener;

    /**
     * A Video maps to 1, and anything else, null included, maps to 0; onCreateViewHolder depends
     * on these two values.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof Video)
            return 1;
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any nonzero type builds a card, so only type 0 yields a spacer.
        if (viewType != 0) {
            return new VideoRelatedHolder(layoutInflater, parent, activity);
        } else {
            return new SpaceHolder(layoutInflater, parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both holder kinds extend BaseViewHolder, so binding is handed to the holder along with
        // the full list and the position.
        if (holder instanceof BaseViewHolder) {
            BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
            baseViewHolder.bind(items, position);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof VideoRelatedHolder) {
            VideoRelatedHolder baseViewHolder = (VideoRelatedHolder) holder;
            baseViewHolder.setListener(this);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof VideoRelatedHolder) {
            VideoRelatedHolder baseViewHolder = (VideoRelatedHolder) holder;
            baseViewHolder.setListener(null);
        }
    }

    @Override
    public void onVideoClicked(Video video) {
        // With no listener set, the click is dropped without any error.
        if (listener != null)
            listener.onVideoClicked(video);
    }

    protected VideoRelatedAdapter() {
        super((Activity) null);
    }

    static class VideoRelatedHolder extends BaseViewHolder {
        @BindView(R.id.iv_thumb)
        ImageView ivThumb;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.root_item_video_related)
        RelativeLayout rootItemVideoRelated;

        private VideoClickListener listener;
        private Video video;

        VideoRelatedHolder(LayoutInflater inflater, ViewGroup parent, Activity activity) {
            super(inflater.inflate(R.layout.item_video_related, parent, false));

            // Sizes the thumbnail once per holder: screen width minus 100dp, capped at 300dp, with
            // a 16:9 height. For example, on a 1080px screen where 100dp is 300px and 300dp is
            // 900px, the width is min(900, 780) = 780 and the height is 780 * 9 / 16 = 438 after
            // integer division.
            int screenWidth = ScreenUtils.getScreenWidth(activity);
            screenWidth -= ListUtils.dpToPx(100f); // space left

            int maxWidth = ListUtils.dpToPx(300f);

            int itemWidth = Math.min(maxWidth, screenWidth);

            int itemHeight = itemWidth * 9 / 16;

            // ivThumb must already be bound by the BaseViewHolder constructor, or this call would
            // meet a null field.
            ViewGroup.LayoutParams layoutParams = ivThumb.getLayoutParams();
            layoutParams.height = itemHeight;
            layoutParams.width = itemWidth;

            ivThumb.setLayoutParams(layoutParams);
        }

        void setListener(VideoClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void bind(ArrayList<Object> objects, int position) {
            super.bind(objects, position);
            Object object = objects.get(position);
            // If a non-Video item is ever bound here, the check keeps the previous video and its
            // title and image.
            if (object instanceof Video) {
                video = (Video) object;
                tvTitle.setText(video.getTitle());
                ImageLoader.loadImage(video.getImagePath(), ivThumb);
            }
        }

        @OnClick(R.id.root_item_video_related)
        public void onViewClicked() {
            // Both must be set, so a click before the first bind, or while the card is detached,
            // does nothing.
            if (listener != null && video != null)
                listener.onVideoClicked(video);
        }
    }

    static class SpaceHolder extends BaseViewHolder {
        @BindView(R.id.root_space)
        View rootSpace;

        SpaceHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.item_channel_space, parent, false));

            ViewGroup.LayoutParams layoutParams = rootSpace.getLayoutParams();
            layoutParams.height = 0;
            layoutParams.width = 0;
            rootSpace.setLayoutParams(layoutParams);
        }
    }
}

/*
 * Feeds a RecyclerView of related films in which Video items become thumbnail rows and every other
 * item becomes a collapsed spacer. getItemViewType maps the item class to a type number,
 * onCreateViewHolder picks the holder from that number, and onBindViewHolder hands the whole list
 * plus the position to the holder. Click wiring follows the window lifecycle: a FilmRelatedHolder
 * gets the adapter as its listener while attached and loses it on detach. The adapter relays each
 * accepted click to its own listener field when that is set.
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
import com.lordenix.kakoak.model.tab_video.FilmGroup;
import com.lordenix.kakoak.model.tab_video.Video;
import com.lordenix.kakoak.ui.tabvideo.BaseRecyclerAdapter;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class FilmRelatedAdapter extends BaseRecyclerAdapter<Object, LinearLayoutManager, RecyclerView.v> implements OnVideoClickListener {
    private OnVideoClickListener listener;

    protected FilmRelatedAdapter() {
        super((Activity) null);
    }

    /**
     * Type 1 marks a Video and type 0 anything else, including null entries; onCreateViewHolder
     * relies on exactly this split.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = list.get(position);
        if (item instanceof Video) {
            return 1;
        }

        return 0;
    }

    @Override
    public RecyclerView.v onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any non-zero type builds a film row, so only 0 yields the spacer.
        if (viewType != 0) {
            return new FilmRelatedHolder(activity, inflater, parent);
        } else {
            return new SpaceHolder(activity, inflater, parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.v holder, int position) {
        // Holders that are not a BaseViewHolder are left unbound.
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).bind(list, position);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.v holder) {
        super.onViewAttachedToWindow(holder);
        // Setting the listener on attach rather than on bind means a holder only reports clicks
        // while it is on screen.
        if (holder instanceof FilmRelatedHolder) {
            ((FilmRelatedHolder) holder).setListener(this);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.v holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof FilmRelatedHolder) {
            ((FilmRelatedHolder) holder).setListener(null);
        }
    }

    @Override
    public void onVideoClick(Video video) {
        // Clicks are dropped while no outer listener is set.
        if (listener != null) {
            listener.onVideoClick(video);
        }
    }

    static class SpaceHolder extends BaseViewHolder {
        @BindView(R.id.root_space) View rootSpace;

        SpaceHolder(Activity activity, LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.item_channel_space, parent, false));
            // The layout is inflated at full size and then shrunk to 0 by 0, so spacer items take
            // no room; this needs rootSpace to be bound by the time super returns.
            ViewGroup.LayoutParams params = rootSpace.getLayoutParams();
            params.width = params.height = 0;
            rootSpace.setLayoutParams(params);
        }
    }

    static class FilmRelatedHolder extends BaseViewHolder {

        @BindView(R.id.root_item_film_related)
        RelativeLayout rootItemFilmRelated;
        @BindView(R.id.iv_thumb)
        ImageView ivThumb;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        private Video video;
        private FilmGroup filmGroup;
        private int groupId;
        private OnVideoClickListener listener;

        FilmRelatedHolder(Activity activity, LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.item_film_related, parent, false));
            // three thumbnails per row, capped at 300dp, height 1.5 times the width
            int width = ScreenUtils.getScreenWidth(activity);
            int padding = ListUtils.dpToPx(16.0F);
            // For example, on a 1080 px wide screen where 16dp is 48 px, (1080 - 192) / 3 = 296,
            // plus 4 gives 300; the 300dp cap (900 px there) does not apply, so the thumbnail is
            // 300 by 450 px.
            width = (width - padding * 4) / 3;
            width = width + 4;

            width = Math.min(ListUtils.dpToPx(300.0F), width);
            double height = 1.5 * width;

            ViewGroup.LayoutParams params = ivThumb.getLayoutParams();
            params.height = (int) height;
            params.width = width;

            ivThumb.setLayoutParams(params);
        }

        void setListener(OnVideoClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void bind(final ArrayList<Object> list, final int position) {
            super.bind(list, position);

            Object object = list.get(position);
            if (object instanceof Video) {
                video = (Video) object;
                filmGroup = video.getFilmGroup();

                // A null filmGroup and a group id that is not an integer both throw here and end
                // as groupId 0, which makes the row skip its text and image and ignore clicks.
                try {
                    groupId = Integer.valueOf(filmGroup.getGroupId());
                } catch (Exception ex) {
                    groupId = 0;
                }

                if (filmGroup == null || groupId == 0) {
                    return;
                }
                tvTitle.setText(filmGroup.getGroupName());
                ImageLoader.loadImage(filmGroup.getGroupImage(), ivThumb);

            }
        }

        @OnClick(R.id.root_item_film_related)
        public void onViewClicked() {
            // A groupId of 0 means bind found no usable group, so the click is not reported.
            if (listener != null && groupId != 0) {
                listener.onVideoClick(video);
            }
        }
    }
}

/*
 * Shows a mixed list in a RecyclerView, drawing each Video as a 16:9 thumbnail card with its title
 * and image, and any other object as a zero-size space cell. The adapter registers itself as each
 * card's click listener while the card is attached and removes itself on detach. It then passes
 * the clicked Video on to the listener given by setOnItemVideoRelatedListener. A card reports a
 * click only once it has been bound to a Video.
 */
package com.tallaren.superapp.ui.tabvideo.playVideo.movieDetail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.common.utils.ScreenManager;
import com.tallaren.superapp.common.utils.image.ImageManager;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.ui.tabvideo.BaseAdapterV2;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

public class VideoRelatedAdapter extends BaseAdapterV2<Object, LinearLayoutManager, RecyclerView.ViewHolder> implements OnItemVideoRelatedListener {
    public static final int NORMAL = 1;
    public static final int SPACE = 0;
    private OnItemVideoRelatedListener onItemVideoRelatedListener;

    public VideoRelatedAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemViewType(int position) {
        // Any entry that is not a Video, including null, maps to SPACE.
        if (items.get(position) instanceof Video) {
            return NORMAL;
        }

        return SPACE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown view type falls through to the thumbnail holder.
        switch (viewType) {
            case SPACE:
                return new SpaceHolder(layoutInflater, parent);
            case NORMAL:
            default:
                return new VideoRelatedHolder(layoutInflater, parent, activity);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders that do not extend the base ViewHolder are left unbound.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindData(items, position);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Registering here and clearing on detach means only attached cards forward clicks to this
        // adapter.
        if (holder instanceof VideoRelatedHolder) {
            ((VideoRelatedHolder) holder).setOnItemVideoRelatedListener(this);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof VideoRelatedHolder) {
            ((VideoRelatedHolder) holder).setOnItemVideoRelatedListener(null);
        }
    }

    public void setOnItemVideoRelatedListener(OnItemVideoRelatedListener onItemVideoRelatedListener) {
        this.onItemVideoRelatedListener = onItemVideoRelatedListener;
    }

    /**
     * The click is dropped when no outer listener has been set.
     */
    @Override
    public void onItemVideoRelatedClick(Video item) {
        if (onItemVideoRelatedListener != null) {
            onItemVideoRelatedListener.onItemVideoRelatedClick(item);
        }
    }

    /**
     * Placeholder for non-Video entries; it takes no space in the list.
     */
    static class SpaceHolder extends ViewHolder {
        View rootSpace;

        SpaceHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(AppResources.layout.item_channel_space, parent, false));
            View root = itemView;
            rootSpace = root.findViewById(AppResources.id.root_space);
            ViewGroup.LayoutParams params = rootSpace.getLayoutParams();
            // Zero width and height keep the space cell invisible regardless of its layout file.
            params.height = 0;
            params.width = 0;
            rootSpace.setLayoutParams(params);
        }
    }

    static class VideoRelatedHolder extends ViewHolder {
        ImageView ivThumb;
        TextView tvTitle;
        RelativeLayout rootItemVideoRelated;

        /**
         * Stays null until the first bind; a click before then is ignored.
         */
        private Video mVideo;

        private OnItemVideoRelatedListener onItemVideoRelatedListener;

        VideoRelatedHolder(LayoutInflater inflater, ViewGroup parent, Activity activity) {
            super(inflater.inflate(AppResources.layout.item_video_related, parent, false));
            View root = itemView;
            ivThumb = root.findViewById(AppResources.id.iv_thumb);
            tvTitle = root.findViewById(AppResources.id.tv_title);
            rootItemVideoRelated = root.findViewById(AppResources.id.root_item_video_related);
            // 16:9 thumbnail, capped at 300dp wide
            int padding = Utilities.dpToPx(100.0F);
            int width = ScreenManager.getWidth(activity) - padding;
            // Worked example at 3 px per dp on a 1080 px screen: width is 1080 - 300 = 780, which
            // is under the 900 px cap. h is then 780 * 9 / 16 = 438, because the integer division
            // drops .75 before the cast.
            int w = width;
            w = Math.min(Utilities.dpToPx(300.0F), w);
            int h = (int) (w * 9 / 16);
            ViewGroup.LayoutParams params = ivThumb.getLayoutParams();
            params.height = h;
            params.width = w;
            ivThumb.setLayoutParams(params);
            rootItemVideoRelated.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemVideoRelatedListener == null)
                        return;
                    // Guards against a click arriving before any Video has been bound.
                    if (mVideo != null) {
                        onItemVideoRelatedListener.onItemVideoRelatedClick(mVideo);
                    }
                }
            });
        }

        @Override
        public void bindData(ArrayList<Object> items, int position) {
            super.bindData(items, position);
            Object object = items.get(position);
            // A non-Video item leaves the previous title, image and mVideo in place.
            if (object instanceof Video) {
                mVideo = (Video) object;
                tvTitle.setText(mVideo.getTitle());
                ImageManager.showImageRoundV2(mVideo.getImagePath(), ivThumb);
            }
        }

        void setOnItemVideoRelatedListener(OnItemVideoRelatedListener onItemVideoRelatedListener) {
            this.onItemVideoRelatedListener = onItemVideoRelatedListener;
        }
    }
}

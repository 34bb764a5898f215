/*
 * Shows a mixed list in a RecyclerView, drawing each Video as a poster card with its film group's
 * name and image, and any other object as a zero-size space cell. A click goes from a card's root
 * view to the holder's listener. The adapter sets itself as that listener when the card attaches
 * and clears it when the card detaches. The adapter then forwards the Video to the listener given
 * through setOnItemFilmRelatedListener. A card reports a click only after bindData has parsed a
 * nonzero numeric group id.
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
import com.tallaren.superapp.model.tab_video.FilmGroup;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.ui.tabvideo.BaseAdapterV2;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

public class FilmRelatedAdapter extends BaseAdapterV2<Object, LinearLayoutManager, RecyclerView.ViewHolder> implements OnItemFilmRelatedListener {
    public static final int NORMAL = 1;
    public static final int SPACE = 0;
    private OnItemFilmRelatedListener onItemFilmRelatedListener;

    public FilmRelatedAdapter(Activity activity) {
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
        // An unknown view type falls through to the poster holder.
        switch (viewType) {
            case SPACE:
                return new SpaceHolder(activity, layoutInflater, parent);
            case NORMAL:
            default:
                return new FilmRelatedHolder(activity, layoutInflater, parent);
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
        // The holder's listener is set here and cleared on detach, so a card forwards clicks only
        // while it is attached.
        if (holder instanceof FilmRelatedHolder) {
            ((FilmRelatedHolder) holder).setOnItemFilmRelatedListener(this);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof FilmRelatedHolder) {
            ((FilmRelatedHolder) holder).setOnItemFilmRelatedListener(null);
        }
    }

    public void setOnItemFilmRelatedListener(OnItemFilmRelatedListener onItemFilmRelatedListener) {
        this.onItemFilmRelatedListener = onItemFilmRelatedListener;
    }

    /**
     * With no outer listener set, the click is dropped.
     */
    @Override
    public void onItemFilmRelatedClick(Video item) {
        if (onItemFilmRelatedListener != null) {
            onItemFilmRelatedListener.onItemFilmRelatedClick(item);
        }
    }

    /**
     * Stands in for non-Video entries without taking up any room in the list.
     */
    static class SpaceHolder extends ViewHolder {
        View rootSpace;

        SpaceHolder(Activity activity, LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(AppResources.layout.item_channel_space, parent, false));
            View root = itemView;
            rootSpace = root.findViewById(AppResources.id.root_space);
            ViewGroup.LayoutParams params = rootSpace.getLayoutParams();
            // Both dimensions are forced to 0, so the placeholder stays invisible whatever size
            // the layout gives it.
            params.height = 0;
            params.width = 0;
            rootSpace.setLayoutParams(params);
        }
    }

    static class FilmRelatedHolder extends ViewHolder {
        ImageView ivThumb;
        TextView tvTitle;
        RelativeLayout rootItemFilmRelated;

        private Video mVideo;
        private FilmGroup mFilmGroup;
        /**
         * Numeric form of the film group id; 0 means missing or unparsable, and in that case
         * clicks are ignored.
         */
        private int groupId;

        private OnItemFilmRelatedListener onItemFilmRelatedListener;

        FilmRelatedHolder(Activity activity, LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(AppResources.layout.item_film_related, parent, false));
            View root = itemView;
            ivThumb = root.findViewById(AppResources.id.iv_thumb);
            tvTitle = root.findViewById(AppResources.id.tv_title);
            rootItemFilmRelated = root.findViewById(AppResources.id.root_item_film_related);
            // About three posters per screen width, 2:3 aspect, capped at 300dp wide
            int padding = Utilities.dpToPx(16.0F);
            int width = ScreenManager.getWidth(activity) - padding * 4;
            // Worked example at 3 px per dp on a 1080 px screen: padding is 48, width is 1080 -
            // 192 = 888, and w is 296 + 4 = 300. That is below the 900 px cap, so h is 450.
            int w = (width / 3) + 4;
            w = Math.min(Utilities.dpToPx(300.0F), w);
            // The cast truncates any fractional pixel of the height.
            int h = (int) (w * 1.5);
            ViewGroup.LayoutParams params = ivThumb.getLayoutParams();
            params.height = h;
            params.width = w;
            ivThumb.setLayoutParams(params);
            rootItemFilmRelated.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemFilmRelatedListener == null)
                        return;
                    // A card bound to an item without a valid group never reports a click, even
                    // with a listener set.
                    if (groupId != 0) {
                        onItemFilmRelatedListener.onItemFilmRelatedClick(mVideo);
                    }
                }
            });
        }

        @Override
        public void bindData(ArrayList<Object> items, int position) {
            super.bindData(items, position);
            Object object = items.get(position);
            if (object instanceof Video) {
                mVideo = (Video) object;
                mFilmGroup = mVideo.getFilmGroup();
                // A null film group throws inside the try, and so does a null or non-numeric id;
                // both are caught and leave groupId at 0.
                try {
                    groupId = Integer.valueOf(mFilmGroup.getGroupId());
                } catch (Exception ignored) {
                    groupId = 0;
                }
                // An item without a usable group sets neither title nor image.
                if (mFilmGroup == null || groupId == 0)
                    return;
                // The card shows the group's name and image, not the episode's own data.
                tvTitle.setText(mFilmGroup.getGroupName());
                ImageManager.showImageRoundV2(mFilmGroup.getGroupImage(), ivThumb);
            }
        }

        void setOnItemFilmRelatedListener(OnItemFilmRelatedListener onItemFilmRelatedListener) {
            this.onItemFilmRelatedListener = onItemFilmRelatedListener;
        }
    }
}

/*
 * Feeds a RecyclerView with a channel header, video rows, a load-more row and an empty-state row,
 * picking the holder type from each item's info object or item type. A full bind passes the item's
 * ChannelObject or VideoObject to the matching holder. getChangePayload compares old and new
 * VideoObjects and returns a Bundle of changed fields, and the payload bind uses it to refresh
 * only the like, share or comment part of a video row. The isTabVideo flag from setTabVideo is
 * passed to every header bind, so it should be set before binding.
 */
package com.tallaren.superapp.ui.tabvideo.subscribeChannel.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.ViewUtils;
import com.tallaren.superapp.ui.tabvideo.BaseAdapter;
import com.tallaren.superapp.ui.tabvideo.holder.ChannelHeaderHolder;
import com.tallaren.superapp.ui.tabvideo.holder.ChannelHeaderHolder.ChannelObject;
import com.tallaren.superapp.ui.tabvideo.holder.ChannelHeaderHolder.OnChannelHeaderListener;
import com.tallaren.superapp.ui.tabvideo.holder.LoadMoreHolder;
import com.tallaren.superapp.ui.tabvideo.holder.VideoNormalHolder;
import com.tallaren.superapp.ui.tabvideo.holder.VideoNormalHolder.VideoObject;

import java.util.List;

class SubscribeChannelAdapter extends BaseAdapter {
    /**
     * View type codes matched again in onCreateViewHolder; the load-more row uses the literal -1
     * in both places.
     */
    private static final int EMPTY = 2;
    private static final int HEARD = 1;
    /**
     * Forwarded to ChannelHeaderHolder.bindData on each header bind; false until setTabVideo is
     * called.
     */
    private boolean isTabVideo;

    public SubscribeChannelAdapter(BaseSlidingFragmentActivity context) {
        super(context);
    }

    @Override
    protected Object getChangePayload(ItemObject oldItem, ItemObject newItem) {
        // A flag is written only for a field that differs, so an empty Bundle means nothing
        // tracked changed.
        Bundle diff = new Bundle();
        Clone info1 = oldItem.getInfo();
        Clone info2 = newItem.getInfo();
        // Only pairs of video rows are compared; header, load-more and empty items never produce a
        // payload.
        if (info1 instanceof VideoObject && info2 instanceof VideoObject) {
            VideoObject videoObject1 = (VideoObject) info1;
            VideoObject videoObject2 = (VideoObject) info2;

            // Compares the display strings rather than raw counts, so a change that renders to the
            // same text sets no flag.
            if (!videoObject1.getTextLike().equals(videoObject2.getTextLike())) {
                diff.putBoolean("like", true);
            }
            if (!videoObject1.getTextComment().equals(videoObject2.getTextComment())) {
                diff.putBoolean("comment", true);
            }
            if (!videoObject1.getTextShare().equals(videoObject2.getTextShare())) {
                diff.putBoolean("share", true);
            }
            if ((videoObject1.getVideo().isPlaying() != videoObject2.getVideo().isPlaying())) {
                diff.putBoolean("play", true);
            }
        }
        // Null rather than an empty Bundle means no payload is attached to the change.
        if (diff.isEmpty()) {
            return null;
        }
        return diff;
    }

    @Override
    public int getItemViewType(int position) {
        // Order matters: an item whose info is a ChannelObject is a header whatever its type, and
        // load-more and empty are checked before deferring to the base adapter.
        ItemObject item = itemObjects.get(position);
        if (item.getInfo() instanceof ChannelObject) {
            return HEARD;
        } else if (item.getType() == Type.LOAD_MORE) {
            return -1;
        } else if (item.getType() == Type.EMPTY) {
            return EMPTY;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void pauseRequests() {
        super.pauseRequests();
        VideoNormalHolder.pauseRequests();
    }

    @Override
    public void resumeRequests() {
        super.resumeRequests();
        VideoNormalHolder.resumeRequests();
    }

    public void setTabVideo(boolean tabVideo) {
        isTabVideo = tabVideo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each case mirrors a code from getItemViewType; the default builds a video row for every
        // type the base adapter returns.
        switch (viewType) {
            case HEARD:
                // The shared onItemListener is cast to each holder's listener type, so it must
                // implement both OnChannelHeaderListener and OnVideoNormalListener, as
                // OnItemSubscribeChannelListener does, or this throws ClassCastException.
                return new ChannelHeaderHolder(activity,layoutInflater, parent, (OnChannelHeaderListener) onItemListener);
            case -1:
                return new LoadMoreHolder(layoutInflater, parent);
            case EMPTY:
                return new EmptyHolder(layoutInflater, parent);
            default:
                return new VideoNormalHolder(layoutInflater, parent, (VideoNormalHolder.OnVideoNormalListener) onItemListener, activity);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            // If we don't have payloads/diffs, just call onBindViewHolder() as normal
            super.onBindViewHolder(holder, position, payloads);
        }
        else {
            // Else, we have the diff bundle that we returned from getChangePayload()
            Bundle diff = (Bundle) payloads.get(0);
            // Only video rows react to payloads; other holders given a payload are left as they
            // are.
            if (holder instanceof VideoNormalHolder) {
                VideoNormalHolder videoHolder = (VideoNormalHolder) holder;
                // Each flag refreshes only its own part of the row, e.g. a diff holding only
                // "like" calls bindHear and leaves share and comment untouched.
                if (diff.getBoolean("like", false)) {
                    videoHolder.bindHear();
                }
                if (diff.getBoolean("share", false)) {
                    videoHolder.bindShare();
                }
                if (diff.getBoolean("comment", false)) {
                    videoHolder.bindComment();
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Binds only when holder and info types agree; a mismatched pair, or a load-more holder,
        // is left unbound here.
        ItemObject itemObject = itemObjects.get(position);
        Clone info = itemObject.getInfo();
        if (holder instanceof ChannelHeaderHolder && info instanceof ChannelObject) {
            ChannelHeaderHolder headerHolder = (ChannelHeaderHolder) holder;
            headerHolder.bindData(((ChannelObject) info), isTabVideo);
        } else if (holder instanceof VideoNormalHolder && info instanceof VideoObject) {
            VideoNormalHolder normalHolder = (VideoNormalHolder) holder;
            normalHolder.bindData((VideoObject) info);
        } else if (holder instanceof EmptyHolder) {
            EmptyHolder emptyHolder = (EmptyHolder) holder;
            emptyHolder.bindData();
        }
    }

    /**
     * Empty-state row that reuses the loading layout and fills it with the no-followed-channel
     * texts and icon.
     */
    public static class EmptyHolder extends ViewHolder {
        /**
         * Field initializers run after the ViewHolder constructor, so itemView is already the
         * inflated layout; any id missing from it leaves the field null, hence the checks in
         * bindData.
         */
        LinearLayout llRoot = itemView.findViewById(AppResources.id.empty_layout);
        TextView tvEmptyTitle = itemView.findViewById(AppResources.id.tvEmptyTitle);
        TextView tvEmptyDes = itemView.findViewById(AppResources.id.tvEmptyDesc);
        AppCompatImageView imgType = itemView.findViewById(AppResources.id.imgType);

        EmptyHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(AppResources.layout.include_loading_view_v5, parent, false));
        }

        public void bindData() {
            if (llRoot != null) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Replaces the root's layout params with full width, wrapped height and a 60 dp
                // top margin converted to pixels.
                params.topMargin = ViewUtils.dpToPx(60);
                llRoot.setLayoutParams(params);
            }
            if (tvEmptyTitle != null) {
                tvEmptyTitle.setText(ApplicationController.self().getString(AppResources.string.no_followed_channel_video));
                tvEmptyTitle.setVisibility(View.VISIBLE);
            }
            if (tvEmptyDes != null) {
                tvEmptyDes.setText(ApplicationController.self().getString(AppResources.string.no_followed_channel_video_des));
                tvEmptyDes.setVisibility(View.VISIBLE);
            }
            if (imgType != null) {
                imgType.setVisibility(View.VISIBLE);
                imgType.setImageResource(AppResources.drawable.ic_empty_video);
            }
        }
    }

    /**
     * Combined listener type that a host can implement so both casts in onCreateViewHolder
     * succeed.
     */
    interface OnItemSubscribeChannelListener extends OnItemListener, ChannelHeaderHolder.OnChannelHeaderListener, VideoNormalHolder.OnVideoNormalListener {}
}

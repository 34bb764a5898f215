/*
 * Feeds a RecyclerView list of ChannelItems, showing each as a channel header, a video row, a
 * load-more row or an empty-state card. getItemViewType picks a numeric code, onCreateViewHolder
 * turns that code into a holder, and onBindViewHolder fills the holder; the header is also given
 * the channelSelected flag set from outside. For video items, getChangePayload reports which
 * fields changed so the payload bind can refresh just those parts. onResume and onPause switch a
 * VideoNormalHolder placeholder off and on.
 */
package com.lordenix.kakoak.ui.tabvideo.subscribeChannel.detail;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.utils.PackageUtils;
import com.lordenix.kakoak.ui.tabvideo.BaseMultiTypeAdapter;
import com.lordenix.kakoak.ui.tabvideo.holder.ChannelHeaderHolder;
import com.lordenix.kakoak.ui.tabvideo.holder.LoadMoreHolder;
import com.lordenix.kakoak.ui.tabvideo.holder.VideoNormalHolder;
import com.tallaren.superapp.R;

import java.util.List;

class SubscribeChannelAdapter extends BaseMultiTypeAdapter {

    /**
     * The setter stores the flag without notifying, so the header shows a new value only after its
     * next full bind.
     */
    private boolean channelSelected;

    public SubscribeChannelAdapter(BaseSlidingFragmentActivity activity) {
        super(activity);
    }

    public void setChannelSelected(boolean channelSelected) {
        this.channelSelected = channelSelected;
    }

    @Override
    public int getItemViewType(int position) {
        // Header content is tested before the item type, so a ChannelObject item becomes a header
        // whatever its type says. Codes 1, -1 and 2 must match the cases in onCreateViewHolder,
        // and any other code from the base class falls to the video holder there.
        ChannelItem channelItem = items.get(position);
        ItemContent content = channelItem.getContent();
        if (content instanceof ChannelHeaderHolder.ChannelObject) {
            return 1;
        } else if (channelItem.getType() == ItemType.LOAD_MORE) {
            return -1;
        } else if (channelItem.getType() == ItemType.EMPTY) {
            return 2;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public BaseChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The shared listener is cast to the interface each holder needs, so it must implement
        // both; ChannelItemCallbacks combines them, and a listener lacking one throws
        // ClassCastException when that holder is created.
        switch (viewType) {
            case 1:
                return new ChannelHeaderHolder(activity, inflater, parent, (ChannelHeaderHolder.ChannelHeaderListener) listener);
            case 2:
                return new EmptyHolder(inflater, parent);
            case -1:
                return new LoadMoreHolder(inflater, parent);
            default:
                return new VideoNormalHolder(inflater, parent, (VideoNormalHolder.VideoActionListener) listener, activity);
        }
    }

    @Override
    protected Object getChangePayload(ChannelItem oldItem, ChannelItem newItem) {
        // Holds one true flag per changed video field. For example, equal like states and comment
        // counts but different share counts give only share=true. Non-video pairs, or pairs with
        // no change, return null.
        Bundle diffBundle = new Bundle();
        ItemContent oldContent = oldItem.getContent();
        ItemContent newContent = newItem.getContent();
        if (oldContent instanceof VideoNormalHolder.VideoObject && newContent instanceof VideoNormalHolder.VideoObject) {
            VideoNormalHolder.VideoObject oldVideo = (VideoNormalHolder.VideoObject) oldContent;
            VideoNormalHolder.VideoObject newVideo = (VideoNormalHolder.VideoObject) newContent;
            if (!oldVideo.getLikeState().equals(newVideo.getLikeState())) {
                diffBundle.putBoolean("like", true);
            }
            if (!oldVideo.getCommentCount().equals(newVideo.getCommentCount())) {
                diffBundle.putBoolean("comment", true);
            }
            if (!oldVideo.getShareCount().equals(newVideo.getShareCount())) {
                diffBundle.putBoolean("share", true);
            }
            // (!a) == b is true exactly when the two playing states differ; for example, false
            // then true gives true == true.
            if (!oldVideo.getVideo().isPlaying() == newVideo.getVideo().isPlaying()) {
                diffBundle.putBoolean("play", true);
            }
        }
        if (diffBundle.isEmpty()) return null;
        return diffBundle;
    }

    @Override
    public void onBindViewHolder(BaseChannelHolder holder, int position, List<Object> payloads) {
        // With no payload, the holder gets a full bind through the base class. Otherwise only the
        // first payload is read, and it is cast to the Bundle built in getChangePayload.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            /*
             * Bind with payloads
             * */
            Bundle bundle = (Bundle) payloads.get(0);
            // Non-video holders are left unchanged when a payload arrives.
            if (holder instanceof VideoNormalHolder) {
                VideoNormalHolder videoHolder = (VideoNormalHolder) holder;
                if (bundle.getBoolean("like", false)) {
                    videoHolder.bindLikeState();
                }
                if (bundle.getBoolean("share", false)) {
                    videoHolder.bindShareCount();
                }
                if (bundle.getBoolean("comment", false)) {
                    videoHolder.bindCommentCount();
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseChannelHolder holder, int position) {
        ChannelItem channelItem = items.get(position);
        ItemContent content = channelItem.getContent();
        // Both the holder class and the content class must match; a mismatched pair, or a
        // LoadMoreHolder, is left unbound.
        if (holder instanceof ChannelHeaderHolder && content instanceof ChannelHeaderHolder.ChannelObject) {
            ((ChannelHeaderHolder) holder).bind((ChannelHeaderHolder.ChannelObject) content, channelSelected);
        } else if (holder instanceof VideoNormalHolder && content instanceof VideoNormalHolder.VideoObject) {
            ((VideoNormalHolder) holder).bind((VideoNormalHolder.VideoObject) content);
        } else if (holder instanceof EmptyHolder) {
            ((EmptyHolder) holder).showEmptyState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A static VideoNormalHolder call, not one per holder; onPause reverses it after its own
        // base call.
        VideoNormalHolder.disablePlaceholder();
    }

    @Override
    public void onPause() {
        super.onPause();
        VideoNormalHolder.enablePlaceholder();
    }

    /**
     * A single type for a listener that satisfies every cast in onCreateViewHolder as well as
     * channel selection.
     */
    interface ChannelItemCallbacks extends ChannelSelectListener, ChannelHeaderHolder.ChannelHeaderListener, VideoNormalHolder.VideoActionListener {

    }

    /**
     * Shows a fixed empty-state message built from string and drawable resources, ignoring the
     * item's content.
     */
    public static class EmptyHolder extends BaseChannelHolder {
        @BindView(R.id.empty_layout)
        LinearLayout llRoot;
        @BindView(R.id.tvEmptyTitle)
        TextView tvEmptyTitle;
        @BindView(R.id.tvEmptyDesc)
        TextView tvEmptyDes;
        @BindView(R.id.imgType)
        AppCompatImageView imgType;

        EmptyHolder(LayoutInflater inflater, ViewGroup parent) {
            // Inflated without attaching to parent, as RecyclerView requires; ButterKnife then
            // fills the four fields and throws if any id is absent.
            super(inflater.inflate(R.layout.include_loading_view_v5, parent, false));
            ButterKnife.bind(this, itemView);
        }

        public void showEmptyState() {
            // Each field is null-checked before use. The root's layout params are replaced on
            // every bind, giving it full width and a 60 dp top margin converted to pixels.
            if (llRoot != null) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = PackageUtils.dpToPx(60);
                llRoot.setLayoutParams(params);
            }
            if (tvEmptyTitle != null) {
                tvEmptyTitle.setText(ApplicationController.getInstance().getString(R.string.no_followed_channel_video));
                tvEmptyTitle.setVisibility(View.VISIBLE);
            }
            if (tvEmptyDes != null) {
                tvEmptyDes.setText(ApplicationController.getInstance().getString(R.string.no_followed_channel_video_des));
                tvEmptyDes.setVisibility(View.VISIBLE);
            }
            if (imgType != null) {
                imgType.setVisibility(View.VISIBLE);
                imgType.setImageResource(R.drawable.ic_empty_video);
            }
        }
    }
}

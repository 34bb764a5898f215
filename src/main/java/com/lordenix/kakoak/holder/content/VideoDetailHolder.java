/*
 * Shows one video row: title, duration, channel avatar, a metadata line of channel name, view
 * count and publish time, a live marker and a cover image. bind accepts a HomeItem, a ContentItem
 * wrapping one, a Video, or a BannerData wrapping one. It routes each to one of two fill methods
 * that apply the same visibility rules to different getters. Click handlers for the row, the
 * option button and the avatar are attached once in the constructors, read the last bound object
 * when clicked, and report it with the current adapter position.
 */
package com.lordenix.kakoak.holder.content;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.base.utils.TimeFormatter;
import com.lordenix.kakoak.listener.ItemActionListener2;
import com.lordenix.kakoak.listener.SafeClickListener;
import com.lordenix.kakoak.model.tab_video.Video;
import com.lordenix.kakoak.module.tab_home.image.ImageLoader;
import com.lordenix.kakoak.module.tab_home.model.ContentItem;
import com.lordenix.kakoak.module.tab_home.model.HomeItem;
import com.lordenix.kakoak.module.video.model.BannerData;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

public class VideoDetailHolder extends RecyclerViewHelper.BaseViewHolder {

    @BindView(R.id.layout_root)
    View viewRoot;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_total_view)
    TextView tvTotalView;
    @BindView(R.id.tv_datetime)
    TextView tvDatetime;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.button_option)
    View btnOption;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_live_stream)
    View ivLiveStream;

    /**
     * Taken from the activity at construction, so activity must be non-null; used for format
     * strings, the dot drawable and relative time text.
     */
    private Resources resources;
    /**
     * Last object given to bind; null before the first bind, which makes every click a no-op.
     */
    private Object data;

    public VideoDetailHolder(View view, Activity activity, ItemActionListener2 listener) {
        super(view);
        resources = activity.getResources();
        setClickListeners(listener);
    }

    public VideoDetailHolder(View view, Activity activity, ItemActionListener2 listener, int width) {
        super(view);
        resources = activity.getResources();
        setClickListeners(listener);
        // A width above zero replaces the root's layout width and requests a new layout. Otherwise
        // the layout's own width stays, so MATCH_PARENT and WRAP_CONTENT, being negative, cannot
        // be passed here.
        if (width > 0) {
            ViewGroup.LayoutParams layoutParams = viewRoot.getLayoutParams();
            layoutParams.width = width;
            viewRoot.setLayoutParams(layoutParams);
            viewRoot.requestLayout();
        }
    }

    private void setClickListeners(ItemActionListener2 listener) {
        if (viewRoot != null) {
            viewRoot.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View view) {
                    if (data != null && listener != null) {
                        listener.onItemClick(data, getAdapterPosition());
                    }
                }
            });
        }

        if (btnOption != null) {
            btnOption.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View view) {
                    if (data != null && listener != null) {
                        listener.onOptionClick(data, getAdapterPosition());
                    }
                }
            });
        }
        // The avatar click goes to its own callback; like the other two, it is skipped when the
        // view is absent or nothing is bound yet.
        if (ivAvatar != null) {
            ivAvatar.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View view) {
                    if (data != null && listener != null) {
                        listener.onAvatarClick(data, getAdapterPosition());
                    }
                }
            });
        }
    }

    private void bindTabHomeData(HomeItem item) {
        if (tvTitle != null) tvTitle.setText(item.getTitle());

        // A duration of zero or less hides the label; a positive value is formatted by
        // TimeFormatter.
        if (tvDuration != null) {
            int s = item.getDuration();
            if (s > 0) {
                tvDuration.setText(TimeFormatter.formatDuration(s));
                tvDuration.setVisibility(View.VISIBLE);
            } else
                tvDuration.setVisibility(View.GONE);
        }

        if (ivAvatar != null) {
            // Only a positive channel id shows the avatar, so ids of zero or below count as no
            // channel.
            if (item.getChannelId() <= 0) {
                ivAvatar.setVisibility(View.GONE);
            } else {
                ivAvatar.setVisibility(View.VISIBLE);
                ImageLoader.loadAvatar(item.getChannelImageUrl(), ivAvatar);
            }
        }


        long totalView = item.getTotalView();
        String channelName = item.getChannelName();
        // a dot separator is drawn before a label only when a label before it is shown
        boolean hasDot = false;
        if (tvDesc != null) {
            if (!TextUtils.isEmpty(channelName)) {
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(channelName);
                hasDot = true;
            } else {
                tvDesc.setVisibility(View.GONE);
            }
        }

        // Exactly one view uses the singular string with a literal 1. More views use the plural
        // string with the count compacted by ListUtils.formatCount, and zero or negative hides the
        // label. Setting the start drawable to null when no label precedes it also clears a dot
        // left from an earlier bind of this recycled holder.
        if (tvTotalView != null) {
            if (totalView == 1) {
                tvTotalView.setVisibility(View.VISIBLE);
                tvTotalView.setText(String.format(resources.getString(R.string.view), "1"));
                tvTotalView.setCompoundDrawablesRelativeWithIntrinsicBounds(hasDot ? resources.getDrawable(R.drawable.ic_dot) : null, null, null, null);
                hasDot = true;
            } else if (totalView > 1) {
                tvTotalView.setVisibility(View.VISIBLE);
                tvTotalView.setText(String.format(resources.getString(R.string.video_views), ListUtils.formatCount(totalView)));
                tvTotalView.setCompoundDrawablesRelativeWithIntrinsicBounds(hasDot ? resources.getDrawable(R.drawable.ic_dot) : null, null, null, null);
                hasDot = true;
            } else {
                tvTotalView.setVisibility(View.GONE);
            }
        }


        // Example: an empty channel name, 5 views and a positive publish time give a hidden
        // description, a view count with no dot that sets hasDot, and a time with a leading dot.
        // The time label is last, so it does not update hasDot.
        if (tvDatetime != null) {
            if (item.getPublishTime() > 0) {
                tvDatetime.setVisibility(View.VISIBLE);
                tvDatetime.setText(TimeFormatter.formatTimeAgo(resources, item.getPublishTime()));
                tvDatetime.setCompoundDrawablesRelativeWithIntrinsicBounds(hasDot ? resources.getDrawable(R.drawable.ic_dot) : null, null, null, null);
            } else {
                tvDatetime.setVisibility(View.GONE);
            }
        }

        // Set on every bind, so a live marker from a previous item does not remain on a recycled
        // row.
        if (ivLiveStream != null)
            ivLiveStream.setVisibility(item.isLive() ? View.VISIBLE : View.GONE);

        ImageLoader.loadCover(ivCover, item.getCoverUrl());
    }

    /**
     * Same layout rules as bindTabHomeData, with three differences. The duration arrives as
     * ready-made text shown as is, the avatar depends on a non-null channel object instead of an
     * id, and the cover comes from the image path.
     */
    private void bindVideoData(Video video) {
        if (tvTitle != null) tvTitle.setText(video.getTitle());

        if (tvDuration != null) {
            String s = video.getDuration();
            if (TextUtils.isEmpty(s)) {
                tvDuration.setVisibility(View.GONE);
            } else {
                tvDuration.setText(s);
                tvDuration.setVisibility(View.VISIBLE);
            }
        }

        if (ivAvatar != null) {
            if (video.getChannel() == null) {
                ivAvatar.setVisibility(View.GONE);
            } else {
                ivAvatar.setVisibility(View.VISIBLE);
                ImageLoader.loadAvatar(video.getChannel().getUrlImage(), ivAvatar);
            }
        }

        long totalView = video.getTotalView();
        String channelName = video.getChannelName();
        boolean hasDot = false;
        if (tvDesc != null) {
            if (!TextUtils.isEmpty(channelName)) {
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(channelName);
                hasDot = true;
            } else {
                tvDesc.setVisibility(View.GONE);
            }
        }

        // Same three-way rule as for home items: 1 uses the singular string, above 1 the plural
        // with a compacted count, otherwise the label is hidden.
        if (tvTotalView != null) {
            if (totalView == 1) {
                tvTotalView.setVisibility(View.VISIBLE);
                tvTotalView.setText(String.format(resources.getString(R.string.view), "1"));
                tvTotalView.setCompoundDrawablesRelativeWithIntrinsicBounds(hasDot ? resources.getDrawable(R.drawable.ic_dot) : null, null, null, null);
                hasDot = true;
            } else if (totalView > 1) {
                tvTotalView.setVisibility(View.VISIBLE);
                tvTotalView.setText(String.format(resources.getString(R.string.video_views), ListUtils.formatCount(totalView)));
                tvTotalView.setCompoundDrawablesRelativeWithIntrinsicBounds(hasDot ? resources.getDrawable(R.drawable.ic_dot) : null, null, null, null);
                hasDot = true;
            } else {
                tvTotalView.setVisibility(View.GONE);
            }
        }


        if (tvDatetime != null) {
            if (video.getPublishTime() > 0) {
                tvDatetime.setVisibility(View.VISIBLE);
                tvDatetime.setText(TimeFormatter.formatTimeAgo(resources, video.getPublishTime()));
                tvDatetime.setCompoundDrawablesRelativeWithIntrinsicBounds(hasDot ? resources.getDrawable(R.drawable.ic_dot) : null, null, null, null);
            } else {
                tvDatetime.setVisibility(View.GONE);
            }
        }

        if (ivLiveStream != null)
            ivLiveStream.setVisibility(video.isLive() ? View.VISIBLE : View.GONE);

        ImageLoader.loadCover(ivCover, video.getImagePath());
    }

    @Override
    public void bind(Object data, int position) {
        this.data = data;
        if (data instanceof HomeItem) {
            bindTabHomeData((HomeItem) data);
        } else if (data instanceof ContentItem) {
            if (((ContentItem) data).getItem() instanceof HomeItem) {
                bindTabHomeData((HomeItem) ((ContentItem) data).getItem());
            }
        } else if (data instanceof Video) {
            bindVideoData((Video) data);
        } else if (data instanceof BannerData) {
            if (((BannerData) data).getData() instanceof Video) {
                bindVideoData((Video) ((BannerData) data).getData());
            }
        }
    }
}

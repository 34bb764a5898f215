/*
 * Shows a single channel as a cover image, name and follower count, and reports a tap on the row
 * to a ChannelListener. For type 6 the constructor sets the row width from SearchHelper. bind
 * keeps the channel so onClickItem can pass it back.
 */
package com.lordenix.kakoak.module.search.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.module.search.callback.SearchCallbacks;
import com.lordenix.kakoak.module.search.query.ImageLoader;
import com.lordenix.kakoak.module.search.query.SearchHelper;
import com.lordenix.kakoak.ui.imageview.roundedimageview.RoundedImageView;
import com.lordenix.kakoak.ui.view.tab_video.SubscribeChannelLayout;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

public class ChannelVideoDetailHolder extends RecyclerViewHelper.BaseViewHolder {
    @BindView(R.id.layout_root)
    View viewRoot;
    @BindView(R.id.iv_cover)
    RoundedImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_view_all)
    TextView tvViewAll;
    @BindView(R.id.tv_number_follow)
    TextView tvNumberFollow;
    @BindView(R.id.button_subscribe)
    SubscribeChannelLayout btnSubscribe;

    private Channel channel;
    private SearchCallbacks.SearchItemListener listener;
    private Activity activity;

    public ChannelVideoDetailHolder(View itemView, Activity activity, SearchCallbacks.SearchItemListener listener, int type) {
        super(itemView);
        this.listener = listener;
        this.activity = activity;

        // Only type 6 overrides the root width with SearchHelper.getItemWidth(); other types keep
        // the layout's width.
        if (type == 6) {
            int width = SearchHelper.getItemWidth();
            ViewGroup.LayoutParams layoutParams = viewRoot.getLayoutParams();
            layoutParams.width = width;
            viewRoot.setLayoutParams(layoutParams);
            viewRoot.requestLayout();
        }
    }

    /**
     * Returns an empty string for zero or fewer followers, the singular string with "1" for one
     * follower, and the plural string with ListUtils.formatCount for more. With no activity it
     * falls back to the bare number.
     */
    private String formatFollowers(long follower) {
        if (follower <= 0) {
            return "";
        }
        if (activity != null) {
            return follower == 1 ?
                    String.format(activity.getString(R.string.onmedia_follower), "1") :
                    String.format(activity.getString(R.string.onmedia_followers), ListUtils.formatCount(follower));
        } else {
            return String.valueOf(follower);
        }
    }

    public void bind(Object item, int position, String query) {
        if (item instanceof Channel) {
            channel = (Channel) item;

            if (tvViewAll != null) {
                tvViewAll.setVisibility(View.GONE);
            }
            if (tvTitle != null) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(channel.getName());
            }
            if (tvNumberFollow != null) {
                tvNumberFollow.setText(formatFollowers(channel.getNumFollow()));
                // Shown only for a positive count, so the empty string from formatFollowers is
                // never displayed.
                tvNumberFollow.setVisibility(channel.getNumFollow() > 0 ? View.VISIBLE : View.GONE);
            }
            ImageLoader.loadImage(channel.getUrlImage(), ivCover);
        }
    }

    @OnClick(R.id.layout_root)
    public void onClickItem() {
        if (listener instanceof SearchCallbacks.ChannelListener) {
            // channel stays null until the first bind with a Channel, so a tap before that does
            // nothing.
            if (channel != null) {
                ((SearchCallbacks.ChannelListener) listener).onChannelClick(channel);
            }
        }
    }
}

/*
 * Shows one video channel in search results, with its name, follower count and cover image, and
 * reports a click to a video listener along with the bound Channel. When the holder is built for
 * section kind 6, the kind that BoxHolder lays out horizontally, the root view's width is set to a
 * fixed value from SearchUtils.
 */
package com.tallaren.superapp.module.search.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.base.utils.ImageBusiness;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.module.search.listener.SearchAllListener;
import com.tallaren.superapp.module.search.utils.SearchUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.view.tab_video.SubscribeChannelLayout;
import com.tallaren.superapp.util.Utilities;

public class ChannelVideoDetailHolder extends BaseAdapter.ViewHolder {
    View viewRoot;
    TextView tvTitle, tvViewAll;
    TextView tvNumberFollow;
    RoundedImageView ivCover;
    SubscribeChannelLayout btnSubscribe;
    private SearchAllListener.OnAdapterClick listener;
    private Activity activity;
    private Channel data;

    public ChannelVideoDetailHolder(View view, Activity activity, SearchAllListener.OnAdapterClick listener, int parentType) {
        super(view);
        this.listener = listener;
        this.activity = activity;
        if (parentType == 6) {
            int widthChannel = SearchUtils.getWidthChannelVideo();
            // The existing layout params are changed and then set back, so the view picks up the
            // new width.
            ViewGroup.LayoutParams params = viewRoot.getLayoutParams();
            params.width = widthChannel;
            viewRoot.setLayoutParams(params);
            viewRoot.requestLayout();
        }
    }

    /**
     * Returns an empty string for zero or negative counts and the singular resource with "1" for
     * exactly one. Otherwise it returns the plural resource with a shortened number. Without an
     * activity, it falls back to the raw digits.
     */
    private String getTextFollow(long follows) {
        if (follows <= 0) return "";
        if (activity != null) {
            if (follows == 1) return String.format(activity.getString(R_2.string.onmedia_follower), "1");
            else
                return String.format(activity.getString(R_2.string.onmedia_followers), Utilities.shortenLongNumber(follows));
        }
        return String.valueOf(follows);
    }

    public void bindData(Object object, int position, String keySearch) {
        if (object instanceof Channel) {
            data = (Channel) object;
            // View-all is hidden for a single channel card.
            if (tvViewAll != null) tvViewAll.setVisibility(View.GONE);
            if (tvTitle != null) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(data.getName());
            }
            if (tvNumberFollow != null) {
                tvNumberFollow.setText(getTextFollow(data.getNumFollow()));
                // A zero count hides the row rather than showing empty text.
                tvNumberFollow.setVisibility(data.getNumFollow() > 0 ? View.VISIBLE : View.GONE);
            }
            ImageBusiness.setChannelVideo(data.getUrlImage(), ivCover);
        }
    }

    public void onClickItem() {
        // Nothing happens until bindData has stored a Channel or when the listener lacks the video
        // interface.
        if (listener instanceof SearchAllListener.OnClickBoxVideo) {
            if (data != null)
                ((SearchAllListener.OnClickBoxVideo) listener).onClickChannelItem(data);
        }
    }
}

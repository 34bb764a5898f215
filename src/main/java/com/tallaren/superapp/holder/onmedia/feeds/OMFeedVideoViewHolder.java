/*
 * Fills a video feed card with the channel name and avatar, a view count, the title and a
 * thumbnail, loading images with Glide. The two-argument constructor binds views through
 * ButterKnife, sizes the thumbnail to 16:9 of the screen width minus padding, and routes clicks on
 * the root and the view count to this holder's onClick. setElement stores the item, applies the
 * base elements, then updateData fills the views from the item's content.
 */
package com.tallaren.superapp.holder.onmedia.feeds;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tallaren.superapp.R_2;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.onmedia.ChannelOnMedia;
import com.tallaren.superapp.database.model.onmedia.FeedContent;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.util.Utilities;

public class OMFeedVideoViewHolder extends OMFeedBaseViewHolder implements View.OnClickListener {
    private static final String TAG = "OMFeedVideoViewHolder";
    View itemVideoRoot;
    ImageView ivChannel;
    TextView tvChannel;
    ImageView ivVideo;
    TextView tvTotalView;
    TextView tvTitle;
    private BaseSlidingFragmentActivity activity;

    /**
     * Delegates to the two-argument constructor for view binding and sizing, then keeps the
     * hosting activity.
     */
    public OMFeedVideoViewHolder(View view, ApplicationController app, BaseSlidingFragmentActivity activity) {
        this(view, app);
        this.activity = activity;
    }

    /**
     * When the feed content is null nothing is updated, so the views keep whatever they showed
     * before.
     */
    private void updateData() {
        FeedContent feedContent = feedModel.getFeedContent();
        if (feedContent != null) {
            ChannelOnMedia channel = feedContent.getChannel();
            // A missing or nameless channel hides the channel name and shows the bundled logo; a
            // named channel without an avatar URL also gets that logo.
            if (channel == null || TextUtils.isEmpty(channel.getName())) {
                tvChannel.setVisibility(View.GONE);
                Glide.with(getApplication())
                        .load(R_2.drawable.ic_logokeeng_new)
                        .into(ivChannel);
            } else {
                tvChannel.setVisibility(View.VISIBLE);
                tvChannel.setText(channel.getName());
                if (TextUtils.isEmpty(feedContent.getChannel().getAvatarUrl())) {
                    Glide.with(getApplication())
                            .load(R_2.drawable.ic_logokeeng_new)
                            .into(ivChannel);
                } else {
                    Glide.with(getApplication())
                            .load(feedContent.getChannel().getAvatarUrl())
                            .apply(new RequestOptions()
                                    .placeholder(R_2.drawable.error))
                            .into(ivChannel);
                }
            }
            long countView = feedContent.getCountView();
            // Zero or negative counts hide the text. Since the count here is at least 1, the
            // singular string is used only for exactly 1. The number is formatted by
            // Utilities.getTotalView.
            if (countView > 0) {
                tvTotalView.setText(String.format(countView <= 1 ? getRes().getString(R_2.string.view) : getRes().getString(R_2.string.video_views), Utilities.getTotalView(countView)));
                tvTotalView.setVisibility(View.VISIBLE);
            } else {
                tvTotalView.setVisibility(View.GONE);
            }
            tvTitle.setText(feedContent.getItemName());
            Glide.with(getApplication())
                    .load(feedContent.getImageUrl())
                    .apply(new RequestOptions()
                            .placeholder(R_2.color.bg_onmedia_content_item))
                    .into(ivVideo);
        }
    }

    @Override
    public void setElement(Object obj) {
        // feedModel is assigned before setBaseElements and updateData, and updateData reads it.
        feedModel = (FeedModelOnMedia) obj;
        setBaseElements(obj);
        updateData();

    }

    public OMFeedVideoViewHolder(View view, ApplicationController app) {
        super(view, app);
        ButterKnife.bind(this, view);
        // Example: a 1080 px screen with a 48 px padding offset gives padding 96, w = 984 and
        // height 984 * 9 / 16 = 553 after integer division.
        int padding = app.getResources().getDimensionPixelOffset(R_2.dimen.padding_16) * 2;
        int w = app.getWidthPixels() - padding;
        // ivVideo must already be bound by the ButterKnife call above, or this line throws.
        ViewGroup.LayoutParams layoutParams = ivVideo.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = w * 9 / 16;
        ivVideo.setLayoutParams(layoutParams);
        itemVideoRoot.setOnClickListener(this);
        tvTotalView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
    }
}

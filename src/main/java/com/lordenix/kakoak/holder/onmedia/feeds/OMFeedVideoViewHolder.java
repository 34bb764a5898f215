/*
 * Binds an on-media feed entry of video type into a card with a 16:9 thumbnail, a title, a channel
 * name and avatar, and a view count. The constructor binds views, sizes the thumbnail from the
 * screen's short side and registers click handling. bindData then stores the model and fills the
 * views from its feed content. Taps go to the base holder's listener together with the stored
 * model.
 */
package com.lordenix.kakoak.holder.onmedia.feeds;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.onmedia.FeedContent;
import com.lordenix.kakoak.database.model.onmedia.FeedModelOnMedia;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

public class OMFeedVideoViewHolder extends BaseOnMediaViewHolder implements View.OnClickListener {

    private static final String TAG = "OMFeedVideoViewHolder";

    @BindView(R.id.ivVideo)
    ImageView ivVideo;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivAvatarChannel)
    ImageView ivChannel;
    @BindView(R.id.tvChannel)
    TextView tvChannel;
    @BindView(R.id.itemVideoRoot)
    View itemVideoRoot;

    @BindView(R.id.tv_total_view)
    TextView tvTotalView;
    /**
     * Set only by the three-argument constructor; the two-argument path leaves it null.
     */
    private BaseSlidingFragmentActivity activity;

    public OMFeedVideoViewHolder(View view, ApplicationController controller, BaseSlidingFragmentActivity activity) {
        this(view, controller);
        this.activity = activity;
    }

    public OMFeedVideoViewHolder(View view, ApplicationController controller) {
        super(view,controller);
        ButterKnife.bind(this, view);
        // 16:9 thumbnail spanning the width minus side paddings
        int deviceWidth = controller.getScreenShortSide()
                - controller.getResources().getDimensionPixelOffset(R.dimen.padding_16) * 2;
        // Example: a 1080 px short side with padding_16 at 48 px gives width 1080 - 96 = 984 and
        // height 984 * 9 / 16 = 553 after integer division. Basing the size on the short side
        // keeps it the same in either orientation.
        ViewGroup.LayoutParams layoutParams = ivVideo.getLayoutParams();
        layoutParams.width = deviceWidth;
        layoutParams.height = deviceWidth * 9 / 16;
        ivVideo.setLayoutParams(layoutParams);
        itemVideoRoot.setOnClickListener(this);
        tvTotalView.setOnClickListener(this);
    }

    @Override
    public void bindData(Object bindData) {
        // Stored before binding, since bindFeedContent reads this field rather than the argument.
        feedModel = (FeedModelOnMedia) bindData;
        bindCommon(bindData);
        bindFeedContent();
    }

    @Override
    public void onClick(View v) {
        // Only the avatar id and the root id are forwarded; a tap on any other registered view
        // matches no case and does nothing.
        switch (v.getId()) {
            case R.id.ivAvatarChannel:
                if (getListener() != null)
                    getListener().onClickChannel(feedModel);
                break;
            case R.id.itemVideoRoot:
                if (getListener() != null)
                    getListener().onClickMediaItem(feedModel);
                break;
        }
    }

    private void bindFeedContent() {
        FeedContent dataModel = feedModel.getFeedContent();

        // A model without feed content leaves every view as it was, including any data from a
        // previously bound item.
        if (dataModel != null) {
            // Without a named channel, the name is hidden but the avatar still loads
            // ic_logokeeng_new, so the image never keeps an older channel's avatar.
            if (dataModel.getChannel() != null && !TextUtils.isEmpty(dataModel.getChannel().getName())) {
                tvChannel.setVisibility(View.VISIBLE);
                tvChannel.setText(dataModel.getChannel().getName());
                if (TextUtils.isEmpty(dataModel.getChannel().getAvatarUrl()))
                    Glide.with(getAppContext()).load(R.drawable.ic_logokeeng_new).into(ivChannel);
                else
                    Glide.with(getAppContext()).load(dataModel.getChannel().getAvatarUrl()).apply(new RequestOptions().a(R.drawable.error)).into(ivChannel);
            } else {
                tvChannel.setVisibility(View.GONE);
                Glide.with(getAppContext()).load(R.drawable.ic_logokeeng_new).into(ivChannel);
            }

            long countView = dataModel.getCountView();
            // Zero or negative counts hide the label. Within this branch, countView <= 1 holds
            // only for exactly 1, which picks R.string.view. For 2500, the R.string.video_views
            // format is filled with ListUtils.formatViewCount(2500).
            if (countView > 0) {
                String views;
                if (countView <= 1) {
                    views = getResources().getString(R.string.view);
                } else {
                    views = getResources().getString(R.string.video_views);
                }
                tvTotalView.setText(String.format(views, ListUtils.formatViewCount(countView)));
                tvTotalView.setVisibility(View.VISIBLE);
            } else {
                tvTotalView.setVisibility(View.GONE);
            }

            tvTitle.setText(dataModel.getItemName());
            Glide.with(getAppContext())
                    .load(dataModel.getImageUrl())
                    .apply(new RequestOptions().a(R.color.bg_onmedia_content_item))
                    .into(ivVideo);
        }
    }
}

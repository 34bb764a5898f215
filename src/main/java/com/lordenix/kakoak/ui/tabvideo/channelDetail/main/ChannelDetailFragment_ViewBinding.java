/*
 * Binds the channel detail screen's views to the fields of a ChannelDetailFragment and wires four
 * click handlers, using ButterKnife's Utils lookups. The constructor finds each view id in the
 * given source view, checks it against the field's declared type and stores it on the target. A
 * missing or mistyped view makes the lookup fail, and the quoted description names the field.
 * unbind works once: it nulls every field it set, detaches the four click listeners and leaves the
 * target cleared, so a second call throws.
 */
package com.lordenix.kakoak.ui.tabvideo.channelDetail.main;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.imageview.roundedimageview.RoundedImageView;
import com.lordenix.kakoak.ui.view.tab_video.SubscribeChannelLayout;
import com.tallaren.superapp.R;

/**
 * A non-null target means the bindings are live; unbind sets it to null, which also serves as the
 * "already cleared" flag.
 */
public class ChannelDetailFragment_ViewBinding implements Unbinder {

    private ChannelDetailFragment target;

    /**
     * These four views get click listeners. They are kept apart from the target's fields so unbind
     * can still reach them after those fields are nulled.
     */
    private View ivBackView;
    private View emptyRetryButtonView;
    private View ivChannelEditorView;
    private View ivUploadVideoView;

    public ChannelDetailFragment_ViewBinding(final ChannelDetailFragment target, View source) {
        this.target = target;

        View view;
        // The description covers both the field and the handler, so a lookup error names
        // everything that depends on this view.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onIvBackClicked'");
        // castView checks the found view against ImageView before assigning it, so iv_back must be
        // an ImageView in the layout.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores clicks until it re-enables itself on a posted
        // main-thread message, so a quick double tap calls onIvBackClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvBackClicked();
            }
        });
        // Views without handlers are found and type-checked in one step and are not kept anywhere
        // else in this binding.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", CoordinatorLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", ProgressLoading.class);
        target.frameLoading = Utils.findRequiredViewAsType(source, R.id.frame_loading, "field 'frameLoading'", LinearLayout.class);
        target.emptyProgress = Utils.findRequiredViewAsType(source, R.id.empty_progress, "field 'emptyProgress'", ProgressLoading.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
        target.emptyRetryText1 = Utils.findRequiredViewAsType(source, R.id.empty_retry_text1, "field 'emptyRetryText1'", TextView.class);
        target.emptyRetryText2 = Utils.findRequiredViewAsType(source, R.id.empty_retry_text2, "field 'emptyRetryText2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.empty_retry_button, "field 'emptyRetryButton' and method 'onEmptyRetryButtonClicked'");
        target.emptyRetryButton = Utils.castView(view, R.id.empty_retry_button, "field 'emptyRetryButton'", ImageView.class);
        emptyRetryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEmptyRetryButtonClicked();
            }
        });
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
        target.frameEmpty = Utils.findRequiredViewAsType(source, R.id.frame_empty, "field 'frameEmpty'", LinearLayout.class);
        target.ivChannelCover = Utils.findRequiredViewAsType(source, R.id.iv_channel_cover, "field 'ivChannelCover'", ImageView.class);
        target.ivChannelAvatar = Utils.findRequiredViewAsType(source, R.id.iv_channel_avatar, "field 'ivChannelAvatar'", RoundedImageView.class);
        target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tvChannelName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_channel_editor, "field 'ivChannelEditor' and method 'onIvChannelEditorClicked'");
        // ivChannelEditor is typed as TextView in spite of its prefix; the view at
        // iv_channel_editor must be a TextView or the cast check fails.
        target.ivChannelEditor = Utils.castView(view, R.id.iv_channel_editor, "field 'ivChannelEditor'", TextView.class);
        ivChannelEditorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvChannelEditorClicked();
            }
        });
        // btnChannelSubscription is a SubscribeChannelLayout and gets no click handler in this
        // binding.
        target.btnChannelSubscription = Utils.findRequiredViewAsType(source, R.id.button_channel_subscription, "field 'btnChannelSubscription'", SubscribeChannelLayout.class);
        target.tvNumberSubscriptions = Utils.findRequiredViewAsType(source, R.id.tv_number_subscriptions, "field 'tvNumberSubscriptions'", TextView.class);
        target.tvNumberVideo = Utils.findRequiredViewAsType(source, R.id.tv_number_video, "field 'tvNumberVideo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_upload_video, "field 'ivUploadVideo' and method 'onIvUploadClicked'");
        // iv_upload_video and iv_channel_name must be AppCompatImageView, not just ImageView, to
        // pass the cast check.
        target.ivUploadVideo = Utils.castView(view, R.id.iv_upload_video, "field 'ivUploadVideo'", AppCompatImageView.class);
        ivUploadVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvUploadClicked();
            }
        });
        target.ivChannelName = Utils.findRequiredViewAsType(source, R.id.iv_channel_name, "field 'ivChannelName'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        ChannelDetailFragment target = this.target;
        // The first unbind nulls target, so any later call fails here instead of touching the
        // fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields so the guard above trips on every later call.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.viewPager = null;
        target.tabLayout = null;
        target.appBarLayout = null;
        target.content = null;
        target.loadingView = null;
        target.frameLoading = null;
        target.emptyProgress = null;
        target.emptyText = null;
        target.emptyRetryText1 = null;
        target.emptyRetryText2 = null;
        target.emptyRetryButton = null;
        target.emptyLayout = null;
        target.frameEmpty = null;
        target.ivChannelCover = null;
        target.ivChannelAvatar = null;
        target.tvChannelName = null;
        target.ivChannelEditor = null;
        target.btnChannelSubscription = null;
        target.tvNumberSubscriptions = null;
        target.tvNumberVideo = null;
        target.ivUploadVideo = null;
        target.ivChannelName = null;

        // The anonymous listeners hold the fragment. Clearing them through the stored views stops
        // these views from keeping the fragment reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        emptyRetryButtonView.setOnClickListener(null);
        emptyRetryButtonView = null;
        ivChannelEditorView.setOnClickListener(null);
        ivChannelEditorView = null;
        ivUploadVideoView.setOnClickListener(null);
        ivUploadVideoView = null;
    }
}

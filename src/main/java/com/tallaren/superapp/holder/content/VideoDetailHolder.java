/*
 * Binds a video row from four input shapes. Content and TabHomeModel go through bindDataHome;
 * Video and VideoPagerModel go through the private bindData(Video) overload. Both routines fill
 * the same views, reading different getters: title, duration, channel avatar and name, a formatted
 * view count, a relative publish time with a dot icon, a live marker, and a cover plus a blurred
 * copy of the same image. Resources captured in the constructor feed the string and drawable
 * lookups during binding. initListener wires root, option and avatar clicks, which forward the
 * last bound object.
 */
package com.tallaren.superapp.holder.content;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.R2;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.DateTimeUtils;
import com.tallaren.superapp.base.utils.ImageBusiness;
import com.tallaren.superapp.listeners.OnClickContentVideo;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.module.tab_home.model.Content;
import com.tallaren.superapp.module.tab_home.model.TabHomeModel;
import com.tallaren.superapp.module.video.model.VideoPagerModel;
import com.tallaren.superapp.util.Utilities;

import butterknife.BindView;
import transformation.BlurTransform;

public class VideoDetailHolder extends BaseAdapter.ViewHolder {
    @BindView(R2.id.viewRoot)
    View viewRoot;
    @BindView(R2.id.ivCover)
    ImageView ivCover;
    @BindView(R2.id.btnOption)
    View btnOption;
    @BindView(R2.id.tvDuration)
    TextView tvDuration;
    @BindView(R2.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R2.id.tvTotalView)
    TextView tvTotalView;
    @BindView(R2.id.ivCoverBlur)
    ImageView ivCoverBlur;
    @BindView(R2.id.tv_channel)
    TextView tv_channel;
    @BindView(R2.id.tvDatetime)
    TextView tvDatetime;
    @BindView(R2.id.ivLiveStream)
    View ivLiveStream;

    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.tvDesc)
    TextView tvDesc;

    /**
     * Taken from the Activity in both constructors, so act must be non-null. Both bind routines
     * use it for the view-count template, the relative time and the dot drawable.
     */
    private Resources res;
    private Object data;

    public VideoDetailHolder(View view, Activity act, OnClickContentVideo listener) {
        super(view);
        res = act.getResources();
        initListener(listener);
    }


    /**
     * Same as the other constructor; in addition, a positive widthItem forces the root's layout
     * width to that many pixels.
     */
    public VideoDetailHolder(View view, Activity act, OnClickContentVideo listener, int widthItem) {
        super(view);
        res = act.getResources();
        initListener(listener);
        if (widthItem > 0) {
            ViewGroup.LayoutParams lpItem = viewRoot.getLayoutParams();
            lpItem.width = widthItem;
            viewRoot.setLayoutParams(lpItem);
            viewRoot.requestLayout();
        }
    }

    private void bindDataHome(Content content) {
        if (tvTitle != null) {
            tvTitle.setText(content.getName());
        }
        if (tvDuration != null) {
            // Duration is an int from getDurationInt, formatted by DateTimeUtils.getDuration; zero
            // or a negative value hides the label.
            int durat = content.getDurationInt();
            if (durat > 0) {
                tvDuration.setText(DateTimeUtils.getDuration(durat));
                tvDuration.setVisibility(View.VISIBLE);
            } else {
                tvDuration.setVisibility(View.GONE);
            }
        }
        if (ivAvatar != null) {
            // A channel id of zero or less hides the avatar, and no avatar image is requested.
            if (content.getChannelId() <= 0) {
                ivAvatar.setVisibility(View.GONE);
            } else {
                ivAvatar.setVisibility(View.VISIBLE);
                ImageBusiness.setChannelVideo(content.getChannelAvatar(), ivAvatar);
            }
        }

        long totalView = content.getTotalViews();
        String channelName = content.getChannelName();
        tv_channel.setText(channelName);

        tvTotalView.setVisibility(View.VISIBLE);
        // The video_views string is a format template; its placeholder receives the count as
        // rendered by Utilities.getTotalView.
        String tmpTotalView = String.format(res.getString(AppResources.string.video_views), Utilities.getTotalView(totalView));
        tvTotalView.setText(tmpTotalView);
        // Compound drawables are cleared on the count, so of these two labels only the date
        // carries the dot icon.
        tvTotalView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);

        if (tvDatetime != null) {
            // A publish time of zero or less hides the date. Otherwise the date shows relative
            // text from DateTimeUtils.calculateTime, with ic_dot on its start side.
            if (content.getPublishedTime() > 0) {
                tvDatetime.setVisibility(View.VISIBLE);
                tvDatetime.setText(DateTimeUtils.calculateTime(res, content.getPublishedTime()));
                Drawable drawableLeft = res.getDrawable(AppResources.drawable.ic_dot);
                tvDatetime.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableLeft, null, null, null);
            } else {
                tvDatetime.setVisibility(View.GONE);
            }
        }
        if (ivLiveStream != null)
            ivLiveStream.setVisibility(content.isLive() ? View.VISIBLE : View.GONE);

        ImageBusiness.setCoverVideo(ivCover, content.getImage());

        // The same image URL is loaded a second time, through Glide with a blur transform, into
        // ivCoverBlur, separately from ImageBusiness.setCoverVideo.
        Glide.with(viewRoot).load(content.getImage())
                .apply(RequestOptions.bitmapTransform(new BlurTransform(25, 3))).into(ivCoverBlur);
    }

    private void initListener(OnClickContentVideo listener) {
        if (viewRoot != null) {
            viewRoot.setOnClickListener(new OnSingleClickListener() {
                public void onSingleClick(View v) {
                    if (data != null && listener != null) {
                        // Opening a video requires ApplicationController.isData() to be true.
                        // Otherwise the register-data dialog is started instead and the listener
                        // is not called.
                        if (ApplicationController.self().isData()) {
                            listener.onClickVideoItem(data, getAdapterPosition());
                        } else {
                            ApplicationController.self().initRequireRegisterDataDialog();
                        }
                    }
                }

            });
        }
        if (btnOption != null) {
            btnOption.setOnClickListener(new OnSingleClickListener() {
                public void onSingleClick(View v) {
                    if (data != null && listener != null) {
                        listener.onClickMoreVideoItem(data, getAdapterPosition());
                    }
                }

            });
        }
        // Avatar taps go to onClickChannelVideoItem, with the same data and click-time position as
        // the other handlers.
        if (ivAvatar != null) {
            ivAvatar.setOnClickListener(new OnSingleClickListener() {
                public void onSingleClick(View v) {
                    if (data != null && listener != null) {
                        listener.onClickChannelVideoItem(data, getAdapterPosition());
                    }
                }

            });
        }
    }

    /**
     * Counterpart of bindDataHome for a Video. Duration is a preformatted string, hidden when
     * empty; the avatar depends on getChannel being non-null; and both the cover and the blur load
     * from getImagePath.
     */
    private void bindData(Video vt) {
        if (tvTitle != null) {
            tvTitle.setText(vt.getTitle());
        }

        if (tvDuration != null) {
            String strDuration = vt.getDuration();
            if (TextUtils.isEmpty(strDuration)) {
                tvDuration.setVisibility(View.GONE);
            } else {
                tvDuration.setText(strDuration);
                tvDuration.setVisibility(View.VISIBLE);
            }
        }
        if (ivAvatar != null) {
            if (vt.getChannel() == null) {
                ivAvatar.setVisibility(View.GONE);
            } else {
                ivAvatar.setVisibility(View.VISIBLE);
                ImageBusiness.setChannelVideo(vt.getChannel().getUrlImage(), ivAvatar);
            }
        }

        long totalView = vt.getTotalView();
        String channelName = vt.getChannelName();
        if (tv_channel != null)
            tv_channel.setText(channelName);

        tvTotalView.setVisibility(View.VISIBLE);
        String tmpTotalView = String.format(res.getString(AppResources.string.video_views), Utilities.getTotalView(totalView));
        tvTotalView.setText(tmpTotalView);
        tvTotalView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);

        if (tvDatetime != null) {
            if (vt.getPublishTime() > 0) {
                tvDatetime.setVisibility(View.VISIBLE);
                tvDatetime.setText(DateTimeUtils.calculateTime(res, vt.getPublishTime()));
                Drawable drawableLeft = res.getDrawable(AppResources.drawable.ic_dot);
                tvDatetime.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableLeft, null, null, null);
            } else {
                tvDatetime.setVisibility(View.GONE);
            }
        }
        if (ivLiveStream != null)
            ivLiveStream.setVisibility(vt.isLive() ? View.VISIBLE : View.GONE);

        ImageBusiness.setCoverVideo(ivCover, vt.getImagePath());
        Glide.with(viewRoot).load(vt.getImagePath())
                .apply(RequestOptions.bitmapTransform(new BlurTransform(25, 3)))
                .into(ivCoverBlur);
    }

    @Override
    public void bindData(Object dt, int pos) {
        this.data = dt;
        // data is stored before this dispatch, so clicks deliver the wrapper for TabHomeModel and
        // VideoPagerModel. A wrapper holding any other type rebinds nothing.
        if (dt instanceof Content) {
            bindDataHome((Content) dt);
        } else if (dt instanceof TabHomeModel) {
            TabHomeModel tabModel = (TabHomeModel) dt;
            if (tabModel.getObject() instanceof Content) {
                bindDataHome((Content) tabModel.getObject());
            }
        } else if (dt instanceof Video) {
            bindData((Video) dt);
        } else if (dt instanceof VideoPagerModel) {
            VideoPagerModel vdModel = (VideoPagerModel) dt;
            if (vdModel.getObject() instanceof Video) {
                bindData((Video) vdModel.getObject());
            }
        }
    }
}

/*
 * Binds one search-result Video into a list row and routes taps on that row to the adapter's
 * listener. bindData stores the Video in the data field and fills the row's views, checking most
 * of them for null first, so layouts that lack some of those views still bind. onClickItem reads
 * the stored Video, so a tap does nothing until bindData has received a Video.
 */
package com.tallaren.superapp.module.search.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.base.utils.DateTimeUtils;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.module.search.listener.SearchAllListener;
import com.tallaren.superapp.module.search.utils.ImageBusiness;
import com.tallaren.superapp.util.Utilities;

public class VideoDetailHolder extends BaseAdapter.ViewHolder {

    ImageView ivCover;
    TextView tvTitle, tvViewAll, tvView, tvDuration, tvChannel, tvDescription, tvCreateDate;
    CardView cvDuration;
    View viewRoot;

    private SearchAllListener.OnAdapterClick listener;
    /**
     * Set only by bindData when it receives a Video; a later call with another type leaves the
     * previous Video here.
     */
    private Video data;

    public VideoDetailHolder(View view, Activity activity, SearchAllListener.OnAdapterClick listener, int typePercent) {
        super(view);
        this.listener = listener;
    }

    /**
     * Objects that are not a Video are ignored, so the views and data keep their earlier content;
     * position and keySearch are not read here.
     */
    public void bindData(Object object, int position, String keySearch) {
        if (object instanceof Video) {
            data = (Video) object;
            if (tvViewAll != null) {
                tvViewAll.setVisibility(View.GONE);
            }
            if (tvTitle != null) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(data.getTitle());
            }
            if (tvDescription != null) {
                tvDescription.setText(data.getDescription());
                tvDescription.setVisibility(TextUtils.isEmpty(data.getDescription()) ? View.GONE : View.VISIBLE);
            }
            // The channel row is shown only when the channel and its name both exist, and the name
            // is trimmed, so " Sports " displays as "Sports".
            if (tvChannel != null && data.getChannel() != null && data.getChannel().getName() != null) {
                tvChannel.setVisibility(View.VISIBLE);
                String channelName = data.getChannel().getName().trim();
                tvChannel.setText(channelName);
            }

            if (cvDuration != null && tvDuration != null && !TextUtils.isEmpty(data.getDuration())) {
                cvDuration.setVisibility(View.VISIBLE);
                tvDuration.setText(data.getDuration());
            }
            if (tvView != null) {
                tvView.setVisibility(View.VISIBLE);
                String strView;
                // Counts of 0 or 1 use the singular view string and larger counts the plural one;
                // for example, 1500 selects video_views, and the count formatted by
                // Utilities.getTotalView fills its placeholder.
                if (data.getTotalView() <= 1) {
                    strView = tvView.getContext().getString(AppResources.string.view);
                } else
                    strView = tvView.getContext().getString(AppResources.string.video_views);
                String viewCount = Utilities.getTotalView(data.getTotalView());
                tvView.setText(String.format(strView, viewCount));
            }

            if (tvCreateDate != null) {
                tvCreateDate.setVisibility(View.VISIBLE);
                // The creation time takes priority over the publish time; when neither is
                // positive, the date text keeps whatever it held before.
                if (data.getTimeCreate() > 0) {
                    tvCreateDate.setText(DateTimeUtils.calculateTime(tvView.getContext().getResources(), data.getTimeCreate()));
                } else if (data.getPublishTime() > 0) {
                    tvCreateDate.setText(DateTimeUtils.calculateTime(tvView.getContext().getResources(), data.getPublishTime()));
                }
            }
            ImageBusiness.setVideo(data.getImagePath(), ivCover, 11);
        }
    }

    public void onClickItem() {
        // Only a video box listener receives the tap, and only after a Video has been bound.
        if (listener instanceof SearchAllListener.OnClickBoxVideo) {
            if (data != null) {
                ((SearchAllListener.OnClickBoxVideo) listener).onClickVideoItem(data);
            }
        }
    }

    public void onClickItemMore() {
        if (listener instanceof SearchAllListener.OnClickBoxMusic) {
            if (data != null) {
                listener.onClickMenuMore(data);
            }
        }
    }
}

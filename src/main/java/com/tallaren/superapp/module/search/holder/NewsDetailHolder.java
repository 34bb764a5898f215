/*
 * Binds one news search result (title, source, summary, publish time, separator dot and cover from
 * getImage169) and passes taps on to the listener. bindData keeps the NewsModel for the click
 * methods. The source and summary views are hidden when their text is empty.
 */
package com.tallaren.superapp.module.search.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.base.model.NewsModel;
import com.tallaren.superapp.base.utils.DateTimeUtils;
import com.tallaren.superapp.base.utils.ImageBusiness;
import com.tallaren.superapp.module.search.listener.SearchAllListener;

public class NewsDetailHolder extends BaseAdapter.ViewHolder {
    TextView tvSource;
    TextView tvTitle;
    TextView tvDescription;
    ImageView ivCover;
    TextView tvDot;
    TextView tvCreatedDate;
    View viewRoot;

    private NewsModel data;
    private Activity activity;
    private SearchAllListener.OnAdapterClick listener;

    public NewsDetailHolder(View view, Activity activity, SearchAllListener.OnAdapterClick listener, int viewType) {
        super(view);
        this.listener = listener;
        this.activity = activity;
    }

    public void bindData(Object item, boolean isPlaying, String keySearch) {
        if (item instanceof NewsModel) {
            data = (NewsModel) item;
            if (tvTitle != null) {
                tvTitle.setText(data.getTitle());
            }
            if (tvSource != null) {
                tvSource.setText(data.getSourceName());
                tvSource.setVisibility(TextUtils.isEmpty(data.getSourceName()) ? View.GONE : View.VISIBLE);
            }
            if (tvDescription != null) {
                tvDescription.setText(data.getShapo());
                tvDescription.setVisibility(TextUtils.isEmpty(data.getShapo()) ? View.GONE : View.VISIBLE);
            }

            // time is filled only when getTimeStamp() is zero or negative: getDatePub() is parsed
            // with the "dd/MM" pattern and passed to DateTimeUtils.calculateTime. With a positive
            // timestamp time stays null and the date view is hidden.
            String time = null;
            if (tvCreatedDate != null) {
                if (data.getTimeStamp() <= 0L) {
                    time = DateTimeUtils.calculateTime(tvCreatedDate.getResources(), DateTimeUtils.stringToSecondsDate(data.getDatePub(), "dd/MM"));
                }
                tvCreatedDate.setText(time);
                tvCreatedDate.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
            }
            if (tvDot != null) {
                // The dot shows only when both the category and time are non-empty; time also
                // stays null when tvCreatedDate is absent, which hides the dot too.
                tvDot.setVisibility(TextUtils.isEmpty(data.getCategory()) || TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
            }
            ImageBusiness.setNews(data.getImage169(), ivCover);
        }
    }

    public void onClickItem() {
        // Item taps need an OnClickBoxNews listener and a bound NewsModel.
        if (listener instanceof SearchAllListener.OnClickBoxNews && data != null) {
            ((SearchAllListener.OnClickBoxNews) listener).onClickNewsItem(data);
        }
    }

    public void onClickItemMore() {
        // The more-menu tap is sent through the base listener's onClickMenuMore only when that
        // listener is an OnClickBoxMusic.
        if (listener instanceof SearchAllListener.OnClickBoxMusic && data != null) {
            listener.onClickMenuMore(data);
        }
    }
}

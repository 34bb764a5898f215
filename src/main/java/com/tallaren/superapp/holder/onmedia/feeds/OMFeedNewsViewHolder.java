/*
 * Binds a news item of the media feed: it fills the shared base views, then shows the fast-news
 * badge only for fast-news items.
 */
package com.tallaren.superapp.holder.onmedia.feeds;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;

public class OMFeedNewsViewHolder extends OMFeedBaseViewHolder {
    private ImageView ivFastNews;
    private FeedModelOnMedia feedModel;

    public OMFeedNewsViewHolder(View itemView, ApplicationController self) {
        super(itemView, self);
        ivFastNews = (ImageView) itemView.findViewById(R_2.id.ivFastNews);
    }

    @Override
    public void setElement(Object obj) {
        feedModel = (FeedModelOnMedia) obj;
        setBaseElements(obj);
        // The badge needs both isFastNews equal to 1 and a non-empty image URL; every other case
        // hides it.
        if (feedModel.getFeedContent().getIsFastNews() == 1) {
            if (!TextUtils.isEmpty(feedModel.getFeedContent().getImageUrl())) {
                ivFastNews.setVisibility(View.VISIBLE);
            } else {
                ivFastNews.setVisibility(View.GONE);
            }
        } else {
            ivFastNews.setVisibility(View.GONE);
        }
    }
}

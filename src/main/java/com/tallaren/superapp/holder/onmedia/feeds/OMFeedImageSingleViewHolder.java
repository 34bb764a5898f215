/*
 * Binds an OnMedia feed item with one image into an aspect-ratio image view and reports taps as
 * index 0. The first image's own ratio is clamped to between 0.5 and 2 before it sets the view's
 * aspect. When that image has no cached target size, the view is first wrapped by
 * FileHelper.caculateImageViewAware using the clamped ratio. A null or empty image list falls back
 * to a 1.78 aspect and an empty URL.
 */
package com.tallaren.superapp.holder.onmedia.feeds;

import android.content.res.Resources;
import android.view.View;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.onmedia.FeedContent;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.helper.FileHelper;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.imageview.AspectImageView;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class OMFeedImageSingleViewHolder extends OMFeedBaseViewHolder {
    private static final String TAG = "OMFeedImageSingleViewHolder";
    private AspectImageView mImgContent;
    private ProgressLoading mProgress;
    private Resources mRes;
    private ApplicationController mApp;
    private FeedModelOnMedia feedModel;

    public OMFeedImageSingleViewHolder(View convertView, ApplicationController app) {
        super(convertView, app);
        mApp = app;
        mImgContent = (AspectImageView) convertView.findViewById(R_2.id.img_media_item);
        mProgress = (ProgressLoading) convertView.findViewById(R_2.id.progress_loading_img);
        mRes = mApp.getResources();
    }

    @Override
    public void setElement(Object element) {
        long time = System.currentTimeMillis();
        this.feedModel = (FeedModelOnMedia) element;
        setBaseElements(element);
        ArrayList<FeedContent.ImageContent> listImg = feedModel.getFeedContent().getListImage();
        if (listImg != null && !listImg.isEmpty()) {
            float ratioView;
            // Clamp example: a ratio of 3.0 becomes 2, 0.3 becomes 0.5, and 1.2 passes through
            // unchanged.
            if (listImg.get(0).getRatioImage() > 2) {
                ratioView = 2;
            } else if (listImg.get(0).getRatioImage() < 0.5f) {
                ratioView = 0.5f;
            } else {
                ratioView = listImg.get(0).getRatioImage();
            }
            mImgContent.setAspect(ratioView);

            FeedContent.ImageContent image = listImg.get(0);
            // If either target is zero, the load goes through the helper-wrapped view; otherwise
            // the view is used directly. Both branches pass the same 640 and 360 values, and
            // neither uses the stored target size.
            if (image.getWidthTarget() == 0 || image.getHeightTarget() == 0) {
                mApp.getImageProfileBusiness().displayImageSingleFeed(FileHelper
                                .caculateImageViewAware(mApp, mImgContent, ratioView, false, 0),
                        listImg.get(0).getImgUrl(mApp), mProgress, 640, 360);
            } else {
                mApp.getImageProfileBusiness().displayImageSingleFeed(mImgContent,
                        listImg.get(0).getImgUrl(mApp), mProgress, 640, 360);
            }

            // The listener is set again on each non-empty bind, replacing any handler left on the
            // view from an earlier bind.
            mImgContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getOnMediaHolderListener() != null) {
                        getOnMediaHolderListener().onClickImageItem(feedModel, 0);
                    }
                }
            });
            Log.i(TAG, "-------OnMedia---------setElement take: " + (System.currentTimeMillis() - time) + " url: " + feedModel.getFeedContent().getUrl());
        } else {
            // This path sets no click listener and writes no bind-duration log.
            mImgContent.setAspect(1.78f);
            mApp.getImageProfileBusiness().displayImageSingleFeed(mImgContent, "", mProgress, 640, 360);
        }

    }

}

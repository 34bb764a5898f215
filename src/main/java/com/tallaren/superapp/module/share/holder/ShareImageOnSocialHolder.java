/*
 * Shows one feed image in a share preview, loading a local file when the content has a path and
 * its thumbnail otherwise.
 */
package com.tallaren.superapp.module.share.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.base.utils.ImageBusiness;
import com.tallaren.superapp.database.model.onmedia.FeedContent;

public class ShareImageOnSocialHolder extends BaseAdapter.ViewHolder {
    ImageView ivCover;
    private Activity activity;

    public ShareImageOnSocialHolder(View view, Activity activity) {
        super(view);
        ivCover = view.findViewById(R_2.id.iv_cover);
        this.activity = activity;

    }



    @Override
    public void bindData(Object item, int position) {
        // Other item types, or a null activity, leave the cover untouched. Example: a null or
        // empty file path makes isEmpty true, so the thumbnail built with the activity is loaded
        // instead.
        if (item instanceof FeedContent.ImageContent) {
            FeedContent.ImageContent imageContent = (FeedContent.ImageContent) item;
            if (activity != null) {
                if (!TextUtils.isEmpty(imageContent.getFilePath())){
                    ImageBusiness.setImageFileShareContent(ivCover, imageContent.getFilePath());
                } else {
                    ImageBusiness.setImageShareContent(ivCover, imageContent.getThumbImage(activity));
                }
            }
        }
    }
}

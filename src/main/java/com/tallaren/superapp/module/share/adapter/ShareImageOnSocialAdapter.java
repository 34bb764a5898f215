/*
 * Shows a list of feed image contents, with one image holder for each non-null item; a null item
 * falls back to an empty holder.
 */
package com.tallaren.superapp.module.share.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.database.model.onmedia.FeedContent;
import com.tallaren.superapp.module.share.holder.ShareImageOnSocialHolder;

public class ShareImageOnSocialAdapter extends BaseAdapter<BaseAdapter.ViewHolder, FeedContent.ImageContent> {

    private final static int TYPE_IMAGE = 1;

    public ShareImageOnSocialAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemViewType(int position) {

        // Every non-null item is TYPE_IMAGE; the -1 for null sends onCreateViewHolder to its
        // default branch.
        FeedContent.ImageContent baseModel = getItem(position);
        if (baseModel != null) {
            return TYPE_IMAGE;
        }
        return -1;
    }


    @Override
    public void onBindViewHolder(BaseAdapter.ViewHolder holder, int position) {
        // The instanceof check skips EmptyHolder rows, which have nothing to bind.
        if (holder instanceof ShareImageOnSocialHolder) {
            ((ShareImageOnSocialHolder) holder).bindData(getItem(position), position);
        }
    }


    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseAdapter.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_IMAGE:
                // The activity is passed so the holder can load a thumbnail when the content has
                // no file path.
                holder = new ShareImageOnSocialHolder(layoutInflater.inflate(R_2.layout.holder_share_image_on_social, parent, false), activity);
                break;
            default:
                holder = new BaseAdapter.EmptyHolder(layoutInflater, parent);
                break;
        }
        return holder;
    }
}

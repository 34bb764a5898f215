/*
 * Binds one slide of a home banner carousel from a Content, a TabHomeModel wrapping a Content, or
 * a Movie, filling the title, cover image and live badge. bindData stores the bound object, and
 * the click handler set up in the constructor reads that stored value at click time, so each
 * rebind points clicks at the new item. A click on viewRoot reaches OnClickSliderBanner with the
 * item and its current adapter position. Nothing is sent when no listener was given or when the
 * bound object was cleared.
 */
package com.tallaren.superapp.module.tab_home.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.base.utils.ImageBusiness;
import com.tallaren.superapp.listeners.OnClickSliderBanner;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.module.tab_home.model.Content;
import com.tallaren.superapp.module.tab_home.model.TabHomeModel;

import butterknife.BindView;

public class SlideBannerDetailHolder extends BaseAdapter.ViewHolder {

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.iv_coverImage) ImageView ivCover;
    @BindView(R.id.iv_livestream) View ivLiveStream;
    @BindView(R.id.viewRoot) View viewRoot;

    /**
     * Last bound item handed to the click listener; null makes clicks do nothing.
     */
    private Object data;

    public SlideBannerDetailHolder(View view, final OnClickSliderBanner listener) {
        super(view);
        if (viewRoot != null)
            viewRoot.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (listener != null && data != null) {
                        listener.onClickSliderBannerItem(data, getAdapterPosition());
                    }
                }
            });
    }

    @Override
    public void bindData(Object data, int position) {
        this.data = data;
        if (data instanceof Content) {
            Content item = (Content) data;
            if (tvTitle != null) tvTitle.setText(item.getName());
            // A local drawable id above zero takes priority over the remote image, and
            // Content.getImage may itself return the first list image for play-hot items.
            if (item.getResImage() > 0) {
                ImageBusiness.setResource(ivCover, item.getResImage());
            } else {
                ImageBusiness.setBannerHome(item.getImage(), ivCover);
            }
            if (ivLiveStream != null) ivLiveStream.setVisibility(item.isLive() ? View.VISIBLE : View.GONE);
        } else if (data instanceof TabHomeModel) {
            TabHomeModel tabHomeModel = (TabHomeModel) data;
            if (tabHomeModel.getObject() instanceof Content) {
                Content item = (Content) tabHomeModel.getObject();
                if (tvTitle != null) tvTitle.setText(item.getName());
                if (item.getResImage() > 0) {
                    ImageBusiness.setResource(ivCover, item.getResImage());
                } else {
                    ImageBusiness.setBannerHome(item.getImage(), ivCover);
                }
                if (ivLiveStream != null) ivLiveStream.setVisibility(item.isLive() ? View.VISIBLE : View.GONE);
            } else {
                // Clearing data makes the click handler ignore taps on a wrapper that holds no
                // Content.
                this.data = null;
                if (ivLiveStream != null) ivLiveStream.setVisibility(View.GONE);
            }
        } else if (data instanceof Movie) {
            // Movies never show the live badge.
            Movie tabHomeModel = (Movie) data;
            if (tvTitle != null) tvTitle.setText(tabHomeModel.getName());
            ImageBusiness.setCoverMovie(tabHomeModel.getImagePath(), ivCover);
            if (ivLiveStream != null) ivLiveStream.setVisibility(View.GONE);
        }
    }

}

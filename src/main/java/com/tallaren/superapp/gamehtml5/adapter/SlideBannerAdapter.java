/*
 * Supplies the slides for the banner carousel. Game items get a detail slide holder wired to the
 * OnClickSliderBanner listener, and anything else gets an empty holder. Each holder binds itself
 * from the item at its position.
 */
package com.tallaren.superapp.gamehtml5.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.gamehtml5.model.Game;
import com.tallaren.superapp.listeners.OnClickSliderBanner;

public class SlideBannerAdapter extends BaseAdapter<BaseAdapter.ViewHolder, Object> {
    private final int TYPE_BANNER = 1;
    private final int TYPE_BANNER_MOVIE = 2;

    private OnClickSliderBanner listener;

    public SlideBannerAdapter(Activity activity, OnClickSliderBanner listener) {
        super(activity);

        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        // Only Game items map to the detail type; every other item gets -1, which
        // onCreateViewHolder sends to the empty holder.
        if (item instanceof Game) {
            return TYPE_BANNER_MOVIE;
        }

        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindData(getItem(position), position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_BANNER_MOVIE:
                return new SlideBannerDetailHolder(layoutInflater.inflate(AppResources.layout.holder_slider_banner_game_detail, parent, false), listener);
            default:
                return new EmptyHolder(layoutInflater, parent);
        }
    }
}

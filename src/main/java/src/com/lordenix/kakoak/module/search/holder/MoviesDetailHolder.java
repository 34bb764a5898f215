/*
 * Renders one movie in search results: title, current and total episode labels, subtitle and
 * narrative flags, duration, view count and poster. Each label is null-checked because the binding
 * treats it as optional. The episode, subtitle and narrative labels toggle between visible and
 * gone by their value, while duration and view count are shown only when positive. Duration is
 * handled before view count because the view label gets a leading dot only when a duration is
 * shown. Row taps go to an ActionCallback and more taps to a MoreClickCallback.
 */
package com.lordenix.kakoak.module.search.holder;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.model.movie.Movie;
import com.lordenix.kakoak.module.search.listener.SearchCallbacks;
import com.lordenix.kakoak.module.search.query.ImageLoader;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

public class MoviesDetailHolder extends RecyclerViewHelper.BaseViewHolder {
    private Movie item;
    private SearchCallbacks.SearchItemListener listener;
    @BindView(R.id.layout_root)
    View viewRoot;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_current_episode)
    TextView tvCurrentEpisode;
    @BindView(R.id.tv_total_episode)
    TextView tvTotalEpisode;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.tv_narrative)
    TextView tvNarrative;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.tv_duration)
    TextView tvDuration;

    public MoviesDetailHolder(View view, Activity activity, SearchCallbacks.SearchItemListener listener, int type) {
        super(view);
        this.listener = listener;
    }

    public void bindData(Object item, int position, String keyword) {
        if (item instanceof Movie) {
            this.item = (Movie) item;

            if (tvTitle != null) {
                tvTitle.setText(this.item.getTitle());
            }

            if (tvCurrentEpisode != null) {
                Resources resources = tvCurrentEpisode.getResources();
                // The current episode is turned into a string before formatting, and the label
                // hides when the value is 0 or less.
                String episode = resources.getString(R.string.episode_movies, String.valueOf(this.item.getCurrentEpisode()));
                tvCurrentEpisode.setText(episode);
                tvCurrentEpisode.setVisibility(this.item.getCurrentEpisode() > 0 ? View.VISIBLE : View.GONE);
            }

            if (tvTotalEpisode != null) {
                Resources resources = tvTotalEpisode.getResources();
                // The total is passed to the format resource as its raw value; the label hides
                // when the total is 0 or less.
                String totalEpisode = resources.getString(R.string.total_episodes, this.item.getTotalEpisodes());
                tvTotalEpisode.setText(totalEpisode);
                tvTotalEpisode.setVisibility(this.item.getTotalEpisodes() > 0 ? View.VISIBLE : View.GONE);
            }

            if (tvSubtitle != null) {
                tvSubtitle.setVisibility(this.item.hasSubtitle() ? View.VISIBLE : View.GONE);
            }

            if (tvNarrative != null) {
                tvNarrative.setVisibility(this.item.hasNarrative() ? View.VISIBLE : View.GONE);
            }

            // Set only when the duration is shown, so the view label below knows whether to start
            // with a dot separator.
            boolean isShowDotDuration = false;
            // Duration appears only when positive and is formatted through the minutes resource.
            if (tvDuration != null && this.item.getDuration() > 0) {
                tvDuration.setVisibility(View.VISIBLE);
                Resources resources = tvDuration.getResources();
                String duration = resources.getString(R.string.total_duration_minutes, this.item.getDuration());
                tvDuration.setText(duration);
                isShowDotDuration = true;
            }

            if (tvView != null && this.item.getViewCount() > 0) {
                tvView.setVisibility(View.VISIBLE);
                // A count of 1 or less picks the single-view resource and anything above picks the
                // plural one. For example, 2500 uses video_views filled with
                // ListUtils.formatCount(2500).
                String views = this.item.getViewCount() <= 1 ?
                        tvView.getContext().getString(R.string.view) :
                        tvView.getContext().getString(R.string.video_views);
                views = String.format(views, ListUtils.formatCount(this.item.getViewCount()));
                tvView.setText(views);
                Drawable drawableLeftView = null;
                if (isShowDotDuration) {
                    drawableLeftView = tvView.getContext()
                            .getResources().getDrawable(R.drawable.ic_dot);
                }
                // Passing null when no duration is shown clears a dot left from an earlier bind of
                // this recycled view.
                tvView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableLeftView, null, null, null);
            }

            ImageLoader.loadMovieCover(this.item.getPosterUrl(), ivCover);
        }
    }

    @OnClick(R.id.layout_root)
    public void onClickItem() {
        // Unlike the more tap, row taps require the listener to be an ActionCallback.
        if (listener instanceof SearchCallbacks.ActionCallback && item != null)
            ((SearchCallbacks.ActionCallback) listener).onClickMovie(item);
    }

    @OnClick(R.id.iv_more)
    public void onClickItemMore() {
        if (listener instanceof SearchCallbacks.MoreClickCallback && item != null)
            listener.onClickMore(item);
    }
}

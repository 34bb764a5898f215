/*
 * Binds a Movie search result: title, episode counts, subtitle and narrative flags, duration, view
 * count and poster. It then passes taps on to the listener. Each optional view is null-checked and
 * is shown only when its count is positive or its flag is set. The bound Movie is kept for the
 * click methods.
 */
package com.tallaren.superapp.module.search.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.base.utils.ImageBusiness;
import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.module.search.listener.SearchAllListener;
import com.tallaren.superapp.util.Utilities;

public class MoviesDetailHolder extends BaseAdapter.ViewHolder {
    TextView tvTitle;
    TextView tvCurrentEpisode;
    TextView tvNarrative;
    ImageView ivCover;
    TextView tvTotalEpisode, tvSubtitle;
    TextView tvDuration, tvView;
    View viewRoot;

    private Movie data;
    private SearchAllListener.OnAdapterClick listener;

    public MoviesDetailHolder(View view, Activity activity, SearchAllListener.OnAdapterClick listener, int viewType) {
        super(view);
        this.listener = listener;
    }

    public void bindData(Object item, int position, String keySearch) {
        if (item instanceof Movie) {
            data = (Movie) item;
            if (tvTitle != null) {
                tvTitle.setText(data.getName());
            }
            if (tvCurrentEpisode != null) {
                // The current episode goes into its format string as a String, while the total
                // episodes and the duration are passed as numbers.
                tvCurrentEpisode.setText(tvCurrentEpisode.getResources().getString(AppResources.string.episode_movies, String.valueOf(data.getCurrentEpisode())));
                tvCurrentEpisode.setVisibility(data.getCurrentEpisode() > 0 ? View.VISIBLE : View.GONE);
            }
            if (tvTotalEpisode != null) {
                tvTotalEpisode.setText(tvTotalEpisode.getResources().getString(AppResources.string.total_episodes, data.getTotalEpisodes()));
                tvTotalEpisode.setVisibility(data.getTotalEpisodes() > 0 ? View.VISIBLE : View.GONE);
            }
            if (tvSubtitle != null) {
                tvSubtitle.setVisibility(data.isSubtitleFilm()? View.VISIBLE : View.GONE);
            }
            if (tvNarrative != null) {
                tvNarrative.setVisibility(data.isNarrativeFilm()? View.VISIBLE : View.GONE);
            }

            // isExistDuration records whether the duration was shown, so the view count gets a
            // leading dot only then. For example, 90 minutes and 1200 views shows the dot, while 0
            // minutes shows the count without it.
            boolean isExistDuration = false;
            if (tvDuration != null && data.getDurationMinutes() > 0) {
                isExistDuration = true;
                tvDuration.setVisibility(View.VISIBLE);
                tvDuration.setText(tvDuration.getResources().getString(AppResources.string.total_duration_minutes, data.getDurationMinutes()));
            }
            if (tvView != null && data.getIsView() > 0) {
                tvView.setVisibility(View.VISIBLE);
                // A count of 1 or less uses the "view" string and larger counts use "video_views",
                // both filled with the text from Utilities.getTotalView.
                tvView.setText(String.format(data.getIsView() <= 1 ? tvView.getContext().getString(AppResources.string.view) : tvView.getContext().getString(AppResources.string.video_views), Utilities.getTotalView(data.getIsView())));
                tvView.setCompoundDrawablesRelativeWithIntrinsicBounds(isExistDuration ? tvView.getContext().getResources().getDrawable(AppResources.drawable.ic_dot) : null, null, null, null);
            }
            ImageBusiness.setPosterMovie(data.getPosterPath(), ivCover);
        }
    }

    public void onClickItem() {
        // Item taps need an OnClickBoxMovies listener and a bound Movie.
        if (listener instanceof SearchAllListener.OnClickBoxMovies && data != null) {
            ((SearchAllListener.OnClickBoxMovies) listener).onClickMoviesItem(data);
        }
    }

    public void onClickItemMore() {
        // The more-menu tap goes through the base listener's onClickMenuMore, and only when that
        // listener is an OnClickBoxMusic.
        if (listener instanceof SearchAllListener.OnClickBoxMusic && data != null) {
            listener.onClickMenuMore(data);
        }
    }
}

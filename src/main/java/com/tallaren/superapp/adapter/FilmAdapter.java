/*
 * Shows a list of movie posters with optional spacer and fallback rows. getItemViewType maps each
 * item to a type and onCreateViewHolder builds the matching holder. FilmHolder sizes its poster
 * area in the constructor, binds a Movie's poster, name and label, and sends clicks back to the
 * adapter. The adapter forwards those clicks to the listener set with setOnItemFilmListener.
 */
package com.tallaren.superapp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.ImageBusiness;
import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.ui.tabvideo.BaseAdapterV3;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

public class FilmAdapter extends BaseAdapterV3 {
    private OnItemFilmListener onItemFilmListener;
    /**
     * View type constants returned by getItemViewType and read by onCreateViewHolder.
     */
    public static final int TYPE_FILM = 0;
    public static final int TYPE_SPACE = 1;

    public FilmAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Called by FilmHolder.onViewClicked; it does nothing while no listener is set.
     */
    private void onItemFilmClicked(Movie movie) {
        if (onItemFilmListener != null)
            onItemFilmListener.onItemFilmClicked(movie);
    }

    /**
     * Movie items become film rows, and an item equal to the value 1 marks a spacer row.
     */
    @Override
    public int getItemViewType(int position) {
        Object object = items.get(position);

        if (object instanceof Movie)
            return TYPE_FILM;
        else if (Utilities.equals(object, 1))
            return TYPE_SPACE;

        // Any other item gets -2, which onCreateViewHolder sends to its default branch, a
        // LoadMoreHolder.
        return -2;
    }

    public void setOnItemFilmListener(OnItemFilmListener onItemFilmListener) {
        this.onItemFilmListener = onItemFilmListener;
    }

    @Override
    public BaseAdapterV3.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_FILM:
                return new FilmHolder(layoutInflater, parent);
            case TYPE_SPACE:
                // The spacer's size is one and a half times the application margin, truncated to
                // an int.
                return new SpaceHolder((int) (ApplicationController.self().getMargin() * 1.5f));
            default:
                return new LoadMoreHolder(layoutInflater, parent);
        }
    }

    static class FilmHolder extends BaseAdapterV3.ViewHolder {
        Movie movie;

        ImageView ivThumb;

        RelativeLayout rootThumb;

        TextView tvTitle;

        TextView tvNumber;

        FilmHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(AppResources.layout.holder_movie_normal, parent, false));
            // The poster area uses a shared poster width and a height of width divided by 0.67; a
            // width of 300 gives 447 after truncation.
            int widthPoster = com.tallaren.superapp.base.utils.Utilities.getWidthPosterMovie();

            ViewGroup.LayoutParams params = rootThumb.getLayoutParams();
            params.width = widthPoster;
            params.height = (int) (widthPoster / 0.67f);
            rootThumb.setLayoutParams(params);
            rootThumb.requestLayout();
        }

        @Override
        public void bindData(ArrayList<Object> objects, int position) {
            super.bindData(objects, position);

            Object object = objects.get(position);
            if (object instanceof Movie) {
                movie = (Movie) object;

                ImageBusiness.setPosterMovie(movie.getPosterPath(), ivThumb);
                tvTitle.setText(movie.getName());

                // The label is only shown when the movie has non-empty label text.
                if (Utilities.notEmpty(movie.getLabelTxt())) {
                    tvNumber.setText(movie.getLabelTxt());
                    tvNumber.setVisibility(View.VISIBLE);
                } else {
                    tvNumber.setVisibility(View.GONE);
                }
            } else {
                // Cleared for non-Movie items so a recycled holder does not report a stale movie.
                movie = null;
            }
        }

        /**
         * Forwards the click only when the owning adapter is a FilmAdapter and a Movie is bound.
         */
        public void onViewClicked() {
            if (baseAdapter instanceof FilmAdapter && movie != null) {
                ((FilmAdapter) baseAdapter).onItemFilmClicked(movie);
            }
        }
    }

    public interface OnItemFilmListener {
        void onItemFilmClicked(Movie movie);
    }
}

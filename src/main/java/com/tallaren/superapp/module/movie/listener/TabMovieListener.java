/*
 * Merges the movie-content and slider-banner click callbacks into one adapter callback that also
 * reports title-box clicks.
 */
package com.tallaren.superapp.module.movie.listener;

import com.tallaren.superapp.listeners.OnClickContentMovie;
import com.tallaren.superapp.listeners.OnClickSliderBanner;

public class TabMovieListener {

    public interface OnAdapterClick extends OnClickContentMovie, OnClickSliderBanner {
        void onClickTitleBox(Object item, int position);
    }
}

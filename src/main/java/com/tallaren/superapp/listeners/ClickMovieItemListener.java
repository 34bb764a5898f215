/*
 * Declares a single callback taking the Kind object of a clicked item.
 */
package com.tallaren.superapp.listeners;

import com.tallaren.superapp.model.tabMovie.Kind;

public interface ClickMovieItemListener {
    void onClickMovieItemListener(Kind kind);
}

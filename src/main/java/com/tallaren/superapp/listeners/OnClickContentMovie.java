/*
 * Declares movie item, like and more callbacks taking an untyped Object and an index.
 */
package com.tallaren.superapp.listeners;

public interface OnClickContentMovie {
    void onClickMovieItem(Object menu, int index);

    void onClickLikeMovieItem(Object menu, int index);

    void onClickMoreMovieItem(Object menu, int index);
}

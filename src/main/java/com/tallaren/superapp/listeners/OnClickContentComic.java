/*
 * Declares comic item and more callbacks taking an untyped Object and an index.
 */
package com.tallaren.superapp.listeners;

public interface OnClickContentComic {
    void onClickComicItem(Object menu, int index);

    void onClickMoreComicItem(Object menu, int index);
}

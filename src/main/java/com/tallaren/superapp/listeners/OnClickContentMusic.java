/*
 * Declares music item and more callbacks taking an untyped Object and an index.
 */
package com.tallaren.superapp.listeners;

public interface OnClickContentMusic {
    void onClickMusicItem(Object menu, int index);

    void onClickMoreMusicItem(Object menu, int index);
}

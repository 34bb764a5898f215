/*
 * Declares video item, channel and more callbacks taking an untyped Object and an index.
 */
package com.tallaren.superapp.listeners;

public interface OnClickContentVideo {
    void onClickVideoItem(Object menu, int index);

    void onClickChannelVideoItem(Object menu, int index);

    void onClickMoreVideoItem(Object menu, int index);
}

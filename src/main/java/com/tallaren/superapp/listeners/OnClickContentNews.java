/*
 * Declares news item and more callbacks taking an untyped Object and an index.
 */
package com.tallaren.superapp.listeners;

public interface OnClickContentNews {
    void onClickNewsItem(Object menu, int index);

    void onClickMoreNewsItem(Object menu, int index);
}

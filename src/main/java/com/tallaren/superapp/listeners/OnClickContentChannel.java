/*
 * Declares channel item and more callbacks taking an untyped Object and an index.
 */
package com.tallaren.superapp.listeners;

public interface OnClickContentChannel {
    void onClickChannelItem(Object menu, int index);

    void onClickMoreChannelItem(Object menu, int index);
}

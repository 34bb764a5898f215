/*
 * Declares one more-button callback taking an untyped Object and an index.
 */
package com.tallaren.superapp.listeners;

public interface OnClickMoreItemListener {
    void onClickMoreItem(Object menu, int index);
}

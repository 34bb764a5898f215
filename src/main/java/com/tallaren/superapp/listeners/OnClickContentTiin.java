/*
 * Declares Tiin item and more callbacks taking an untyped Object and an index.
 */
package com.tallaren.superapp.listeners;

public interface OnClickContentTiin {
    void onClickTiinItem(Object menu, int index);

    void onClickMoreTiinItem(Object menu, int index);
}

/*
 * Callback through which a picked text color is passed on as an int.
 */
package com.tallaren.superapp.newui.interfaces;

public interface ChangeTextColorListener {
    void onClickColor(int color);
}

/*
 * Contract that reports the screen width and height as integers.
 */
package com.tallaren.superapp.common.utils.screen;

public interface ScreenUtils {
    int getScreenWidth();

    int getScreenHeight();

}

/*
 * Callback reporting the int id of a clicked movie image.
 */
package com.tallaren.superapp.newui.interfaces;

public interface IClickImgMovie {
    void onClickImgMovie(int id);
}

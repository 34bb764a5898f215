/*
 * Callback reporting the int position of a clicked episode item.
 */
package com.tallaren.superapp.newui.interfaces;

public interface ChooseEpisodeListener {
    void onClickEpisode(int position);
}

package com.tallaren.superapp.ui.tabvideo.listener;

import com.tallaren.superapp.common.utils.listener.Listener;

/**
 * Told by ListenerUtils when a page of the video or movie tab is selected or selected again (with
 * the pager's current page), and when the tab's loading indicators must stop.
 */
public interface OnTabListener extends Listener {
    void onTabSelected(int currentPosition);

    void onTabReselected(int currentPosition);

    void onDisableLoading();
}

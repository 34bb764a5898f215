package com.tallaren.superapp.ui.tabvideo.listener;

import com.tallaren.superapp.common.utils.listener.Listener;

/**
 * Told by ListenerUtils when the network connection changes.
 */
public interface OnInternetChangedListener extends Listener {
    void onInternetChanged();
}

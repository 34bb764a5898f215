/*
 * Dispatches channel, video, tab and connectivity events to registered listeners: components
 * register under the common Listener type, and each notify method filters the list by interface
 * and calls one callback on each match. Registration and the snapshot are synchronized on this
 * instance, while dispatch runs outside the lock on the caller's thread, so a callback can
 * register or unregister without waiting on the lock.
 */
package com.tallaren.superapp.common.utils.listener;

import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.ui.tabvideo.listener.OnChannelChangedDataListener;
import com.tallaren.superapp.ui.tabvideo.listener.OnInternetChangedListener;
import com.tallaren.superapp.ui.tabvideo.listener.OnTabListener;
import com.tallaren.superapp.ui.tabvideo.listener.OnVideoChangedDataListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the registered listeners and hands each event to those that implement its interface.
 * Events go to a copy of the list, so a listener may remove itself while being notified.
 */
public class ListenerUtilsImpl implements ListenerUtils {
    /**
     * Insertion order is notification order; entries are unique by equals.
     */
    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public synchronized void addListener(Listener listener) {
        // Null is ignored, and a listener already present by equals is not added again, so
        // registering twice still yields one callback per event.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public synchronized void removerListener(Listener listener) {
        // Removes the first entry equal to the argument; an absent or null listener leaves the
        // list unchanged.
        listeners.remove(listener);
    }

    /**
     * A listener added during a dispatch first hears the next event, and one removed mid-dispatch
     * still receives the current one.
     */
    private synchronized List<Listener> copy() {
        return new ArrayList<>(listeners);
    }

    @Override
    public void notifyCreateChannel(Channel channel) {
        for (Listener l : copy()) if (l instanceof OnChannelChangedDataListener) ((OnChannelChangedDataListener) l).onChannelCreate(channel);
    }

    @Override
    public void notifyChannelSubscriptionsData(Channel channel) {
        for (Listener l : copy()) if (l instanceof OnChannelChangedDataListener) ((OnChannelChangedDataListener) l).onChannelSubscribeChanged(channel);
    }

    @Override
    public void notifyUpdateChannel(Channel channel) {
        for (Listener l : copy()) if (l instanceof OnChannelChangedDataListener) ((OnChannelChangedDataListener) l).onChannelUpdate(channel);
    }

    @Override
    public void notifyTabSelected(int tabPosition, int pagerSize) {
        // tabPosition is not passed on; OnTabListener receives only pagerSize, in both tab events.
        for (Listener l : copy()) if (l instanceof OnTabListener) ((OnTabListener) l).onTabSelected(pagerSize);
    }

    @Override
    public void notifyTabReselected(int tabPosition, int pagerSize) {
        for (Listener l : copy()) if (l instanceof OnTabListener) ((OnTabListener) l).onTabReselected(pagerSize);
    }

    @Override
    public void notifyVideoSaveChangedData(Video video) {
        for (Listener l : copy()) if (l instanceof OnVideoChangedDataListener) ((OnVideoChangedDataListener) l).onVideoSaveChanged(video);
    }

    @Override
    public void notifyVideoCommentChangedData(Video video) {
        for (Listener l : copy()) if (l instanceof OnVideoChangedDataListener) ((OnVideoChangedDataListener) l).onVideoCommentChanged(video);
    }

    @Override
    public void notifyVideoShareChangedData(Video video) {
        for (Listener l : copy()) if (l instanceof OnVideoChangedDataListener) ((OnVideoChangedDataListener) l).onVideoShareChanged(video);
    }

    @Override
    public void notifyVideoWatchLaterChangedData(Video video) {
        for (Listener l : copy()) if (l instanceof OnVideoChangedDataListener) ((OnVideoChangedDataListener) l).onVideoWatchLaterChanged(video);
    }

    @Override
    public void notifyVideoLikeChangedData(Video video) {
        for (Listener l : copy()) if (l instanceof OnVideoChangedDataListener) ((OnVideoChangedDataListener) l).onVideoLikeChanged(video);
    }

    @Override
    public void notifyDisableLoading() {
        // A listener implementing several interfaces receives every event whose interface it
        // matches; onDisableLoading belongs to the OnTabListener group.
        for (Listener l : copy()) if (l instanceof OnTabListener) ((OnTabListener) l).onDisableLoading();
    }

    @Override
    public void notifyInternetChanged() {
        for (Listener l : copy()) if (l instanceof OnInternetChangedListener) ((OnInternetChangedListener) l).onInternetChanged();
    }
}

/*
 * Declares feed callbacks: a notification with refresh and new flags, and a posted
 * FeedModelOnMedia.
 */
package com.tallaren.superapp.listeners;

import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;

public interface FeedOnMediaListener {

    void notifyFeedOnMedia(boolean isRefresh, boolean isNew);

    void onPostFeed(FeedModelOnMedia model);
}

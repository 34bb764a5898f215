/*
 * Holds the state of one auto-playing video item in a list: its source (a feed model or a plain
 * URL), whether the user paused it, its playback position and total duration, its video size,
 * which play milestones have been logged, and its bound view holder. The ListItem callbacks
 * measure how much of the item's view is on screen from its local visible rectangle. Activation
 * and deactivation are forwarded to the holder when one is bound.
 */
package com.tallaren.superapp.database.model.onmedia;

import android.graphics.Rect;
import android.view.View;

import com.tallaren.superapp.holder.onmedia.AutoPlayVideoHolder;
import com.tallaren.superapp.ui.autoplay.items.ListItem;
import com.tallaren.superapp.util.Log;

public class AutoPlayVideoModel implements ListItem {
    private static final String TAG = AutoPlayVideoModel.class.getSimpleName();

    private FeedModelOnMedia onMediaModel;
    /**
     * Reused across visibility calls; each call to getVisibilityPercents overwrites it.
     */
    private final Rect mCurrentViewRect = new Rect();

    private String url;

    private boolean isUserPause = false;
    /**
     * -1 in this and the next three fields means the value is not known yet.
     */
    private int currentDuration = -1;
    private int totalDuration = -1;
    private int videoWidth = -1;
    private int videoHeight = -1;
    private AutoPlayVideoHolder holder;

    public AutoPlayVideoModel() {
    }

    public AutoPlayVideoModel(FeedModelOnMedia onMediaModel) {
        this.onMediaModel = onMediaModel;
    }

    public AutoPlayVideoModel(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public FeedModelOnMedia getOnMediaModel() {
        return onMediaModel;
    }

    public void setOnMediaModel(FeedModelOnMedia onMediaModel) {
        this.onMediaModel = onMediaModel;
    }

    public boolean isUserPause() {
        return isUserPause;
    }

    public void setUserPause(boolean userPause) {
        isUserPause = userPause;
    }

    public int getCurrentDuration() {
        return currentDuration;
    }

    public void setCurrentDuration(int currentDuration) {
        this.currentDuration = currentDuration;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    public int getVideoWidth() {
        return videoWidth;
    }
    public int getVideoHeight() {
        return videoHeight;
    }

    public void bindHolder(AutoPlayVideoHolder holder) {
        this.holder = holder;
    }

    /**
     * Writes the new URL into the feed content when a feed model is present, then tells any bound
     * holder that the URL has arrived.
     */
    public void updateMediaUrl(String newUrl) {
        if(onMediaModel != null){
            onMediaModel.getFeedContent().setMediaUrl(newUrl);
        }
        if (holder != null) {
            holder.onResponseUrl();
        }
    }

    private boolean isLogPlay = false;
    private boolean isLog5s = false;
    private boolean isLog30s = false;

    /**
     * Clears all three milestone flags, so the play, 5-second and 30-second events can be logged
     * again.
     */
    private void resetStateLog() {
        isLogPlay = false;
        isLog5s = false;
        isLog30s = false;
    }

    public boolean isLogPlay() {
        return isLogPlay;
    }

    public void setLogPlay(boolean logPlay) {
        isLogPlay = logPlay;
    }

    public boolean isLog5s() {
        return isLog5s;
    }

    public void setLog5s(boolean log5s) {
        isLog5s = log5s;
    }

    public boolean isLog30s() {
        return isLog30s;
    }

    public void setLog30s(boolean log30s) {
        isLog30s = log30s;
    }

    @Override
    public int getVisibilityPercents(View view) {
        // Stays 100 when neither edge of the view is clipped.
        int percents = 100;

        view.getLocalVisibleRect(mCurrentViewRect);
        final int height = view.getHeight();

        // With height 400 and visible top 100: (400 - 100) * 100 / 400 = 75. The top check wins
        // when both edges are clipped, and integer division rounds down.
        if (viewIsPartiallyHiddenTop()) {
            // view is partially hidden behind the top edge
            percents = (height - mCurrentViewRect.top) * 100 / height;
        } else if (viewIsPartiallyHiddenBottom(height)) {
            // With height 400 and visible bottom 300: 300 * 100 / 400 = 75.
            percents = mCurrentViewRect.bottom * 100 / height;
        }

        Log.d(TAG, "<< getVisibilityPercents, percents " + percents);

        return percents;
    }

    @Override
    public void setActive(View view, int rotatedType) {
        Log.d(TAG, "setActive ");
        if (holder != null)
            holder.onActive();
    }

    @Override
    public void deactivate(View view, int rotatedType) {
        Log.d(TAG, "deactivate ");
        if (holder != null)
            holder.onDeActive();
    }

    /**
     * A visible bottom strictly between 0 and the height means the lower part of the view is off
     * screen.
     */
    private boolean viewIsPartiallyHiddenBottom(int height) {
        return mCurrentViewRect.bottom > 0 && mCurrentViewRect.bottom < height;
    }

    /**
     * A positive visible top means the rows above it are hidden behind the top edge.
     */
    private boolean viewIsPartiallyHiddenTop() {
        return mCurrentViewRect.top > 0;
    }
}

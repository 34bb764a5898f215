/*
 * Callback that receives a video's current playback position together with its total duration.
 */
package com.tallaren.superapp.ui.easyvideoplayer;

public interface EasyVideoProgressCallback
{
    void onVideoProgressUpdate(int currentPosition, int totalDuration);
}

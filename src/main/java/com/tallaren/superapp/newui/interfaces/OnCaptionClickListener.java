/*
 * Callback reporting a clicked caption hashtag and its start time in milliseconds.
 */
package com.tallaren.superapp.newui.interfaces;

public interface OnCaptionClickListener {
    void onCaptionClick(String hashtag, int startTimeMs);
}

package com.tallaren.superapp.ui.view.tab_video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.media3.ui.DefaultTimeBar;

/**
 * Time bar of the video controls: played position, buffered position and a draggable scrubber.
 */
public class ProgressTimeBar extends DefaultTimeBar {
    public ProgressTimeBar(Context context) {
        super(context);
    }

    public ProgressTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

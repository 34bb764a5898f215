package com.tallaren.superapp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Drawer of the chat's own keyboard panels (stickers, media, voice, ...) under the chat bar. Open,
 * it lies from the top offset (the chat bar popup's top, in its parent) down to the parent's bottom;
 * closed, it is gone. animateClose slides it down first. It moves only when the code opens or
 * closes it (lock: no drag by the user). Its listeners hear of opening, closing and the slide.
 */
public class CusKeyboardWidget extends FrameLayout {
    public interface OnDrawerOpenListener {
        void onCusKeyboardOpened(String objectNumber);
    }

    public interface OnDrawerCloseListener {
        void onCusKeyboardClosed();
    }

    public interface OnDrawerScrollListener {
        void onCusKeyboardScrollStarted();

        void onCusKeyboardScrollEnded();
    }

    private OnDrawerOpenListener openListener;
    private OnDrawerCloseListener closeListener;
    private OnDrawerScrollListener scrollListener;
    private int topOffset;
    private boolean opened;

    public CusKeyboardWidget(Context context) {
        super(context);
    }

    public CusKeyboardWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDrawerOpenListener(OnDrawerOpenListener listener) {
        openListener = listener;
    }

    public void setOnDrawerCloseListener(OnDrawerCloseListener listener) {
        closeListener = listener;
    }

    public void setOnDrawerScrollListener(OnDrawerScrollListener listener) {
        scrollListener = listener;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
        if (opened) place();
    }

    /** Locks the drawer: it moves only by open/close calls and keeps the touches on it from the views under it. */
    public void lock() {
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    public void open() {
        animate().cancel();
        setVisibility(View.VISIBLE);
        place();
        opened = true;
        if (openListener != null) openListener.onCusKeyboardOpened(null);
    }

    public void close() {
        animate().cancel();
        setVisibility(View.GONE);
        if (!opened) return;
        opened = false;
        if (closeListener != null) closeListener.onCusKeyboardClosed();
    }

    public void animateClose() {
        if (!opened) return;
        if (scrollListener != null) scrollListener.onCusKeyboardScrollStarted();
        animate().translationYBy(getHeight()).setDuration(200L).withEndAction(() -> {
            close();
            if (scrollListener != null) scrollListener.onCusKeyboardScrollEnded();
        }).start();
    }

    private void place() {
        ViewGroup.LayoutParams params = getLayoutParams();
        View parent = (View) getParent();
        if (params != null && parent != null && parent.getHeight() > topOffset) {
            params.height = parent.getHeight() - topOffset;
            setLayoutParams(params);
        }
        setTranslationY(topOffset - getTop());
    }
}

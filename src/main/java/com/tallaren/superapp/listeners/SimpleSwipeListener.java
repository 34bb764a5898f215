package com.tallaren.superapp.listeners;

import com.tallaren.superapp.ui.SwipeLayout;

/** SwipeLayout listener that does nothing; callers override the events they need. */
public class SimpleSwipeListener implements SwipeLayout.SwipeListener {
    @Override
    public void onOpen(SwipeLayout layout) {
    }
}

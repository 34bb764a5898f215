/*
 * Click listener built by CommentCallback that, while the fragment's commentsLoaded flag is set,
 * reloads the comment page and compares the item count with the shared threshold.
 */
package com.tallaren.superapp.module.rVideo.fragment;

import android.view.View;

import listener.ThrottleClickListener;

class LoadMoreClickListener extends ThrottleClickListener {
    final CommentCallback callback;
    final int[] threshold;

    LoadMoreClickListener(CommentCallback commentCallback, int i, int[] threshold) {
        super(i);
        this.callback = commentCallback;
        this.threshold = threshold;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (this.callback.fragment.commentsLoaded) {
            this.callback.fragment.loadCommentsPage(this.callback.pageUrl);
            // Fewer items than the threshold clears commentsLoaded, so later clicks do nothing;
            // otherwise, with threshold 10 and pageSize 10, the next check expects 20.
            if (this.callback.fragment.commentItems.size() < this.threshold[0]) {
                this.callback.fragment.commentsLoaded = false;
                return;
            }
            int[] thresholdRef = this.threshold;
            thresholdRef[0] = thresholdRef[0] + this.callback.pageSize;
        }
    }
}

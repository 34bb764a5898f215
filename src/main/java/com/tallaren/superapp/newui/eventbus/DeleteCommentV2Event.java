/*
 * Message carrying a single long count, set at construction and exposed by getCount().
 */
package com.tallaren.superapp.newui.eventbus;

public class DeleteCommentV2Event {
    public long getCount() {
        return count;
    }

    long count;

    public DeleteCommentV2Event(long count) {
        this.count = count;
    }
}

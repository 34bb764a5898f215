/*
 * Pairs a row id with an ActionLogApp action and its FeedContent. The three-argument constructor
 * sets all three fields and the getters read them back. The empty constructor leaves every field
 * null.
 */
package com.tallaren.superapp.database.model.onmedia;

import java.io.Serializable;

public class ObjectLikeTmp implements Serializable {
    private FeedModelOnMedia.ActionLogApp actionLogApp;
    private FeedContent feedContent;
    private String rowId;

    public ObjectLikeTmp(String rowId, FeedModelOnMedia.ActionLogApp actionLogApp, FeedContent feedContent) {
        this.rowId = rowId;
        this.actionLogApp = actionLogApp;
        this.feedContent = feedContent;
    }

    public ObjectLikeTmp() {
    }

    public FeedModelOnMedia.ActionLogApp getActionLogApp() {
        return actionLogApp;
    }

    public FeedContent getFeedContent() {
        return feedContent;
    }

    public String getRowId() {
        return rowId;
    }
}

package com.tallaren.superapp.ui.dialog;

/**
 * Interface implemented by classes that needs to be notified of click events
 */
public interface HyperlinkListener {
    /**
     * Receives the URL of the hyperlink that was clicked.
     */
    void onClickHyperLink(String url);
}

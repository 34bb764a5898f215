/*
 * Message carrying one android.net.Uri, stored by the constructor and returned by getUri().
 */
package com.tallaren.superapp.newui.eventbus;

import android.net.Uri;

public class TrimVideoCompleteEvent {
    public Uri getUri() {
        return uri;
    }

    Uri uri;
    public TrimVideoCompleteEvent(Uri uri) {
        this.uri = uri;
    }
}

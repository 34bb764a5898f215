/*
 * Asynchronous link contract: fetch the initial link, or handle a given Uri, each returning a
 * ResultFuture.
 */
package app.links;

import android.net.Uri;

import futures.ResultFuture;

public abstract class LinkHandler {
    public abstract ResultFuture getInitialLink();

    public abstract ResultFuture handleLink(Uri uri);


}

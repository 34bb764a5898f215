/*
 * Implements LinkHandler on top of a LinkService by running each request as a task on the default
 * dispatcher. Each method wraps this handler, its input and a fixed selector number (15, 19 or 11)
 * in a task object. It starts the task through ParcelWriter.startAsync with 3 and converts the
 * result to a ResultFuture with FutureAdapter.toFuture. Callers get the future at once and the
 * work runs off the calling thread.
 */
package app.links;

import android.net.Uri;
import android.view.InputEvent;

import adapters.FutureAdapter;

import app.camera.CameraSuspendLambda;
import app.camera.CameraSuspendLambda2;
import app.camera.SuspendTask;

import coroutines.DispatcherPool;
import coroutines.ParcelWriter;

import futures.ResultFuture;

import linkapi.LinkEventFour;
import linkapi.LinkEventOne;
import linkapi.LinkEventThree;
import linkapi.LinkEventTwo;
import linkapi.LinkService;

public final class DeepLinkHandler extends LinkHandler {
    public final LinkService source;

    public DeepLinkHandler(LinkService source) {
        this.source = source;
    }

    // Runs the task on a background scope and exposes its result as a future.
    @Override
    public ResultFuture getInitialLink() {
        return FutureAdapter.toFuture(ParcelWriter.startAsync(ParcelWriter.scopeOf(DispatcherPool.defaultDispatcher), null, null, new CameraSuspendLambda(this, null, 15), 3));
    }

    @Override
    public ResultFuture handleLink(Uri input) {
        // getClass() throws NullPointerException for a null Uri before any task is started.
        input.getClass();
        return FutureAdapter.toFuture(ParcelWriter.startAsync(ParcelWriter.scopeOf(DispatcherPool.defaultDispatcher), null, null, new SuspendTask(this, input, null, 19), 3));
    }

    public ResultFuture handleUriEvent(Uri uri, InputEvent inputEvent) {
        // Rejects a null Uri before starting the task; inputEvent is passed on unchecked.
        uri.getClass();
        return FutureAdapter.toFuture(ParcelWriter.startAsync(ParcelWriter.scopeOf(DispatcherPool.defaultDispatcher), null, null, new CameraSuspendLambda2(this, uri, inputEvent, null, 11), 3));
    }

    public ResultFuture handleEventOne(LinkEventOne event) {
        throw null;
    }

    public ResultFuture handleEventTwo(LinkEventTwo event) {
        throw null;
    }

    public ResultFuture handleEventThree(LinkEventThree event) {
        throw null;
    }

    public ResultFuture handleEventFour(LinkEventFour event) {
        throw null;
    }
}

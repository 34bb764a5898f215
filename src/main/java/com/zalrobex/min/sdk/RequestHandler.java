/*
 * Action handler with two kinds. They differ only in the initial no-op callback and in which
 * dispatch function start submits to the SDK executor. setDelegate and onEvent behave the same for
 * both kinds. The callback in state can be replaced at any time, and onEvent wraps an action and a
 * sync callback into a task holder and installs it through setDelegate.
 */
package com.zalrobex.min.sdk;

import source.SdkOwner;
import executor.SdkExecutor;

public final class RequestHandler implements ActionHandler {
    public RequestCallback state;
    public final SdkOwner owner;
    public final int kind;

    public RequestHandler(SdkOwner sdkOwner, int kind) {
        this.kind = kind;
        // Kind 1 starts with a NoOpListener; kind 0 and any other value start with a NoOpCallback.
        switch (kind) {
            case 1:
                this.owner = sdkOwner;
                this.state = new NoOpListener();
                return;
            default:
                this.owner = sdkOwner;
                this.state = new NoOpCallback();
                return;
        }
    }

    /**
     * Both branches replace the callback and return this, so calls can be chained.
     */
    @Override
    public final CallbackHolder setDelegate(RequestCallback requestCallback) {
        switch (this.kind) {
            case 0:
                this.state = requestCallback;
                return this;
            default:
                this.state = requestCallback;
                return this;
        }
    }

    /**
     * Kind 0 submits a CallbackDispatcher and any other kind a DispatchFunction, each bound to
     * this handler.
     */
    @Override
    public final void start() {
        switch (this.kind) {
            case 0:
                executor.SdkExecutor.execute(this, new CallbackDispatcher(this, 24));
                return;
            default:
                executor.SdkExecutor.execute(this, new DispatchFunction(this, 3));
                return;
        }
    }

    /**
     * Goes through setDelegate, so the new task holder replaces any earlier callback.
     */
    @Override
    public final CallbackHolder onEvent(SyncCallback syncCallback, SyncActionFunction syncActionFunction) {
        RequestCallback requestCallback;
        switch (this.kind) {
            case 0:
                requestCallback = new SdkTaskHolder(19, syncActionFunction, syncCallback);
                return setDelegate(requestCallback);
            default:
                requestCallback = new SdkTaskHolder(19, syncActionFunction, syncCallback);
                return setDelegate(requestCallback);
        }
    }
}

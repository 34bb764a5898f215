/*
 * Keeps saved-state bookkeeping for one owner and hooks it into the owner's lifecycle. attach may
 * run only while the owner is still INITIALIZED, and only once. It then invokes the attach
 * callback and registers a kind-0 LifecycleEventAdapter, which sets active on start and clears it
 * on stop.
 */
package app.lifecycle;

import app.camera.ListenerFactory;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import savedstate.SavedStateOwner;

import java.util.LinkedHashMap;

import stream.ClientLog;

public final class SavedStateRestarter {
    /**
     * Starts true, so the restarter counts as active before any lifecycle event arrives.
     */
    public boolean active = true;
    public final SavedStateOwner owner;
    public final ListenerFactory attachCallback;
    public final ProviderRegistry registry = new ProviderRegistry();
    public Bundle savedState;

    public final LinkedHashMap providers = new LinkedHashMap();
    public boolean restored;
    public boolean attached;

    public SavedStateRestarter(SavedStateOwner owner, ListenerFactory listenerFactory) {
        this.owner = owner;
        this.attachCallback = listenerFactory;
    }

    public final void attach() {
        SavedStateOwner stateOwner = this.owner;
        // A wrong state or a repeat call only logs an error and returns, leaving the callback
        // uncalled and no observer added.
        if (stateOwner.getLifecycle().getCurrentState() != Lifecycle.State.INITIALIZED) {
            ClientLog.error("Restarter must be created only during owner's initialization stage");
            return;
        }
        if (this.attached) {
            ClientLog.error("SavedStateRegistry was already attached.");
            return;
        }
        this.attachCallback.invoke();
        stateOwner.getLifecycle().addObserver(new LifecycleEventAdapter(this, 0));
        // Set only after the observer is added, so any later call is rejected by the check above.
        this.attached = true;
    }
}

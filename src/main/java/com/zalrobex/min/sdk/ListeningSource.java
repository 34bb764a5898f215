/*
 * Base for sources that start work when their first listener arrives and stop when the last one
 * leaves, while holding one published value. Subclasses implement onFirstListener and
 * onLastListener. setReference stores a value in an SdkTaskHolder and dispatches an SdkTaskRunner
 * for it, and refresh republishes the held value.
 */
package com.zalrobex.min.sdk;

import app.async.Dispatcher;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ListeningSource implements ServiceMarker {

    public SdkTaskHolder reference;
    /**
     * Copy-on-write list, so iteration elsewhere is not disturbed by a concurrent register or
     * unregister.
     */
    public final CopyOnWriteArrayList<NamedCallback> listeners = new CopyOnWriteArrayList<>();

    public final void register(NamedCallback listener) {
        // Any exception, including one thrown by onFirstListener, is caught and dropped, so the
        // caller is not told that a start failed.
        try {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
                // A size of 1 right after adding means this listener made the list non-empty, so
                // onFirstListener runs once per start.
                if (listeners.size() == 1) {
                    "Initializing ".concat(getClass().getSimpleName());
                    onFirstListener();
                }
            } else {
                NullCheckResult.ensureStringNotNullLazy(null, new ListenerLogMessage(this, 1));
            }
        } catch (Exception ex) {
        }
    }

    public final void setReference(Object newReference) {
        // The holder is replaced before dispatching, so getData and getReference already return
        // newReference when the runner is handed over.
        this.reference = new SdkTaskHolder(newReference);
        Dispatcher.dispatch(this, new SdkTaskRunner(15, this, newReference));

        if (newReference instanceof SimMonitoringReport) {
            ((SimMonitoringReport) newReference).latest.getClass();
            return;
        }

        newReference.getClass();
    }

    public final void unregister(NamedCallback listener) {
        try {
            if (listeners.contains(listener)) {
                listeners.remove(listener);
                // onLastListener runs only when this removal leaves the list empty; unregistering
                // an unknown listener leaves the list unchanged.
                if (listeners.isEmpty()) {
                    "Stopping ".concat(getClass().getSimpleName());
                    onLastListener();
                }
            } else {
                NullCheckResult.ensureStringNotNullLazy(null, new ListenerLogMessage(this, 0));
            }
        } catch (Exception ex) {
        }
    }

    public final void clear2() {
        // The hook runs once for a non-empty list and is skipped when no listeners remain, so
        // calling this twice stops only once.
        if (!listeners.isEmpty()) {
            listeners.clear();
            try {
                "Stopping ".concat(getClass().getSimpleName());
                onLastListener();
            } catch (Exception ex) {
            }
        }
    }

    public final Object getReference() {
        SdkTaskHolder holder = this.reference;
        return holder != null ? holder.primary : null;
    }

    @Override
    public Object getData() {
        SdkTaskHolder holder = this.reference;
        return holder != null ? holder.primary : null;
    }

    @Override
    public void refresh() {
        // Republishes the held value, which creates a new holder and a new dispatch; does nothing
        // while no value is held.
        Object existingReference = getData();
        if (existingReference != null) {
            setReference(existingReference);
        }
    }

    public abstract void onFirstListener();

    public abstract void onLastListener();
}

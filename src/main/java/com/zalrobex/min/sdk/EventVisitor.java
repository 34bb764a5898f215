/*
 * Acts as a network event listener in one of two modes, fixed by whichever constructor is used.
 * Mode 0 fans each cell change, service state change and generic event out to every listener in
 * the NetworkStateTracker's errors collection, in iteration order. Mode 1 forwards no event to any
 * listener.
 */
package com.zalrobex.min.sdk;

import java.util.Iterator;

public final class EventVisitor implements NetworkEventListener {
    public final int mode;
    public final Object target;

    public EventVisitor(MeasurementParams measurementParams, eh.y_2 target) {
        this.mode = 1;
        this.target = target;
    }

    public EventVisitor(NetworkStateTracker target) {
        this.mode = 0;
        this.target = target;
    }

    private final void consume(SdkCallbacks event) {
    }

    @Override
    public final void onCellChanged(CellEvent cellEvent) {
        switch (this.mode) {
            case 0:
                // The collection is read at dispatch time, so listeners added to the tracker after
                // this visitor was built still receive events.
                Iterator it = ((NetworkStateTracker) this.target).errors.iterator();
                while (it.hasNext()) {
                    ((NetworkEventListener) it.next()).onCellChanged(cellEvent);
                }
                return;
            default:
                ((NoOpListener4) ((eh.y_2) this.target).e).getClass();
                return;
        }
    }

    @Override
    public final void onEvent(SdkCallbacks event) {
        switch (this.mode) {
            case 0:
                Iterator it = ((NetworkStateTracker) this.target).errors.iterator();
                while (it.hasNext()) {
                    ((NetworkEventListener) it.next()).onEvent(event);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onServiceStateChanged(ServiceStateEvent serviceStateEvent) {
        switch (this.mode) {
            case 0:
                Iterator it = ((NetworkStateTracker) this.target).errors.iterator();
                while (it.hasNext()) {
                    ((NetworkEventListener) it.next()).onServiceStateChanged(serviceStateEvent);
                }
                return;
            default:
                ((NoOpListener4) ((eh.y_2) this.target).e).getClass();
                return;
        }
    }
}

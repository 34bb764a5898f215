/*
 * Routes lifecycle events to one of two handlers chosen by the kind code fixed at construction.
 * Kind 0 treats the target as a SavedStateRestarter and switches its active flag on start and
 * stop. Any other kind casts the target to a Context and passes it, with the owner and the event,
 * to XmppAppLifecyclePresence.a.
 */
package app.lifecycle;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.veldazo.xmpp.flutter_xmpp.Connection.XmppAppLifecyclePresence;

public final class LifecycleEventAdapter implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public LifecycleEventAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                Lifecycle.Event startEvent = Lifecycle.Event.ON_START;
                // The cast runs before the event is checked, so with kind 0 the target must be a
                // SavedStateRestarter on every event.
                SavedStateRestarter reg = (SavedStateRestarter) this.target;
                if (event == startEvent) {
                    reg.active = true;
                    return;
                } else {
                    // Events other than ON_START and ON_STOP leave active unchanged.
                    if (event == Lifecycle.Event.ON_STOP) {
                        reg.active = false;
                        return;
                    }
                    return;
                }
            default:
                XmppAppLifecyclePresence.a((Context) this.target, source, event);
                return;
        }
    }
}

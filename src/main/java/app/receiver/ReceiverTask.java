package app.receiver;

import com.zalrobex.min.sdk.hs;
import com.zalrobex.min.sdk.is;
import com.zalrobex.sdk.core.broadcast.receiver.HeartbeatReceiver;
import com.zalrobex.sdk.core.broadcast.receiver.HostReceiver;

public final class ReceiverTask implements Runnable {

    public final int kind;
    public final is target;

    /**
     * Both kinds call hs.b on the same target; only the static field read differs.
     */
    public ReceiverTask(is target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override 
    public final void run() {
        switch (this.kind) {
            case 0:
                int i = HeartbeatReceiver.a;
                hs.b(this.target);
                return;
            default:
                is target = this.target;
                int hostValue = HostReceiver.a;
                hs.b(target);
                return;
        }
    }
}

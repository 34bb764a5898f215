/*
 * Wraps a FlutterXmppConnectionService and an integer mode in a Runnable, so one class can carry
 * any of four static service routines to a thread or handler. The mode is fixed when the task is
 * built and picks which routine run calls with the stored service.
 */
package org.veldazo.xmpp.flutter_xmpp.Connection;

public final class ConnectionServiceTask implements Runnable {
    public final int mode;
    public final FlutterXmppConnectionService service;

    public ConnectionServiceTask(FlutterXmppConnectionService service, int mode) {
        super();
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                FlutterXmppConnectionService.runPrimaryTask(service);
                return;
            case 1:
                FlutterXmppConnectionService.runSecondaryTask(service);
                return;
            case 2:
                FlutterXmppConnectionService.runTertiaryTask(service);
                return;
            // Any mode other than 0, 1 or 2 lands here, so a negative or out-of-range mode runs
            // the default routine rather than failing.
            default:
                FlutterXmppConnectionService.runDefaultTask(this.service);
                return;
        }
    }
}

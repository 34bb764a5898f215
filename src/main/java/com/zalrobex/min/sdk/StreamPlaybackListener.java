/*
 * Forwards power state snapshots to a StreamPlaybackController, but only while the controller's
 * cell data reports running; events arriving otherwise are dropped, and text messages are ignored.
 */
package com.zalrobex.min.sdk;

import executor.SdkExecutor;


public final class StreamPlaybackListener implements Listener {

    public final StreamPlaybackController controller;

    public StreamPlaybackListener(StreamPlaybackController streamPlaybackController) {
        this.controller = streamPlaybackController;
    }

    @Override
    public void onEvent(PowerStateSnapshot powerStateSnapshot) {
        final StreamPlaybackController streamPlaybackController = this.controller;
        if (streamPlaybackController.cellData.isRunning()) {
            // The snapshot is wrapped in a kind-14 SdkTaskRunner bound to the controller and
            // handed to SdkExecutor together with the controller.
            SdkTaskRunner task = new SdkTaskRunner(14, powerStateSnapshot, streamPlaybackController);
            executor.SdkExecutor.execute(streamPlaybackController, new BoundTask(task, streamPlaybackController));
        }
    }

    @Override
    public void onMessage(String str) {
    }
}

/*
 * Carries a deferred call made up of a target, a value and two nanosecond timestamps, selected by
 * kind. Kind 0 passes the value and both timestamps to a capture callback. Kind 1 and every other
 * kind use only the target and send an analytics event at the current playing-period time.
 */
package app.camera;

import app.player.WebViewInstance;

public final class DispatchTask implements Runnable {

    public final int kind;
    public final Object value;
    public final Object target;
    /**
     * The start and end times are consumed only by kind 0, which passes them through unchanged.
     */
    public final long startNanos;
    public final long endNanos;

    public DispatchTask(Object target, Object value, long startNanos, long endNanos, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.startNanos = startNanos;
        this.endNanos = endNanos;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((app.capture.CaptureCallbacks) (Object) this.target).onTiming(
                        (app.capture.CaptureSession) (Object) this.value,
                        this.startNanos,
                        this.endNanos
                );
                break;
            case 1:
                app.audio.AudioSinkHolder playbackParams = (app.audio.AudioSinkHolder) (Object) this.target;
                WebViewInstance webViewPlatformView = playbackParams.instance;
                int id = app.util.WebViewConstants.ID;
                app.analytics2.AnalyticsCollector analyticsCollector = webViewPlatformView.host.analytics;
                // Kind 1 reports event id 1009 with a MessageEvent built from 17. The default
                // branch follows the same steps with 1021 and 19.
                analyticsCollector.sendEvent(analyticsCollector.getPlayingPeriodEventTime(), 1009, new app.player.MessageEvent(17));
                break;
            default:
                app.audio.AudioSinkHolder playbackParams2 = (app.audio.AudioSinkHolder) (Object) this.target;
                WebViewInstance webViewPlatformView2 = playbackParams2.instance;
                int id2 = app.util.WebViewConstants.ID;
                app.analytics2.AnalyticsCollector analyticsCollector2 = webViewPlatformView2.host.analytics;
                analyticsCollector2.sendEvent(analyticsCollector2.getPlayingPeriodEventTime(), 1021, new app.player.MessageEvent(19));
                break;
        }
    }
}

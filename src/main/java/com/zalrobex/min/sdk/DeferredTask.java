/*
 * A single Runnable that carries two kinds of deferred work, chosen by kind. Kind 0 drives a
 * StreamPlaybackController from a payload event, and any other value runs the payload as
 * JavaScript in a WebView target. The constructor only stores the three fields and every cast
 * happens in run, so a mismatched target or payload fails with ClassCastException only when the
 * task runs.
 */
package com.zalrobex.min.sdk;

import android.webkit.WebView;

import java.util.List;

import random.RandomSource;
import kotlin.random.Random;
import kotlin.collections.CollectionsKt;

public final class DeferredTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Object payload;

    public DeferredTask(
            int kind,
            Object target,
            Object payload
    ) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                StreamPlaybackController controller = (StreamPlaybackController) this.target;
                SdkTaskHolder currentTimeProvider = controller.configHolder;
                // When cellData is not ready, nothing happens and the task just returns.
                if (controller.cellData.isReady()) {
                    Object object = this.payload;
                    if (object instanceof SslCertificateException) {
                        String url = ((SslCertificateException) object).certificateInfo;
                        // An empty certificateInfo means no URL was given, so one is picked at
                        // random from the URLs selected for the current TrafficConfig. With no
                        // candidates, the URL stays empty.
                        if (url.length() == 0) {
                            List urls = controller.selectUrls(
                                    (TrafficConfig) currentTimeProvider.loadSnapshot()
                            );
                            RandomSource randomizer = kotlin.random.Random.Default;
                            String randomUrl = (String) CollectionsKt.randomOrNull(urls, randomizer);
                            if (randomUrl == null) {
                                randomUrl = "";
                            }
                            url = randomUrl;
                        }
                        // loadSnapshot is called again here rather than reusing the earlier
                        // result, so prepare gets the latest TrafficConfig together with the
                        // SdkManual trigger.
                        controller.prepare(
                                url,
                                true,
                                (TrafficConfig) currentTimeProvider.loadSnapshot(),
                                SyncTrigger.SdkManual
                        );
                    } else {
                        // A SettingsProvider payload goes on only when isActive is true, an
                        // AlarmType2 payload always goes on, and any other payload is ignored.
                        boolean isAlive = object instanceof SettingsProvider ? ((SettingsProvider) object).isActive() : object instanceof AlarmType2;
                        if (isAlive) {
                            TrafficConfig trafficConfig = (TrafficConfig) currentTimeProvider.loadSnapshot();
                            SdkTaskRunner onPlaybackComplete = new SdkTaskRunner(13, controller, trafficConfig);
                            // Pending work is cancelled before the completion runner is either
                            // queued or run.
                            controller.cancelPending();
                            RadioStateTracker exoPlayer = (RadioStateTracker) controller.player;
                            // When playback is not active, the runner is wrapped and deferred
                            // until idle. When playback is active, the runner is invoked at once
                            // with FALSE.
                            if (!exoPlayer.isPlaybackActive()) {
                                controller.runWhenIdle(new CallbackDispatcher(onPlaybackComplete, 13));
                            } else {
                                onPlaybackComplete.invoke(Boolean.FALSE);
                            }
                        }
                    }
                }
                return;
            }
            default: {
                ((WebView) this.target).loadUrl("javascript:".concat((String) this.payload));
                return;
            }
        }
    }
}

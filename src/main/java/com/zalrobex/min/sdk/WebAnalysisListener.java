/*
 * Acts as a callback with two roles, selected by mode. In mode 0 it receives a Boolean; when it is
 * true, it picks a random url and settings for the current network type, registers a receiver and
 * schedules a WebAnalysisJobService job carrying both, after handing a mode-1 copy of itself to
 * the cookieState manager. In mode 1 it wraps a WebResource with the repository's roaming, active
 * and connected flags and, if sdk.settings4 is enabled, runs an ActionDispatcher on the SDK
 * executor.
 */
package com.zalrobex.min.sdk;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.os.PersistableBundle;

import com.zalrobex.sdk.core.repository.kpi.web.WebAnalysisJobService;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import executor.SdkExecutor;
import kotlin.random.Random;
import kotlin.collections.CollectionsKt;

public final class WebAnalysisListener implements Function1 {
    public final int mode;
    public final CookieClearTrigger sdk;
    public final ConnectionState4 repository;
    public final SyncTrigger eventSource;


    public WebAnalysisListener(CookieClearTrigger sdk, ConnectionState4 repository, SyncTrigger eventSource, int mode) {
        super();
        this.mode = mode;
        this.sdk = sdk;
        this.repository = repository;
        this.eventSource = eventSource;
    }

    @Override
    public final Object invoke(Object response) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        SyncTrigger eventSource = this.eventSource;
        ConnectionState4 repository = this.repository;
        CookieClearTrigger sdk = this.sdk;
        switch(mode) {
            case 0: {
                if((((Boolean)response)).booleanValue()) {
                    // An empty url list makes randomOrNull return null, and the call then ends
                    // with nothing started.
                    String url = (String)CollectionsKt.randomOrNull((List)repository.getCells(), kotlin.random.Random.Default);
                    if(url != null) {
                        NetworkConnectionType networkType = sdk.networkTypeProvider.getCurrentType();
                        UsageTimeSource settings = null;
                        // Each network type selects one settings getter: 2G primary, 3G quinary,
                        // 4G secondary, 5G tertiary, Wi-Fi quaternary. Unknown leaves settings
                        // null, and any other value logs and returns null instead of Unit.
                        switch(networkType) {
                            case Mobile2G: {
                                settings = repository.getPrimaryInfo();
                                break;
                            }
                            case Mobile3G: {
                                settings = repository.getQuinaryInfo();
                                break;
                            }
                            case Mobile4G: {
                                settings = repository.getSecondaryInfo();
                                break;
                            }
                            case Mobile5G: {
                                settings = repository.getTertiaryInfo();
                                break;
                            }
                            case MobileWifi: {
                                settings = repository.getQuaternaryInfo();
                                break;
                            }
                            case Unknown: {
                                break;
                            }
                            default: {
                                Logger2.unexpectedBranch();
                                return null;
                            }
                        }

                        // A null settings object, whether from Unknown or from the getter itself,
                        // skips the whole start-up.
                        if(settings != null) {
                            "Web ANALYSIS Start over ".concat(url);
                            n9.l manager = (n9.l)sdk.cookieState.getValue();
                            // The mode-1 listener shares this listener's sdk, repository and
                            // eventSource, and it is stored on the manager with the b flag set
                            // before the receiver is registered.
                            WebAnalysisListener callback = new WebAnalysisListener(sdk, repository, eventSource, 1);
                            manager.b = true;
                            manager.d = callback;
                            Context context = manager.a;
                            wa.d_2 receiver = manager.c;
                            IntentFilter filter = new IntentFilter();
                            // The action is the app's package name plus a fixed suffix, so it is
                            // scoped to this app's package.
                            filter.addAction(context.getApplicationInfo().packageName + ".zalrobex.weplansdk.webKpiReceiver");
                            ReceiverUtils.registerReceiverCompat(context, receiver, filter);

                            // Exceptions from getting or using the scheduler are ignored, and the
                            // receiver registration above stays in place.
                            try {
                                Object service = context.getSystemService("jobscheduler");
                                JobScheduler scheduler = (JobScheduler)service;
                                // Any pending job with the same fixed id is cancelled first, so
                                // the new url and settings replace it; setPersisted(false) means
                                // the job does not survive a reboot.
                                scheduler.cancel(3011);
                                JobInfo.Builder builder = new JobInfo.Builder(3011, new ComponentName(context, WebAnalysisJobService.class)).setPersisted(false).setRequiresCharging(false);
                                PersistableBundle extras = new PersistableBundle();
                                extras.putString("WebUrl", url);
                                extras.putString("WebAnalysisSettings", settings.getPackageName());
                                scheduler.schedule(builder.setExtras(extras).build());
                            }
                            catch(Exception e) {
                            }
                        }
                    }
                }

                return unit;
            }
            default: {
                WebResource resource = (WebResource)response;
                // A null resource returns Unit and posts no event.
                if(resource != null) {
                    BitmapImage image = new BitmapImage(resource, repository.isRoaming(), repository.isActive(), repository.isConnected());
                    a5.e_2 handler = new a5.e_2(eventSource);
                    // The image is built before this check, but nothing is dispatched while
                    // settings4 is disabled.
                    if(sdk.settings4.isEnabled()) {
                        ActionDispatcher dispatcher = new ActionDispatcher(3, handler, image);
                        executor.SdkExecutor.execute(sdk, new ActionCallback(dispatcher, sdk));
                    }
                }

                return unit;
            }
        }
    }
}

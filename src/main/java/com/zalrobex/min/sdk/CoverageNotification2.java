/*
 * Builds an ongoing notification that shows the mobile coverage of the default SIM subscription
 * with a matching icon and text. The constructor takes the shared dependency container from the
 * context and lazily resolves a cell monitor from it. It also lazily builds a listener tied to
 * this object, then seeds the coverage field from the monitor's latest report. start and stop
 * attach and detach that listener on the monitor. buildNotification reads the coverage field each
 * time it runs, and subclasses supply the summary text through getSummaryText. Tapping the
 * notification opens the system settings for its channel.
 */
package com.zalrobex.min.sdk;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

import com.tallaren.superapp.R;

import java.util.Iterator;

import kotlin.Lazy;

public abstract class CoverageNotification2 extends NotificationController2 {

    /**
     * Public and mutable; it starts from the constructor's lookup and is read again on each
     * buildNotification call.
     */
    public ReportContext coverage;

    public final Context context4;
    public final Lazy managerLazy;
    public final Lazy listenerLazy;

    public CoverageNotification2(Context context, androidx.fragment.app.l notificationState) {
        super(notificationState);
        this.context4 = context;
        DependencyContainer sharedStore = SdkUtils4.getSharedStore(context);

        this.managerLazy = kotlin.LazyKt.lazy(new ManagerAccessor(sharedStore, 0));
        this.listenerLazy = kotlin.LazyKt.lazy(new LazyInitializer(this, 20));

        // Start from the coverage of the first subscription that reports itself as the default one
        ReportContext simCoverage;
        // The monitor may have no report yet, and a null report leaves the coverage at
        // COVERAGE_UNKNOWN.
        Object report = ((CellMonitorBase)this.managerLazy.getValue()).getLatestData();
        SimMonitoringReport typedReport = (SimMonitoringReport)report;
        if (typedReport != null) {

            // Only the first subscription whose SIM info reports itself as default is used; if
            // none does, the coverage stays unknown.
            Iterator iterator = typedReport.subscriptions.iterator();
            Object simProfile = null;
            while (iterator.hasNext()){
                Object next = iterator.next();
                if ( ((NetworkEventRepository)next).getSimInfo().isDefault() ) {
                    simProfile = next;
                    break;
                }
            }

            SdkConfig2 simProfile3 = (NetworkEventRepository)simProfile;
            if (simProfile3 != null) {
                simCoverage = simProfile3.getCoverage();
                // A default subscription without a coverage value also becomes COVERAGE_UNKNOWN,
                // so every constructor path leaves the field non-null.
                if (simCoverage == null) {
                    simCoverage = ReportContext.COVERAGE_UNKNOWN;
                }
            } else {
                simCoverage = ReportContext.COVERAGE_UNKNOWN;
            }
        } else {
            simCoverage = ReportContext.COVERAGE_UNKNOWN;
        }

        this.coverage = simCoverage;
    }

    @Override public final Notification buildNotification() {

        Notification notification;
        String coverageText = this.getSummaryText(this.coverage);
        Context localContext = this.context4;

        // One channel id is given to the builder, set again through setChannelId and passed to the
        // settings intent, so a tap opens the settings page of this same channel.
        String s = "coverage_analytics";
        Notification.Builder notificationBuilder = new Notification.Builder(localContext, s).setStyle(new Notification.InboxStyle().setSummaryText(coverageText).setBigContentTitle(this.getContentTitle()));
        int drawableResId;
        // Unknown, SIM-unavailable and other coverage share one icon; any value not listed logs an
        // unexpected branch and returns null instead of a notification, so callers must handle
        // null.
        switch (this.coverage) {
            case COVERAGE_SIM_UNAVAILABLE, COVERAGE_UNKNOWN, COVERAGE_OTHER: {
                drawableResId = R.drawable.sdk_coverage_unknown;
                break;
            }
            case COVERAGE_LIMITED: {
                drawableResId = R.drawable.sdk_coverage_limited;
                break;
            }
            case COVERAGE_NULL: {
                drawableResId = R.drawable.sdk_coverage_null;
                break;
            }
            case COVERAGE_OFF: {
                drawableResId = R.drawable.sdk_coverage_off;
                break;
            }
            case COVERAGE_2G: {
                drawableResId = R.drawable.sdk_coverage_2g;
                break;
            }
            case COVERAGE_3G: {
                drawableResId = R.drawable.sdk_coverage_3g;
                break;
            }
            case COVERAGE_4G: {
                drawableResId = R.drawable.sdk_coverage_4g;
                break;
            }
            case COVERAGE_5G: {
                drawableResId = R.drawable.sdk_coverage_5g;
                break;
            }
            default: {
                Logger2.unexpectedBranch();
                notification = null;
                return notification;
            }
        }

        Notification.Builder smallIcon = notificationBuilder.setSmallIcon(drawableResId).setChannelId(s).setVisibility(-1).setCategory("service");
        // The intent carries this app's package name and the channel id, which the system channel
        // settings screen uses to pick the channel to show.
        Intent intent = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS").addFlags(0x10000000).putExtra("android.provider.extra.APP_PACKAGE", this.context4.getPackageName()).putExtra("android.provider.extra.CHANNEL_ID", s);
        TaskStackBuilder addNextIntentWithParentStack = TaskStackBuilder.create(this.context4).addNextIntentWithParentStack(intent);
        PendingIntent pendingIntent = addNextIntentWithParentStack.getPendingIntent(0, ReceiverUtils.getPendingIntentFlags(this.context4));

        // The tap action is set only when the task stack yields a pending intent; otherwise the
        // notification is built without one.
        if (pendingIntent != null) {
            smallIcon.setContentIntent(pendingIntent);
        }


        // The foreground service behaviour is set only when OsVersion reports S or later, because
        // that setter does not exist on older platforms.
        if (OsVersion.isAtLeastS()) {
            smallIcon.setForegroundServiceBehavior(1);
        }

        notification = smallIcon.build();

        return notification;
    }

    @Override public final void start() {
        ((CellMonitorBase)this.managerLazy.getValue()).addListener((NamedCallback)this.listenerLazy.getValue());
    }

    @Override public final void stop() {
        ((CellMonitorBase)this.managerLazy.getValue()).removeListener((NamedCallback)this.listenerLazy.getValue());
    }

    /**
     * The same three states that share the unknown icon in buildNotification also share the
     * unknown text here, and unlisted values log and return null. The getClass call throws
     * NullPointerException on a null argument before the switch runs.
     */
    public final String getCoverageText(ReportContext coverageType) {
        coverageType.getClass();
        int resourceId;
        switch (coverageType) {
            case COVERAGE_OFF: {
                resourceId = R.string.notification_coverage_off;
                break;
            }
            case COVERAGE_NULL: {
                resourceId = R.string.notification_coverage_null;
                break;
            }
            case COVERAGE_LIMITED: {
                resourceId = R.string.notification_coverage_limited;
                break;
            }
            case COVERAGE_2G: {
                resourceId = R.string.notification_coverage_2g;
                break;
            }
            case COVERAGE_3G: {
                resourceId = R.string.notification_coverage_3g;
                break;
            }
            case COVERAGE_4G: {
                resourceId = R.string.notification_coverage_4g;
                break;
            }
            case COVERAGE_5G: {
                resourceId = R.string.notification_coverage_5g;
                break;
            }
            case COVERAGE_SIM_UNAVAILABLE, COVERAGE_OTHER, COVERAGE_UNKNOWN: {
                resourceId = R.string.notification_coverage_unknown;
                break;
            }
            default: {
                Logger2.unexpectedBranch();
                return null;
            }
        }

        return this.context4.getString(resourceId);
    }

    /**
     * Supplies the inbox summary text; buildNotification passes in the current coverage field.
     */
    public abstract String getSummaryText(ReportContext coverageType);

    /**
     * Used as the big content title of the inbox style, and subclasses may override it.
     */
    public String getContentTitle() {
        return this.context4.getResources().getString(R.string.notification_coverage_body);
    }
}

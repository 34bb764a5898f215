/*
 * Builds a notification reporting connection type and transmit and receive rates from
 * trafficStats. start and stop register and unregister a listener on a source;
 * ThroughputDependencyProvider creates both lazily on first use. buildNotification picks a
 * connection label, formats both rates through roundToTwoDecimals and chooses an icon from which
 * rates are non-zero. A null trafficStats gives the unknown label, zero rates and the idle icon.
 * Tapping the notification opens the system settings page of the coverage_analytics channel.
 */
package com.zalrobex.min.sdk;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.tallaren.superapp.R;

import app.notification.ThroughputState;
import kotlin.Lazy;

public final class ThroughputNotification extends NotificationController2 {
    /**
     * This field is mutable and buildNotification reads it afresh at several points; null stands
     * for no data.
     */
    public TrafficStatsData trafficStats;
    public final Context context;
    public final Lazy throughputSource;
    public final Lazy throughputListener;

    public ThroughputNotification(final Context context) {
        super(ThroughputState.INSTANCE);
        this.context = context;
        final ThroughputDependencyProvider sourceProvider = new ThroughputDependencyProvider(this, 0);
        // Provider code 0 builds the source and code 1 the listener. Lazy keeps one instance of
        // each, so stop unregisters exactly the listener that start registered.
        this.throughputSource = kotlin.LazyKt.lazy(sourceProvider);
        final ThroughputDependencyProvider listenerProvider = new ThroughputDependencyProvider(this, 1);
        this.throughputListener = kotlin.LazyKt.lazy(listenerProvider);
    }

    @Override
    public final void start() {
        // The first call here creates both lazy values.
        final ServiceMarker source = (ServiceMarker) this.throughputSource.getValue();
        final NamedCallback listener = (NamedCallback) this.throughputListener.getValue();
        ((ListeningSource) source).register(listener);
    }

    @Override
    public final void stop() {
        final ServiceMarker source = (ServiceMarker) this.throughputSource.getValue();
        final NamedCallback listener = (NamedCallback) this.throughputListener.getValue();
        ((ListeningSource) source).unregister(listener);
    }

    @Override
    public final Notification buildNotification() {
        final Context context = this.context;
        final Notification.Builder channelId = new Notification.Builder(context, "coverage_analytics");
        final Notification.InboxStyle inboxStyle = new Notification.InboxStyle();
        final Resources resources = context.getResources();
        final TrafficStatsData f = this.trafficStats;
        ConnectionType connection;
        if (f != null) {
            connection = f.getConnection();
        }
        else {
            connection = null;
        }
        int connectionText;
        // The enum-switch table maps connection ordinals to cases: 1 gives the Wi-Fi label, 2 to 4
        // the mobile label and 5 the unknown label. Any other case logs and returns null, so
        // callers must accept a null notification.
        if (connection == null) {
            connectionText = R.string.notification_throughput_connection_unknown;
        }
        else {
            switch (ThroughputNotification$WhenMappings.$EnumSwitchMapping$0[connection.ordinal()]) {
                case 1: {
                    connectionText = R.string.notification_throughput_connection_wifi;
                    break;
                }
                case 2:
                case 3:
                case 4: {
                    connectionText = R.string.notification_throughput_connection_mobile;
                    break;
                }
                case 5: {
                    connectionText = R.string.notification_throughput_connection_unknown;
                    break;
                }
                default: {
                    Logger2.unexpectedBranch();
                    return null;
                }
            }
        }
        final String string3 = context.getString(connectionText);
        string3.getClass();
        final TrafficStatsData txStats = this.trafficStats;
        // The transmit rate is the second format argument and the receive rate the third, each 0.0
        // without stats.
        final Double d = txStats != null ? roundToTwoDecimals(this, txStats.getTxRate()) : 0.0;
        final TrafficStatsData rxStats = this.trafficStats;
        final String string4 = resources.getString(R.string.notification_throughput_title, string3, d,
                Double.valueOf(rxStats != null ? roundToTwoDecimals(this, rxStats.getRxRate()) : 0.0));
        string4.getClass();
        final Notification.InboxStyle summaryText = inboxStyle.setSummaryText(string4);
        final String string5 = context.getResources().getString(R.string.notification_throughput_body);
        string5.getClass();
        final Notification.Builder style = channelId.setStyle(summaryText.setBigContentTitle(string5));
        final TrafficStatsData iconStats = this.trafficStats;
        int drawable2;
        if (iconStats != null) {
            // The icon follows the rounded rates. Both positive gives swap_both, receive only
            // gives swap_in and transmit only gives swap_out. Anything else, including negative
            // values or no stats, gives swap_none; for example rounded rx 1.5 and tx 0.0 give
            // swap_in.
            if (roundToTwoDecimals(this, iconStats.getRxRate()) > 0.0 && roundToTwoDecimals(this, iconStats.getTxRate()) > 0.0) {
                drawable2 = R.drawable.sdk_throughput_swap_both;
            }
            else if (roundToTwoDecimals(this, iconStats.getRxRate()) > 0.0 && roundToTwoDecimals(this, iconStats.getTxRate()) == 0.0) {
                drawable2 = R.drawable.sdk_throughput_swap_in;
            }
            else if (roundToTwoDecimals(this, iconStats.getRxRate()) == 0.0 && roundToTwoDecimals(this, iconStats.getTxRate()) > 0.0) {
                drawable2 = R.drawable.sdk_throughput_swap_out;
            }
            else {
                drawable2 = R.drawable.sdk_throughput_swap_none;
            }
        }
        else {
            drawable2 = R.drawable.sdk_throughput_swap_none;
        }
        final Notification.Builder category = style.setSmallIcon(drawable2).setChannelId("coverage_analytics").setVisibility(-1).setCategory("service");
        // The intent opens the system notification settings for this app's coverage_analytics
        // channel; the extras name the package and the channel.
        final Intent putExtra = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS").addFlags(268435456)
                .putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName())
                .putExtra("android.provider.extra.CHANNEL_ID", "coverage_analytics");
        putExtra.getClass();
        final TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntentWithParentStack(putExtra);
        // The content intent is set only if a PendingIntent was obtained; its flags come from
        // ReceiverUtils.
        final PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, ReceiverUtils.getPendingIntentFlags(context));
        if (pendingIntent != null) {
            category.setContentIntent(pendingIntent);
        }
        // Foreground service behaviour is set only on Android S and later, where the method
        // exists.
        if (OsVersion.isAtLeastS()) {
            category.setForegroundServiceBehavior(1);
        }
        final Notification build = category.build();
        build.getClass();
        return build;
    }

    /**
     * Scales by 10^2 = 100, passes the product to lo.b_2.a and divides the result by 100.
     */
    public static double roundToTwoDecimals(final ThroughputNotification throughputNotification, final double n) {
        final double pow = Math.pow(10.0, 2);
        return lo.b_2.a(n * pow) / pow;
    }
}

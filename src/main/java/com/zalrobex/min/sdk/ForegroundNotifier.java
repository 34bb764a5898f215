/*
 * Manages the foreground-service notification and the channel it posts to. The channel id comes
 * from a persisted counter in a PreferenceStore, so deleting a channel and bumping the counter
 * yields a fresh channel the next time getName runs. Each operation first asks
 * hasNotificationSupport. If it is true, the class works with NotificationManager directly.
 * Otherwise it defers to the MetricsController from NetworkMetricsUtils. Channel-changing methods
 * are synchronized on this instance, and deleteChannel calls getName and setListener from inside
 * that lock, which reentrancy allows.
 */
package com.zalrobex.min.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.camera.ExecutorProvider;
import com.tallaren.superapp.R;
import app.init.SdkInit;
import app.notification.NotificationState;
import app.service.SdkService;

import java.util.Objects;
import kotlin.Lazy;

public final class ForegroundNotifier implements AsyncJob, SdkStatusProvider {

    public final Context context;

    /**
     * Built by NotifierLazyFactory variant 0 and resolved on the first getNotificationManager
     * call.
     */
    public final Lazy notificationManagerLazy;
    /**
     * Cached channel name. A null value makes getName rebuild it from the counter.
     */
    public String channelId;

    public final ExecutorProvider settings;
    /**
     * PreferenceStore from NotifierLazyFactory variant 1 that holds "CurrentChannelIdCounter". The
     * constructor reads it, so it is resolved eagerly.
     */
    public final Lazy counterStore;

    public ForegroundNotifier(Context context, ExecutorProvider sdkSettingsSource) {
        this.settings = sdkSettingsSource;
        this.context = context;
        NotifierLazyFactory managerFactory = new NotifierLazyFactory(this, 0);
        this.notificationManagerLazy = kotlin.LazyKt.lazy(managerFactory);
        NotifierLazyFactory storeFactory = new NotifierLazyFactory(this, 1);
        this.counterStore = kotlin.LazyKt.lazy(storeFactory);
        // Se o contador estiver zerado, utilizar "init_me_now" como canal
        if (((PreferenceStore) this.counterStore.getValue()).getLong(0L, "CurrentChannelIdCounter") == 0L) {
            channelId = "init_me_now";
        }
    }

    /**
     * Reports whether the channel exists. In deleteChannel it runs before the delete, so it shows
     * the state going in.
     */
    public static String channelCreatedLog(String channel, ForegroundNotifier notifier) {
        return "ChannelCreated [" + channel + "]: " + (notifier.getNotificationManager().getNotificationChannel(channel) != null);
    }

    /**
     * Reports whether the channel is gone, checked right after the delete.
     */
    public static String channelDestroyedLog(String channel, ForegroundNotifier notifier) {
        return "ChannelDestroyed [" + channel + "]: " + (notifier.getNotificationManager().getNotificationChannel(channel) == null);
    }

    @Override
    public synchronized void addListener(PriorityLevel priority) {
        if (hasNotificationSupport()) {
            deleteChannel(priority, false);
        } else {
            NetworkMetricsUtils.getOrCreateInstance(context).refresh();
        }
    }

    @Override
    public synchronized void removeListener(PriorityLevel priority) {
        if (hasNotificationSupport()) {
            deleteChannel(priority, true);
        } else {
            NetworkMetricsUtils.getOrCreateInstance(context).refresh();
        }
    }

    @Override
    public synchronized String getName() {
        String str;
        if (hasNotificationSupport()) {
            str = channelId;
            if (str == null) {
                str = "init_me_now_" + ((PreferenceStore) counterStore.getValue()).getLong(0L, "CurrentChannelIdCounter");
                channelId = str;
            }
        } else {
            NetworkMetricsUtils.getOrCreateInstance(context).finish();
            str = "coverage_analytics";
        }
        return str;
    }

    @Override
    public synchronized void setListener(PriorityLevel priority) {
        if (hasNotificationSupport()) {
            String id = getName();
            // Cria o canal se ainda não existir
            if (getNotificationManager().getNotificationChannel(id) == null) {
                int level = priority.getCode(); // Obtém o nível de prioridade
                NotificationChannel channel = new NotificationChannel(id, "General", level);
                channel.setShowBadge(false); // Desativa badge
                // Passes the log text as an IndexedLogMessage, so the text is built only when the
                // logger asks for it.
                TelephonyUtils.ensureStringNotNullLazy("Notification", new IndexedLogMessage(26, id, priority));
                getNotificationManager().createNotificationChannel(channel);

                // Verifica se o canal foi criado corretamente
                NotificationChannel channel2 = getNotificationManager().getNotificationChannel(id);
                if (channel2 != null) {
                    int importance = channel2.getImportance();
                    Objects.toString(PriorityLevelResolver.fromImportance(importance));
                }
            }
        }
    }

    @Override
    public PriorityLevel getState() {
        NotificationChannel channel = getNotificationManager().getNotificationChannel(getName());
        if (channel != null) {
            int importance = channel.getImportance();
            PriorityLevel state = PriorityLevelResolver.fromImportance(importance);
            if (state != null) {
                return state;
            }
        }
        return PriorityLevel.UNKNOWN;
    }

    @Override
    public boolean isSdkEnabled() {
        return this.settings.isSdkEnabled();
    }

    @Override
    public boolean isCoverageEnabled() {
        return this.settings.isCoverageEnabled();
    }

    @Override
    public boolean isRunning() {
        Context context = this.context;
        if (OsVersion.isAtLeastTiramisu() && !ReceiverUtils.createHelper(context).areNotificationsEnabled()
                && context.getApplicationInfo().targetSdkVersion >= 33) {
            return true;
        }
        if (hasNotificationSupport()) {
            return true;
        }
        MetricsController controller = NetworkMetricsUtils.getOrCreateInstance(context);
        return !(controller.getPreferences() == NotificationState.None || controller.hasPermission());
    }

    // Constrói uma notificação
    public Notification buildNotification() {
        // Uses getName, so the notification targets the same channel id that setListener creates.
        String channelId = getName();
        Context context = this.context;
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setStyle(new Notification.InboxStyle().setSummaryText("is running in background")) // Estilo de resumo
                .setSmallIcon(R.drawable.sdk_notification_white_logo) // Ícone
                .setChannelId(channelId) // ID do canal
                .setVisibility(Notification.VISIBILITY_SECRET) // Visibilidade
                .setCategory(Notification.CATEGORY_SERVICE) // Categoria
                .setPriority(Notification.PRIORITY_MIN) // Prioridade mínima
                .setChannelId(channelId);

        int defaultCode = ConnectivityReceiver.DEFAULT_CODE;
        Intent intent = new Intent("com.zalrobex.sdk.notification.remove");
        // The generic action set by the constructor is replaced with one prefixed by the app's
        // package name.
        intent.setAction(context.getPackageName() + ".com.zalrobex.sdk.notification.remove");
        // Uses request code 1987, with flags chosen by ReceiverUtils for this context, as a
        // broadcast fired when the notification is tapped.
        PendingIntent pi = PendingIntent.getBroadcast(context, 1987, intent, ReceiverUtils.getPendingIntentFlags(context));
        builder.setContentIntent(pi);
        return builder.build();
    }

    // Configura a notificação no serviço
    @Override
    public void setConfig(SdkService sdkService) {
        // Posts under id 27071987, the same id that stop2 cancels. From Q on it also passes the
        // location foreground-service type. Below Oreo, the support branch starts nothing.
        if (hasNotificationSupport()) {
            if (OsVersion.isAtLeastQ()) {
                sdkService.startForeground(27071987, buildNotification(), android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
            } else if (OsVersion.isAtLeastOreo()) {
                sdkService.startForeground(27071987, buildNotification());
            }
        } else {
            NetworkMetricsUtils.getOrCreateInstance(context).setPermissionListener(sdkService);
        }
    }

    // Deleta e recria o canal de notificação
    public synchronized void deleteChannel(PriorityLevel priority, boolean updateChannel) {
        // Skipped entirely when OsVersion.skipsChannelReset is true. An exception during the
        // sleep, the delete or the counter bump is swallowed, but setListener still runs
        // afterwards, so a channel is recreated either way.
        if (!OsVersion.skipsChannelReset() && hasNotificationSupport()) {
            try {
                Thread.sleep(25L); // Pequeno atraso
                String channel = getName();
                // Deleta o canal existente
                channelCreatedLog(channel, this);
                getNotificationManager().deleteNotificationChannel(channel);
                channelDestroyedLog(channel, this);
                if (updateChannel) {
                    incrementChannelCounter();
                }
            } catch (Exception e) {
                // Ignora erros
            }
            setListener(priority);
        }
    }

    // Retorna o NotificationManager
    public NotificationManager getNotificationManager() {
        return (NotificationManager) notificationManagerLazy.getValue();
    }

    public boolean hasNotificationSupport() {
        SdkInit sdkInit = SdkInit.instance;
        // Support is decided only by SdkInit.isSecurityPatchValid for this context.
        return SdkInit.isSecurityPatchValid(context);
    }

    public void incrementChannelCounter() {
        // Clearing the cached name first makes the next getName read the new counter. For example,
        // a counter of 3 becomes 4, and the name becomes "init_me_now_4".
        channelId = null;
        Lazy counterStore = this.counterStore;
        long j = ((PreferenceStore) counterStore.getValue()).getLong(0L, "CurrentChannelIdCounter");
        ((PreferenceStore) counterStore.getValue()).putLong(j + 1, "CurrentChannelIdCounter");
    }

    @Override
    public void stop2() {
        if (hasNotificationSupport()) {
            // Cancels the notification posted by setConfig under the same id.
            getNotificationManager().cancel(27071987);
        } else {
            NetworkMetricsUtils.getOrCreateInstance(context).onCancel();
        }
    }
}

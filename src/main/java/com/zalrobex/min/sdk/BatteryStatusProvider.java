/*
 * Keeps the latest battery readings in plain fields and turns them into a BatteryInfo snapshot on
 * request. When the first listener arrives, onFirstListener resets the readings to their unknown
 * values. It then registers a lazily created broadcast receiver for battery-changed,
 * power-connected and power-disconnected broadcasts. onLastListener unregisters that same receiver
 * instance, since a Kotlin lazy returns one object for every read. getData maps the stored integer
 * codes back to enum entries and substitutes an unknown entry for any code with no match.
 */
package com.zalrobex.min.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import kotlin.Lazy;
import app.datetime.ZonedMoment;

public final class BatteryStatusProvider extends ListeningSource {

    public final Context context;
    /**
     * Built on first read and reused afterwards, so registration and unregistration act on one
     * object; onLastListener must only follow a matching onFirstListener, because the platform
     * throws when unregistering a receiver that is not registered.
     */
    public final Lazy receiverLazy;

    public float level;
    public int plugged;
    public int scale;
    public ZonedMoment listener;
    public int health;
    public Double temperature;
    public int status;

    public BatteryStatusProvider(Context context) {
        super();
        this.context = context;
        // -1 marks level and scale as not yet reported, and the code fields start at their unknown
        // entries.
        this.level = -1.0f;
        this.plugged = PluggedType.UNKNOWN.getCode();
        this.scale = -1;
        this.health = BatteryHealth.BATTERY_HEALTH_UNKNOWN.getCode();
        this.status = ChargerType.UNKNOWN.getCode();

        this.receiverLazy = kotlin.LazyKt.lazy(new LazyInitializer(this, 14));
    }

    @Override
    public final void onFirstListener() {
        // Reset on every first listener so a new subscription does not see readings left from an
        // earlier one.
        this.level = -1.0f;
        this.plugged = PluggedType.UNKNOWN.getCode();
        this.scale = -1;
        this.health = BatteryHealth.BATTERY_HEALTH_UNKNOWN.getCode();
        this.status = ChargerType.UNKNOWN.getCode();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.BATTERY_CHANGED");
        intentFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
        intentFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
        BroadcastReceiver s = (BroadcastReceiver)this.receiverLazy.getValue();
        ReceiverUtils.registerReceiverCompat(this.context, s, intentFilter);

    }

    @Override
    public final void onLastListener() {

        BroadcastReceiver s = (BroadcastReceiver)this.receiverLazy.getValue();
        this.context.unregisterReceiver(s);

    }

    @Override
    public final BatteryInfo getData() {

        PluggedType pluggedType = PluggedTypeCompanion.fromCode(this.plugged);

        // Fall back to the unknown health when no entry matches the stored code
        BatteryHealth batteryHealth = null;
        for (BatteryHealth value : BatteryHealth.values()) {
            if (value.getCode() == this.health) {
                batteryHealth = value;
                break;
            }
        }
        if (batteryHealth == null) {
            batteryHealth = BatteryHealth.BATTERY_HEALTH_UNKNOWN;
        }

        // Same lookup as for health: a status code that matches no ChargerType entry yields
        // ChargerType.UNKNOWN, never null.
        ChargerType chargerType = null;
        for (ChargerType value : ChargerType.values()) {
            if (value.getCode() == this.status) {
                chargerType = value;
                break;
            }
        }
        if (chargerType == null) {
            chargerType = ChargerType.UNKNOWN;
        }

        return new BatteryInfo(
                this.level,
                pluggedType,
                this.scale,
                batteryHealth,
                chargerType,
                this.temperature
        );
    }
}

/*
 * Listening source that reports either the power-save state or the ringer mode, chosen by the mode
 * given at construction. The constructor wires ServiceProvider4 initialisers only for mode 1 and
 * PowerSaveProvider ones for any other mode. getData and both listener hooks, however, treat only
 * mode 0 as power save and every other value as ringer mode. A broadcast receiver is registered
 * when the first listener arrives and unregistered when the last one leaves.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import kotlin.Lazy;


public final class DeviceModeMonitor extends ListeningSource {
   public final Context context;
   public final int mode;
   public final Lazy audioManagerLazy;
   public final Lazy receiverLazy;

   public DeviceModeMonitor(Context context, int mode) {
      super();
      this.mode = mode;
      // Only mode 1 selects the audio-manager and ringer-receiver initialisers. Every other value,
      // 0 included, builds the power-save ones.
      switch (this.mode) {
         case 1: {
            this.context = context;
            ServiceProvider4 audioInit = new ServiceProvider4(this, 0);
            this.audioManagerLazy = kotlin.LazyKt.lazy(audioInit);
            ServiceProvider4 receiverInit = new ServiceProvider4(this, 1);
            this.receiverLazy = kotlin.LazyKt.lazy(receiverInit);
            break;
         }
         default:
            this.context = context;
            PowerSaveProvider monitorInit = new PowerSaveProvider(this, 0);
            this.audioManagerLazy = kotlin.LazyKt.lazy(monitorInit);
            PowerSaveProvider receiverInit = new PowerSaveProvider(this, 1);
            this.receiverLazy = kotlin.LazyKt.lazy(receiverInit);
      }
   }

   @Override
   public Object getData() {
      switch (this.mode) {
         case 0:
            // In mode 0 the first lazy holds a PowerSaveMonitor, not an AudioManager, despite the
            // field name.
            PowerSaveMonitor value = ((PowerSaveMonitor) this.audioManagerLazy.getValue());
            return value.getPowerSaveMode();
         default:
            // Any mode other than 0 reads the ringer mode, which casts the first lazy to
            // AudioManager.
            return this.readRingerMode();
      }
   }

   @Override
   public void onFirstListener() {
      switch (this.mode) {
         case 0: {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
            PowerSaveReceiver value = ((PowerSaveReceiver) this.receiverLazy.getValue());
            Context context = this.context;
            ReceiverUtils.registerReceiverCompat(context, value, filter);
            break;
         }
         default: {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.media.RINGER_MODE_CHANGED");
            RingerModeReceiver value = (RingerModeReceiver) this.receiverLazy.getValue();
            Context context = this.context;
            ReceiverUtils.registerReceiverCompat(context, value, filter);
            // Publishes the current ringer mode right after registering, so listeners get a value
            // without waiting for the first broadcast.
            this.setReference(this.readRingerMode());
         }
      }
   }

   @Override
   public void onLastListener() {
      switch (this.mode) {
         case 0: {
            PowerSaveReceiver value = ((PowerSaveReceiver) this.receiverLazy.getValue());
            Context context = this.context;
            // Unregisters the same lazily created receiver that onFirstListener registered.
            // Context.unregisterReceiver throws if that receiver was never registered, so this
            // hook relies on onFirstListener having run first.
            context.unregisterReceiver(value);
            break;
         }
         default: {
            RingerModeReceiver value = (RingerModeReceiver) this.receiverLazy.getValue();
            Context context = this.context;
            context.unregisterReceiver(value);
         }
      }
   }

   public RingerMode readRingerMode() {
      // Maps the AudioManager ringer constants 0, 1 and 2 to Silent, Vibrate and Normal. Any other
      // value becomes Unknown.
      int ringerMode = ((AudioManager) this.audioManagerLazy.getValue()).getRingerMode();
      RingerMode result;
      switch (ringerMode) {
         case 0: {
            result = RingerMode.Silent;
            break;
         }
         case 1: {
            result = RingerMode.Vibrate;
            break;
         }
         case 2: {
            result = RingerMode.Normal;
            break;
         }
         default: {
            result = RingerMode.Unknown;
         }
      }

      return result;
   }
}

package com.zalrobex.min.sdk;

import android.content.Context;

import app.datetime.ZonedMoment;

import org.joda.time.MutableDateTime;

public final class DailyResetTask extends RepeatingScheduler {
   public final un.q_2 telephonyLazy;
   public final un.q_2 syncAnalyzerLazy;
   public final un.q_2 configLazy;
   public final ObjectConsumer timeHelper;
   public final un.q_2 syncListenerLazy;

   /**
    * Builds a start moment from the current time, then steps it forward by the configured months
    * until it is no longer in the past. The result is the distance from now. resetMonths must be
    * above zero or the loop cannot advance.
    */
   @Override
   public final long getIntervalMillis() {
      int resetMonths = ((RemoteConfigManager) this.telephonyLazy.getValue()).getSettings().getResetPolicy().getIntervalMonths();
      ZonedMoment currentMoment = new ZonedMoment(null, null, 3);
      MutableDateTime time = new MutableDateTime(currentMoment.millis, currentMoment.zone);
      time.c(time.a().v().C(0, time.b()));
      time.c(time.a().A().C(0, time.b()));
      time.c(time.a().t().C(0, time.b()));
      Long startMillis = time.b();
      ZonedMoment resetMoment = new ZonedMoment(currentMoment.zoneName, startMillis);

      while (resetMoment.isInPast()) {
         resetMoment.shiftMonths(resetMonths);
      }

      // Math.abs keeps the delay non-negative.
      return Math.abs(new ZonedMoment(true).millis - resetMoment.millis);
   }

   public DailyResetTask(Context context) {
      super(context, AlarmType2.INTERVAL, true);
      this.telephonyLazy = new un.q_2(new ServiceLocator2(context, 2));
      this.syncAnalyzerLazy = new un.q_2(new ServiceLocator2(context, 3));
      this.configLazy = new un.q_2(new ServiceLocator2(context, 4));
      this.timeHelper = new ObjectConsumer(0);
      this.syncListenerLazy = new un.q_2(new DispatchingProvider(this, 1));
   }

   /**
    * The listener added here is removed in onStop. Both read the same holder, so the same instance
    * is unregistered.
    */
   @Override
   public final void onStart() {
      super.onStart();
      ServiceMarker syncAnalyzer = (ServiceMarker) this.syncAnalyzerLazy.getValue();
      NamedCallback listener = (NamedCallback) this.syncListenerLazy.getValue();
      ((ListeningSource) syncAnalyzer).register(listener);
   }

   @Override
   public final void onStop() {
      super.onStop();
      ServiceMarker syncAnalyzer = (ServiceMarker) this.syncAnalyzerLazy.getValue();
      NamedCallback listener = (NamedCallback) this.syncListenerLazy.getValue();
      ((ListeningSource) syncAnalyzer).unregister(listener);
   }
}

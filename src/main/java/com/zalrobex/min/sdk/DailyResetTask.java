/*
 * Repeating alarm task whose interval runs until the next reset moment, built from the remote
 * reset policy's month interval. It listens to the sync analyzer only while started, and every
 * dependency is obtained lazily through service locators.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import app.datetime.ZonedMoment;

import org.joda.time.MutableDateTime;
import kotlin.Lazy;

public final class DailyResetTask extends RepeatingScheduler {
   public final Lazy telephonyLazy;
   public final Lazy syncAnalyzerLazy;
   public final Lazy configLazy;
   public final ObjectConsumer timeHelper;
   public final Lazy syncListenerLazy;

   @Override
   public final long getIntervalMillis() {
      // Read on every call, so the interval follows the current remote settings each time it is
      // asked for.
      int resetMonths = ((RemoteConfigManager) this.telephonyLazy.getValue()).getSettings().getResetPolicy().getIntervalMonths();
      ZonedMoment currentMoment = new ZonedMoment(null, null, 3);
      MutableDateTime time = new MutableDateTime(currentMoment.millis, currentMoment.zone);
      // These three field adjustments on the current time give the start instant from which the
      // month stepping below begins.
      time.c(time.a().v().C(0, time.b()));
      time.c(time.a().A().C(0, time.b()));
      time.c(time.a().t().C(0, time.b()));
      Long startMillis = time.b();
      ZonedMoment resetMoment = new ZonedMoment(currentMoment.zoneName, startMillis);

      // Steps forward by whole intervals until the moment is no longer in the past, giving the
      // first reset that is not already over.
      while (resetMoment.isInPast()) {
         resetMoment.shiftMonths(resetMonths);
      }

      // Absolute difference, so the returned interval is never negative.
      return Math.abs(new ZonedMoment(true).millis - resetMoment.millis);
   }

   public DailyResetTask(Context context) {
      super(context, AlarmType2.INTERVAL, true);
      this.telephonyLazy = kotlin.LazyKt.lazy(new ServiceLocator2(context, 2));
      this.syncAnalyzerLazy = kotlin.LazyKt.lazy(new ServiceLocator2(context, 3));
      this.configLazy = kotlin.LazyKt.lazy(new ServiceLocator2(context, 4));
      this.timeHelper = new ObjectConsumer(0);
      this.syncListenerLazy = kotlin.LazyKt.lazy(new DispatchingProvider(this, 1));
   }

   @Override
   public final void onStart() {
      // The parent starts before the listener is registered; onStop likewise calls the parent
      // first and then unregisters the same lazy listener.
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

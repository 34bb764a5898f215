/*
 * Listening source that tracks the current activity type through a TransitionTracker and publishes
 * mobility summaries. The first listener enables the active-state sensor, registers the stored
 * subscription pairs once and re-registers the shared manager's source binding. The last listener
 * undoes those same steps. onMobilityChanged picks a trigger for the new activity, and a real
 * trigger disables the sensor, may close out the tracker, then locks the tracker and notifies the
 * listener lifecycles. resetTracker publishes the finished tracker's snapshot and starts over with
 * a fresh tracker and ActivityState.
 */
package com.zalrobex.min.sdk;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import app.datetime.ZonedMoment;
import state.ActivityState;
import tasks.SourceBinding;
import telemetry.TransitionTracker;
import kotlin.Lazy;

public final class MobilityTriggerManager extends ListeningSource {
   public LocationSnapshot lastState;
   public TransitionTracker transitionTracker;
   public androidx.fragment.app.l activeTrigger;
   public final DependencyContainer host;
   public final SdkTaskHolder sharedManager;
   public final ActiveStateTask mobilitySensor;
   public final RemoteConfigManager sdk;
   public final Lazy subscriptionsLazy;
   public final Lazy enableTriggerLazy;
   public final Lazy mobilityLazy;
   public ActivityState stateInfo;
   public final Lazy trackerLazy;
   public final ArrayList listeners2;

   public MobilityTriggerManager(DependencyContainer host, ConfigProvider provider) {
      super();
      RemoteConfigManager remoteConfig = provider.getSettings();
      this.host = host;
      this.sdk = remoteConfig;
      // The first manager to be constructed creates the shared SdkTaskHolder in
      // NetworkMetricsUtils, and every later manager reuses it.
      SdkTaskHolder manager = NetworkMetricsUtils.sharedManager;
      if (manager == null) {
         manager = new SdkTaskHolder(host, provider);
         NetworkMetricsUtils.sharedManager = manager;
      }

      this.sharedManager = manager;
      this.mobilitySensor = (ActiveStateTask) ((ProviderFactory2) host.sdkKernel.getValue()).activeStateTaskLazy.getValue();
      // Settings come from the app repository's current data and stay null when it holds none.
      // They seed both lastState and the initial ActivityState.
      SettingsProvider settingsProvider = (SettingsProvider) host.getAppRepository().getData();
      Settings settings;
      if (settingsProvider == null) {
         settings = null;
      } else {
         settings = settingsProvider.getSettings();
      }

      this.lastState = settings;
      // The tracker starts from an UNINITIALIZED state with no timestamp, and the activity it
      // resolves is locked straight away.
      ActivityState info = new ActivityState(ActivityType.UNINITIALIZED, (ZonedMoment) null, settings, 6);
      this.stateInfo = info;
      TransitionTracker tracker = new TransitionTracker(info, this.sdk.getSettings().getMobilityConfig());
      ActivityType mode = tracker.resolveActivity();
      tracker.lockedActivity = mode;
      this.transitionTracker = tracker;
      // UnknownValueType.INSTANCE is the placeholder that onMobilityChanged treats as having no
      // active trigger.
      this.activeTrigger = UnknownValueType.INSTANCE;
      // The lazy built with index 0 is used as the subscription SessionHolder and index 1 as the
      // NamedCallback registered on the sensor. The lazy built with index 2 is stored in
      // mobilityLazy.
      LazyFactory3 factory = new LazyFactory3(this, 0);
      this.subscriptionsLazy = kotlin.LazyKt.lazy(factory);
      factory = new LazyFactory3(this, 1);
      this.enableTriggerLazy = kotlin.LazyKt.lazy(factory);
      factory = new LazyFactory3(this, 2);
      this.mobilityLazy = kotlin.LazyKt.lazy(factory);
      ServiceFactory3 serviceFactory = new ServiceFactory3(3);
      this.trackerLazy = kotlin.LazyKt.lazy(serviceFactory);
      // Entries are cast to ActivityListener when notifyListeners walks this list.
      this.listeners2 = new ArrayList();
   }

   @Override
   public void onFirstListener() {
      this.enableTrigger();
      SessionHolder holder = (SessionHolder) this.subscriptionsLazy.getValue();
      // The initialized flag stops the subscription pairs from being registered twice if the
      // first-listener hook runs again before the last-listener hook.
      if (!holder.initialized) {
         for (SubscriptionPair pair : (Collection<SubscriptionPair>) ((Map) holder.lazyCache.getValue()).values()) {
            ServiceMarker first = pair.listenerSource;
            EventHandler2 second = pair.handler;
            ((ListeningSource) first).register(second);
         }

         holder.initialized = true;
      }

      // When the shared manager has a source binding, its cache is cleared before the callback is
      // registered, so each listening session starts with an empty cache.
      SourceBinding binding = (SourceBinding) this.sharedManager.secondary;
      if (binding != null) {
         ((HashMap) binding.cache).clear();
         ((ObservableSource) binding.source).register((NamedCallback) ((Lazy) binding.callbackLazy).getValue());
      }
   }

   @Override
   public Object getData() {
      // Builds a fresh summary from the current tracker on each call.
      return this.transitionTracker.snapshot();
   }

   @Override
   public void onLastListener() {
      this.disableTrigger();
      SessionHolder holder = (SessionHolder) this.subscriptionsLazy.getValue();
      // Pairs are unregistered only if they were registered, and clearing the flag lets the next
      // first listener register them again.
      if (holder.initialized) {
         for (SubscriptionPair pair : (Collection<SubscriptionPair>) ((Map) holder.lazyCache.getValue()).values()) {
            ServiceMarker first = pair.listenerSource;
            EventHandler2 second = pair.handler;
            ((ListeningSource) first).unregister(second);
         }

         holder.initialized = false;
      }

      SourceBinding binding = (SourceBinding) this.sharedManager.secondary;
      // The callback is removed before the cache is cleared, the reverse of the order used in
      // onFirstListener.
      if (binding != null) {
         ((ObservableSource) binding.source).unregister((NamedCallback) ((Lazy) binding.callbackLazy).getValue());
         ((HashMap) binding.cache).clear();
      }
   }

   public final void notifyListeners() {
      ArrayList listeners = this.listeners2;
      int size = listeners.size();
      // The size is read once, so listeners added during the loop are not visited in this pass.
      for (int index = 0; index < size; index++) {
         ActivityListener listener = (ActivityListener) listeners.get(index);
         // Uses the locked activity when one is set and otherwise asks the tracker to resolve one,
         // and this happens again for each listener.
         ActivityType current = (ActivityType) this.transitionTracker.lockedActivity;
         if (current == null) {
            current = this.transitionTracker.resolveActivity();
         }

         ListenerLifecycle source = listener.source;
         // A lifecycle is updated and published only when its activity differs, so repeating the
         // same activity publishes nothing.
         if (current != source.currentActivity) {
            source.currentActivity = current;
            source.setReference(current);
         }
      }
   }

   public final void onMobilityChanged(ActivityType mode) {
      DependencyContainer host = this.host;
      androidx.fragment.app.l newTrigger;
      // Dispatches on the ordinal, so reordering the ActivityType constants changes which activity
      // selects which trigger. Ordinal 5 builds a RecordTrigger from the tracker's last record.
      // Ordinal 1 builds an IN_VEHICLE FixedActivityTrigger with the current settings. Ordinals 0,
      // 2, 3, 4, 6, 7 and 8 select the placeholder. Any other ordinal is logged and ignored,
      // leaving the active trigger unchanged.
      switch (mode.ordinal()) {
         case 5: {
            ActivityRecord record = (ActivityRecord) this.transitionTracker.lastRecord;
            newTrigger = new RecordTrigger(host, record);
            break;
         }
         case 1: {
            FixedActivityTrigger vehicleTrigger = new FixedActivityTrigger(ActivityType.IN_VEHICLE, 2);
            newTrigger = vehicleTrigger;
            SettingsProvider provider = (SettingsProvider) host.getAppRepository().getData();
            vehicleTrigger.c = provider != null ? provider.getSettings() : null;
            break;
         }
         case 2:
         case 3:
         case 4:
         case 6:
         case 7:
         case 8:
         case 0:
            newTrigger = UnknownValueType.INSTANCE;
            break;
         default: {
            Logger2.logError();
            return;
         }
      }

      // A placeholder trigger is stored but leaves the sensor and tracker untouched.
      this.activeTrigger = newTrigger;
      if (!(newTrigger instanceof UnknownValueType)) {
         new StringBuilder("Locking Mobility trigger in ").append((ActivityType) this.activeTrigger.b);
         this.disableTrigger();
         ActivityType locked = (ActivityType) this.activeTrigger.b;
         // When the trigger's activity, read from field b, is neither the new mode nor UNKNOWN,
         // the current tracker is closed out and replaced before the lock is applied.
         if (locked != mode && locked != ActivityType.UNKNOWN) {
            TelephonyUtils.ensureStringNotNullLazy(null, new DeferredLogMessage(22, this, mode));
            this.resetTracker();
         }

         // The lock is set on whichever tracker is current at this point, which may be the fresh
         // one created by resetTracker.
         this.transitionTracker.lockedActivity = mode;
         this.notifyListeners();
      }
   }

   public final void resetTracker() {
      LazyFactory3 logMessage = new LazyFactory3(this, 5);
      TelephonyUtils.ensureStringNotNullLazy(null, logMessage);
      TransitionTracker tracker = this.transitionTracker;
      ActivityState state = this.stateInfo;
      // Subtracts the state's count from the stored count for the state's activity. An absent
      // entry starts from state.count and so becomes 0; for example, a stored 7 with a state count
      // of 3 becomes 4.
      EnumMap counts = (EnumMap) tracker.activityCounts;
      ActivityType activity = (ActivityType) state.activity;
      Integer previous = (Integer) counts.get(activity);
      ((AbstractMap) counts).put(activity, Integer.valueOf((previous != null ? previous.intValue() : state.count) - state.count));
      // The timestamp is applied before the snapshot, so the published summary ends at the state's
      // timestamp.
      tracker.lastTimestamp = (ZonedMoment) state.timestamp;
      MobilityWindow summary = this.transitionTracker.snapshot();
      // The new tracker is built from the previous stateInfo, and only afterwards is stateInfo
      // replaced by a fresh UNINITIALIZED state seeded with lastState.
      this.transitionTracker = new TransitionTracker(this.stateInfo, this.sdk.getSettings().getMobilityConfig());
      ActivityType uninitialized = ActivityType.UNINITIALIZED;
      this.stateInfo = new ActivityState(uninitialized, (ZonedMoment) null, this.lastState, 6);
      // A summary whose activity is still UNINITIALIZED is not published.
      if (summary.activity != uninitialized) {
         DispatchingProvider message = new DispatchingProvider(summary, 8);
         TelephonyUtils.ensureStringNotNullLazy(null, message);
         this.setReference(summary);
      }
   }

   public final void disableTrigger() {
      // The manager's callback and the sensor's gate are removed, and the sensor is marked
      // disabled, before its last-listener hook runs.
      NamedCallback callback = (NamedCallback) this.enableTriggerLazy.getValue();
      ActiveStateTask sensor = this.mobilitySensor;
      sensor.unregister(callback);
      "Disabling ".concat(sensor.getClass().getSimpleName());
      sensor.unregister(sensor.gate);
      sensor.enabled = false;
      sensor.onLastListener();
   }

   public final void enableTrigger() {
      ActiveStateTask sensor = this.mobilitySensor;
      "Enabling ".concat(sensor.getClass().getSimpleName());
      // enableTrigger runs the disable steps in reverse, so the manager's callback is the last
      // thing added and the first thing removed.
      sensor.enabled = true;
      sensor.register(sensor.gate);
      sensor.onFirstListener();
      sensor.register((NamedCallback) this.enableTriggerLazy.getValue());
   }
}

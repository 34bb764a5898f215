/*
 * Base for an SDK feature that forwards the Controller queries to a delegate built on first use.
 * It also keeps one event dispatcher per muted provider, keyed by identifier. enable registers two
 * configured tasks with the lazily resolved remote config manager and a callback with the
 * scheduler, then queues a handler on the SDK executor. disable undoes those registrations, shuts
 * down every active dispatcher's executor and clears the map. dispatchEvent filters events against
 * remote settings before queueing them; subclasses supply createTask and getTasks.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import executor.SdkExecutor;
import kotlin.collections.CollectionsKt;

public abstract class BaseSdkFeature implements Controller {
   public final Context context;
   public final SdkDataProvider config;
   /**
    * Each Lazy field is resolved from a LazyProvider3 mode number on first getValue, so building
    * the feature does no registration work.
    */
   public final Lazy notifier$delegate;
   public final Lazy enabledValue$delegate;
   public boolean enabled;
   public final Lazy taskRunner$delegate;
   public final SdkEventHandler eventDispatcher;
   /**
    * Task bound to the KpiGen category resolved for the config's mode; cacheB is the same for
    * KpiSync, and both are registered with the notifier in enable.
    */
   public final ConfiguredTask cacheA;
   public final ConfiguredTask cacheB;
   public final ArrayList entries;
   public final Lazy scheduler$delegate;
   public final Lazy sessionLazy$delegate;
   public final Lazy delegateLazy$delegate;
   public final SdkEventHandler listener;
   /**
    * Maps provider identifier to the dispatcher made for it; disable shuts down each value's
    * executor and clears the map.
    */
   public final HashMap activeEntries;
   public final Lazy delegate$delegate;

   public BaseSdkFeature(Context context, SdkDataProvider config) {
      // The getClass calls throw NullPointerException at once on a null context or config.
      context.getClass();
      config.getClass();
      this.context = context;
      this.config = config;
      this.notifier$delegate = kotlin.LazyKt.lazy(new LazyProvider3(this, 0));
      this.enabledValue$delegate = kotlin.LazyKt.lazy(new LazyProvider3(this, 3));
      this.taskRunner$delegate = kotlin.LazyKt.lazy(new LazyProvider3(this, 4));
      this.eventDispatcher = new SdkEventHandler(this, 3);
      this.cacheA = new ConfiguredTask(
         EnumResolver.resolve(this.config.getMode(), LogCategory.KpiGen),
         new SdkEventHandler(this, 4)
      );
      this.cacheB = new ConfiguredTask(
         EnumResolver.resolve(this.config.getMode(), LogCategory.KpiSync),
         new SdkEventHandler(this, 5)
      );
      this.entries = new ArrayList();
      this.scheduler$delegate = kotlin.LazyKt.lazy(new LazyProvider3(this, 5));
      this.sessionLazy$delegate = kotlin.LazyKt.lazy(new LazyProvider3(this, 6));
      this.delegateLazy$delegate = kotlin.LazyKt.lazy(new LazyProvider3(this, 7));
      this.listener = new SdkEventHandler(this, 0);
      this.activeEntries = new HashMap();
      this.delegate$delegate = kotlin.LazyKt.lazy(new LazyProvider3(this, 2));
   }

   /**
    * Built on first call; every Controller method here except isSupported forwards to this object.
    */
   public final Controller getDelegate() {
      return (Controller)this.delegate$delegate.getValue();
   }

   @Override
   public final boolean isStarted() {
      return this.getDelegate().isStarted();
   }

   @Override
   public final BooleanProbe getProbe() {
      return this.getDelegate().getProbe();
   }

   @Override
   public final void trigger() {
      this.getDelegate().trigger();
   }

   @Override
   public final void setProbe(BooleanProbe probe) {
      probe.getClass();
      this.getDelegate().setProbe(probe);
   }

   @Override
   public final boolean isSupported() {
      return true;
   }

   @Override
   public final boolean isPending() {
      return this.getDelegate().isPending();
   }

   @Override
   public final void finish(Function0 callback) {
      Iterator iterator = this.entries.iterator();
      if (iterator.hasNext()) {
         throw MessageFormatter.nextAsError(iterator);
      } else {
         // The delegate gets a wrapper holding this feature and the callback, not the callback
         // itself.
         this.getDelegate().finish(new DeferredLogMessage(13, this, callback));
      }
   }

   public abstract ListenerCallbacks createTask(ConnectionProvider2 provider, CellInfoCollector collector);

   public abstract List getTasks();

   /**
    * Two passes: the first keeps muted providers whose identifier is not yet in activeEntries, and
    * non-muted ones are ignored. The second checks the map again before inserting. If two
    * providers in the list share an identifier, both pass the first filter, but only the first is
    * registered.
    */
   public final void initializeEntries(List list) {
      ArrayList pending = new ArrayList();

      for (Object item : list) {
         ConnectionProvider2 provider = (ConnectionProvider2)item;
         boolean muted = provider.isMuted();
         HashMap active = this.activeEntries;
         if (muted && !active.containsKey(provider.getIdentifier())) {
            pending.add(item);
         }
      }

      Iterator iterator = pending.iterator();

      while (iterator.hasNext()) {
         TelephonyInfo info = (ConnectionProvider2)iterator.next();
         HashMap active = this.activeEntries;
         if (!active.containsKey(info.getIdentifier())) {
            TelephonyUtils.ensureStringNotNullLazy(
               null, new DeferredLogMessage(11, this, info)
            );
            // The dispatcher comes from the listener handler (mode 0) and is stored under the
            // provider's identifier.
            active.put(info.getIdentifier(), this.listener.invoke(info));
         }
      }
   }

   /**
    * Computed on the first call and cached by the Lazy for this feature's lifetime.
    */
   public boolean isActive() {
      return (Boolean)this.enabledValue$delegate.getValue();
   }

   public void dispatchEvent(EventCategory category, Object event) {
      category.getClass();
      RemoteSettings settings = ((SdkDataProviderImpl)this.config).getRemoteSettings();
      boolean allowed;
      // Action events always pass. Other categories are gated only when the remote settings are a
      // ConnectionSnapshot2, and then by isEnabled. Any other settings type lets them through.
      if (category != EventCategory.Action && settings instanceof ConnectionSnapshot2) {
         ConnectionSnapshot2 snapshot = (ConnectionSnapshot2)settings;
         allowed = snapshot.isEnabled();
      } else {
         allowed = true;
      }

      if (allowed) {
         // SimMonitoringReport events get action mode 0 and all others mode 1. Both run through
         // SdkExecutor rather than on the caller's thread.
         executor.SdkExecutor.execute(
            this,
            event instanceof SimMonitoringReport
               ? new EventDispatchAction(this, category, event, 0)
               : new EventDispatchAction(this, category, event, 1)
         );
      }
   }

   public void onReset() {
   }

   public final void disable() {
      boolean wasEnabled = this.enabled;
      // Teardown runs only when the flag is set; otherwise the method just writes false.
      if (wasEnabled) {
         new StringBuilder().append("Disabling ").append(this.getClass().getSimpleName());
         ((ListenerRegistry)(ListeningSource)this.scheduler$delegate.getValue())
            .unregister((NamedCallback)this.sessionLazy$delegate.getValue());
         Iterator pairs = ((Map)this.delegateLazy$delegate.getValue()).values().iterator();

         while (pairs.hasNext()) {
            NetworkStatePair pair = (NetworkStatePair)pairs.next();
            ListeningSource source = pair.source;
            EventDispatcher2 dispatcher = pair.dispatcher;
            ((ListenerRegistry)source).unregister(dispatcher);
         }

         HashMap active = this.activeEntries;
         // The values are copied to a list first, so each executor is shut down before the map is
         // cleared.
         List dispatchers = (List)CollectionsKt.toList(active.values());
         Iterator dispatcherIterator = dispatchers.iterator();

         while (dispatcherIterator.hasNext()) {
            EventDispatcher dispatcher = (EventDispatcher)dispatcherIterator.next();
            dispatcher.getClass();
            TelephonyUtils.ensureStringNotNull(null, new ProviderFunction(dispatcher, 21));
            dispatcher.executor.shutdown();
         }

         active.clear();
         Iterator entryIterator = this.entries.iterator();
         if (entryIterator.hasNext()) {
            throw MessageFormatter.nextAsError(entryIterator);
         }
      }

      this.enabled = false;
   }

   public final void enable() {
      Context context = this.context;
      context.getClass();
      // Nothing is registered while the cell repository reports the SDK status as disabled, nor
      // when the feature is already enabled.
      if (!TelephonyUtils.getCellRepository(context).getSdkStatus().isDisabled()) {
         if (!this.enabled) {
            new StringBuilder().append("Enabling ").append(this.getClass().getSimpleName());
            Lazy notifier = this.notifier$delegate;
            ((RemoteConfigManager)notifier.getValue()).registerListener(this.cacheA);
            ((RemoteConfigManager)notifier.getValue()).registerListener(this.cacheB);
            ((ListenerRegistry)(ListeningSource)this.scheduler$delegate.getValue())
               .register((NamedCallback)this.sessionLazy$delegate.getValue());
            executor.SdkExecutor.execute(this, new SdkEventHandler(this, 1));
         }
      }
   }
}

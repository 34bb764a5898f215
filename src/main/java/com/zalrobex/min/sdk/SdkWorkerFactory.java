/*
 * BaseSdkFeature that fixes its collector list at construction and builds a TrafficStatsReporter
 * for each listener request. The constructor takes the scheduler worker from the cell repository's
 * Lazy. It starts the list with three fixed event categories and then appends the collectors that
 * SdkUtils4 creates for the context. createListener places two lazily created ServiceLocator2
 * services into a UtilFactoryBuilder and passes it on with the repository and the shared store.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import factory.UtilFactoryBuilder;

import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

public final class SdkWorkerFactory extends BaseSdkFeature {
   public final Context context;
   public final ArrayList collectors;

   public SdkWorkerFactory(Context context) {
      super(context, (SchedulerWorker)TelephonyUtils.getCellRepository(context).schedulerWorker.getValue());
      this.context = context;
      // The three fixed categories come first, so they precede the context collectors in
      // getCollectors.
      ArrayList collectors = CollectionsKt.listOf(new EventCategory3[]{ActionSource.action, ActionTrigger2.INSTANCE, ActionTrigger3.INSTANCE});
      collectors.addAll(SdkUtils4.createCollectors(context));
      this.collectors = collectors;
   }

   @Override
   public ListenerCallbacks createListener(ConnectionProvider2 call, CellInfoCollector networkSnapshot) {
      Context context = this.context;
      CellRepository repository = TelephonyUtils.getCellRepository(context);
      UtilFactoryBuilder builder = new UtilFactoryBuilder();
      ServiceLocator2 locator = new ServiceLocator2(context, 9);
      // Wrapping the locator in lazy means each service is resolved only on its first access.
      builder.primaryService = kotlin.LazyKt.lazy(locator);
      locator = new ServiceLocator2(context, 10);
      builder.secondaryService = kotlin.LazyKt.lazy(locator);
      ConcreteDependencyProvider2 sharedStore = SdkUtils4.getSharedStore(context);
      return new TrafficStatsReporter(call, networkSnapshot, builder, repository, sharedStore);
   }

   @Override
   public List getCollectors() {
      // Returns the stored list itself rather than a copy, so a caller's changes show up in later
      // calls.
      return this.collectors;
   }
}

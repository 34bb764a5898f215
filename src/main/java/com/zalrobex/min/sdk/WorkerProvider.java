/*
 * Feature that supplies three fixed event categories as its tasks and builds a CellSampleTracker
 * for each sub-SDK. It uses the cell repository's location group source and remote config manager,
 * both obtained from the given context.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class WorkerProvider extends BaseSdkFeature {
   public final Context context;
   public final RemoteConfigManager settings;
   public final List workers;

   public WorkerProvider(Context context) {
      // The repository is looked up twice through TelephonyUtils, once for the lazy location
      // source and once for the config manager.
      LocationGroupDataSource source = (LocationGroupDataSource)TelephonyUtils.getCellRepository(context).locationGroupSource.getValue();
      RemoteConfigManager configManager = TelephonyUtils.getCellRepository(context).getRemoteConfigManager();
      context.getClass();
      source.getClass();
      configManager.getClass();
      super(context, source);
      this.context = context;
      this.settings = configManager;
      this.workers = CollectionsKt.listOf(new EventCategory3[]{LocationSource.location, DeviceOrigin.instance, NetworkTrigger.NETWORK});
   }

   @Override
   public final ListenerCallbacks createTask(ConnectionProvider2 subSdk, CellInfoCollector scope) {
      subSdk.getClass();
      // Each call builds a new tracker from subSdk, the shared store for this context and the
      // remote config manager.
      return new CellSampleTracker(subSdk, SdkUtils4.getSharedStore(this.context), this.settings);
   }

   @Override
   public final List getTasks() {
      return this.workers;
   }
}

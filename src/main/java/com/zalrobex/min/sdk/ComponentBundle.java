/*
 * Groups seven collaborators that are handed over together, so they can be passed around as one
 * object with final fields.
 */
package com.zalrobex.min.sdk;

import app.platform.PlatformHandler;

public final class ComponentBundle {
   public final PowerSaveMonitor context;
   public final ContextServiceHolder settings;
   public final PlatformHandler eventBus;
   public final CpuFreqReader policy;
   public final ParcelWriter scheduler;
   public final MediaHelper logger;
   public final SdkTaskHolder storage;

   public ComponentBundle(PowerSaveMonitor context, ContextServiceHolder settings, PlatformHandler eventBus, CpuFreqReader policy, ParcelWriter scheduler, MediaHelper logger, SdkTaskHolder storage) {
      // Only context is null-checked, and a null here throws NullPointerException; the other six
      // arguments are stored as given, null included.
      context.getClass();
      this.context = context;
      this.settings = settings;
      this.eventBus = eventBus;
      this.policy = policy;
      this.scheduler = scheduler;
      this.logger = logger;
      this.storage = storage;
   }
}

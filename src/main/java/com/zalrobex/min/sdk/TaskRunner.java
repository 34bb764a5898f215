/*
 * Runs SDK tasks for a context. The constructor hands the cell repository's task runner to the
 * base feature and builds the event category list. createTask builds a CookieClearTrigger from the
 * given settings and features, looking up the cell repository and shared store from the context on
 * every call.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;


public final class TaskRunner extends BaseSdkFeature {
   public final Context context;
   public final ArrayList tasks;

   public TaskRunner(Context context) {
      super(context, (CellTaskRunner) TelephonyUtils.getCellRepository(context).cellTaskRunner.getValue());
      this.context = context;
      // The four fixed categories come first, and the categories read from the context are
      // appended after them.
      ArrayList list = CollectionsKt.arrayListOf(new EventCategory3[]{UserSource2.USER, SdkSource3.instance, ActionLogEvent.ACTION, ActionEventTrigger.instance});
      list.addAll(SdkUtils4.getEventCategories(context));
      this.tasks = list;
   }

   @Override
   public final ListenerCallbacks createTask(ConnectionProvider2 settings, CellInfoCollector features) {
      Context context = this.context;
      CellRepository cellRepository = TelephonyUtils.getCellRepository(context);
      SharedStore sharedStore = SdkUtils4.getSharedStore(context);
      return new CookieClearTrigger(settings, features, sharedStore, cellRepository);
   }

   @Override
   public final List getTasks() {
      // Returns the stored list itself, not a copy, so changes a caller makes show up in later
      // calls.
      return this.tasks;
   }
}

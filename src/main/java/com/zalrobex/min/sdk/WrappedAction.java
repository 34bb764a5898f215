/*
 * One Function1 whose kind field selects one of four callbacks. They send analytics for an
 * EventTracker, recreate a DatabaseTable, deliver file paths to a ValueCallback, or start the SDK
 * for a StartSdkJobService job. owner, callback and flag are cast to different types per kind, so
 * they must match the kind. Kind 2 returns null; the others return Unit.
 */
package com.zalrobex.min.sdk;

import android.app.job.JobParameters;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.webkit.ValueCallback;

import callbacks.IndexedCallback;
import com.zalrobex.sdk.core.service.StartSdkJobService;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import app.datetime.ZonedMoment;

import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import executor.SdkExecutor;

public final class WrappedAction implements Function1 {
   /**
    * Values 0, 1 and 2 select their cases; any other value, including the 3 set by the job
    * constructor, runs the SDK start case.
    */
   public final int kind;

   public final Object owner;
   public final boolean flag;

   public final Object callback;

   public WrappedAction(EventTracker owner, Function0 callback, boolean flag) {
      this.kind = 0;
      this.owner = owner;
      this.callback = callback;
      this.flag = flag;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (kind) {
         case 0: {
               EventTracker tracker = (EventTracker) owner;
               Function0 onDone = (Function0) callback;
               boolean force = flag;
               EndpointInfo info = (EndpointInfo) arg;
               if (info.isEnabled()) {
                  String session = tracker.sessionId;
                  if (session != null) {
                     // Sends when the ready flag is clear or force is set. The flag is set and
                     // sendLimiter stamped before dispatch, so later unforced calls skip sending.
                     if (!tracker.analyticsReady || force) {
                        tracker.analyticsReady = true;
                        tracker.sendLimiter = new ZonedMoment(true);
                        executor.SdkExecutor.execute(tracker, new SyncActionFunction(tracker, session, info, onDone, 0));
                     } else if (tracker.sendLimiter.plusMinutes(5).isInPast()) {
                        tracker.analyticsReady = false;
                     }
                  } else {
                     // Without a session the completion waits in buffered instead of running.
                     tracker.buffered.add(onDone);
                  }
               } else {
                  EventQueue queue = tracker.queue;
                  // Clears pending events under the queue's lock, then completes at once because
                  // nothing will be sent.
                  synchronized (queue) {
                     queue.events.clear();
                  }

                  onDone.invoke();
               }

               return Unit.INSTANCE;
           }
         case 1: {
               DatabaseTable databaseTable = (DatabaseTable) owner;
               boolean save = flag;
               SQLiteDatabase db = (SQLiteDatabase) callback;
               ConnectionSource connectionSource = (ConnectionSource) arg;
               // Recreates only non-removable tables, and uploadable ones only when save is set.
               if (!databaseTable.isRemovable() && (!databaseTable.isUploadable() || save)) {
                  try {
                     String table = databaseTable.getTableName();
                     StringBuilder sb = new StringBuilder();
                     // Backticks quote the table name as an SQLite identifier.
                     sb.append("DROP TABLE IF EXISTS `");
                     sb.append(table);
                     sb.append("`");
                     db.execSQL(sb.toString());
                  } catch (Exception e) {
                     StringBuilder sb = new StringBuilder();
                     sb.append("Error dropping table ").append(databaseTable.getTableName());
                  }

                  // Separate try blocks let creation run even when the drop fails; failures in
                  // either step are caught and not rethrown.
                  try {
                     TableUtils.createTableIfNotExists(connectionSource, databaseTable.getEntityClass());
                  } catch (Exception e) {
                     StringBuilder sb = new StringBuilder();
                     sb.append("Error creating table ").append(databaseTable.getTableName());
                  }
               }

               return Unit.INSTANCE;
           }
         case 2: {
               boolean multiple = flag;
               ValueCallback filePathCallback = (ValueCallback) callback;

               qn.l0_2 result = (qn.l0_2) arg;
               // When d is set, c must hold a non-null throwable, which is passed to b1.j_2.Q;
               // otherwise b must be a non-null list of strings.
               if (result.d) {
                  Throwable error = result.c;
                  Objects.requireNonNull(error);
                  b1.j_2.Q(error);
               } else {
                  List files = (List) result.b;
                  Objects.requireNonNull(files);

                  // Each string is parsed into a Uri in order, and the array reaches the callback
                  // only when flag is set.
                  if (multiple) {
                     Uri[] uris = new Uri[files.size()];

                     for (int i = 0; i < files.size(); i++)  uris[i] = Uri.parse((String) files.get(i));

                     filePathCallback.onReceiveValue(uris);
                  }
               }

               return null;
           }
         default: {
               boolean success = flag;
               StartSdkJobService jobService = (StartSdkJobService) owner;
               JobParameters jobParameters = (JobParameters) callback;

               if (success) {
                  // SdkStarter is built from the application context; requireNonNull throws if the
                  // service has none.
                  SdkStarter starter = new SdkStarter(Objects.requireNonNull(jobService.getApplicationContext()));

                  IndexedCallback finishCallback = new IndexedCallback(12, jobService, jobParameters);
                  executor.SdkExecutor.execute(starter, new SdkTaskRunner(26, starter, finishCallback));
               } else {
                  // Passing false to jobFinished tells JobScheduler not to reschedule this job.
                  jobService.jobFinished(jobParameters, false);
               }

               return Unit.INSTANCE;
           }
      }
   }

   /**
    * General constructor for any kind; arguments are stored as given and cast only when invoke
    * runs.
    */
   public WrappedAction(int kind, Object owner, Object callback, boolean flag) {
      this.kind = kind;
      this.owner = owner;
      this.flag = flag;
      this.callback = callback;
   }

   public WrappedAction(boolean success, StartSdkJobService jobService, JobParameters jobParameters) {
      this.kind = 3;
      this.flag = success;
      this.owner = jobService;
      this.callback = jobParameters;
   }
}

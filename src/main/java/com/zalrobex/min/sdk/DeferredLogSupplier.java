/*
 * A single Function0 whose work is chosen by an int type code. Each case casts the stored payload
 * to its own type and returns a log message, a computed value or a new handler or listener
 * wrapping the payload. The TelephonyManager constructor fixes type 21; the two-argument
 * constructor accepts any payload and type. Codes outside 0 to 27 fall to the default, which
 * builds a session handler. A payload of the wrong type for its code fails with ClassCastException
 * only when invoke runs.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.datetime.ZonedMoment;
import kotlin.collections.CollectionsKt;

public final class DeferredLogSupplier implements Function0 {
   /**
    * Picks the switch branch in invoke; payload must match the type that branch casts to.
    */
   public final int type;
   public final Object payload;

   /**
    * Fixes type 21, so invoke reports the SIM operator name and the default eUICC card id; the
    * helper argument is not stored.
    */
   public DeferredLogSupplier(TelephonyManager manager, EuiccHelper helper) {
      this.type = 21;
      this.payload = manager;
   }

   @Override
   public final Object invoke() {
      int type = this.type;
      Unit unit = Unit.INSTANCE;
      String missing = null;
      // Shared counter for the loops in cases 12, 19 and 27. Since only one case runs per call,
      // each loop starts from 0.
      int index = 0;
      Object payload = this.payload;
      Object result;
      switch (type) {
         case 0: {
            SessionContext sessionContext = (SessionContext)payload;
            result = new SessionCallback(sessionContext, 0);
            break;
         }
         case 1: {
            DisplayMetrics displayMetrics = ((Context)((holders.ContextHolder)payload).context).getResources().getDisplayMetrics();
            result = new ScreenSize(displayMetrics.widthPixels, displayMetrics.heightPixels);
            break;
         }
         case 2:
            result = "On Response: " + ((network.ResponseEvent)payload).response.getCode();
            break;
         case 3:
            result = TelephonyUtils.getCellRepository(((AdminLevelSyncPolicy)payload).context).getCurrent();
            break;
         // The secret is written as a fixed mask; only the access token and the login flag are
         // read from the credentials.
         case 4: {
            Credentials credentials = (Credentials)payload;
            result = "Valid Credentials:\n - ClientId: " + credentials.getAccessToken() + "\n - ClientSecret: ***"
               + "\n - Validated: " + credentials.isLoggedIn();
            break;
         }
         case 5:
            result = new EventHandler2((holders.ContextHolder)payload, 15);
            break;
         case 6:
            result = ((TrafficStatsReporter)payload).serializer.serialize(true);
            break;
         case 7:
            result = "Has to increase ReconnectionCounter for CellData "
               + ((ConnectionSource3)payload).getCellSnapshot().getCellData().identity.getKey();
            break;
         // Name defaults to "Unknown" and is replaced by the key's simple class name. A key of
         // class Foo gives "Foo (Foo)".
         case 8: {
            DelegatingNetworkState state = (DelegatingNetworkState)payload;
            StringBuilder builder = new StringBuilder();
            Object key = state.key;
            String name = "Unknown";
            if (key != null) {
               try {
                  name = key.getClass().getSimpleName();
               } catch (Exception e) {
                  // keeps the default name
               }
            }

            result = builder.append(name)
               .append(key != null ? " (" + key.getClass().getSimpleName() + ")" : missing)
               .toString();
            break;
         }
         case 9: {
            ConnectionMetrics metrics = (ConnectionMetrics)payload;
            result = "BytesGen: " + metrics.getCountB() + ", AnalyticsBytesGen: " + metrics.getTimeA();
            break;
         }
         // Releases one count of the latch so a waiting thread can proceed; returns Unit.
         case 10:
            ((CountDownLatch)payload).countDown();
            result = unit;
            break;
         case 11: {
            NetworkIdentity identity = (NetworkIdentity)payload;
            result = "Do LatencyHTTP test over '" + identity.getHost() + identity.getCountryCode() + "'";
            break;
         }
         // Absolute differences between neighbouring samples: n values give n-1 results. [1, 4, 2]
         // gives [3.0, 2.0], and an empty list makes last -1, so the loop never runs.
         case 12: {
            ProcessedSamples samples = (ProcessedSamples)payload;
            ArrayList differences = new ArrayList();
            ArrayList values = samples.values;
            int last = values.size() - 1;
            while (index < last) {
               double current = ((Number)values.get(index)).doubleValue();
               index++;
               differences.add(Double.valueOf(Math.abs(current - ((Number)values.get(index)).doubleValue())));
            }

            result = differences;
            break;
         }
         case 13: {
            WebAnalysisResult webResult = (WebAnalysisResult)payload;
            SnapshotSerializer3 emptyPolicy = WebEntitySerializer.emptyPolicy;
            result = "Serialize Web using method: "
               + ((web.WebSerializationTask)webResult).settings.getSerializationMethod().getName();
            break;
         }
         case 14:
            result = new EventHandler2((CoverageNotification)payload, 16);
            break;
         case 15:
            result = (CellSettings)TelephonyUtils.getCellRepository(((NetworkCallbackMonitor)payload).context)
               .settingsLazy
               .getValue();
            break;
         // Both fields of the client are cast to String, so other types there throw
         // ClassCastException.
         case 16: {
            PlainSaslClient client = (PlainSaslClient)payload;
            result = "Ping HTTP -> Server: " + (String)client.owner + ", Path: " + (String)client.payload;
            break;
         }
         case 17:
            result = new AudioModeListener((AudioModeMonitor)payload);
            break;
         case 18: {
            CancellableWorker cancellableWorker = (CancellableWorker)payload;
            StringBuilder builder = new StringBuilder();
            NamedItem item = cancellableWorker.worker;
            result = StringUtils.concat(item != null ? item.getName() : missing, " hard fail", builder);
            break;
         }
         // Each number is matched by a linear scan over Band.values() on getNumber, and unmatched
         // numbers become BAND_UNKNOWN. Those are then dropped, so the result holds only known
         // bands in input order, with duplicates kept. For example, if only 3 is unmatched, [1, 3,
         // 1] yields two entries for band 1.
         case 19: {
            Iterable items = ((NrCellIdentity2)payload).getItems();
            ArrayList bands = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));

            for (Number number : (Iterable<Number>)items) {
               int value = number.intValue();
               Band.resolver.getClass();
               Band[] all = Band.values();
               int length = all.length;
               int position = 0;

               Band band;
               while (true) {
                  if (position >= length) {
                     band = null;
                     break;
                  }

                  band = all[position];
                  if (band.getNumber() == value) {
                     break;
                  }

                  position++;
               }

               if (band == null) {
                  band = Band.BAND_UNKNOWN;
               }

               bands.add(band);
            }

            ArrayList known = new ArrayList();
            int size = bands.size();
            while (index < size) {
               Object candidate = bands.get(index);
               index++;
               if ((Band)candidate != Band.BAND_UNKNOWN) {
                  known.add(candidate);
               }
            }

            result = known;
            break;
         }
         case 20: {
            UploadThread tester = (UploadThread)payload;
            result = "Tester [" + tester.threadIndex + "](" + tester.source.label + ") trying to upload file of size "
               + tester.totalBytes;
            break;
         }
         // The EuiccHelper call reads the card id from the same manager that supplies the carrier
         // name.
         case 21: {
            TelephonyManager manager = (TelephonyManager)payload;
            result = "Carrier: " + manager.getSimOperatorName() + ", cardIdForDefaultEuicc: "
               + EuiccHelper.getCardIdForDefaultEuicc(manager);
            break;
         }
         case 22:
            result = new EventHandler2((LazyComponentHolder)payload, 18);
            break;
         // Runs only while a call session exists. The delta subtracts the previous snapshot's rx
         // and tx bytes from the current ones and keeps the previous start, connection and
         // details. For example, rx 1000 then 1500 gives 500. lastSnapshot then moves forward so
         // the next delta starts here; with no session it is left unchanged.
         case 23: {
            CallStateTracker tracker = (CallStateTracker)payload;
            CallSession session = tracker.callSession;
            if (session != null) {
               TrafficSnapshot currentSnapshot = tracker.takeSnapshot();
               TrafficSnapshot previous = tracker.lastSnapshot;
               TrafficDelta delta = new TrafficDelta(
                  currentSnapshot.rxBytes - previous.rxBytes,
                  currentSnapshot.txBytes - previous.txBytes,
                  previous.start,
                  previous.connection,
                  previous.details
               );
               session.deltas.add(delta);
               TelephonyUtils.ensureStringNotNullLazy(null, new MessageSupplier(12, session, delta));
               tracker.lastSnapshot = currentSnapshot;
            }

            result = unit;
            break;
         }
         // The transition time is formatted with Joda-Time using the fixed pattern shown, from the
         // moment's millis field.
         case 24: {
            CellSnapshot6 transition = (CellSnapshot6)payload;
            String from = String.valueOf(transition.getPrimaryRadio().getName());
            String to = String.valueOf(transition.getSecondaryRadio().getName());
            ZonedMoment timeStamp = transition.getFlags();
            timeStamp.getClass();
            long millis = timeStamp.millis;
            result = "RadioTechnologyTransition -> from: " + from + " to " + to + " at "
               + org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").print(millis);
            break;
         }
         case 25:
            result = new PlaybackProviderAdapter((PlaybackProvider)payload);
            break;
         case 26:
            result = new ConnectionChangeListener((ThroughputSessionManager)payload);
            break;
         // Playing time is the sum of each play event's payload as a long: payloads 200 and 300
         // give "playing: 500". Buffering time comes from NetworkMetricsUtils.
         case 27: {
            SampleSnapshot snapshot = (SampleSnapshot)payload;
            StringBuilder builder = new StringBuilder("On End\n - buffering: ")
               .append(NetworkMetricsUtils.getBufferingTime(snapshot))
               .append("ms\n - playing: ");
            ArrayList playEvents = snapshot.sample.playEvents;
            int size = playEvents.size();
            long playing = 0L;
            while (index < size) {
               Object event = playEvents.get(index);
               index++;
               playing += ((Number)((RequestHolder)event).payload).longValue();
            }

            result = builder.append(playing).toString();
            break;
         }
         default: {
            SessionContext sessionContext = (SessionContext)payload;
            result = new handlers.SessionHandler(sessionContext, 6);
         }
      }

      return result;
   }

   public DeferredLogSupplier(Object payload, int type) {
      this.type = type;
      this.payload = payload;
   }
}

/*
 * Base for a series of LongPair samples collected over time. Subclasses receive samples through
 * onSample and handle flush and failure; this class exposes the collected second values and cuts
 * the list into AggregatedSamples. Both splitting methods add up the second values of the skipped
 * leading samples and pass a subList view of the rest. Later element changes therefore show
 * through that view, and structural changes to samples invalidate it.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class SampleSeries {
   public final long timeoutMillis;
   public final ZonedMoment startTimer;
   public final ArrayList samples;
   public ZonedMoment lastTimer;
   /**
    * Number of leading samples that getPendingSplit treats as already handled; it must stay
    * between 0 and samples.size(), or subList throws.
    */
   public int splitIndex;

   public SampleSeries(long timeoutMillis) {
      super();
      this.timeoutMillis = timeoutMillis;
      this.startTimer = new ZonedMoment(true);
      this.lastTimer = new ZonedMoment(true);
      this.samples = new ArrayList();
   }

   public final ArrayList getSampleValues() {
      ArrayList samples = this.samples;
      // collectionSizeOrDefault supplies the list size as the initial capacity, so filling the
      // result never resizes it.
      ArrayList values = new ArrayList(CollectionsKt.collectionSizeOrDefault(samples, 10));
      int size = samples.size();
      int index = 0;

      while(index < size) {
         Object sample = samples.get(index);
         index++;
         values.add(Long.valueOf(((LongPair)sample).second));
      }

      return values;
   }

   public final AggregatedSamples getPendingSplit() {
      int splitIndex = this.splitIndex;
      ArrayList samples = this.samples;
      // With seconds [5, 0, 7] and splitIndex 2, skippedTotal is 5 and the pending view holds only
      // the sample with 7.
      Iterator iterator = samples.subList(0, splitIndex).iterator();
      long skippedTotal = 0L;

      while(iterator.hasNext()) {
         skippedTotal += ((LongPair)iterator.next()).second;
      }

      List pending = samples.subList(this.splitIndex, samples.size());
      return new AggregatedSamples(this, pending, this.splitIndex, skippedTotal);
   }

   public abstract void flush();

   public abstract void onFailure(SnapshotProgress progress, Throwable error);

   public abstract void onSample(long first, long second, long third, long fourth, double value, int count);

   // Skips leading samples without a positive value; flag 2 also drops trailing ones.
   public static AggregatedSamples splitSamples(SampleSeries series, int flags) {
      int trimTrailing = (flags & 2) != 0 ? 1 : 0;
      ArrayList samples = series.samples;
      int size = samples.size();
      int start = 0;

      while(true) {
         if (start >= size) {
            // When no sample is positive, start falls back to 0 instead of size, so an all-zero
            // series comes back whole.
            start = 0;
            break;
         }

         if (((LongPair)samples.get(start)).second > 0L) {
            break;
         }

         start++;
      }

      int end = samples.size();
      if (trimTrailing != 0) {
         for(int index = samples.size() - 1; -1 < index; index--) {
            if (((LongPair)samples.get(index)).second > 0L) {
               // end is index + 1, so the last positive sample is kept; e.g. seconds [0, 3, 4, 0,
               // 0] with flag 2 give start 1, end 3 and the selection [3, 4], while without the
               // flag end stays 5.
               end = Math.min(index + 1, samples.size());
               break;
            }
         }
      }

      // The skipped samples all have non-positive seconds, so skippedTotal here is 0 or negative,
      // unlike in getPendingSplit.
      Iterator iterator = samples.subList(0, start).iterator();
      long skippedTotal = 0L;

      while(iterator.hasNext()) {
         skippedTotal += ((LongPair)iterator.next()).second;
      }

      List selected = samples.subList(start, end);
      return new AggregatedSamples(series, selected, start, skippedTotal);
   }
}

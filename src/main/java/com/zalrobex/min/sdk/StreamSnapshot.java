package com.zalrobex.min.sdk;

import java.util.List;

/**
 * Read-only view over a ProfileSnapshot. Every getter except getStreamStats reads a model field on
 * each call. Stream stats are parsed once in the constructor.
 */
public final class StreamSnapshot implements ProviderInfo4, SnapshotData {
   public final ProfileSnapshot model;
   public final List streamStatsList;

   @Override
   public final String getLabel() {
      return this.model.serverInfo;
   }

   @Override
   public final List getEntries() {
      return this.model.snapshotByteList;
   }

   @Override
   public final List getStreamStats() {
      return this.streamStatsList;
   }

   @Override
   public final long getFirstSeen() {
      return this.model.snapshotSamplingMillis;
   }

   @Override
   public final String getIdentifier() {
      return this.model.profileName;
   }

   @Override
   public final SnapshotProgress getLocation() {
      return this.model.error;
   }

   @Override
   public final int getCount() {
      return this.model.snapshotZerosEnd;
   }

   @Override
   public final int getLimit() {
      return this.model.snapshotZerosStart;
   }

   @Override
   public final long getDuration() {
      return this.model.bytesGlobal;
   }

   @Override
   public final StreamStatistics getPrimaryState() {
      return this.model.statsSession;
   }

   @Override
   public final CellReading getSecondaryState() {
      return this.model.primaryCellStart;
   }

   @Override
   public final long getLastSeen() {
      return this.model.dnsLookupTimeMillis;
   }

   @Override
   public final List getChildren() {
      return this.model.secondaryCellListEnd;
   }

   @Override
   public final StreamStatistics getStartState() {
      return this.model.stats;
   }

   @Override
   public final StreamStatistics getEndState() {
      return this.model.statsTrimmedZeros;
   }

   @Override
   public final CellReading getExtraState() {
      return this.model.primaryCellEnd;
   }

   @Override
   public final List getHistory() {
      return this.model.secondaryCellListStart;
   }

   @Override
   public final long getTimestamp() {
      return this.model.bytesApp;
   }

   @Override
   public final String toJson() {
      return ServiceLocator3.getSerializer().serialize(this);
   }

   public StreamSnapshot(ProfileSnapshot model, com.google.gson.k_2 jsonStreamStats) {
      this.model = model;
      List list;
      // A missing streamStats key or a null parse result becomes the shared empty list, so
      // getStreamStats never returns null.
      com.google.gson.h_2 element = jsonStreamStats.x("streamStats");
      if (element != null) {
         com.google.gson.f_2 array = element.g();
         list = (List) StreamStatsAdapter.gson.a(array, StreamStatsAdapter.streamStatsType);
         if (list == null) {
            list = vn.z_2.a;
         }
      } else {
         list = vn.z_2.a;
      }

      this.streamStatsList = list;
   }
}

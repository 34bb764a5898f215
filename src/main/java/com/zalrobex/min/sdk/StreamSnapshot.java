/*
 * Presents a ProfileSnapshot through the ProviderInfo4 and SnapshotData getters and adds a stream
 * statistics list parsed from JSON at construction. Each getter reads its model field when called,
 * so later changes to the model show through.
 */
package com.zalrobex.min.sdk;

import java.util.List;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.collections.CollectionsKt;

public final class StreamSnapshot implements ProviderInfo4, SnapshotData {
   public final ProfileSnapshot model;
   public final List streamStatsList;

   /**
    * Getter names do not follow the field names (getCount reads snapshotZerosEnd, getTimestamp
    * reads bytesApp), so pair each getter with the field it returns.
    */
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
      // The serializer from ServiceLocator3 receives this wrapper, not the raw model.
      return ServiceLocator3.getSerializer().serialize(this);
   }

   public StreamSnapshot(ProfileSnapshot model, JsonObject jsonStreamStats) {
      this.model = model;
      List list;
      // A missing streamStats key gives an empty list. A present key must hold an array or
      // getAsJsonArray throws IllegalStateException, and a JSON null value counts as present.
      JsonElement element = jsonStreamStats.get("streamStats");
      if (element != null) {
         JsonArray array = element.getAsJsonArray();
         list = (List) StreamStatsAdapter.gson.fromJson(array, StreamStatsAdapter.streamStatsType);
         // Covers a null parse result, so streamStatsList is never null.
         if (list == null) {
            list = CollectionsKt.emptyList();
         }
      } else {
         list = CollectionsKt.emptyList();
      }

      this.streamStatsList = list;
   }
}

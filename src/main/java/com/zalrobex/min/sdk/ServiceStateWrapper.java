/*
 * Adapts one Android ServiceState to the CellSource interface. Most getters unwrap a Lazy field
 * and cast it, each Lazy computed by a TelephonyValueSupplier given this wrapper and a kind; the
 * rest delegate to TelephonyUtils or SdkUtils with this wrapper, or search for the PS-domain
 * connection on each call. The two static readers turn ServiceState fields into values, with fixed
 * fallbacks before Pie.
 */
package com.zalrobex.min.sdk;

import android.telephony.ServiceState;


import java.util.List;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

/**
 * Wraps one ServiceState and computes each derived value on first request, through a Lazy
 * whose supplier is chosen by a kind number.
 */
public final class ServiceStateWrapper implements CellSource {

   public final Lazy bandwidthValue;
   public final Lazy carrierAggregationEnabled;
   public final Lazy cellBandwidths;
   public final Lazy cellIdentity;
   public final Lazy cellInfoCache;
   public final Lazy cellInfoList;
   public final Lazy cellSignalInfo;
   public final Lazy cellSignalStrength;
   public final Lazy duplexMode;
   public final Lazy extraCellInfo;
   public final Lazy lteCellInfo;
   public final ServiceState serviceState;
   public final Lazy psCell;
   public final Lazy nrCellInfo;

   public ServiceStateWrapper(ServiceState serviceState) {
      // Kind numbers per field: 0 cellInfoCache, 1 psCell, 2 cellSignalStrength, 3 cellInfoList, 5
      // lteCellInfo, 6 nrCellInfo, 7 carrierAggregationEnabled, 8 extraCellInfo, 9 duplexMode, 10
      // bandwidthValue, 11 cellBandwidths, 12 cellIdentity, 13 cellSignalInfo. Each supplier runs
      // at most once, on the first getValue, under Kotlin's default synchronized lazy mode.
      this.serviceState = serviceState;
      this.cellInfoCache = kotlin.LazyKt.lazy(new TelephonyValueSupplier(this, 0));
      this.duplexMode = kotlin.LazyKt.lazy(new TelephonyValueSupplier(this, 9));
      this.bandwidthValue = kotlin.LazyKt.lazy(new TelephonyValueSupplier(this, 10));
      this.cellBandwidths = kotlin.LazyKt.lazy(new TelephonyValueSupplier(this, 11));
      this.cellIdentity = kotlin.LazyKt.lazy(new TelephonyValueSupplier(this, 12));
      this.cellSignalInfo = kotlin.LazyKt.lazy(new TelephonyValueSupplier(this, 13));
      this.psCell = kotlin.LazyKt.lazy(new TelephonyValueSupplier(this, 1));
      this.cellSignalStrength = kotlin.LazyKt.lazy(new TelephonyValueSupplier(this, 2));
      this.cellInfoList = kotlin.LazyKt.lazy(new TelephonyValueSupplier(this, 3));
      kotlin.LazyKt.lazy(new TelephonyValueSupplier(this, 4));
      this.lteCellInfo = kotlin.LazyKt.lazy(new TelephonyValueSupplier(this, 5));
      this.nrCellInfo = kotlin.LazyKt.lazy(new TelephonyValueSupplier(this, 6));
      this.carrierAggregationEnabled = kotlin.LazyKt.lazy(new TelephonyValueSupplier(this, 7));
      this.extraCellInfo = kotlin.LazyKt.lazy(new TelephonyValueSupplier(this, 8));
   }

   /**
    * Returns the cell bandwidths as a boxed list on Pie and later, and an empty list before Pie,
    * where ServiceState.getCellBandwidths does not exist.
    */
   public static List readCellBandwidths(ServiceStateWrapper serviceStateWrapper) {
      List list;
      if (OsVersion.isAtLeastPie()) {
         int[] bandwidths = serviceStateWrapper.serviceState.getCellBandwidths();
         list = kotlin.collections.ArraysKt.toList(bandwidths);
      } else {
         list = CollectionsKt.emptyList();
      }
      return list;
   }

   /**
    * Maps the raw duplex code through DuplexModeParser on Pie and later; older platforms get
    * DuplexMode.Unknown without touching ServiceState.
    */
   public static DuplexMode readDuplexMode(ServiceStateWrapper serviceStateWrapper) {
      DuplexMode duplexMode;
      if (OsVersion.isAtLeastPie()) {
         int rawDuplexMode = serviceStateWrapper.serviceState.getDuplexMode();
         duplexMode = DuplexModeParser.fromValue(rawDuplexMode);
      } else {
         duplexMode = DuplexMode.Unknown;
      }
      return duplexMode;
   }

   /**
    * Getters do not match field names: getFrequencyBand reads extraCellInfo, getNeighborCells
    * cellBandwidths, getPrimaryCell psCell, getSecondaryCell cellIdentity, getPrimaryNetworkType
    * cellSignalStrength and getSecondaryNetworkType cellSignalInfo.
    */
   @Override
   public final FrequencyBand getFrequencyBand() {
      return (FrequencyBand)extraCellInfo.getValue();
   }

   @Override
   public final boolean isFallback() {
      return false;
   }

   @Override
   public final FieldMetadata getFieldMetadata() {
      return TelephonyUtils.getPrimaryCell(this);
   }

   @Override
   public final ReportContext getSecondaryCoverage() {
      return TelephonyUtils.toCoverage(this, getSecondaryCell(), getSecondaryNetworkType());
   }

   @Override
   public final boolean isCarrierAggregationEnabled() {
      // Unboxing means a null Boolean from the supplier throws NullPointerException here.
      return (Boolean)carrierAggregationEnabled.getValue();
   }

   @Override
   public final NetworkFlags getNetworkFlags() {
      NetworkFlags networkFlags;
      // Falls back to NoNetworkFlags.INSTANCE both when no PS connection is found and when it
      // reports no flags.
      SdkServices psCell = getPsCell();
      if (psCell != null) {
         networkFlags = psCell.getFlags();
         if (networkFlags == null) {
            networkFlags = NoNetworkFlags.INSTANCE;
         }
      } else {
         networkFlags = NoNetworkFlags.INSTANCE;
      }
      return networkFlags;
   }

   @Override
   public final String toJsonString() {
      return SdkUtils.serializeCell(this);
   }

   @Override
   public final ReportContext getPrimaryCoverage() {
      // Pairs the primary cell with the primary network type; getSecondaryCoverage builds the same
      // shape from the secondary pair, and getCoverage returns this result.
      return TelephonyUtils.toCoverage(this, getPrimaryCell(), getPrimaryNetworkType());
   }

   @Override
   public final int getBandwidth() {
      // Read as Number and narrowed with intValue, so any numeric type the supplier yields is
      // accepted.
      return ((Number)bandwidthValue.getValue()).intValue();
   }

   public final ServiceStateParcel getCellInfo() {
      return (ServiceStateParcel)cellInfoCache.getValue();
   }

   @Override
   public final NetworkInfo4 getSimCellInfo() {
      return SdkUtils.resolveSimCell(this);
   }

   @Override
   public final NetworkInfo4 getDataCellInfo() {
      return SdkUtils.resolveDataCell(this);
   }

   public final SdkServices getPsCell() {
      // Not cached: every call searches again, so getNetworkFlags and getConnectionState call it
      // once each and reuse the result. It is separate from the psCell Lazy, which backs
      // getPrimaryCell.
      return TelephonyUtils.findWwanConnection(this, DomainType.PS);
   }

   @Override
   public final RoamingType getNrRoamingType() {
      return (RoamingType)nrCellInfo.getValue();
   }

   @Override
   public final CoverageState getPrimaryCell() {
      return (CoverageState)psCell.getValue();
   }

   @Override
   public final ReportContext getCoverage() {
      return this.getPrimaryCoverage();
   }

   @Override
   public final DuplexMode getDuplexMode() {
      return (DuplexMode)duplexMode.getValue();
   }

   @Override
   public final List getCellInfoList() {
      return (List)cellInfoList.getValue();
   }

   @Override
   public final CoverageState getSecondaryCell() {
      return (CoverageState)cellIdentity.getValue();
   }

   @Override
   public final NetworkTypeInfo2 getSecondaryNetworkType() {
      return (NetworkTypeInfo2)cellSignalInfo.getValue();
   }

   @Override
   public final RoamingType getLteRoamingType() {
      return (RoamingType)lteCellInfo.getValue();
   }

   @Override
   public final NetworkInfo4 getCellInfoWithFallback() {
      return SdkUtils.resolveCellWithFallback(this);
   }

   @Override
   public final List getNeighborCells() {
      return (List)cellBandwidths.getValue();
   }

   @Override
   public final NetworkTypeInfo2 getPrimaryNetworkType() {
      return (NetworkTypeInfo2)cellSignalStrength.getValue();
   }

   @Override
   public final RestrictionState getConnectionState() {
      // Defaults to RestrictionState.None, kept when there is no PS connection or it reports null.
      RestrictionState restrictionState = RestrictionState.None;
      SdkServices psCell = getPsCell();
      if (psCell != null) {
         RestrictionState state = psCell.getRestrictionState();
         if (state != null) {
            restrictionState = state;
         }
      }
      return restrictionState;
   }
}

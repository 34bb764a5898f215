/*
 * Singleton SdkConfig2 for a cell whose properties are not known. Each enum getter returns its
 * Unknown, None or COVERAGE_UNKNOWN constant, the cell id is -1, roaming is false and the
 * bandwidth list is empty. The description and the three NetworkInfo4 policies are not fixed here
 * but are computed by SdkUtils from this instance.
 */
package com.zalrobex.min.sdk;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class UnknownState implements SdkConfig2 {
   public static final UnknownState INSTANCE = new UnknownState();

   @Override
   public FrequencyBand getRetryPolicy() {
      return FrequencyBand.Unknown;
   }

   @Override
   public boolean isUnknown() {
      return true;
   }

   @Override
   public RestrictionState getDataState() {
      return RestrictionState.None;
   }

   @Override
   public ReportContext getCoverage() {
      return ReportContext.COVERAGE_UNKNOWN;
   }

   @Override
   public boolean isRoaming() {
      return false;
   }

   @Override
   public NetworkFlags getSchedule() {
      return NoNetworkFlags.INSTANCE;
   }

   @Override
   public String getDescription() {
      return SdkUtils.serializeCell(this);
   }

   @Override
   public ReportContext getPrimaryCoverage() {
      return ReportContext.COVERAGE_UNKNOWN;
   }

   @Override
   public int getCellId() {
      return -1;
   }

   @Override
   public NetworkInfo4 getSyncPolicy() {
      return SdkUtils.resolveSimCell(this);
   }

   @Override
   public NetworkInfo4 getNetworkPolicy() {
      return SdkUtils.resolveDataCell(this);
   }

   @Override
   public RoamingType getCellType() {
      return RoamingType.Unknown;
   }

   @Override
   public ReportContext getCoverageFallback() {
      // Delegates to getPrimaryCoverage, so the fallback and primary coverage always match.
      return this.getPrimaryCoverage();
   }

   @Override
   public DuplexMode getRadioState() {
      return DuplexMode.Unknown;
   }

   @Override
   public List getBandwidthList() {
      // Returns Kotlin's shared empty list, which rejects modification.
      return CollectionsKt.emptyList();
   }

   @Override
   public NetworkTypeInfo2 getRadioTechnology() {
      return NetworkTypeInfo2.RIL_RADIO_TECHNOLOGY_UNKNOWN;
   }

   @Override
   public RoamingType getNetworkType() {
      return RoamingType.Unknown;
   }

   @Override
   public NetworkInfo4 getUploadPolicy() {
      // Each policy getter hands this to a different SdkUtils resolver, so their results follow
      // the fixed getter values above.
      return SdkUtils.resolveCellWithFallback(this);
   }

   @Override
   public NetworkTypeInfo2 getDataRadioTechnology() {
      return NetworkTypeInfo2.RIL_RADIO_TECHNOLOGY_UNKNOWN;
   }
}

/*
 * Maps a raw network type code and a coverage code to a NetworkInfo4 constant.
 */
package com.zalrobex.min.sdk;

public final class NetworkTypeMapper {
   /**
    * The limited, null, off and SIM-unavailable coverages win over any type. Type 18 then gets its
    * own constants per coverage. Otherwise 5G coverage prefers the first constant with the same
    * type code and 5G coverage, and every other case takes the first constant with that code and
    * non-5G coverage, else NETWORK_TYPE_UNKNOWN. E.g. a type with 5G coverage but no 5G constant
    * falls through to its non-5G match.
    */
   public static NetworkInfo4 toNetworkType(int networkType, int coverage) {
      if (coverage == ReportContext.COVERAGE_LIMITED.getCode()) {
         return NetworkInfo4.COVERAGE_LIMITED;
      }
      if (coverage == ReportContext.COVERAGE_NULL.getCode()) {
         return NetworkInfo4.COVERAGE_NULL;
      }
      if (coverage == ReportContext.COVERAGE_OFF.getCode()) {
         return NetworkInfo4.COVERAGE_OFF;
      }
      if (coverage == ReportContext.COVERAGE_SIM_UNAVAILABLE.getCode()) {
         return NetworkInfo4.SIM_UNAVAILABLE;
      }
      // 18 is the IWLAN network type
      if (networkType == 18) {
         if (coverage == ReportContext.COVERAGE_5G.getCode()) {
            return NetworkInfo4.NETWORK_TYPE_IWLAN_5G;
         }
         if (coverage == ReportContext.COVERAGE_4G.getCode()) {
            return NetworkInfo4.H;
         }
         if (coverage == ReportContext.COVERAGE_3G.getCode()) {
            return NetworkInfo4.NETWORK_TYPE_IWLAN_3G;
         }
         if (coverage == ReportContext.COVERAGE_2G.getCode()) {
            return NetworkInfo4.NETWORK_TYPE_IWLAN_2G;
         }
         return NetworkInfo4.NETWORK_TYPE_IWLAN;
      }

      if (coverage == ReportContext.COVERAGE_5G.getCode()) {
         // Scans in values() order, so when several constants share a type code the one declared
         // first wins.
         for (NetworkInfo4 candidate : NetworkInfo4.values()) {
            if (candidate.getNetworkTypeCode() == networkType && candidate.getCoverage() == ReportContext.COVERAGE_5G) {
               return candidate;
            }
         }
      }

      for (NetworkInfo4 candidate : NetworkInfo4.values()) {
         if (candidate.getNetworkTypeCode() == networkType && candidate.getCoverage() != ReportContext.COVERAGE_5G) {
            return candidate;
         }
      }

      return NetworkInfo4.NETWORK_TYPE_UNKNOWN;
   }
}

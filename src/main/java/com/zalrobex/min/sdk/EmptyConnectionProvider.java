/*
 * Reports a connection with no known details: identity strings are empty, radio numbers are -1 or
 * 0, states and coverage are unknown, and the roaming flag is null. Only toDisplayString and
 * isValid compute anything, both by passing this object to NetworkMetricsUtils.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;


public final class EmptyConnectionProvider implements ConnectionProvider2 {

        /**
         * Shared instance; the object has no fields, so every caller sees the same values.
         */
        public static final EmptyConnectionProvider INSTANCE = new EmptyConnectionProvider();

        @Override
        public String getCarrierName() {
            return "";
        }

        @Override
        public String toDisplayString() {
            return NetworkMetricsUtils.valueToString(this);
        }

        @Override
        public String getDeviceId() {
            return "";
        }

        @Override
        public boolean isForeground() {
            return true;
        }

        @Override
        public String getNetworkName() {
            return "";
        }

        @Override
        public int getLac() { return 0; }

        @Override
        public SimState getSimState() {
            return SimState.Unknown;
        }

        @Override
        public NetworkModeType getStatus() {
            return NetworkModeType.Unknown;
        }

        @Override
        public boolean isRunning() {
            return true;
        }

        @Override
        public boolean isMuted() {
            return false;
        }

        @Override
        public Boolean getRoamingFlag() {
            // The boxed Boolean is null, so a caller that unboxes it without a check gets a
            // NullPointerException.
            return null;
        }

        @Override
        public String getCountryIso() { return ""; }

        @Override
        public int getSignalStrength() {
            // Signal strength and cell id return -1, while lac and slot index return 0.
            return -1;
        }

        @Override
        public String getSimOperator() { return ""; }

        @Override
        public boolean isValid() {
            // Computed on each call by passing this object to NetworkMetricsUtils; nothing is
            // stored.
            return NetworkMetricsUtils.hasNonEmptyIds(this);
        }

        @Override
        public CoverageType getCoverage() {
            return CoverageType.COVERAGE_UNKNOWN;
        }

        @Override
        public CoverageType getCoverageType() {
            return CoverageType.COVERAGE_UNKNOWN;
        }

        @Override
        public ZonedMoment getTimeStamp() {
            // A new ZonedMoment is built on each call, so two calls can differ.
            return new ZonedMoment(true);
        }

        @Override
        public int getCellId() {
            return -1;
        }

        @Override
        public int getSlotIndex() { return 0; }
    }

/*
 * Read-only view of a scanned network: channel, activity, signal level, identifiers, country,
 * frequency, carrier and operator names, network type, protocol and security level.
 */
package com.zalrobex.min.sdk;

public interface ScanResultInfo {
	int getChannel();

	boolean isActive();

	int getSignalLevel();

	String getBssid();

	String getCountryCode();

	Integer getFrequency();

	String getSsid();

	String getCarrierName();

	NetworkModeType getNetworkType();

	String getOperatorName();

	String getProtocol();

	Integer getSecurityLevel();
}

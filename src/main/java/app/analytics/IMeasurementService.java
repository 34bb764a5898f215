/*
 * Binder-style remote interface, since it extends IInterface, declaring the calls a measurement
 * service accepts: logging events and screen views, reading and setting user properties and
 * attributes, managing conditional user properties, session start and end, config fetch, and data
 * reset. Most calls take an AppMetadata argument, and every call here is declared without checked
 * exceptions.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface IMeasurementService extends IInterface
{
	/**
	 * Returns a raw List, so callers must cast its elements because the declaration fixes no
	 * element type.
	 */
	List getConditionalUserProperties(String packageName, String uid, String query);

	void logEvent(EventParcel event, AppMetadata metadata);

	void uploadBatch(AppMetadata metadata, EventBundle sessionExtras, EventCallback eventCallback);

	void setDefaultEventParameters(Bundle parameters, AppMetadata metadata);

	List getUserProperties(String persistentOnly, String query, boolean includeUnsent, AppMetadata metadata);

	void setConditionalUserProperty(long timestamp, String persistentOnly, String query, String value);

	void setMinimumSessionDuration(AppMetadata metadata);

	void fetchConfig(AppMetadata metadata);

	List getFilteredConditionalUserProperties(String packageName, String query, AppMetadata metadata);

	void beginSession(AppMetadata metadata);

	AppInstanceInfo getAppInstanceId(AppMetadata metadata);

	String getCurrentScreenName(AppMetadata metadata);

	void registerCallback(AppMetadata metadata, SessionData sessionData);

	/**
	 * The only call here that returns raw bytes instead of a typed object.
	 */
	byte[] getPayload(RawEvent event, String pos);

	void setUserAttribute(UserAttribute attribute, AppMetadata metadata);

	List getUserAttributes(String persistentOnly, String query, String uid, boolean includeUnsent);

	void endSession(AppMetadata metadata);

	void ping(AppMetadata metadata);

	void logScreenView(AppMetadata metadata, Bundle extras, AppListener adListener);

	void sendEvent(RawEvent event, AppMetadata metadata);

	void disconnect(AppMetadata metadata);

	void resetAnalyticsData(AppMetadata metadata);
}

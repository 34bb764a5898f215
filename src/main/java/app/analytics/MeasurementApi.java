/*
 * Declares measurement operations: timing ad unit exposure, logging events and conditional user
 * properties, generating event ids, and reading the app's ids and name, the current screen class,
 * user properties and the per-origin user property limit.
 */
package app.analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    void beginAdUnitExposure(String name);
    void endAdUnitExposure(String name);
    void logEvent(String origin, String name, Bundle params);
    String getGmpAppId();
    String getAppInstanceId();
    String getCurrentScreenClass();
    long generateEventId();
    String getAppName();
    List getConditionalUserProperties(String origin, String namePrefix);
    Map getUserProperties(String origin, String namePrefix, boolean includeInternal);
    void logConditionalUserProperty(Bundle conditionalUserProperty);
    void logConditionalUserProperty(String origin, String name, Bundle params);
    int getMaxUserProperties(String origin);
}

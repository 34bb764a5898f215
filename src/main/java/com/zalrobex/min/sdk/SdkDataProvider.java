/*
 * Contract for a data source: item queries for all items or those since a time, plus
 * configuration, schedule, state, enabled flag and event sending.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface SdkDataProvider {
   int countItems(List items);

   NamedBase getConfiguration();

   List getItems();

   List getItemsSince(long sinceMillis);

   ConditionChecker getSchedule();

   SdkDataState getState();

   boolean isEnabled();

   void sendEvent(SdkStatusSource source, ConnectionProvider2 connection, GeoFilterLogger logger);
}

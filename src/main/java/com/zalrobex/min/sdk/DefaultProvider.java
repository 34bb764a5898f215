/*
 * Supplies the locationCell measurement type as its configuration and, as its schedule, a
 * condition checker that SdkUtils4 builds for that type. It sits on an AbstractDispatcher set up
 * with a fresh ContextProvider and the SDK preferences.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import provider.ContextProvider;

public final class DefaultProvider extends AbstractDispatcher implements SdkDataProvider {
    public final ContextProvider factory;

    public DefaultProvider(final Context context, final ContextProvider provider) {
        // The dispatcher receives its own ContextProvider built from context; the provider passed
        // in is kept separately in factory.
        super(new ContextProvider(context), SdkServices.from(context).getPreferences());
        this.factory = provider;
    }

    @Override
    public final NamedBase getConfiguration() {
        return MeasurementType.locationCell;
    }

    @Override
    public final ConditionChecker getSchedule() {
        return (DefaultConditionChecker) SdkUtils4.selectKpiMetric(DefaultSdkProvider.INSTANCE, MeasurementType.locationCell).build();
    }
}

/*
 * Maps the type code to a constructor call. Type 0 gives RepositorySource and type 2 gives
 * ProviderFactory2 with the whole provider. Every other value gives DiskSpaceSource over the
 * provider's settings repository, with its own mode number.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import kotlin.jvm.functions.Function0;

/**
 * Function0 that builds a source chosen by type. Nothing is read from the provider until invoke
 * runs, and every call builds a new instance.
 */
public final class ServiceFactory2 implements Function0 {
    public final TelephonyDataProvider byEventType;
    public final int type;
    public final Context context;

    /**
     * The provider is stored without a check, so a null provider surfaces only when invoke runs.
     */
    public ServiceFactory2(Context context, TelephonyDataProvider telephonyDataProvider, int type) {
        this.type = type;
        this.context = context;
        this.byEventType = telephonyDataProvider;
    }

    // Builds the source selected by type.
    @Override
    public final Object invoke() {
        // Type to DiskSpaceSource mode: 1 gives 1, 3 gives 3, 4 gives 0, 5 gives 4, and any other
        // value gives 2. For example, type 4 yields new DiskSpaceSource(context, repository, 0).
        switch (this.type) {
            case 0:
                NamedCallback settingsRepository = this.byEventType.getSettingsRepository();
                Context context = this.context;
                return new RepositorySource(context, settingsRepository);
            case 1:
                NamedCallback settingsRepository2 = this.byEventType.getSettingsRepository();
                Context context2 = this.context;
                return new DiskSpaceSource(context2, settingsRepository2, 1);
            case 2:
                Context context3 = this.context;
                TelephonyDataProvider telephonyDataProvider = this.byEventType;
                // Only this case receives the provider itself; the other cases receive just its
                // settings repository.
                return new ProviderFactory2(context3, telephonyDataProvider);
            case 3:
                NamedCallback settingsRepository3 = this.byEventType.getSettingsRepository();
                Context context4 = this.context;
                return new DiskSpaceSource(context4, settingsRepository3, 3);
            case 4:
                NamedCallback settingsRepository4 = this.byEventType.getSettingsRepository();
                Context context5 = this.context;
                return new DiskSpaceSource(context5, settingsRepository4, 0);
            case 5:
                NamedCallback settingsRepository5 = this.byEventType.getSettingsRepository();
                Context context6 = this.context;
                return new DiskSpaceSource(context6, settingsRepository5, 4);
            // Any unlisted type, negative values included, lands here, so invoke never throws for
            // a bad type and yields mode 2 instead.
            default:
                NamedCallback settingsRepository6 = this.byEventType.getSettingsRepository();
                Context context7 = this.context;
                return new DiskSpaceSource(context7, settingsRepository6, 2);
        }
    }
}

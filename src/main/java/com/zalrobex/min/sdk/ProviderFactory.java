/*
 * Builds one of three SDK objects from a UsageSyncManager's context, chosen by kind. Each invoke
 * constructs a new instance.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import com.zalrobex.sdk.core.repository.sqlite.sdk.model.SdkPreferenceEntity;

import dao.EntityDao;
import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
    public final UsageSyncManager context;
    public final int kind;

    public ProviderFactory(UsageSyncManager context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Kind 0 creates the cell repository and kind 1 builds SdkComponents. Any other value
        // builds a GsonHolder2 backed by a preferences EntityDao and a newly created Gson.
        switch (this.kind) {
            case 0:
                return TelephonyUtils.getCellRepository(this.context.context).create();
            case 1:
                return new SdkComponents(this.context.context);
            default:
                Context context2 = this.context.context;
                EntityDao entityDao = new EntityDao(context2, SdkPreferenceEntity.class, 0);
                return new GsonHolder2(context2, new SdkTaskHolder(context2, entityDao), SdkUtils4.createGson());
        }
    }
}

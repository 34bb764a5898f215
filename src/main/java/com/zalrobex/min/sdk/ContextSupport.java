/*
 * Passes an Android Context unchanged to CoverageStateProvider.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

public final class ContextSupport extends CoverageStateProvider {
    public ContextSupport(Context context) {
        super(context);
    }
}

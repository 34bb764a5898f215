/*
 * Static holder for one lazily created value and a mutable shared Context that callers set and
 * read directly.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import kotlin.Lazy;


public abstract class SdkContextHolder {
    public static final Lazy contextLazy = kotlin.LazyKt.lazy(new ServiceFactory3(2));

    public static Context context;
}

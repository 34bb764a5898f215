/*
 * Holds a single shared instance and a Lazy whose value ServiceFactory(9) creates on first access
 * and which is reused afterward.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;


public final class DefaultLazyHolder {
    public static final DefaultLazyHolder INSTANCE = new DefaultLazyHolder();
    public static final Lazy defaultAppLifecycle$delegate = kotlin.LazyKt.lazy(new ServiceFactory(9));
}

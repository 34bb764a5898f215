/*
 * Holds a name, an enabled flag and three lazily computed values, each produced by a
 * PermissionCheck given this holder and index 0, 1 or 2; none is computed until its Lazy is first
 * read.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;

public final class NamedLazyHolder {

    public final String name;
    public final boolean enabled;

    public final Lazy primaryValue;
    public final Lazy secondaryValue;
    public final Lazy tertiaryValue;

    public NamedLazyHolder (String name, boolean enabled) {

        this.name = name;
        this.enabled = enabled;

        this.primaryValue = kotlin.LazyKt.lazy(new PermissionCheck(this, 0));
        this.secondaryValue = kotlin.LazyKt.lazy(new PermissionCheck(this, 1));
        this.tertiaryValue = kotlin.LazyKt.lazy(new PermissionCheck(this, 2));
    }
}

package com.zalrobex.min.sdk;

public final class NamedLazyHolder {

    public final String name;
    public final boolean enabled;

    public final lazy.LazyValue primaryValue;
    public final lazy.LazyValue secondaryValue;
    public final lazy.LazyValue tertiaryValue;

    public NamedLazyHolder (String name, boolean enabled) {

        this.name = name;
        this.enabled = enabled;

        // Each value is computed on first access by a PermissionCheck bound to this holder. The
        // second argument tells the three apart.
        this.primaryValue = new lazy.LazyValue(new PermissionCheck(this, 0));
        this.secondaryValue = new lazy.LazyValue(new PermissionCheck(this, 1));
        this.tertiaryValue = new lazy.LazyValue(new PermissionCheck(this, 2));
    }
}

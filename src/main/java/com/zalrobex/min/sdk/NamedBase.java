/*
 * Base class that keeps a name fixed at construction.
 */
package com.zalrobex.min.sdk;

public abstract class NamedBase {

    public final String name;

    public NamedBase(String name, int i) {
        this.name = name;
    }
}

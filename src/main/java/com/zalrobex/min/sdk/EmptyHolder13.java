/*
 * A final class with no state and only a no-argument constructor.
 */
package com.zalrobex.min.sdk;

public final class EmptyHolder13 {

    public EmptyHolder13() {
        super();
    }
}

/*
 * Declares a single getter, getClassType, that returns a Class object.
 */
package com.zalrobex.min.sdk;

public interface ClassProvider {

    public Class getClassType();
}

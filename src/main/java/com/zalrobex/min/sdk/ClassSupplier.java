/*
 * Contract for an object that reports a Class through getTargetClass.
 */
package com.zalrobex.min.sdk;

public interface ClassSupplier {

   Class getTargetClass();
}

/*
 * Joins ItemRecord and ItemDescriptor into one type and adds a name accessor.
 */
package com.zalrobex.min.sdk;

public interface NamedItem extends ItemRecord, ItemDescriptor {

    public String getName();

}

/*
 * Read-only description of a data field and its origin; DEFAULT is an implicitly static constant
 * bound to CellIdentityFactory.INSTANCE.
 */
package com.zalrobex.min.sdk;

public interface FieldMetadata {
   CellIdentityFactory DEFAULT = CellIdentityFactory.INSTANCE;

   CellSourceType getSource();

   long getId();

   Class getClassType();

   CellDataType getType();

   String getName();

   String getDescription();

   int getPriority();

   String getKey();

   boolean isNullable();
}

/*
 * Singleton metadata for a cell of unknown type: Unknown source and UNKNOWN type, id
 * Integer.MAX_VALUE, priority -1, an empty key and a null description. Its class type is the first
 * identity class of CellType.UNKNOWN.
 */
package com.zalrobex.min.sdk;

public final class UnknownCell implements FieldMetadata {
   public static final UnknownCell INSTANCE = new UnknownCell();

   @Override
   public final CellSourceType getSource() {
      return CellSourceType.Unknown;
   }

   @Override
   public final long getId() {
      return 2147483647L;
   }

   @Override
   public final Class getClassType() {
      return (Class)CellType.UNKNOWN.getIdentityClasses().first;
   }

   @Override
   public final CellType getType() {
      return CellType.UNKNOWN;
   }

   @Override
   public final String getDescription() {
      return null;
   }

   @Override
   public final int getPriority() {
      return -1;
   }

   @Override
   public final String getKey() {
      return "";
   }

   /**
    * The result is whatever SdkUtils.isValidValue reports for this instance.
    */
   @Override
   public final boolean isNullable() {
      return SdkUtils.isValidValue(this);
   }
}

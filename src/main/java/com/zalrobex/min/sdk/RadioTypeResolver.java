/*
 * Finds a DomainType by its numeric code with a linear scan over values(). It returns the first
 * match in declaration order, or DomainType.Unknown when no constant has that code.
 */
package com.zalrobex.min.sdk;

public final class RadioTypeResolver {
   public static DomainType fromCode(int code) {
      DomainType[] types = DomainType.values();
      int length = types.length;
      int index = 0;

      DomainType found;
      while(true) {
         if (index >= length) {
            found = null;
            break;
         }

         found = types[index];
         if (found.getCode() == code) {
            break;
         }

         index += 1;
      }

      if (found == null) {
         return DomainType.Unknown;
      }

      return found;
   }
}

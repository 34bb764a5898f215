/*
 * Gson adapter pair: serialization writes an NrCellData as a JSON object holding only its nrArfcn
 * and pci integers, while deserialization hands the whole JSON object to a ScanIntervalConfig
 * constructor. Neither method reads the Gson context it is given.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;


public final class CellIdentityAdapter implements JsonTypeAdapter {

   @Override
   public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
      JsonObject result = null;
      // The cast throws ClassCastException for any other type; a null src skips the block and the
      // method returns null.
      NrCellData cell = (NrCellData)src;
      if (cell != null) {
         JsonObject json = new JsonObject();
         int nrArfcn = cell.getNrArfcn();
         json.addProperty("nrArfcn", nrArfcn);
         int pci = cell.getPci();
         json.addProperty("pci", pci);
         result = json;
      }

      return result;
   }

   @Override
   public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
      ScanIntervalConfig cell = null;
      if (json != null) {
         cell = new ScanIntervalConfig((JsonObject)json);
      }

      return cell;
   }
}

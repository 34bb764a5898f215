/*
 * Exposes six settings read from a Gson JsonObject, each held in its own kotlin Lazy, so no value
 * is computed until its getter first asks for it. The constructor only wraps the same json in a
 * SignalParamSupplier per field. The getters then unwrap the cached value as a Number, read as int
 * or double, or as a List.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonObject;

import java.util.List;
import kotlin.Lazy;

public final class ConfigValueReader implements SampleSettings {
   public final Lazy count;
   public final Lazy limit;
   public final Lazy items;
   public final Lazy weight;
   public final Lazy ratio;
   public final Lazy scale;

   public ConfigValueReader(JsonObject json) {
      super();
      // kotlin's lazy runs the supplier on the first getValue and returns the cached result after
      // that, so later changes to the json are not seen once a value has been read.
      this.count = kotlin.LazyKt.lazy(new SignalParamSupplier(json, 11));
      this.limit = kotlin.LazyKt.lazy(new SignalParamSupplier(json, 12));
      this.items = kotlin.LazyKt.lazy(new SignalParamSupplier(json, 13));
      this.weight = kotlin.LazyKt.lazy(new SignalParamSupplier(json, 14));
      this.ratio = kotlin.LazyKt.lazy(new SignalParamSupplier(json, 15));
      this.scale = kotlin.LazyKt.lazy(new SignalParamSupplier(json, 16));
   }

   @Override
   public int getCount() {
      // The cast to Number lets the supplier return any boxed numeric type, which intValue then
      // truncates, e.g. 3.7 becomes 3; a value that is not a Number fails here with
      // ClassCastException.
      return ((Number)this.count.getValue()).intValue();
   }

   @Override
   public double getRatio() {
      return ((Number)this.ratio.getValue()).doubleValue();
   }

   @Override
   public double getScale() {
      return ((Number)this.scale.getValue()).doubleValue();
   }

   @Override
   public double getWeight() {
      return ((Number)this.weight.getValue()).doubleValue();
   }

   @Override
   public List getItems() {
      return (List)this.items.getValue();
   }

   @Override
   public int getLimit() {
      return ((Number)this.limit.getValue()).intValue();
   }
}

package com.zalrobex.min.sdk;

import com.google.gson.JsonObject;

import java.util.List;

public final class ConfigValueReader implements SampleSettings {
   public final un.q_2 count;
   public final un.q_2 limit;
   public final un.q_2 items;
   public final un.q_2 weight;
   public final un.q_2 ratio;
   public final un.q_2 scale;

   /**
    * The casts happen in the getters, so a value of the wrong type shows up there as a
    * ClassCastException.
    */
   public ConfigValueReader(JsonObject json) {
      super();
      this.count = new un.q_2(new SignalParamSupplier(json, 11));
      this.limit = new un.q_2(new SignalParamSupplier(json, 12));
      this.items = new un.q_2(new SignalParamSupplier(json, 13));
      this.weight = new un.q_2(new SignalParamSupplier(json, 14));
      this.ratio = new un.q_2(new SignalParamSupplier(json, 15));
      this.scale = new un.q_2(new SignalParamSupplier(json, 16));
   }

   @Override
   public int getCount() {
      // intValue truncates a fractional setting, so 2.7 becomes 2. getLimit does the same.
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

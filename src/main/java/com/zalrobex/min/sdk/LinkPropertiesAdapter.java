/*
 * Gson adapter for VPN interface settings: serialize reads a VpnInterfaceConfig's getters into a
 * JSON object, and deserialize passes the object to a JsonVpnInterfaceConfig constructor. The two
 * address lists are converted by the class's own Gson, built in the static block with no adapters
 * registered.
 */
package com.zalrobex.min.sdk;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class LinkPropertiesAdapter implements JsonTypeAdapter
{
	
	public static final Gson gson;
   public static final Type stringType;

   @Override
   public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
      JsonVpnInterfaceConfig config = null;
      if (json != null) {
         // Any non-object element fails the cast with ClassCastException; a null element yields
         // null.
         config = new JsonVpnInterfaceConfig((JsonObject)json);
      }

      return config;
   }

   @Override
   public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
      JsonElement json = null;
      VpnInterfaceConfig config = (VpnInterfaceConfig)src;
      if (config != null) {
         JsonObject jsonObject = new JsonObject();
         // JSON keys do not follow getter names: getLabel feeds interfaceName, getId feeds domains
         // and getCount feeds mtu; keep these pairs when editing either side.
         String text = config.getLabel();
         jsonObject.addProperty("interfaceName", text);
         List addresses = config.getItems();
         jsonObject.add("linkAddressList", gson.toJsonTree(addresses, stringType));
         jsonObject.add("dnsAddressList", gson.toJsonTree(config.getDnsAddresses(), stringType));
         text = config.getId();
         jsonObject.addProperty("domains", text);
         int mtu = config.getCount();
         jsonObject.addProperty("mtu", mtu);
         json = jsonObject;
      }

      return json;
   }

   static {
      Type listType = TypeToken.get(String.class).getType();
      stringType = listType;
      GsonBuilder builder = new GsonBuilder();
      gson = builder.create();
   }
}

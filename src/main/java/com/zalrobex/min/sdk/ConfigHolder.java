package com.zalrobex.min.sdk;

import lazy.LazyValue;

public final class ConfigHolder {
   public static final ConfigHolder INSTANCE = new ConfigHolder();
   /**
    * Built on the first getValue call and reused afterwards.
    */
   public static final LazyValue lazyDefaults = new LazyValue(new ServiceFactory3(9));
}

/*
 * Declares a distribution field tagged with the MCH property key and passes the context, plus an
 * optional asset file name, to AssetsProperties.
 */
package com.tallaren.superapp.helper;

import android.content.Context;

public class ConfigProperties extends AssetsProperties {

    @Property("MCH")
    String distribution;

    public ConfigProperties(Context context) {
        super(context);
    }
    public ConfigProperties(Context context, String assetsFileName) {
        super(context, assetsFileName);
    }

}

/*
 * Declares read-only signal values and an operator name, with SettingsHolder2 defaults shared.
 */
package com.zalrobex.min.sdk;

public interface CellSignal2 {

    SettingsHolder2 defaults = SettingsHolder2.INSTANCE;

    int getDbm();

    int getAsu();

    int getBer();

    int getLevel();

    String getOperatorName();

}

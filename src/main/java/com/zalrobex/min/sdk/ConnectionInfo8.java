/*
 * Read-only connection settings: an enabled flag, two cell values and an id.
 */
package com.zalrobex.min.sdk;

public interface ConnectionInfo8 {

    boolean isEnabled();

    ProcessImportance getFirstCell();

    ProcessImportance getSecondCell();

    String getId();

    SdkHolder DEFAULT = SdkHolder.INSTANCE;
}

/*
 * Declares an item list and a text description, with ConfigProvider defaults shared.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface ItemsProvider extends SnapshotData {

    ConfigProvider defaults = ConfigProvider.INSTANCE;

    List getItems();
    String getDescription();
}

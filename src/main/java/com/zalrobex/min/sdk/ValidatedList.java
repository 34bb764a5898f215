package com.zalrobex.min.sdk;

import java.util.List;

/**
 * An ItemSource whose raw item list comes with a validity flag.
 */
public interface ValidatedList extends ItemSource {
    List getItems();

    boolean isValid();
}

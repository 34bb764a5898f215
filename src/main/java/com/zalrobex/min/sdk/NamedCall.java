/*
 * Declares a named call with a parameter list and a ZonedMoment timestamp.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;
import java.util.List;

public interface NamedCall {
    String getName();

    List getParams();

    ZonedMoment getTimestamp();
}

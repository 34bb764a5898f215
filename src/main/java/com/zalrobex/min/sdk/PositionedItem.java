/*
 * A ClassProvider that also reports an integer position.
 */
package com.zalrobex.min.sdk;

public interface PositionedItem extends ClassProvider {
    int getPosition();
}

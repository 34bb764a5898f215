/*
 * Marker interface that extends NetworkFlags and adds no members.
 */
package com.zalrobex.min.sdk;

public interface Parcelable2 extends NetworkFlags {}

/*
 * Contract reporting whether the SDK as a whole, and its coverage feature, are enabled.
 */
package com.zalrobex.min.sdk;

public interface SdkStatusProvider {

    boolean isSdkEnabled();

    boolean isCoverageEnabled();

}

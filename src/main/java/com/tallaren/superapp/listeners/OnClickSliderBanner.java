/*
 * Declares one slider-banner click callback taking an untyped Object and an index.
 */
package com.tallaren.superapp.listeners;

public interface OnClickSliderBanner {
    void onClickSliderBannerItem(Object menu, int index);
}

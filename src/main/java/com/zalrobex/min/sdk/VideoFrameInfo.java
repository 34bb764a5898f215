package com.zalrobex.min.sdk;

/**
 * Media stream properties: its URI, size and pixel aspect ratio.
 */
public interface VideoFrameInfo {
    int getWidth();
    int getHeight();
    String getMediaUri();
    /**
     * Ratio of a pixel's width to its height, as a float.
     */
    float getPixelWidthHeightRatio();
}

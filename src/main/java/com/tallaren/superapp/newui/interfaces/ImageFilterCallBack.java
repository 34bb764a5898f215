/*
 * Callback that hands over the a_2 filter behind a clicked thumbnail.
 */
package com.tallaren.superapp.newui.interfaces;

import k2.a_2;

public interface ImageFilterCallBack {
    void onThumbnailClick(a_2 filter);
}

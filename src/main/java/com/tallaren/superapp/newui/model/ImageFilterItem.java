package com.tallaren.superapp.newui.model;

import android.graphics.Bitmap;

import k2.a_2;

/**
 * Pairs a Bitmap, initially null, with a new a_2 instance per item.
 */
public class ImageFilterItem {
    public Bitmap image = null;
    public a_2 filter = new a_2();
}

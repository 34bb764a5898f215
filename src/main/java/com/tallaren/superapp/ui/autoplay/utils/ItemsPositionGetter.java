/*
 * Abstracts a scrolling container's visible position range and its child view lookup and indexing.
 */
package com.tallaren.superapp.ui.autoplay.utils;

import android.view.View;

public interface ItemsPositionGetter {

    public int getLastVisiblePosition();

    public int getFirstVisiblePosition();

    public int getChildCount();

    public View getChildAt(int position);


    public int indexOfChild(View view);
}

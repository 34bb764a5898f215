package com.tallaren.superapp.ui.autoplay.items;

import android.view.View;

/**
 * Item in a scrolling view that reports its visible percentage and can be activated or
 * deactivated.
 */
public interface ListItem {

    /**
     * location on the screen (in percents)
     *
     * @param scrollView in which the item is
     * @return visibility in percents
     */
    public int getVisibilityPercents(View scrollView);

    /**
     * item certainly became active
     *
     * @param scrollView in which the item is
     */
    public void setActive(View scrollView, int height);

    public void deactivate(View scrollView, int height);

}

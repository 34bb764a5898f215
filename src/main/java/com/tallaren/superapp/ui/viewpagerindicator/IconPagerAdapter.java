package com.tallaren.superapp.ui.viewpagerindicator;

/** Pager adapter whose pages have tab icons (for TabPageIndicator). */
public interface IconPagerAdapter {
    IconIndicator getIconIndicator(int index);

    int getCount();
}

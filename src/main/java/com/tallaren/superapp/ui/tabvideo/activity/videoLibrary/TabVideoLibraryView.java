/*
 * Marker view interface for the library screen, adding nothing to BaseView.
 */
package com.tallaren.superapp.ui.tabvideo.activity.videoLibrary;

import com.tallaren.superapp.di.BaseView;

public interface TabVideoLibraryView extends BaseView {
}

/*
 * Empty presenter contract for the video library screen, declaring no methods.
 */
package com.tallaren.superapp.ui.tabvideo.activity.videoLibrary;

public interface TabVideoLibraryPresenter {
}

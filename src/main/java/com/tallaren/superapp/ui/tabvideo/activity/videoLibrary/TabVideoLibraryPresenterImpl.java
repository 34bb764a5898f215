/*
 * Presenter that only stores the application and its view. The given BaseView is cast to
 * TabVideoLibraryView, so passing any other view type throws ClassCastException.
 */
package com.tallaren.superapp.ui.tabvideo.activity.videoLibrary;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.di.BaseView;

public class TabVideoLibraryPresenterImpl implements TabVideoLibraryPresenter {
    private ApplicationController application;
    private TabVideoLibraryView videoLibraryView;

    public TabVideoLibraryPresenterImpl(ApplicationController application, BaseView baseView) {
        this.application = application;
        this.videoLibraryView = (TabVideoLibraryView) baseView;
    }
}

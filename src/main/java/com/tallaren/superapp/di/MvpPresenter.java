package com.tallaren.superapp.di;

/**
 * The parent interface all presenters implement. It declares only the methods common to all presenters.
 */
public interface MvpPresenter {
    /**
     * Releases the presenter's resources.
     */
    void dispose();
}

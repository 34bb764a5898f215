/*
 * Empty marker interface that bounds the view type BasePresenter holds.
 */
package com.tallaren.superapp.di;

public interface BaseView {
}

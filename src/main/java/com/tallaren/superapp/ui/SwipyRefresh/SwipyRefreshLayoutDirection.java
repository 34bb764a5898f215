package com.tallaren.superapp.ui.SwipyRefresh;

/**
 * Where a refresh was pulled from.
 */
public enum SwipyRefreshLayoutDirection {
    TOP, BOTTOM, BOTH
}

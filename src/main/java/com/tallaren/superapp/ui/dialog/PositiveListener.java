/*
 * Generic callback that hands over one value of type T on a positive choice.
 */
package com.tallaren.superapp.ui.dialog;

public interface PositiveListener<T> {
    public void onPositive(T data);
}

/*
 * Callback passing two int scroll amounts, dx and dx1, to its implementer.
 */
package com.tallaren.superapp.newui.interfaces;

public interface IScrollListener {
    void onScrollListener(int dx, int dx1);
}

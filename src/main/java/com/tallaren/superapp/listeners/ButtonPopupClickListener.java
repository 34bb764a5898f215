/*
 * Declares a popup's two-button callbacks: accept passes an untyped Object, and the other passes
 * nothing.
 */
package com.tallaren.superapp.listeners;

public interface ButtonPopupClickListener {
    void onAcceptClick(Object object);

    void onCancerClick();
}

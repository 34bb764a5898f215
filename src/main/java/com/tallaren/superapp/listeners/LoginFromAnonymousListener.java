/*
 * Declares a single no-argument callback for a successful login.
 */
package com.tallaren.superapp.listeners;

public interface LoginFromAnonymousListener {
    void onLoginSuccess();
}

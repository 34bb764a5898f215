/*
 * Declares cover, avatar and profile change callbacks, plus a request change with a URL, a name
 * and a status.
 */
package com.tallaren.superapp.listeners;

public interface ProfileListener {
    void onCoverChange(String idRes);

    void onAvatarChange(String idRes);

    void onProfileChange();

    void onRequestFacebookChange(String url, String name, int status);
}

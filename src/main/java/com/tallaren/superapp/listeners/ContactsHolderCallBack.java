/*
 * Declares eight row callbacks for contact items. Each receives the bound item as an untyped
 * Object that implementers must cast.
 */
package com.tallaren.superapp.listeners;

public interface ContactsHolderCallBack {
    void onSectionClick(Object object);

    void onAvatarClick(Object object);

    void onItemClick(Object object);

    void onItemLongClick(Object object);

    void onAudioCall(Object object);

    void onVideoCall(Object object);

    void onActionLabel(Object object);

    void onSocialCancel(Object object);
}

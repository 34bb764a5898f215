/*
 * Declares profile-editing hooks for choosing a photo source by edit type, reporting the result
 * and navigating home.
 */
package com.tallaren.superapp.listeners;

public interface OnEditProfileListener {
    void takeAPhoto(int typeEdit);

    void openGallery(int typeEdit);

    void getInfoFacebook();

    void onEditSuccess(boolean status);

    void goToHome();
}

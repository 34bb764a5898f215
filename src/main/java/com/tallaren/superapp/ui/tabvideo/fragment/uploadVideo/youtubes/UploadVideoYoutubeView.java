/*
 * Screen contract for the YouTube upload form: the presenter fills the category list, toggles the
 * loading dialog and reports messages or success.
 */
package com.tallaren.superapp.ui.tabvideo.fragment.uploadVideo.youtubes;

import com.tallaren.superapp.di.BaseView;

import java.util.List;

public interface UploadVideoYoutubeView extends BaseView {
    void updateDataCategories(List<String> data);
    void showMessageCategory();
    void showSuccess();
    void showDialogLoading();
    void hideDialogLoading();
    void showMessage(int idMessage);
    void showMessage(String message);
    void finish();
}

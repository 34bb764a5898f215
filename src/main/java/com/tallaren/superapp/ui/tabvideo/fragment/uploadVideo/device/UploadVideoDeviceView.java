/*
 * Callbacks the upload presenter uses to drive its screen: loading dialog and indicator, category
 * list, progress, messages, category warning, success dialog and finish.
 */
package com.tallaren.superapp.ui.tabvideo.fragment.uploadVideo.device;

import com.tallaren.superapp.di.BaseView;

import java.util.List;

public interface UploadVideoDeviceView extends BaseView {
    void showDialogLoading();

    void updateDataCategories(List<String> dataCategory);

    void updateProgress(int progress);

    void hideDialogLoading();

    void showMessage(int idString);

    void hideLoading();

    void showMessage(String message);

    void showMessageCategory();

    void showDialogSuccess();
    void finish();
}

/*
 * Operations the upload fragment calls: load the categories, upload the form with the video path,
 * and cancel an upload.
 */
package com.tallaren.superapp.ui.tabvideo.fragment.uploadVideo.device;

public interface UploadVideoDevicePresenter {
    void getCategories();

    void uploadVideo(boolean isAvailable, String videoTitle, String videoDescription, String videoPath, Object object);

    void dismissUpload();
}

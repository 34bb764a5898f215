/*
 * Actions the YouTube upload form calls: load categories and submit a link.
 */
package com.tallaren.superapp.ui.tabvideo.fragment.uploadVideo.youtubes;

public interface UploadVideoYoutubePresenter {
    void getCategories();
    void uploadVideo(String idYoutube, boolean isUploadOnMedia, Object category);
}

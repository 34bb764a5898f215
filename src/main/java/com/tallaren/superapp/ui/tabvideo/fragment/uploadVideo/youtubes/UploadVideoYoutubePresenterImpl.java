/*
 * Validates a pasted YouTube link and a chosen category, then sends the upload request and reports
 * the result back to the view. getCategories builds the spinner labels from the category list held
 * by Utils. uploadVideo maps the picked label back to a category id through the same list,
 * ignoring case. The presenter passes itself to VideoApi as the callback, so the success and error
 * methods close the loading dialog that uploadVideo opened.
 */
package com.tallaren.superapp.ui.tabvideo.fragment.uploadVideo.youtubes;

import android.text.TextUtils;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.video.callback.OnVideoCallback;
import com.tallaren.superapp.common.api.video.video.VideoApi;
import com.tallaren.superapp.common.utils.Utils;
import com.tallaren.superapp.di.BaseView;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.model.tab_video.Category;
import com.tallaren.superapp.model.tab_video.Video;

import java.util.ArrayList;
import java.util.List;

public class UploadVideoYoutubePresenterImpl implements UploadVideoYoutubePresenter, OnVideoCallback {
    private boolean isUploadOnMedia;
    private VideoApi videoApi;
    private ApplicationController application;
    private UploadVideoYoutubeView uploadVideoYoutubeView;
    private Utils utils;

    public UploadVideoYoutubePresenterImpl(ApplicationController application, BaseView baseView) {
        this.application = application;
        this.uploadVideoYoutubeView = (UploadVideoYoutubeView) baseView;
        this.utils = ((ApplicationController) application).getApplicationComponent().providesUtils();
        videoApi = application.getApplicationComponent().providerVideoApi();
    }

    @Override
    public void getCategories() {
        ArrayList<Category> categories = utils.getCategories();
        List<String> data = new ArrayList<>();
        // The first entry is a prompt label, so label positions are offset by one from the
        // category list.
        data.add(application.getString(AppResources.string.selectCategory));
        for (Category category : categories) {
            // Lower-cases the name and then upper-cases its first letter, so "MUSIC" shows as
            // "Music".
            String temp = category.getName().toLowerCase();
            temp = temp.substring(0, 1).toUpperCase() + temp.substring(1);
            data.add(temp);
        }
        uploadVideoYoutubeView.updateDataCategories(data);
    }

    @Override
    public void onGetVideosError(String error) {
        uploadVideoYoutubeView.hideDialogLoading();
        uploadVideoYoutubeView.showMessage(error);
    }

    @Override
    public void onGetVideosComplete() {
    }

    @Override
    public void onGetVideosSuccess(ArrayList<Video> videos) {
        if (uploadVideoYoutubeView == null) return;
        uploadVideoYoutubeView.hideDialogLoading();
        uploadVideoYoutubeView.showSuccess();
    }

    @Override
    public void uploadVideo(String urlVideo, boolean isUploadOnMedia, Object category) {
        this.isUploadOnMedia = isUploadOnMedia;
        String url = urlVideo.trim();
        if (TextUtils.isEmpty(url)) {
            uploadVideoYoutubeView.showMessage(AppResources.string.urlVideoNotEmpty);
        } else if (!TextHelper.getInstant().isYoutubeUrl(url.trim())) {
            uploadVideoYoutubeView.showMessage(AppResources.string.video_warning_url);
        } else {
            String id = "";
            for (Category c : utils.getCategories()) {
                // The case-insensitive compare turns the displayed label back into its category:
                // "Music" matches a category named "MUSIC". A label that matches no name, such as
                // the prompt, leaves id empty.
                if (c.getName().toLowerCase().equals(((String) category).toLowerCase())) {
                    id = c.getId();
                    break;
                }
            }
            if (id.isEmpty()) {
                uploadVideoYoutubeView.showMessageCategory();
            } else {
                uploadVideoYoutubeView.showDialogLoading();
                // The reply comes back through onGetVideosSuccess or onGetVideosError on this
                // object; the list passed to the success method is not used.
                videoApi.uploadVideoYoutube(url, id, isUploadOnMedia, this);
            }
        }
    }
}

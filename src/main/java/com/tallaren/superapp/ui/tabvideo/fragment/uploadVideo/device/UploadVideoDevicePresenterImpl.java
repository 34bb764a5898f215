/*
 * Checks a local video file and the form fields, turns the chosen category name into an id, and
 * then uploads the file with progress reports to the view. Once the file upload succeeds, it sends
 * the video's details through the component VideoApi, which reports back to this presenter's
 * onGetVideos callbacks. Three fields carry state across the asynchronous steps: requestUpload
 * holds the current upload so it can be cancelled, cancel hides error messages after the user
 * dismisses the upload, and isUploadOnMedia passes the flag on to the success step. A category
 * equal to ShortVideoDetailActivity.cateId goes to the short-video endpoint; all others go to the
 * normal one.
 */
package com.tallaren.superapp.ui.tabvideo.fragment.uploadVideo.device;

import android.text.TextUtils;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.http.Http;
import com.tallaren.superapp.common.api.http.HttpProgressCallBack;
import com.tallaren.superapp.common.api.video.callback.OnVideoCallback;
import com.tallaren.superapp.common.api.video.video.VideoApi;
import com.tallaren.superapp.common.utils.Utils;
import com.tallaren.superapp.di.BaseView;
import com.tallaren.superapp.model.tab_video.Category;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.module.rVideo.model.parse.RRestUploadModel;
import com.tallaren.superapp.newui2023.videoshort.activity.ShortVideoDetailActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadVideoDevicePresenterImpl implements UploadVideoDevicePresenter, OnVideoCallback {
    /**
     * Limit in megabytes, compared with the file length after integer division by 1024*1024. A
     * 200.9 MB file becomes 200, which is not greater than 200, so it is accepted; a 201 MB file
     * is rejected.
     */
    private final static int MAX_SIZE_DEFAULT = 200;

    private UploadVideoDeviceView uploadVideoDeviceView;
    private ApplicationController application;
    private Utils utils;
    private VideoApi videoApi;
    /**
     * Replaced by each new upload and cancelled first if one is still running; dismissUpload
     * cancels it and sets it to null.
     */
    private Http requestUpload; // cancel upload
    /**
     * Set by dismissUpload and cleared when an upload starts; while it is true, onGetVideosError
     * shows no message.
     */
    private boolean cancel;
    /**
     * Kept in a field because the file-upload success callback runs later and must forward the
     * flag from the latest uploadVideo call.
     */
    private boolean isUploadOnMedia;

    public UploadVideoDevicePresenterImpl(ApplicationController application, BaseView baseView) {
        this.application = application;
        // The cast throws ClassCastException unless baseView implements UploadVideoDeviceView.
        uploadVideoDeviceView = (UploadVideoDeviceView) baseView;
        utils = application.getApplicationComponent().providesUtils();
        videoApi = application.getApplicationComponent().providerVideoApi();
    }
    @Override
    public void dismissUpload() {
        if (requestUpload != null) {
            requestUpload.cancel();
            requestUpload = null;
        }
        uploadVideoDeviceView.hideDialogLoading();
        cancel = true;
    }

    @Override
    public void getCategories() {
        if (utils == null || uploadVideoDeviceView == null) return;
        ArrayList<Category> ls = utils.getCategories();
        List<String> datas = new ArrayList<>();
        datas.add(application.getString(AppResources.string.selectCategory));
        for (Category category : ls) {
            String data = category.getName();
            data = data.toLowerCase();
            String firstLetter = data.substring(0, 1);
            firstLetter = firstLetter.toUpperCase();
            data = firstLetter + data.substring(1);
            datas.add(data);
        }
        uploadVideoDeviceView.updateDataCategories(datas);
    }

    @Override
    public void onGetVideosComplete() {
        if (uploadVideoDeviceView == null) return;
        uploadVideoDeviceView.hideLoading();
    }

    @Override
    public void onGetVideosError(String message) {
        try {
            if (uploadVideoDeviceView == null) return;
            uploadVideoDeviceView.hideDialogLoading();
            if (!cancel) {
                uploadVideoDeviceView.showMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetVideosSuccess(ArrayList<Video> newVideos) {
        if (uploadVideoDeviceView == null) return;
        uploadVideoDeviceView.hideDialogLoading();
        uploadVideoDeviceView.showDialogSuccess();
    }

    @Override
    public void uploadVideo(boolean isUploadOnMedia, String title, String description, String fileUpload, Object category) {
        // Stored before the null checks, so the flag changes even when the method returns early.
        this.isUploadOnMedia = isUploadOnMedia;
        if (uploadVideoDeviceView == null || utils == null) return;
        title = title.trim();
        description = description.trim();
        if (TextUtils.isEmpty(fileUpload)) {
            uploadVideoDeviceView.showMessage(AppResources.string.urlVideoNotEmpty);
            return;
        }
        File file = new File(fileUpload);
        if (!file.exists()) {
            uploadVideoDeviceView.showMessage(AppResources.string.video_not_exists);
            return;
        }
        long sizeVideoUpload = file.length();
        if (sizeVideoUpload / (1024 * 1024) > MAX_SIZE_DEFAULT) {
            uploadVideoDeviceView.showMessage(AppResources.string.videoTooLarge);
            return;
        }
        if (TextUtils.isEmpty(title)) {
            uploadVideoDeviceView.showMessage(AppResources.string.titleVideoNotEmpty);
            return;
        }
        if (TextUtils.isEmpty(description)) {
            uploadVideoDeviceView.showMessage(AppResources.string.desVideoNotEmpty);
            return;
        }
        // The category must be a String; the cast fails for any other type.
        String categoryUpload = (String) category;
        String categoryId = "";
        // Only the case of the display names from getCategories was changed, so this
        // case-insensitive match finds the spinner text again: "Sports news" matches "SPORTS
        // NEWS". The first match wins. The prompt at index 0 leaves the id empty unless a category
        // has that same name.
        if (!categoryUpload.equals(ShortVideoDetailActivity.cateId)) {
            ArrayList<Category> lsCategory = utils.getCategories();
            for (Category category_ : lsCategory) {
                if (category_.getName().toLowerCase().equals(categoryUpload.toLowerCase())) {
                    categoryId = category_.getId();
                    break;
                }
            }
        } else {
            categoryId = ShortVideoDetailActivity.cateId;
        }
        if (categoryId.isEmpty()) {
            uploadVideoDeviceView.showMessage(AppResources.string.you_don_t_select_the_video_for_the_video);
            return;
        }
        uploadVideoDeviceView.showDialogLoading();
        Video video = new Video();
        video.setOriginalPath(fileUpload);
        video.setTitle(title);
        video.setDescription(description);

        // The short-video id takes the short endpoint; any other resolved id takes the normal one.
        if(categoryId.equals(ShortVideoDetailActivity.cateId)) {
            uploadVideoShort(video, categoryId);
        } else {
            uploadVideo(video, categoryId);
        }
    }

    /**
     * Cancels any earlier upload and starts sending the local file. A failure is reported as an
     * error followed by completion. Progress is forwarded as a percentage. On success the JSON
     * reply is parsed; a non-empty media path replaces the local path, and the details are then
     * sent with the media URL. An empty media path gives a generic error.
     */
    private void uploadVideo(final Video video, String categoryId) {
        if (requestUpload != null) {
            requestUpload.cancel();
        }
        // Cleared before the new request so that its errors are shown again after an earlier
        // dismissal.
        cancel = false;
        requestUpload = com.tallaren.superapp.restful.api.VideoApi.getInstance().uploadVideo(video.getOriginalPath(), new HttpProgressCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                onGetVideosError(message);
                onGetVideosComplete();
            }

            @Override
            public void onProgressUpdate(int currentBytes, int totalBytes, int progress) {
                if (uploadVideoDeviceView == null) return;
                uploadVideoDeviceView.updateProgress(progress);
            }

            @Override
            public void onSuccess(String data) throws Exception {
                RRestUploadModel model = ApplicationController.self().getGson().fromJson(data, RRestUploadModel.class);
                if (!TextUtils.isEmpty(model.getMediaPath())) {
                    video.setOriginalPath(model.getMediaPath());
                    // Results come back through this presenter's OnVideoCallback methods, which
                    // close the dialog.
                    videoApi.uploadVideoInfo(video, isUploadOnMedia, categoryId, model.getMediaUrl(), UploadVideoDevicePresenterImpl.this);
                } else {
                    onGetVideosError(application.getResources().getString(AppResources.string.e601_error_but_undefined));
                    onGetVideosComplete();
                }
            }
        });
    }

    /**
     * Same flow as the private uploadVideo, but it sends the file to the short-video upload
     * endpoint; the details step that follows is identical.
     */
    private void uploadVideoShort(final Video video, String categoryId) {
        if (requestUpload != null) {
            requestUpload.cancel();
        }
        cancel = false;
        requestUpload = com.tallaren.superapp.restful.api.VideoApi.getInstance().uploadVideoShort(video.getOriginalPath(), new HttpProgressCallBack() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                onGetVideosError(message);
                onGetVideosComplete();
            }

            @Override
            public void onProgressUpdate(int currentBytes, int totalBytes, int progress) {
                if (uploadVideoDeviceView == null) return;
                uploadVideoDeviceView.updateProgress(progress);
            }

            @Override
            public void onSuccess(String data) throws Exception {
                RRestUploadModel model = ApplicationController.self().getGson().fromJson(data, RRestUploadModel.class);
                if (!TextUtils.isEmpty(model.getMediaPath())) {
                    video.setOriginalPath(model.getMediaPath());
                    videoApi.uploadVideoInfo(video, isUploadOnMedia, categoryId, model.getMediaUrl(), UploadVideoDevicePresenterImpl.this);
                } else {
                    onGetVideosError(application.getResources().getString(AppResources.string.e601_error_but_undefined));
                    onGetVideosComplete();
                }
            }
        });
    }
}

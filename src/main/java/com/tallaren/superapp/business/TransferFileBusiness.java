/*
 * Queues file uploads and downloads for chat messages, profile images, identity cards, songs and
 * debug logs, and writes each server reply back into the message, the stored image profile or the
 * caller's callback. Chat media goes through startUploadMessageFile, which may convert a video
 * first, then uploadFile. uploadFile posts through HttpUtils and, on success, stores the returned
 * file id and links, sends the message and refreshes its thread; failures go through
 * onUploadImageChatFail. Every message download shares downloadFileMessageListener, which reads
 * the ReengMessage carried as the request container. Batch image uploads keep pending lists in
 * fields and call their listener only once the last pending request has been removed. The message
 * and account business objects are loaded from the application on demand, so methods reload them
 * before use.
 */
package com.tallaren.superapp.business;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lordenix.utils.LogFileSaver;
import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.http.HttpMethod;
import com.tallaren.superapp.common.api.http.HttpProgressCallBack;
import com.tallaren.superapp.common.api.video.HttpUtils;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.ImageProfile;
import com.tallaren.superapp.database.model.LocalSongInfo;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.fragment.setting.EditProfileFragment;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.ConfigLocalized;
import com.tallaren.superapp.helper.Constants;
import com.tallaren.superapp.helper.FileHelper;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.LogKQIHelper;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.helper.message.ProgressFile;
import com.tallaren.superapp.helper.video.ConvertVideoHelper;
import com.tallaren.superapp.network.file.DownloadListener;
import com.tallaren.superapp.network.file.DownloadManager;
import com.tallaren.superapp.network.file.DownloadRequest;
import com.tallaren.superapp.network.file.UploadListener;
import com.tallaren.superapp.network.file.UploadManager;
import com.tallaren.superapp.network.file.UploadRequest;
import com.tallaren.superapp.restful.WSOnMedia;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.jivesoftware.smack.packet.ReengMessagePacket;
import org.json.JSONObject;

public class TransferFileBusiness {
    private static final String TAG = TransferFileBusiness.class.getSimpleName();

    private ApplicationController mApplication;
    private DownloadManager mDownloadManager;
    private UploadManager mUploadManager;
    /**
     * Server ids, taken from the "desc" field, of profile album images accepted in the current
     * uploadAlbumImage batch. Each call to uploadAlbumImage creates a new list, and
     * handleUploadAlbumToOnMedia sends this list once the batch has finished.
     */
    private ArrayList<String> mListIdImageUpload;
    /**
     * Profile album requests that have no reply yet. processResponse removes each answered request
     * and treats an empty list as the end of the batch. removeAllRequestUploadImage cancels
     * whatever is left.
     */
    ArrayList<UploadRequest> listUploadPending;
    /**
     * The same pending-request bookkeeping for uploadImageSocialOnMedia. handleUploadImageSocial
     * removes answered entries, and removeAllRequestUploadImageSocial cancels the remaining ones
     * on error code 402.
     */
    ArrayList<UploadRequest> listUploadImgSocialPending;
    /**
     * Raw JSON replies of social images the server accepted with errorCode 0. The whole list goes
     * to the listener when the batch ends or on 402.
     */
    private ArrayList<String> mListResponseImageSocial;
    /**
     * Null until getBusiness or a public upload method loads it from the application. uploadFile
     * reads it without reloading it.
     */
    private ReengAccountBusiness mAccountBusiness;
    private MessageBusiness mMessageBusiness;
    /**
     * Private preferences. Here they only record the time of the last successful debug log upload,
     * under the key upload_log_debug_last_time.
     */
    private SharedPreferences mPref;
    /**
     * Video converters that are running, keyed by message id. Only the two-argument
     * startUploadMessageFile adds entries, and both of its convert callbacks remove them.
     */
    private HashMap<Integer,ConvertVideoHelper> hashMapConvertVideo=new HashMap<>() ;
    /**
     * Creates this object's own download and upload managers for the application. Business objects
     * are not resolved here; they are loaded later, on first use.
     */
    public TransferFileBusiness(ApplicationController mApplication) {
        this.mApplication = mApplication;
        mDownloadManager = new DownloadManager(mApplication);
        mUploadManager = new UploadManager(mApplication);
        mPref = this.mApplication.getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
    }

    /**
     * Reloads both business references from the application. Call it before code that reads
     * mMessageBusiness or mAccountBusiness and has no null check of its own.
     */
    private void getBusiness() {
        mMessageBusiness = mApplication.getMessageBusiness();
        mAccountBusiness = mApplication.getReengAccountBusiness();
    }

    public DownloadManager getDownloadManager() {
        return mDownloadManager;
    }

    public UploadManager getUploadManager() {
        return mUploadManager;
    }

    /**
     * Every message download started in this class uses this listener. The time field is one value
     * for the whole listener: each start overwrites it, and completion and failure measure their
     * logged duration from it.
     */
    private DownloadListener downloadFileMessageListener = new DownloadListener() {
        long time;

        @Override
        public void onDownloadStarted(DownloadRequest request) {
            Log.e(TAG, "onDownloadStarted");
            // ListenerHelper is told about the start before the message is marked. Containers that
            // are not ReengMessage only get this broadcast.
            ListenerHelper.getInstance().onDownloadStated(request);
            time = System.currentTimeMillis();
            Object object = request.getContainer();
            if(object instanceof ReengMessage){
                ReengMessage message = (ReengMessage) object;
                // The playing flag stays true until completion or failure clears it.
                message.setPlaying(true);
            }
        }
        @Override
        public void onProgress(DownloadRequest request, long current, long total, int percent) {
            Log.d(TAG, "download progress: " + percent);
            // Progress is only passed on to ListenerHelper. The message itself is not changed
            // while the file is arriving.
            ListenerHelper.getInstance().onDownloadProgress(request, current, total, percent);
        }

        @Override
        public void onDownloadComplete(DownloadRequest request) {
            Log.e(TAG, "onDownloadComplete");
            Object object = request.getContainer();
            if (object instanceof ReengMessage) {
                ReengMessage message = (ReengMessage) object;
                message.setPlaying(false);
                // Reloaded from the application because this callback uses the message business
                // directly, whatever the state of the field.
                mMessageBusiness = mApplication.getMessageBusiness();
                // The saved path comes from the request, so the message points at the file written
                // by the download manager.
                message.setFilePath(request.getFilePath());
                // A sent image that already has both a server file id and a direct link keeps its
                // current status. Every other downloaded message gets status 4.
                if (message.getDirection() == ReengMessageConstant.Direction.send
                        && message.getMessageType() == ReengMessageConstant.MessageType.image
                        && !TextUtils.isEmpty(message.getFileId()) && !TextUtils.isEmpty(message.getDirectLinkMedia())) {
                } else {
                    message.setStatus(4);
                }
                // The file is added to the gallery only when the setting for showing media is on.
                if (SettingBusiness.getInstance(mApplication).getPrefShowMedia()) {
                    FileHelper.refreshGallery(mApplication, request.getFilePath());
                }
                // Shared videos also store a content URI resolved from the downloaded path, before
                // all fields are persisted.
                if (message.getMessageType() == ReengMessageConstant.MessageType.shareVideo) {
                    message.setVideoContentUri(FileHelper.getVideoContentUri(mApplication, request.getFilePath()));
                }
                // All fields are persisted first, then the thread is refreshed without adding a
                // new message, so the refresh reads the updated row.
                mMessageBusiness.updateAllFieldsOfMessage(message);
                mMessageBusiness.refreshThreadWithoutNewMessage(message.getThreadId());
                // The duration runs from the latest onDownloadStarted. The log records it with the
                // start time and the success state joined to the packet id by "|".
                long total = System.currentTimeMillis() - time;
                LogKQIHelper.getInstance(mApplication).saveLogKQI("DOWNLOAD_IMAGE_CHAT", String
                        .valueOf(total), String.valueOf(time), Constants.LogKQI.StateKQI.SUCCESS.getValue()
                        + "|" + message.getPacketId());
            } else {
                Log.e(TAG, "download success not message file");
            }
            // Listeners are told of every completion, including containers that are not messages,
            // and only after the message has been saved.
            ListenerHelper.getInstance().onDownloadComplete(request);
        }

        @Override
        public void onDownloadFailed(DownloadRequest request, int errorCode, String errorMessage) {
            Log.e(TAG, "onDownloadFailed");
            Object object = request.getContainer();
            if (object instanceof ReengMessage) {
                ReengMessage message = (ReengMessage) object;
                message.setPlaying(false);
                // The same sent-image case as on completion keeps its status. Any other message is
                // set to status 2, persisted and its thread refreshed.
                if (message.getDirection() == ReengMessageConstant.Direction.send
                        && message.getMessageType() == ReengMessageConstant.MessageType.image
                        && !TextUtils.isEmpty(message.getFileId()) && !TextUtils.isEmpty(message.getDirectLinkMedia())) {
                } else {
                    mMessageBusiness = mApplication.getMessageBusiness();
                    message.setStatus(2);
                    mMessageBusiness.updateAllFieldsOfMessage(message);
                    mMessageBusiness.refreshThreadWithoutNewMessage(message.getThreadId());
                }
                long total = System.currentTimeMillis() - time;
                // On failure the numeric error code takes the place of the success state, for
                // example "404|" followed by the packet id. No ListenerHelper broadcast is sent
                // for failures.
                LogKQIHelper.getInstance(mApplication).saveLogKQI("DOWNLOAD_IMAGE_CHAT", String
                        .valueOf(total), String.valueOf(time), errorCode + "|" + message.getPacketId());
            } else {
                Log.e(TAG, "download fail not message file");
            }
        }
    };

    /**
     * Used only by uploadCoverWhenConnected, which takes no listener from the caller. Start and
     * progress are ignored, and failures are only logged.
     */
    private UploadListener uploadCoverWhenConnectedListener = new UploadListener() {
        @Override
        public void onUploadStarted(UploadRequest request) {
        }

        @Override
        public void onProgress(UploadRequest request, long current, long total, int percent, long timeUpload) {
        }

        @Override
        public void onUploadComplete(UploadRequest request, String response) {
            Log.i(TAG, "response upload cover: " + response);
            try {
                JSONObject object = new JSONObject(response);
                // A missing errorCode becomes -1. It matches no case, so only errorCode 200
                // changes any state, and bad JSON is caught and logged.
                int errorCode = object.has("errorCode") ? object.getInt("errorCode") : -1;
                switch (errorCode) {
                    case 200: {
                        String linkCoverLocal = "";
                        // The stored cover entry is reused, or a new one is created. Type 1 is
                        // also set below, so an existing entry always ends up as type 1.
                        ImageProfile imageCover = mApplication.getImageProfileBusiness().getImageCover();
                        if (imageCover == null) {
                            imageCover = new ImageProfile();
                            imageCover.setTypeImage(1);
                        }

                        // The link is copied only when the reply has one. Otherwise the entry
                        // keeps its previous URL.
                        if (object.has("link")) {
                            imageCover.setImageUrl(object.getString("link"));
                        }

                        // desc is stored as the server id and also passed to
                        // handleUploadAlbumToOnMedia. Without desc, an empty string is passed on.
                        if (object.has("desc")) {
                            linkCoverLocal = object.getString("desc");
                            imageCover.setIdServerString(linkCoverLocal);
                        }

                        imageCover.setUpload(true);
                        imageCover.setTypeImage(1);
                        imageCover.setImagePathLocal(request.getFilePath());
                        imageCover.setTime(new Date().getTime());
                        // Listeners are told about the new local cover path before the entry is
                        // inserted or updated in the database.
                        ListenerHelper.getInstance().onCoverChange(request.getFilePath());
                        mApplication.getImageProfileBusiness().insertOrUpdateCover(imageCover);
                        handleUploadAlbumToOnMedia(linkCoverLocal);
                        break;
                    }

                }
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            }
        }

        @Override
        public void onUploadFailed(UploadRequest request, int errorCode, String errorMessage) {
            Log.e(TAG, "onUploadFailed cover code: " + errorCode + " msg: " + errorMessage);
        }
    };

    /**
     * Registers a single id as a profile_cover album entry. The reply and any error are only
     * logged, so a failure here does not undo the cover already saved on the device.
     */
    private void handleUploadAlbumToOnMedia(String link) {
        ArrayList<String> link1s = new ArrayList<>();
        link1s.add(link);
        new WSOnMedia(mApplication).uploadAlbumToOnMedia(link1s, "profile_cover", new Response.Listener
                <String>() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "onResponse: " + response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: " + error.toString());
            }
        });
    }

    /**
     * Sends the whole id list of the finished album batch as profile_album, and does nothing when
     * the list is empty. uploadAlbumImage must have created mListIdImageUpload first.
     */
    private void handleUploadAlbumToOnMedia() {
        if(!mListIdImageUpload.isEmpty()){
            new WSOnMedia(mApplication).uploadAlbumToOnMedia(mListIdImageUpload, "profile_album", new Response.Listener
                    <String>() {
                @Override
                public void onResponse(String response) {
                    Log.i(TAG, "onResponse: " + response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e(TAG, "onErrorResponse: " + error.toString());
                }
            });
        }
    }


    // UPLOAD FILE
    public UploadRequest uploadAvatar(String filePath, UploadListener listener) {
        // Queues an avatar upload and returns the request, so the caller can cancel it with
        // cancelUpload. Returns null if building or queueing the request throws.
        if (mAccountBusiness == null)
            mAccountBusiness = mApplication.getReengAccountBusiness();
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.AVATAR_UPLOAD);
        // One timestamp is used both for the timestamp parameter and inside the signed string, so
        // the server can rebuild the string from the parameters.
        long time = TimeHelper.getCurrentTime();
        // The signed string is the jid number, then the token, then the time. For example, number
        // 123, token T and time 1000 give "123T1000", which encryptDataV2 then encrypts with the
        // token.
        String stringbuffer = mAccountBusiness.getJidNumber() +
                mAccountBusiness.getToken()
                + time;
        String espaceValue = HttpHelper.encryptDataV2(mApplication, stringbuffer, mAccountBusiness.getToken());
        try {
            UploadRequest uploadRequest = new UploadRequest(url)
                    .addParams("msisdn", mAccountBusiness.getJidNumber())
                    .addParams("timestamp", String.valueOf(time))
                    .addParams("security", espaceValue)
                    .addCustomHeader("sec-api", mAccountBusiness.getKakoakApi())
                    .addCustomHeader("uuid", Utilities.getUuidApp())
                    .setFormData("uploadfile")
                    .setFilePath(filePath)
                    .setContainer(filePath)
                    .setUploadListener(listener);
            // The manager owns the request from here on. The caller's listener gets the reply, and
            // nothing in this class reads it.
            mUploadManager.add(uploadRequest);
            return uploadRequest;
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            return null;
        }
    }

    /**
     * Same flow as uploadAvatar, with a group id. The id is sent as groupid and also placed in the
     * signed string between the jid number and the token, for example "123G1T1000".
     */
    public UploadRequest uploadAvatarGroup(String groupId, String filePath, UploadListener listener) {
        if (mAccountBusiness == null)
            mAccountBusiness = mApplication.getReengAccountBusiness();
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.AVATAR_GROUP_UPLOAD);
        long time = TimeHelper.getCurrentTime();
        String stringbuffer = mAccountBusiness.getJidNumber() +
                groupId +
                mAccountBusiness.getToken()
                + time;
        String espaceValue = HttpHelper.encryptDataV2(mApplication, stringbuffer, mAccountBusiness.getToken());
        try {
            UploadRequest uploadRequest = new UploadRequest(url)
                    .addParams("msisdn", mAccountBusiness.getJidNumber())
                    .addParams("groupid", groupId)
                    .addParams("timestamp", String.valueOf(time))
                    .addParams("security", espaceValue)
                    .addCustomHeader("sec-api", mAccountBusiness.getKakoakApi())
                    .addCustomHeader("uuid", Utilities.getUuidApp())
                    .setFormData("uploadfile")
                    .setFilePath(filePath)
                    .setContainer(filePath)
                    .setUploadListener(listener);
            mUploadManager.add(uploadRequest);
            return uploadRequest;
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            return null;
        }
    }

    /**
     * Cover upload that reports to the caller's listener. Unlike the avatar uploads, it sends the
     * raw token and a fixed type of image, with no timestamp or signature.
     */
    public UploadRequest uploadCover(String filePath, UploadListener listener) {
        if (mAccountBusiness == null)
            mAccountBusiness = mApplication.getReengAccountBusiness();
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.IMAGE_COVER_UPLOAD_URL);

        try {
            UploadRequest uploadRequest = new UploadRequest(url)
                    .addParams("msisdn", mAccountBusiness.getJidNumber())
                    .addParams("type", "image")
                    .addParams("token", mAccountBusiness.getToken())
                    .addCustomHeader("sec-api", mAccountBusiness.getKakoakApi())
                    .addCustomHeader("uuid", Utilities.getUuidApp())
                    .setFormData("uploadfile")
                    .setFilePath(filePath)
                    .setContainer(filePath)
                    .setUploadListener(listener);
            mUploadManager.add(uploadRequest);
            return uploadRequest;
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            return null;
        }
    }

    /**
     * Builds the same request as uploadCover but binds it to uploadCoverWhenConnectedListener. On
     * success, that listener saves the cover profile itself and registers it as an album entry.
     */
    public UploadRequest uploadCoverWhenConnected(String filePath) {
        if (mAccountBusiness == null)
            mAccountBusiness = mApplication.getReengAccountBusiness();
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum
                .IMAGE_COVER_UPLOAD_URL);
        try {
            UploadRequest uploadRequest = new UploadRequest(url)
                    .addParams("msisdn", mAccountBusiness.getJidNumber())
                    .addParams("type", "image")
                    .addParams("token", mAccountBusiness.getToken())
                    .addCustomHeader("sec-api", mAccountBusiness.getKakoakApi())
                    .addCustomHeader("uuid", Utilities.getUuidApp())
                    .setFormData("uploadfile")
                    .setFilePath(filePath)
                    .setContainer(filePath)
                    .setUploadListener(uploadCoverWhenConnectedListener);
            mUploadManager.add(uploadRequest);
            return uploadRequest;
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            return null;
        }
    }

    public void startUploadMessageFile(ReengMessage message) {
        // The uploading flag is set in uploadFile and cleared by its callbacks. A second call
        // while an upload is running therefore returns here and changes nothing.
        if (message.isUploading()) return;
        // Status 6 is set and the thread refreshed before any file work starts, including before a
        // possibly long video conversion.
        message.setStatus(6);
        mApplication.getMessageBusiness().refreshThreadWithoutNewMessage(message.getThreadId());
        // Durations logged later are measured from this moment, so for videos they include the
        // conversion time.
        final long time = System.currentTimeMillis();
        // uploadFile reads mAccountBusiness, so both business references are loaded before either
        // path can reach it.
        getBusiness();
        String pathFile = "";
        if (message.getMessageType() == ReengMessageConstant.MessageType.shareVideo) {

            try {
                // The converted video goes to a file whose name comes from the packet id.
                File fileConvert = FileHelper.createVideoFile(message.getPacketId());
                pathFile = fileConvert.getCanonicalPath();
            } catch (IOException e) {
                e.printStackTrace();
                onUploadImageChatFail(message, message.getFilePath(), "");
            }
            new ConvertVideoHelper(mApplication).doConvertVideo(new File(message.getFilePath()), new File(pathFile), new ConvertVideoHelper
                    .ConvertVideoListener() {
                @Override
                public void onConvertVideoDone(File file) {
                    // In this overload the original path stays on the message, and the converted
                    // file is recorded only as the compressed path. The size becomes the converted
                    // file's length cast to int.
                    message.setFilePathCompress(file.getAbsolutePath());
                    message.setUploading(true);
                    message.setSize((int) file.length());
                    mApplication.getMessageBusiness().refreshThreadWithoutNewMessage(message.getThreadId());
                    // Passes on the same start time, so the upload log covers conversion and
                    // upload together.
                    uploadFile(file, message, time);
                }

                @Override
                public void onConvertProgress(int percentage) {
                }

                @Override
                public void onConvertFail(String messageErr) {
                    // A failed conversion logs a file-not-found state with duration 0. This
                    // overload then fails the message without trying the original file.
                    LogKQIHelper.getInstance(mApplication).saveLogKQI("UPLOAD_IMAGE_CHAT", String
                            .valueOf(0), String.valueOf(time), Constants.LogKQI.StateKQI.UPLOAD_FILE_NOT_FOUND
                            .getValue());
                    onUploadImageChatFail(message, message.getFilePath(), "");
                }
            });
        } else {
            // checkFile finds the message's file, using the image name built from the packet id. A
            // null result or a missing file logs file-not-found and fails the message before
            // anything is queued.
            File file = MessageHelper.checkFile(message.getFilePath(), MessageHelper.getNameFileImage(message.getPacketId())
                    , mApplication);

            if (file == null || !file.exists()) {
                LogKQIHelper.getInstance(mApplication).saveLogKQI("UPLOAD_IMAGE_CHAT", String
                        .valueOf(0), String.valueOf(time), Constants.LogKQI.StateKQI.UPLOAD_FILE_NOT_FOUND.getValue());
                onUploadImageChatFail(message, message.getFilePath(), "");
                return;
            }
            uploadFile(file, message, time);
        }
    }

    /**
     * Variant in which refreshing the thread is optional and a failed video conversion can fall
     * back to the original file. It does not call getBusiness, so mAccountBusiness must already be
     * loaded before uploadFile runs.
     */
    public void startUploadMessageFile(ReengMessage message, boolean refreshThread) {
        if (message.isUploading()) return;
        message.setStatus(6);
        final long time = System.currentTimeMillis();
        String pathFile = "";
        if (message.getMessageType() == ReengMessageConstant.MessageType.shareVideo) {
            // For videos the refresh happens before conversion. For other files it happens later,
            // after the path has been resolved.
            if (refreshThread)
            mApplication.getMessageBusiness().refreshThreadWithoutNewMessage(message.getThreadId());
            try {
                File fileConvert = FileHelper.createVideoFile(message.getPacketId());
                pathFile = fileConvert.getCanonicalPath();
            } catch (IOException e) {
                e.printStackTrace();
                onUploadImageChatFail(message, message.getFilePath(), "");
            }
            ConvertVideoHelper convertVideoHelper = new ConvertVideoHelper(mApplication);
            // The converter is tracked by message id while it runs. Both the done and fail
            // callbacks remove the entry.
            hashMapConvertVideo.put(message.getId(),convertVideoHelper);
            convertVideoHelper.doConvertVideo(new File(message.getFilePath()), new File(pathFile), new ConvertVideoHelper
                    .ConvertVideoListener() {
                @Override
                public void onConvertVideoDone(File file) {
                    hashMapConvertVideo.remove(message.getId());
                    // Unlike the one-argument overload, the message's file path is replaced by the
                    // converted file. The thread is refreshed before the upload starts.
                    message.setFilePath(file.getAbsolutePath());
                    message.setUploading(true);
                    message.setSize((int) file.length());
                    mApplication.getMessageBusiness().refreshThreadWithoutNewMessage(message.getThreadId());
                    uploadFile(file, message, time);
                }

                @Override
                public void onConvertProgress(int percentage) {
                    Log.i(TAG, "onConvertProgress: " + percentage);
                }

                @Override
                public void onConvertFail(String messageErr) {
                    hashMapConvertVideo.remove(message.getId());
                    LogKQIHelper.getInstance(mApplication).saveLogKQI("UPLOAD_IMAGE_CHAT", String
                            .valueOf(0), String.valueOf(time), Constants.LogKQI.StateKQI.UPLOAD_FILE_NOT_FOUND
                            .getValue());
                    // fall back to the original file when it is small enough
                    File originFile = new File(message.getFilePath());
                    // 104857600 bytes is 100 × 1024 × 1024. An original of 60,000,000 bytes is
                    // uploaded without conversion, while one of 200,000,000 bytes fails the
                    // message.
                    if (originFile.length() <= 104857600L){
                        uploadFile(originFile, message, time);
                    }else {
                        onUploadImageChatFail(message, message.getFilePath(), "");
                    }
                }
            });
        } else {
            File file = MessageHelper.checkFile(message.getFilePath(), MessageHelper.getNameFileImage(message.getPacketId())
                    , mApplication);

            if (file == null || !file.exists()) {
                LogKQIHelper.getInstance(mApplication).saveLogKQI("UPLOAD_IMAGE_CHAT", String
                        .valueOf(0), String.valueOf(time), Constants.LogKQI.StateKQI.UPLOAD_FILE_NOT_FOUND.getValue());
                onUploadImageChatFail(message, message.getFilePath(), "");
                return;
            }
            // For images the path is set to the file checkFile returned. uploadFile later compares
            // and deletes by this path.
            if (message.getMessageType() == ReengMessageConstant.MessageType.image) {
                Log.e("DEBUG","set ImagePath");
                message.setFilePath(file.getAbsolutePath());
            }
            if (refreshThread)
            mApplication.getMessageBusiness().refreshThreadWithoutNewMessage(message.getThreadId());
            uploadFile(file, message, time);
        }
    }

    private void uploadFile(final File outputFile, final ReengMessage message, final long time) {
        // The file upload goes to the image domain plus the URL stored under FILE_UPLOAD_URL. It
        // is sent as the multipart field uploadfile, with msisdn, message type and token.
        String domain = UrlConfigHelper.getInstance(mApplication).getDomainImage();
        String url = UrlConfigHelper.getInstance(mApplication).getUrlByKey(Config.UrlEnum.FILE_UPLOAD_URL);
        // The file is recorded as the compressed path and the uploading flag is set before
        // sending. The flag blocks repeat startUploadMessageFile calls until a callback clears it.
        message.setFilePathCompress(outputFile.getAbsolutePath());
        message.setUploading(true);
        HttpUtils.createBuilder(mApplication)
                .setBaseUrl(domain)
                .setUrl(url)
                .setMethod(HttpMethod.FILE)
                .putFile("uploadfile", outputFile.getAbsolutePath())
                .putParameter("msisdn", mAccountBusiness.getJidNumber())
                .putParameter("type", message.getMessageType().toString())
                .putParameter("token", mAccountBusiness.getToken())
                .withCallBack(new HttpProgressCallBack() {
                    @Override
                    public void onProgressUpdate(int current, int total, int percentage) {
                        Log.d(TAG, "percentage: " + percentage);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onSuccess(String response) {
                        // The duration counts from the time passed in by the caller, not from the
                        // moment this request was sent.
                        long totalTimeUpload = System.currentTimeMillis() - time;
                        Log.d(TAG, "onUploadComplete: " + response + " time success: " + totalTimeUpload);
                        message.setUploading(false);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // errorCode 0 is the only success. A missing code becomes -1 and goes
                            // to the failure branch, and unreadable JSON goes there too, through
                            // the catch.
                            int code = jsonObject.optInt("errorCode", -1);
                            if (code == 0) {
                                mMessageBusiness = mApplication.getMessageBusiness();
                                // desc becomes the file id, thumb the image URL and link the
                                // direct media link. Each of them is null when absent from the
                                // reply.
                                String fileId = jsonObject.optString("desc", null);
                                String imageLinkThumb = jsonObject.optString("thumb", null);
                                String linkOfServer = jsonObject.optString("link", null);
                                ThreadMessage threadMessage = mMessageBusiness.getThreadById(message.getThreadId());
                                // If the thread no longer exists, the result is dropped: the
                                // uploading flag is already cleared, but nothing is stored, sent
                                // or logged.
                                if (threadMessage == null)
                                    return;
                                message.setImageUrl(imageLinkThumb);
                                message.setFileId(fileId);
                                message.setDirectLinkMedia(linkOfServer);
                                // A voicemail leaves the playing state after upload. Every other
                                // type stays marked as playing.
                                if (message.getMessageType() == ReengMessageConstant.MessageType.voicemail) {
                                    message.setPlaying(false);
                                } else {
                                    message.setPlaying(true);
                                }
                                // The converted copy of a shared video is deleted once it has been
                                // uploaded.
                                if (message.getMessageType() == ReengMessageConstant.MessageType.shareVideo) {
                                    FileHelper.deleteFile(mApplication, outputFile.getAbsolutePath());
                                } else if (message.getMessageType() == ReengMessageConstant.MessageType.image) {
                                    message.setDataResponseUpload(response);
                                    // For images the raw reply is kept. A source file inside the
                                    // app's temporary image cache folder is deleted, any other
                                    // source is registered with addMessageImageDB, and the message
                                    // path then points at the uploaded file.
                                    String tmpFolderPath = Config.Storage.REENG_STORAGE_FOLDER + "/.Cache/image_mocha_";
                                    String path = message.getFilePath();
                                    if (path.startsWith(tmpFolderPath)) {
                                        FileHelper.deleteFile(mApplication, path);
                                    } else {
                                        mMessageBusiness.addMessageImageDB(message, path);
                                    }
                                    message.setFilePath(message.getFilePathCompress());
                                }
                                ProgressFile progressFile = new ProgressFile(message, mApplication);
                                progressFile.showProgressSecond();
                                // The success log's duration is measured from the caller's start
                                // time, including any compression or conversion.
                                long total = System.currentTimeMillis() - time;
                                LogKQIHelper.getInstance(mApplication).saveLogKQI("UPLOAD_IMAGE_CHAT", String
                                        .valueOf(total), String.valueOf(time), Constants.LogKQI.StateKQI.SUCCESS.getValue(), true);
                                String deviceType = android.os.Build.MANUFACTURER + "-"
                                        + android.os.Build.BRAND + "-" + android.os.Build.MODEL;
                                String networkType = NetworkHelper.getNetworkSubType(mApplication);
                                // The KQI content joins the duration, platform, a fixed number,
                                // network subtype and device, separated by "|". For example, 1200
                                // ms on LTE on device A-B-C gives "1200|ANDROID|16187|LTE|A-B-C".
                                String kqi = total + "|ANDROID|16187|" + networkType + "|" + deviceType;
                                message.setKqiContent(kqi);
                                // The message is sent only after the file id, links and KQI
                                // content have been set on it. It is then persisted and its thread
                                // refreshed.
                                mMessageBusiness.sendXMPPMessage(message, threadMessage);
                                mMessageBusiness.updateAllFieldsOfMessage(message);
                                mMessageBusiness.refreshThreadWithoutNewMessage(message.getThreadId());
                            } else {
                                message.setUploading(false);
                                // A non-zero code passes the raw reply to the fail handler, and
                                // the code itself is logged as the KQI state.
                                onUploadImageChatFail(message, outputFile.getAbsolutePath(), response);
                                LogKQIHelper.getInstance(mApplication).saveLogKQI("UPLOAD_IMAGE_CHAT",
                                        String.valueOf(System.currentTimeMillis() - time),
                                        String.valueOf(time), String.valueOf(code), true);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Exception", e);
                            // A parse exception is handled like a server failure, but logs the
                            // exception state in place of a code.
                            message.setUploading(false);
                            onUploadImageChatFail(message, outputFile.getAbsolutePath(), response);
                            LogKQIHelper.getInstance(mApplication).saveLogKQI("UPLOAD_IMAGE_CHAT",
                                    String.valueOf(System.currentTimeMillis() - time),
                                    String.valueOf(time), Constants.LogKQI.StateKQI.ERROR_EXCEPTION.getValue(), true);
                        }
                    }

                    @Override
                    public void onFailure(String err) {
                        // A network failure clears the flag, fails the message with the error text
                        // and logs the upload-failed state, before the base callback runs.
                        message.setUploading(false);
                        onUploadImageChatFail(message, outputFile.getAbsolutePath(), err);
                        LogKQIHelper.getInstance(mApplication).saveLogKQI("UPLOAD_IMAGE_CHAT",
                                String.valueOf(System.currentTimeMillis() - time),
                                String.valueOf(time), Constants.LogKQI.StateKQI.UPLOAD_FILE_FAIL.getValue(), true);
                        super.onFailure(err);
                    }
                })
                .execute();
    }

    /**
     * Image messages are left unchanged here. Any other type gets status 2, is persisted and has
     * its thread refreshed. For shared videos, the file at pathFile is then deleted.
     */
    private void onUploadImageChatFail(ReengMessage message, String pathFile, String response) {
        if (message.getMessageType() == ReengMessageConstant.MessageType.image) {
        } else {
            mMessageBusiness = mApplication.getMessageBusiness();
            message.setStatus(2);
            mMessageBusiness.updateAllFieldsOfMessage(message);
            mMessageBusiness.refreshThreadWithoutNewMessage(message.getThreadId());
            if (message.getMessageType() == ReengMessageConstant.MessageType.shareVideo) {
                FileHelper.deleteFile(mApplication, pathFile);
            }
        }
    }

    // returns the compressed copy for large images, otherwise the original path
    private String getNewFilePath(ReengMessage message) {
        // Returns null for an empty path or a file that does not exist.
        if (TextUtils.isEmpty(message.getFilePath())) {
            return null;
        }
        File file = new File(message.getFilePath());
        if (file.exists()) {
            // 307200 bytes is 300 × 1024. An image of 400,000 bytes is compressed according to the
            // HD-image setting, while one of 200,000 bytes is returned unchanged. A null
            // compression result also falls back to the original path.
            if (message.getMessageType() == ReengMessageConstant.MessageType.image && file.length() > 307200L) {
                boolean enableHDImage = SettingBusiness.getInstance(mApplication).getPrefEnableHDImage();
                String compressedPath = MessageHelper.getPathOfCompressedFile(message.getFilePath(), "/.cpthumbs",
                        message.getPacketId(), enableHDImage);
                if (compressedPath != null) {
                    return compressedPath;
                }
            }
            return message.getFilePath();
        }
        return null;
    }

    /**
     * Chooses where a download is saved, by file type. Image, voicemail and sharevideov2 files go
     * to fixed subfolders of the storage folder; every other type goes to the document folder
     * through getFilePathOfFileMessage.
     */
    private String getFilePathOfMessage(ReengMessage message) {
        String extension = message.getFileType();
        StringBuilder sb = new StringBuilder(Config.Storage.REENG_STORAGE_FOLDER);
        // The file type is read without a null check, so the message must have one.
        if (extension.equals(ReengMessagePacket.FileType.image.toString())) {
            sb.append("/Kakoak Images");
        } else if (extension.equals(ReengMessagePacket.FileType.voicemail.toString())) {
            sb.append("/.Voicemails");
        } else if (extension.equals(ReengMessagePacket.FileType.sharevideov2.toString())) {
            sb.append("/Kakoak Videos");
        } else {
            return getFilePathOfFileMessage(message);
        }
        // Image messages are named from the packet id. Other messages use the last path segment of
        // their file name.
        if (message.getMessageType() == ReengMessageConstant.MessageType.image) {
            sb.append("/").append(MessageHelper.getNameFileImage(message.getPacketId()));
        } else {
            sb.append("/").append(getBaseFileName(message.getFileName()));
        }
        return sb.toString();
    }

    /**
     * Keeps only the last path segment, so "a/b/c.pdf" gives "c.pdf" and "../x.mp3" gives "x.mp3".
     * A null name stays null.
     */
    private static String getBaseFileName(String fileName) {
        if (fileName == null) {
            return null;
        }
        return new File(fileName).getName();
    }

    /**
     * The unique name built from the file name and file id has its directories removed a second
     * time. Only its last segment is appended to the document folder.
     */
    private String getFilePathOfFileMessage(ReengMessage message) {
        StringBuilder sb = new StringBuilder(Config.Storage.FILE_DOCUMENT_LORDENIX);
        String fileName = getBaseFileName(MessageHelper.getUniqueDocFileName(
                getBaseFileName(message.getFileName()), message.getFileId()));
        sb.append("/").append(fileName);
        return sb.toString();
    }

    /**
     * Builds the download URL, queues it with the shared listener and saves the message's new
     * state. A null message is ignored.
     */
    public void startDownloadMessageFile(ReengMessage message) {
        if (message == null) return;
        getBusiness();
        String senderNumber = HttpHelper.EncoderUrl(mAccountBusiness.getJidNumber());
        String token = mAccountBusiness.getToken();
        String url;
        // When there is no file id, a song id other than -1 becomes the file id and is saved, so
        // the default URL below can be filled in.
        if (TextUtils.isEmpty(message.getFileId())) {
            if (message.getSongId() != -1) {
                message.setFileId(String.valueOf(message.getSongId()));
                mMessageBusiness.updateAllFieldsOfMessage(message);
            }
        }
        String fileId = message.getFileId();
        // Without a direct link, the configured download URL is formatted with the encoded sender
        // number, the token and the file id. Image direct links are added to the image domain, and
        // other direct links to the API domain.
        if (TextUtils.isEmpty(message.getDirectLinkMedia())) {
            String downloadUrl = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfImage(Config.UrlEnum.FILE_DOWNLOAD_URL);
            url = String.format(downloadUrl, senderNumber, token, fileId);
        } else if (message.getMessageType() == ReengMessageConstant.MessageType.image) {
            url = UrlConfigHelper.getInstance(mApplication).getDomainImage() + message.getDirectLinkMedia();
        } else {
            url = ConfigLocalized.DOMAIN_KAKOAK_API + message.getDirectLinkMedia();//Noi them host goc
        }
        Log.d(TAG, "downloadUrl: " + url);
        // The destination depends on the message's file type, as chosen in getFilePathOfMessage.
        String filePath = getFilePathOfMessage(message);
        try {
            DownloadRequest downloadRequest = new DownloadRequest(url)
                    .setFilePath(filePath)
                    .setContainer(message)
                    .setDownloadListener(downloadFileMessageListener);
            mDownloadManager.add(downloadRequest);
            // Received messages move to status 6 while downloading, and sent ones are only marked
            // as playing. If building or queueing throws, received messages get status 2 and sent
            // ones stop playing.
            if (message.getDirection() == ReengMessageConstant.Direction.received)
                message.setStatus(6);
            else
                message.setPlaying(true);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            if (message.getDirection() == ReengMessageConstant.Direction.received)
                message.setStatus(2);
            else
                message.setPlaying(false);
        }
        // Runs in both cases, so the state set above is saved and shown.
        mMessageBusiness.updateAllFieldsOfMessage(message);
        mMessageBusiness.refreshThreadWithoutNewMessage(message.getThreadId());
    }

    /**
     * Downloads a sent image again from its direct link. It does nothing unless the message is a
     * non-null image with a direct link.
     */
    public void startDownloadMessageImageSend(ReengMessage message) {
        if (message != null && message.getMessageType() == ReengMessageConstant.MessageType.image
                && !TextUtils.isEmpty(message.getDirectLinkMedia())) {
            getBusiness();
            if (TextUtils.isEmpty(message.getFileId())) {
                if (message.getSongId() != -1) {
                    message.setFileId(String.valueOf(message.getSongId()));
                    mMessageBusiness.updateAllFieldsOfMessage(message);
                }
            }
            // Unlike startDownloadMessageFile, this always uses the API domain, even for images.
            // It sets no status or playing flag itself; the shared listener sets those.
            String url = ConfigLocalized.DOMAIN_KAKOAK_API + message.getDirectLinkMedia();//Noi them host goc
            Log.d(TAG, "downloadUrl: " + url);

            String filePath = getFilePathOfMessage(message);
            try {
                DownloadRequest downloadRequest = new DownloadRequest(url)
                        .setFilePath(filePath)
                        .setContainer(message)
                        .setDownloadListener(downloadFileMessageListener);
                mDownloadManager.add(downloadRequest);
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            }
            mMessageBusiness.updateAllFieldsOfMessage(message);
            mMessageBusiness.refreshThreadWithoutNewMessage(message.getThreadId());
        }
    }

    /**
     * Saves the log file first and uploads only from the save callback. isManual only decides
     * whether toasts are shown.
     */
    public void startUploadLog(boolean isManual) {
        Log.i(TAG, "startUploadLog");
        if (mAccountBusiness == null) {
            mAccountBusiness = mApplication.getReengAccountBusiness();
        }
        LogFileSaver.getInstance(mApplication).saveFile(new LogFileSaver.SaveFileListener() {
            @Override
            public void onSaveFileSuccess(String filePath) {
                if (isManual) {
                    Toast.makeText(mApplication, "save file to: " + filePath, Toast.LENGTH_SHORT).show();
                }
                Log.i(TAG, "onSaveFileSuccess: " + filePath);
                // An empty saved path means there is nothing to upload, so the upload is skipped.
                if (!TextUtils.isEmpty(filePath)) {
                    uploadLogDebug(filePath, isManual);
                }
            }
        });
    }

    /**
     * Uploads the saved log with an msisdn parameter and request headers, but no signature or
     * token parameter.
     */
    private void uploadLogDebug(String filePath, boolean isManual) {
        Log.i(TAG, "uploadLogDebug: " + filePath);
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.UPLOAD_LOG_DEBUG);
        UploadRequest uploadRequest;
        UploadListener uploadListener = new UploadListener() {
            @Override
            public void onUploadStarted(UploadRequest request) {
            }

            @Override
            public void onProgress(UploadRequest request, long current, long total, int percent, long timeUpload) {

            }

            @Override
            public void onUploadComplete(UploadRequest request, String response) {
                Log.i(TAG, "onUploadComplete: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing errorCode becomes 0 here, so only an explicit 200 counts as
                    // success.
                    int code = jsonObject.optInt("errorCode", 0);
                    if (code == 200) {
                        if (isManual) {
                            Toast.makeText(mApplication, "upload log success", Toast.LENGTH_SHORT).show();
                        }
                        // On success it records the time, clears the debug log database and
                        // deletes the uploaded file, in that order. Any other result keeps the
                        // database and the file.
                        mPref.edit().putLong("upload_log_debug_last_time", System.currentTimeMillis()).apply();
                        mApplication.clearDBLogDebug();
                        FileHelper.deleteFile(mApplication, request.getFilePath());
                    } else {
                        if (isManual) {
                            Toast.makeText(mApplication, "upload log failed", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "onUploadComplete Exception", e);
                    if (isManual) {
                        Toast.makeText(mApplication, "upload log Exception", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onUploadFailed(UploadRequest request, int errorCode, String errorMessage) {
                if (isManual) {
                    Toast.makeText(mApplication, "upload log failed: " + errorMessage, Toast.LENGTH_SHORT).show();
                }
            }
        };
        try {
            uploadRequest = new UploadRequest(url)
                    .addParams("msisdn", mAccountBusiness.getJidNumber())
                    .setFormData("uploadfile")
                    .addCustomHeader("sec-api", mAccountBusiness.getKakoakApi())
                    .addCustomHeader("uuid", Utilities.getUuidApp())
                    .setFilePath(filePath)
                    .setContainer(filePath)
                    .setUploadListener(uploadListener);
            mUploadManager.add(uploadRequest);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
    }

    /**
     * A null request is ignored. Otherwise the upload is cancelled in the manager by the request's
     * upload id.
     */
    public void cancelUpload(UploadRequest upload) {
        if (upload == null) return;
        mUploadManager.cancel(upload.getUploadId());
    }

    /**
     * A null message is ignored. Matching the message to a queued request is left to
     * UploadManager.cancel.
     */
    public void cancelUploadFileMessage(ReengMessage message) {
        if (message == null) return;
        mUploadManager.cancel(message);
    }

    /**
     * Starts a profile album batch. Each path is compressed asynchronously, and on success an
     * upload is queued whose reply goes to processResponse.
     */
    public void uploadAlbumImage(ArrayList<String> filePathList, final UploadImageProfileListener listener) {
        if (mAccountBusiness == null)
            mAccountBusiness = mApplication.getReengAccountBusiness();
        // Every call creates a new id list and a new pending list for its batch.
        mListIdImageUpload = new ArrayList<>();
        listUploadPending = new ArrayList<>();
        FileHelper fileHelper = new FileHelper();
        String urlImageUpload = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfImage(Config.UrlEnum
                .IMAGE_PROFILE_UPLOAD_URL);
        for (int i = 0; i < filePathList.size(); i++) {
            try {
                UploadListener uploadListener = new UploadListener() {
                    @Override
                    public void onUploadStarted(UploadRequest request) {
                    }

                    @Override
                    public void onProgress(UploadRequest request, long current, long total, int percent, long timeUpload) {

                    }

                    @Override
                    public void onUploadComplete(UploadRequest request, String response) {
                        // All replies for the batch go to processResponse. Upload failures
                        // reported by the manager are ignored by this listener.
                        processResponse(response, request, listener);
                    }

                    @Override
                    public void onUploadFailed(UploadRequest request, int errorCode, String errorMessage) {

                    }
                };
                final int index = i;
                // Compression runs asynchronously. The compressed path and its ratio feed the
                // request built in onCompressSuccess.
                MessageHelper.getPathOfCompressedFile(filePathList.get(index), "/.cpthumbs", false, new
                        FileHelper.CompressImageListener() {
                            @Override
                            public void onCompressSuccess(String filePath, String ratio) {
                                String timestamp = String.valueOf(System.currentTimeMillis());
                                String number = mAccountBusiness.getJidNumber();
                                String regionCode = mAccountBusiness.getRegionCode();
                                String languageCode = mApplication.getReengAccountBusiness().getCurrentLanguage();
                                String token = mAccountBusiness.getToken();
                                String type = "image";
                                // The signed string is number, region, language, type, token and
                                // timestamp in that order, encrypted with the token. For example,
                                // 123, AA, en, image, T and 99 give "123AAenimageT99".
                                UploadRequest uploadRequestTemp = new UploadRequest(urlImageUpload).
                                        addParams("msisdn", mAccountBusiness.getJidNumber()).
                                        addParams("type", type).
                                        addParams("languageCode", mApplication.getReengAccountBusiness()
                                                .getCurrentLanguage()).
                                        addParams("countryCode", mAccountBusiness.getRegionCode()).
                                        addParams("timestamp", timestamp).
                                        addParams("ratio", ratio).
                                        addParams("security", HttpHelper.encryptDataV2(mApplication, number + (regionCode) +
                                                languageCode + type + (token) + timestamp, mAccountBusiness.getToken())).
                                        setFormData("uploadfile").setFilePath(filePath).setContainer(filePath).
                                        setUploadListener(uploadListener);
                                // Each request is added to the pending list before it is queued,
                                // so processResponse can find it there.
                                listUploadPending.add(uploadRequestTemp);
                                mUploadManager.add(listUploadPending.get(index));
                            }

                            @Override
                            public void onCompressFail() {
                                // A compression failure reports 402 with an empty description and
                                // a count of 0. The batch itself keeps running for the other
                                // files.
                                listener.onUploadFailed(402, "", 0);
                            }
                        });
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            }
        }
    }

    /**
     * Only codes 200 and 402 are acted on. With any other code the request stays in the pending
     * list.
     */
    private void processResponse(String response, UploadRequest request, final UploadImageProfileListener listener) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.optInt("errorCode");
            if (code == 200) {
                String idServer = jsonObject.optString("desc");
                String link = jsonObject.optString("link");
                ImageProfile imageProfile = new ImageProfile();
                // An accepted image is stored as a type 2 profile image, with its local path,
                // server link, server id and the current time.
                imageProfile.setImagePathLocal(request.getFilePath());
                imageProfile.setTypeImage(2);
                imageProfile.setImageUrl(link);
                imageProfile.setUpload(true);
                imageProfile.setIdServerString(idServer);
                imageProfile.setTime(new Date().getTime());
                mApplication.getImageProfileBusiness().insertImageProfile(imageProfile);
                mListIdImageUpload.add(idServer);
                Log.d(TAG, "upload image profile : " + imageProfile.getTypeImage());
                imageProfile.getTypeImage();
                listUploadPending.remove(request);
                // When the last pending request is removed, the ids are registered as an album and
                // the listener gets their count. If no id was collected, it gets -1 instead.
                if (listUploadPending.size() == 0) {
                    if (mListIdImageUpload.size() != 0) {
                        handleUploadAlbumToOnMedia();
                        listener.onUploadCompleted(mListIdImageUpload.size());
                    } else {
                        listener.onUploadFailed(-1, null, mListIdImageUpload.size());
                    }
                }
            } else if (code == 402) {
                // On 402 the listener is told at once, with the count accepted so far, and every
                // request still pending is cancelled.
                listener.onUploadFailed(code, jsonObject.optString("desc"), mListIdImageUpload.size());
                removeAllRequestUploadImage();
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            // A reply that cannot be parsed only removes its request from the pending list.
            listUploadPending.remove(request);
        }

    }

    /**
     * Cancels each pending request and then empties the list. A null or empty list is left alone.
     */
    private void removeAllRequestUploadImage() {
        if (listUploadPending != null && !listUploadPending.isEmpty()) {
            for (UploadRequest request : listUploadPending) {
                request.cancel();
            }
            listUploadPending.clear();
        }
    }

    /**
     * Same as removeAllRequestUploadImage, for the social image list.
     */
    private void removeAllRequestUploadImageSocial() {
        if (listUploadImgSocialPending != null && !listUploadImgSocialPending.isEmpty()) {
            for (UploadRequest request : listUploadImgSocialPending) {
                request.cancel();
            }
            listUploadImgSocialPending.clear();
        }
    }

    /**
     * Compresses the image synchronously and uploads the compressed copy. An empty compression
     * result reports error -1 with the generic undefined-error string and returns null.
     */
    public UploadRequest uploadIdentityCard(String filePath, boolean faceId, EditProfileFragment.UploadIdentifyCardListener callBack) {
        if (mAccountBusiness == null)
            mAccountBusiness = mApplication.getReengAccountBusiness();
        String thumb = MessageHelper.getPathOfCompressedFile(filePath, "/.cpthumbs",
                "", true);
        if (TextUtils.isEmpty(thumb)) {
            if (callBack != null)
                callBack.onError(-1, mApplication.getResources().getString(R.string.e601_error_but_undefined));
            return null;
        }
        String urlToUpload = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfImage(Config.UrlEnum.AVNO_UPLOAD_IC);
        // With faceId the type is 1, otherwise 2. The same number is sent as type and placed in
        // the signed string.
        int faceIDInt = faceId ? 1 : 2;
        long currentTime = TimeHelper.getCurrentTime();
        UploadRequest uploadRequest;
        UploadListener uploadListener = new UploadListener() {
            @Override
            public void onUploadStarted(UploadRequest request) {
            }

            @Override
            public void onProgress(UploadRequest request, long current, long total, int percent, long timeUpload) {

            }

            @Override
            public void onUploadComplete(UploadRequest request, String response) {
                // The uploaded copy is deleted on any reply from the server, before the callback
                // check. On a failed upload it is kept.
                FileHelper.deleteFile(mApplication, request.getFilePath());
                if (callBack == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // This endpoint reports its result in code, not errorCode. Success needs code
                    // 200 and a non-empty link.
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        String link = jsonObject.optString("link");
                        if (!TextUtils.isEmpty(link)) {
                            callBack.onUploadSuccess(link);
                        } else {
                            // Every error reported to the callback uses -1 and the same string,
                            // whatever the server sent.
                            callBack.onError(-1, mApplication.getResources().getString(R.string.e601_error_but_undefined));
                        }
                    } else {
                        callBack.onError(-1, mApplication.getResources().getString(R.string.e601_error_but_undefined));
                    }

                } catch (Exception e) {
                    callBack.onError(-1, mApplication.getResources().getString(R.string.e601_error_but_undefined));
                }
            }

            @Override
            public void onUploadFailed(UploadRequest request, int errorCode, String errorMessage) {
                if (callBack == null) {
                    return;
                }
                callBack.onError(-1, mApplication.getResources().getString(R.string.e601_error_but_undefined));
            }
        };

        // The signed string is number, type, "Android", token and time. For example, 123, 1, T and
        // 1000 give "1231AndroidT1000".
        StringBuilder sb = new StringBuilder();
        sb.append(mAccountBusiness.getJidNumber())
                .append(faceIDInt)
                .append("Android")
                .append(mAccountBusiness.getToken())
                .append(currentTime);
        try {
            uploadRequest = new UploadRequest(urlToUpload)
                    .addParams("msisdn", mAccountBusiness.getJidNumber())
                    .addParams("type", String.valueOf(faceIDInt))
                    .addParams("clientType", "Android")
                    .addParams("timestamp", String.valueOf(currentTime))
                    .addParams("security", HttpHelper.encryptDataV2(mApplication, sb.toString(), mAccountBusiness.getToken()))
                    .addCustomHeader("sec-api", mAccountBusiness.getKakoakApi())
                    .addCustomHeader("uuid", Utilities.getUuidApp())
                    .setFormData("uploadfile")
                    .setFilePath(thumb)
                    .setContainer(thumb)
                    .setUploadListener(uploadListener);
            mUploadManager.add(uploadRequest);
            return uploadRequest;
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            return null;
        }
    }

    /**
     * A batch like uploadAlbumImage, but for social posts. It sends the token and ratio without a
     * signature, and collects raw replies instead of ids.
     */
    public void uploadImageSocialOnMedia(ArrayList<String> filePathList, final UploadImageSocialOnMediaListener listener) {
        if (mAccountBusiness == null) {
            mAccountBusiness = mApplication.getReengAccountBusiness();
        }
        // Each call creates new lists, so every batch counts only its own replies.
        mListResponseImageSocial = new ArrayList<>();
        listUploadImgSocialPending = new ArrayList<>();

        String urlImageUpload = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfImage(Config.UrlEnum
                .UPLOAD_IMAGE_SOCIAL_ONMEDIA);
        for (int i = 0; i < filePathList.size(); i++) {
            try {
                final int index = i;
                UploadListener uploadListener = new UploadListener() {
                    @Override
                    public void onUploadStarted(UploadRequest request) {
                    }

                    @Override
                    public void onProgress(UploadRequest request, long current, long total, int percent, long timeUpload) {

                    }

                    @Override
                    public void onUploadComplete(UploadRequest request, String response) {
                        handleUploadImageSocial(request, response, listener);

                    }

                    @Override
                    public void onUploadFailed(UploadRequest request, int errorCode, String errorMessage) {

                    }
                };

                MessageHelper.getPathOfCompressedFile(filePathList.get(index), "/.cpthumbs", false, new
                        FileHelper.CompressImageListener() {
                            @Override
                            public void onCompressSuccess(String filePath, String ratio) {
                                UploadRequest uploadRequestTemp = new UploadRequest(urlImageUpload).
                                        addParams("msisdn", mAccountBusiness.getJidNumber()).
                                        addParams("type", "image").
                                        addParams("token", mAccountBusiness.getToken()).
                                        addParams("ratio", ratio).
                                        addCustomHeader("sec-api", mAccountBusiness.getKakoakApi()).
                                        addCustomHeader("uuid", Utilities.getUuidApp()).
                                        setFormData("uploadfile").setFilePath(filePath).setContainer(filePath).
                                        setUploadListener(uploadListener);
                                // Each request is added to the pending list before it is queued,
                                // so handleUploadImageSocial can remove it by identity.
                                listUploadImgSocialPending.add(uploadRequestTemp);
                                mUploadManager.add(listUploadImgSocialPending.get(index));
                            }

                            @Override
                            public void onCompressFail() {
                                // A compression failure reports 402 with an empty list, but only
                                // when a listener was given.
                                if (listener != null) {
                                    listener.onUploadFailed(402, "", new ArrayList<String>());
                                }
                            }
                        });
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            }
        }
    }

    /**
     * Here success is errorCode 0, not 200. Only codes 0 and 402 change state; a reply that cannot
     * be parsed only removes its request.
     */
    private void handleUploadImageSocial(UploadRequest uploadRequest, String response, UploadImageSocialOnMediaListener listener) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.optInt("errorCode");
            if (code == 0) {
                mListResponseImageSocial.add(response);
                Log.d(TAG, "handleUploadImageSocial: " + response);
                listUploadImgSocialPending.remove(uploadRequest);
                // When the last pending request is removed, the listener gets every reply
                // collected so far, or -1 if none were collected.
                if (listUploadImgSocialPending.size() == 0) {
                    if (mListResponseImageSocial.size() != 0) {
                        listener.onUploadCompleted(mListResponseImageSocial);
                    } else {
                        listener.onUploadFailed(-1, null, mListResponseImageSocial);
                    }
                }

            } else if (code == 402) {
                // On 402 the listener gets the replies gathered so far, and every remaining
                // request is cancelled.
                listener.onUploadFailed(code, jsonObject.optString("desc"), mListResponseImageSocial);
                removeAllRequestUploadImageSocial();
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            listUploadImgSocialPending.remove(uploadRequest);
        }
    }

    /**
     * Callback for uploadAlbumImage. uploadNum is the number of images the server has accepted in
     * the batch so far.
     */
    public interface UploadImageProfileListener {
        void onUploadCompleted(int uploadNum);

        void onUploadFailed(int errorCode, String desc, int uploadNum);
    }

    /**
     * Callback for uploadImageSocialOnMedia. Both methods receive the raw JSON replies collected
     * so far, or an empty list after a compression failure.
     */
    public interface UploadImageSocialOnMediaListener {
        void onUploadCompleted(ArrayList<String> listResponseImage);

        void onUploadFailed(int errorCode, String desc, ArrayList<String> listResponseImage);
    }

    /**
     * Uploads a local song as the multipart field media, with user id, session token, song name
     * and singer name. The LocalSongInfo is the container. Returns the request, or null if
     * building or queueing throws.
     */
    public UploadRequest uploadSong(UserInfo userInfo, LocalSongInfo songInfo, UploadListener listener) {
        String urlToUpload = UrlConfigHelper.getInstance(mApplication)
                .getUrlConfigOfMedia2Keeng(Config.UrlKeengEnum.MEDIA_UPLOAD_SONG);
        UploadRequest uploadRequest;
        try {
            uploadRequest = new UploadRequest(urlToUpload)
                    .addParams("userid", userInfo.getId())
                    .addParams("sessiontoken", userInfo.getSessionToken())
                    .addParams("media_name", songInfo.getName())
                    .addParams("singer_name", songInfo.getSinger())
                    .setFormData("media")
                    .setFilePath(songInfo.getPath())
                    .setContainer(songInfo)
                    .setUploadListener(listener);
            mUploadManager.add(uploadRequest);
            return uploadRequest;
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            return null;
        }
    }
}

/*
 * Moves chat and profile files between the device and the server. Message attachments are
 * downloaded through a DownloadManager, and avatars, covers, album and social images, identity
 * cards, songs and debug logs are uploaded through an UploadManager; chat attachments are uploaded
 * through an HttpUtils builder instead. Results come back through listener callbacks, which update
 * the ReengMessage or ImageProfile records, save them through the message or image-profile
 * business objects and refresh the thread view. Batch image uploads track their requests in
 * pending lists, and each new batch call replaces those lists. The account and message business
 * objects are fetched lazily from the application before use.
 */
package com.tallaren.superapp.business;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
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
import java.util.ArrayList;
import java.util.Date;

import org.jivesoftware.smack.packet.ReengMessagePacket;
import org.json.JSONObject;

public class TransferFileBusiness1 {
    private static final String TAG = TransferFileBusiness.class.getSimpleName();

    private ApplicationController mApplication;
    /**
     * Fetched lazily, either by getBusiness or by the null checks at the top of the upload
     * methods. uploadLogDebug reads it without either step, so it relies on startUploadLog having
     * filled it first.
     */
    private ReengAccountBusiness mAccountBusiness;
    /**
     * Never set in the constructor. Callbacks and getBusiness reassign it from the application
     * each time before they use it.
     */
    private MessageBusiness mMessageBusiness;
    /**
     * Queues every download started here. Callers can also reach it through getDownloadManager.
     */
    private DownloadManager mDownloadManager;
    private UploadManager mUploadManager;
    /**
     * Private preferences file. uploadLogDebug stores the time of the last successful log upload
     * here.
     */
    private SharedPreferences mPref;

    /**
     * Server ids of the album images uploaded in the current uploadAlbumImage batch. Replaced at
     * the start of each batch, and posted to the album service once the batch's pending list
     * empties.
     */
    private ArrayList<String> mListIdImageUpload;
    /**
     * Raw JSON responses of the current social-image batch. Handed whole to the listener on
     * completion or on a 402 failure.
     */
    private ArrayList<String> mListResponseImageSocial;
    /**
     * Requests of the current album batch that still await a response. processResponse removes
     * each one on success or on a parse error, and an empty list marks the batch finished.
     */
    ArrayList<UploadRequest> listUploadPending;
    /**
     * Pending requests of the current social-image batch, removed by handleUploadImageSocial in
     * the same way.
     */
    ArrayList<UploadRequest> listUploadImgSocialPending;

    /**
     * One listener shared by every message download started in this class. It writes the result
     * back onto the ReengMessage carried as the request container and logs the elapsed time.
     */
    private DownloadListener downloadFileMessageListener = new DownloadListener() {
        // Set in onDownloadStarted and read by both the completion and the failure callback to
        // compute elapsed milliseconds.
        long time;

        @Override
        public void onDownloadComplete(DownloadRequest downloadRequest) {
            // Only ReengMessage containers are updated. Any other container is just logged, yet
            // ListenerHelper is still notified at the end.
            Object container = downloadRequest.getContainer();
            if (container instanceof ReengMessage) {
                ReengMessage message = (ReengMessage) container;
                mMessageBusiness = mApplication.getMessageBusiness();
                message.setFilePath(downloadRequest.getFilePath());
                // Status becomes 4 for every message except a sent image that already has both a
                // file id and a direct link. Such a message keeps whatever status it had; only its
                // file path is replaced.
                if (message.getDirection() != ReengMessageConstant.Direction.send
                        || (message.getMessageType() != ReengMessageConstant.MessageType.image)
                        || (TextUtils.isEmpty(message.getFileId()))
                        || TextUtils.isEmpty(message.getDirectLinkMedia())) {
                    message.setStatus(4);
                }
                // The gallery is rescanned for the new file only when the show-media setting is
                // on.
                boolean showMedia = SettingBusiness.getInstance(mApplication).getPrefShowMedia();
                if (showMedia) {
                    FileHelper.refreshGallery(mApplication, downloadRequest.getFilePath());
                }
                // Video messages also get a content URI, looked up for the saved file.
                if (message.getMessageType() == ReengMessageConstant.MessageType.shareVideo) {
                    message.setVideoContentUri(FileHelper.getVideoContentUri(mApplication, downloadRequest.getFilePath()));
                }
                mMessageBusiness.updateAllFieldsOfMessage(message);
                mMessageBusiness.refreshThreadWithoutNewMessage(message.getThreadId());
                // Elapsed milliseconds since onDownloadStarted. For example, a start at 10,000 and
                // a finish at 10,750 give 750. The KQI entry carries this duration, the start
                // time, and the SUCCESS state joined to the packet id by a pipe.
                long time = System.currentTimeMillis() - this.time;
                LogKQIHelper.getInstance(mApplication).saveLogKQI("DOWNLOAD_IMAGE_CHAT", String.valueOf(time), String.valueOf(this.time), Constants.LogKQI.StateKQI.SUCCESS.getValue() + "|" + message.getPacketId());
            } else {
                Log.e(TAG, "download success not message file");
            }
            // Listeners are notified of every completed download, message or not, after any
            // message has been saved.
            ListenerHelper.getInstance().onDownloadComplete(downloadRequest);
        }

        @Override
        public void onDownloadStarted(DownloadRequest downloadRequest) {
            ListenerHelper.getInstance().onDownloadStated(downloadRequest);
            // Recorded for the duration that completion or failure computes later.
            time = System.currentTimeMillis();
        }

        @Override
        public void onProgress(DownloadRequest downloadRequest, long progress, long totalSize, int percent) {
            Log.d(TAG, "download progress: " + percent);
            // Progress is only forwarded; the message status is not touched during the transfer.
            ListenerHelper.getInstance().onDownloadProgress(downloadRequest, progress, totalSize, percent);
        }

        @Override
        public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
            Object container = downloadRequest.getContainer();
            if (container instanceof ReengMessage) {
                ReengMessage message = (ReengMessage) container;
                // The same exemption as on completion applies: a sent image with a file id and
                // direct link is left unchanged on failure. Every other message is marked with
                // status 2, saved, and its thread refreshed.
                if (message.getDirection() != ReengMessageConstant.Direction.send
                        || (message.getMessageType() != ReengMessageConstant.MessageType.image)
                        || (TextUtils.isEmpty(message.getFileId()))
                        || TextUtils.isEmpty(message.getDirectLinkMedia())) {
                    mMessageBusiness = mApplication.getMessageBusiness();
                    message.setStatus(2);
                    mMessageBusiness.updateAllFieldsOfMessage(message);
                    mMessageBusiness.refreshThreadWithoutNewMessage(message.getThreadId());
                }
                long time = System.currentTimeMillis() - this.time;
                // Failure KQI entries put the numeric download error code where the success state
                // would go.
                LogKQIHelper.getInstance(mApplication).saveLogKQI("DOWNLOAD_IMAGE_CHAT", String.valueOf(time), String.valueOf(this.time), errorCode + "|" + message.getPacketId());
            } else {
                Log.e(TAG, "download fail not message file");
            }
        }
    };

    /**
     * Handles the response of uploadCoverWhenConnected. Only errorCode 200 updates the stored
     * cover; transport failures are only logged.
     */
    private UploadListener uploadCoverWhenConnectedListener = new UploadListener() {
        @Override
        public void onUploadComplete(UploadRequest uploadRequest, String s) {
            Log.i(TAG, "response upload cover: " + s);
            try {
                JSONObject jsonObject = new JSONObject(s);
                int errorCode = -1;
                // A response without errorCode keeps -1 and is ignored, as is any code other than
                // 200.
                if (jsonObject.has("errorCode")) errorCode = jsonObject.getInt("errorCode");
                if (errorCode == 200) {
                    // The existing cover record is updated in place when there is one; otherwise a
                    // new record is created. Type 1 is set again below in both cases.
                    ImageProfile coverImage = mApplication.getImageProfileBusiness().getImageCover();
                    String idString = "";
                    if (coverImage == null) {
                        coverImage = new ImageProfile();
                        coverImage.setTypeImage(1);
                    }
                    if (jsonObject.has("link")) coverImage.setImageUrl(jsonObject.getString("link"));
                    // The server id comes from desc. When desc is missing, idString stays empty,
                    // and that empty id is still posted to the album service below.
                    if (jsonObject.has("desc")) { idString = jsonObject.getString("desc"); coverImage.setIdServerString(idString);}
                    coverImage.setUpload(true);
                    coverImage.setTypeImage(1);
                    coverImage.setImagePathLocal(uploadRequest.getFilePath());
                    coverImage.setTime(new Date().getTime());
                    // Listeners receive the local path before the record is written to the
                    // database.
                    ListenerHelper.getInstance().onCoverChange(uploadRequest.getFilePath());
                    mApplication.getImageProfileBusiness().insertOrUpdateCover(coverImage);
                    // The single-id overload posts the cover under the profile_cover album type.
                    handleUploadAlbumToOnMedia(idString);
                }
            } catch (Exception e) {
                // Any JSON error drops the response after logging, and no record is written.
                Log.e(TAG, "Exception", e);
            }
        }

        @Override
        public void onUploadFailed(UploadRequest uploadRequest, int i, String s) {
            Log.e(TAG, "onUploadFailed cover code: " + i + " msg: " + s);
        }
        @Override public void onUploadStarted(UploadRequest uploadRequest) {}
        @Override public void onProgress(UploadRequest uploadRequest, long progress, long totalSize, int percent, long bps) {}
    };

    /**
     * Both managers are created once per instance and shared by every transfer method. The
     * preferences file is opened here for the log-upload timestamp.
     */
    public TransferFileBusiness1(ApplicationController application) {
        this.mApplication = application;
        mDownloadManager = new DownloadManager(application);
        mUploadManager = new UploadManager(mApplication);
        mPref = mApplication.getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
    }

    /**
     * Cancels by upload id; a null request is ignored.
     */
    public void cancelUpload(UploadRequest request) {
        if (null == request) return;
        mUploadManager.cancel(request.getUploadId());
    }

    /**
     * Passes the message itself to UploadManager.cancel, the overload that takes an object rather
     * than an id; a null message is ignored.
     */
    public void cancelUploadFileMessage(ReengMessage message) {
        if (null == message) return;
        mUploadManager.cancel(message);
    }

    public DownloadManager getDownloadManager() { return mDownloadManager; }
    public UploadManager getUploadManager() { return mUploadManager; }

    /**
     * Refreshes both lazily held business objects from the application. The download methods and
     * the chat-upload method call this before reading the account number or token.
     */
    private void getBusiness() {
        mMessageBusiness = mApplication.getMessageBusiness();
        mAccountBusiness = mApplication.getReengAccountBusiness();
    }

    /**
     * Document attachments go under the document folder. The file name is built by
     * MessageHelper.getUniqueDocFileName from the sanitized file name and the file id.
     */
    private String getFilePathOfFileMessage(ReengMessage message) {
        StringBuilder builder = new StringBuilder(Config.Storage.FILE_DOCUMENT_LORDENIX);
        builder.append("/");
        builder.append(MessageHelper.getUniqueDocFileName(getBaseFileName(message.getFileName()),message.getFileId()));
        return builder.toString();
    }

    /**
     * Keeps only the last path element, so any directory parts in the message's name are dropped:
     * "docs/sub/a.pdf" becomes "a.pdf". A bare "." or ".." becomes "_." or "_..", and null is
     * returned as null.
     */
    private static String getBaseFileName(String fileName) {
        if (fileName == null) return null;
        String name = new File(fileName).getName();
        if (".".equals(name) || "..".equals(name)) return "_" + name;
        return name;
    }

    /**
     * Picks the storage folder from the file type. Images, voicemails and sharevideov2 each get
     * their own subfolder under the storage root, and every other type is routed to the document
     * path. fileType has equals called on it, so it must be non-null.
     */
    private String getFilePathOfMessage(ReengMessage message) {
        String fileType = message.getFileType();
        StringBuilder builder = new StringBuilder(Config.Storage.REENG_STORAGE_FOLDER);
        if (fileType.equals(ReengMessagePacket.FileType.image.toString()))
            builder.append("/Kakoak Images");
        else if (fileType.equals(ReengMessagePacket.FileType.voicemail.toString()))
            builder.append("/.Voicemails");
        else if (fileType.equals(ReengMessagePacket.FileType.sharevideov2.toString()))
            builder.append("/Kakoak Videos");
        else {
            return getFilePathOfFileMessage(message);
        }

        // Image messages are named from the packet id, so the saved path depends on the message
        // rather than on the sender's file name. Other types keep the sanitized original name.
        if (message.getMessageType() == ReengMessageConstant.MessageType.image) {
            builder.append("/");
            builder.append(MessageHelper.getNameFileImage(message.getPacketId()));
        } else {
            builder.append("/");
            builder.append(getBaseFileName(message.getFileName()));
        }
        return builder.toString();
    }

    /**
     * Returns the path to upload. It returns null for an empty path or a missing file. For an
     * image message larger than 307200 bytes it returns the compressed copy when the compressor
     * yields one; otherwise it returns the original path. For example, a 500,000-byte image with a
     * compressed copy uses that copy, while a 200,000-byte image uses the original.
     */
    private String getNewFilePath(ReengMessage message) {
        if (TextUtils.isEmpty(message.getFilePath())) return null;
        File file = new File(message.getFilePath());
        if (file.exists()) {
            if (message.getMessageType() == ReengMessageConstant.MessageType.image && file.length() > 307200L) {
                // The HD-image setting is passed to the compressor together with the packet id and
                // the .cpthumbs folder.
                boolean compressHDImage = SettingBusiness.getInstance(mApplication).getPrefEnableHDImage();
                String compressThumbsImage = MessageHelper.getPathOfCompressedFile(message.getFilePath(), "/.cpthumbs", message.getPacketId(), compressHDImage);
                if (compressThumbsImage != null) return compressThumbsImage;
            }
            return message.getFilePath();
        }
        return null;
    }

    /**
     * Queues the attachment download and marks the message with status 6, or with status 2 when
     * building or queuing the request throws. In both cases the message is saved and its thread
     * refreshed. downloadFileMessageListener then handles completion and failure.
     */
    public void startDownloadMessageFile(ReengMessage message) {
        if (null == message) return;
        getBusiness();
        // The account number is URL-encoded before it is placed into the download URL template.
        String userName = HttpHelper.EncoderUrl(mAccountBusiness.getJidNumber());
        String token = mAccountBusiness.getToken();
        // A message with no file id but a song id other than -1 takes the song id as its file id.
        // This is saved at once, so the URL built below can use it.
        if (TextUtils.isEmpty(message.getFileId()) && (message.getSongId() != -1)) {
            message.setFileId(String.valueOf(message.getSongId()));
            mMessageBusiness.updateAllFieldsOfMessage(message);
        }
        // There are three URL forms. Without a direct link, the image download template is filled
        // with user, token and file id in that order. With a direct link, images are prefixed with
        // the image domain and every other type with the API domain.
        String url = "";
        if (TextUtils.isEmpty(message.getDirectLinkMedia()))
            url = String.format(UrlConfigHelper.getInstance(mApplication).getUrlConfigOfImage(Config.UrlEnum.FILE_DOWNLOAD_URL), userName, token, message.getFileId());
        else if (message.getMessageType() == ReengMessageConstant.MessageType.image)
            url = UrlConfigHelper.getInstance(mApplication).getDomainImage() + message.getDirectLinkMedia();
        else
            url = ConfigLocalized.DOMAIN_KAKOAK_API + message.getDirectLinkMedia();
        // the token is masked so it does not end up in logs
        Log.d(TAG, "downloadUrl: " + (TextUtils.isEmpty(token) ? url : url.replace(token, "***")));
        // The target path depends on both file type and message type; see getFilePathOfMessage.
        String filePath = getFilePathOfMessage(message);
        try {
            DownloadRequest request = new DownloadRequest(url).setFilePath(filePath).setContainer(message).setDownloadListener(downloadFileMessageListener);
            mDownloadManager.add(request);
            // Status 6 is set only after add returns, so a throw leaves status 2 instead.
            message.setStatus(6);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            message.setStatus(2);
        }
        mMessageBusiness.updateAllFieldsOfMessage(message);
        mMessageBusiness.refreshThreadWithoutNewMessage(message.getThreadId());
    }

    /**
     * Downloads a local copy of an image message that has a direct link, always from the API
     * domain. Unlike startDownloadMessageFile, it does not change the message status, and a
     * message failing any of the three checks is ignored.
     */
    public void startDownloadMessageImageSend(ReengMessage message) {
        if (null != message
                && message.getMessageType() == ReengMessageConstant.MessageType.image
                && !TextUtils.isEmpty(message.getDirectLinkMedia())) {
            getBusiness();
            // The same song-id fallback for an empty file id as in startDownloadMessageFile.
            if (TextUtils.isEmpty(message.getFileId()) && message.getSongId() != -1) {
                message.setFileId(String.valueOf(message.getSongId()));
                mMessageBusiness.updateAllFieldsOfMessage(message);
            }
            String url = ConfigLocalized.DOMAIN_KAKOAK_API + message.getDirectLinkMedia();
            Log.d(TAG, "downloadUrl: " + url);
            String filePath = getFilePathOfMessage(message);
            try {
                DownloadRequest request = new DownloadRequest(url).setFilePath(filePath).setContainer(message).setDownloadListener(downloadFileMessageListener);
                mDownloadManager.add(request);
            } catch (Exception e) {
                // A failed enqueue is only logged; the message is still saved and its thread
                // refreshed.
                Log.e(TAG, "Exception", e);
            }
            mMessageBusiness.updateAllFieldsOfMessage(message);
            mMessageBusiness.refreshThreadWithoutNewMessage(message.getThreadId());
        }
    }

    /**
     * Saves the log file first and uploads it only from the save callback, once a non-empty path
     * is known. The account business is fetched here because uploadLogDebug reads it without
     * checking.
     */
    public void startUploadLog(final boolean isShowToast) {
        Log.i(TAG, "startUploadLog");
        if(mAccountBusiness == null){
            mAccountBusiness = mApplication.getReengAccountBusiness();
        }
        LogFileSaver.getInstance(mApplication).saveLogFile(new LogFileSaver.SaveFileListener() {
            @Override
            public void onSaveFileSuccess(String pathFile) {
                // The toast shows the saved path only when the caller asked for toasts.
                if(isShowToast) Toast.makeText(mApplication,"save file to: " + pathFile,Toast.LENGTH_SHORT).show();
                Log.i(TAG, "onSaveFileSuccess: " + pathFile);
                if(!TextUtils.isEmpty(pathFile)){
                    uploadLogDebug(pathFile, isShowToast);
                }
            }
        });
    }

    /**
     * Uploads the saved log under the uploadfile form field, with the account number as a
     * parameter and the sec-api and uuid headers. Only errorCode 200 counts as success.
     */
    private void uploadLogDebug(String filePath,final boolean isShowToast){
        Log.i(TAG, "uploadLogDebug: " + filePath);
        String urlUpload = UrlConfigHelper.getInstance(mApplication).
                getUrlConfigOfFile(Config.UrlEnum.UPLOAD_LOG_DEBUG);

        UploadListener uploadListener = new UploadListener() {
            @Override
            public void onUploadStarted(UploadRequest uploadRequest) {}

            @Override
            public void onUploadComplete(UploadRequest uploadRequest, String s) {
                Log.i(TAG, "onUploadComplete: " + s);
                try{
                    JSONObject jsonObject = new JSONObject(s);
                    // A missing errorCode reads as 0 and is treated as failure.
                    int errorCode = jsonObject.optInt("errorCode", 0);
                    if (errorCode == 200) {
                        if(isShowToast) Toast.makeText(mApplication,"upload log success",Toast.LENGTH_SHORT).show();
                        // On success the upload time is recorded in preferences, the debug log
                        // table is cleared and the uploaded file is deleted, in that order. Any
                        // other outcome keeps the file.
                        mPref.edit().putLong("upload_log_debug_last_time", System.currentTimeMillis()).apply();
                        mApplication.clearDBLogDebug();
                        FileHelper.deleteFile(mApplication, uploadRequest.getFilePath());
                    } else {
                        if(isShowToast) Toast.makeText(mApplication,"upload log failed",Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    Log.e(TAG, "onUploadComplete Exception", e);
                    if(isShowToast) Toast.makeText(mApplication,"upload log Exception",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onUploadFailed(UploadRequest uploadRequest, int code, String s) {
                if(isShowToast) Toast.makeText(mApplication,"upload log failed: " + s,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProgress(UploadRequest uploadRequest, long progress, long totalSize, int percent, long bps) {}
        };

        try {
            UploadRequest uploadRequest = new UploadRequest(urlUpload)
                    .addParams("msisdn", mAccountBusiness.getJidNumber())
                    .setFormData("uploadfile")
                    .addCustomHeader("sec-api", mAccountBusiness.getKakoakApi())
                    .addCustomHeader("uuid", Utilities.getUuidApp())
                    .setFilePath(filePath)
                    .setContainer(filePath)
                    .setUploadListener(uploadListener);
            mUploadManager.add(uploadRequest);
        } catch (Exception e) {
            // Queuing failures are only logged, with no toast even when toasts were requested.
            Log.e(TAG, "Exception", e);
        }
    }

    /**
     * Uploads a chat attachment through the HttpUtils builder rather than UploadManager, fills the
     * message with the server's ids, and sends it over XMPP. The uploading flag rejects a second
     * call for the same message while one is in flight, and it is cleared on every outcome below.
     */
    public void startUploadMessageFile(final ReengMessage message) {
        if (message.isUploading()) return;
        // Status 6 and a thread refresh happen before the file check, so the thread is refreshed
        // even when the file then turns out to be missing.
        message.setStatus(6);
        mApplication.getMessageBusiness().refreshThreadWithoutNewMessage(message.getThreadId());
        // Start time for every KQI entry this upload writes; the callbacks below capture it.
        final long time = System.currentTimeMillis();
        getBusiness();
        String url = UrlConfigHelper.getInstance(mApplication).getDomainImage();
        String fileUploadUrl = UrlConfigHelper.getInstance(mApplication).getUrlByKey(Config.UrlEnum.FILE_UPLOAD_URL);
        String filePath = message.getFilePath();
        // MessageHelper.checkFile resolves the file to send from the message path and the
        // packet-id image name. Its absolute path is stored as the compressed path, and for images
        // it becomes the message's file path after success.
        final File file = MessageHelper.checkFile(filePath, MessageHelper.getNameFileImage(message.getPacketId()), mApplication);
        if (file != null && file.exists()) {
            message.setFilePathCompress(file.getAbsolutePath());
            message.setUploading(true);

            // Multipart request: the file goes under uploadfile, with number, message type and
            // token as parameters, sent to the image domain plus the configured upload path.
            HttpUtils.createBuilder(mApplication)
                    .setBaseUrl(url)
                    .setUrl(fileUploadUrl)
                    .setMethod(HttpMethod.FILE)
                    .putFile("uploadfile", file.getAbsolutePath())
                    .putParameter("msisdn", mAccountBusiness.getJidNumber())
                    .putParameter("type", message.getMessageType().toString())
                    .putParameter("token", mAccountBusiness.getToken())
                    .withCallBack(new HttpProgressCallBack() {
                        @Override
                        public void onSuccess(String s) {
                            Log.d(TAG, "onUploadComplete: " + s + " time success: " + (System.currentTimeMillis() - time));
                            message.setUploading(false);
                            try {
                                JSONObject objJSon = new JSONObject(s);
                                // Here success is errorCode 0. A missing code reads as -1 and goes
                                // to the failure branch.
                                int errorCode = objJSon.optInt("errorCode", -1);
                                if (errorCode == 0) {
                                    mMessageBusiness = mApplication.getMessageBusiness();
                                    String desc = objJSon.optString("desc", null);
                                    String thumb = objJSon.optString("thumb", null);
                                    String linkUrl = objJSon.optString("link", null);
                                    ThreadMessage threadMessage = mMessageBusiness.getThreadById(message.getThreadId());
                                    // If the thread no longer exists, the callback stops after
                                    // clearing the uploading flag, so the message is neither sent
                                    // nor saved.
                                    if (threadMessage == null) return;
                                    // The server's thumb, desc and link become the message's image
                                    // URL, file id and direct link. The download methods later
                                    // read the file id and direct link.
                                    message.setImageUrl(thumb);
                                    message.setFileId(desc);
                                    message.setDirectLinkMedia(linkUrl);
                                    // Voicemails end up not playing; every other type is marked as
                                    // playing.
                                    if (message.getMessageType() == ReengMessageConstant.MessageType.voicemail)
                                        message.setPlaying(false);
                                    else
                                        message.setPlaying(true);
                                    // For videos, the uploaded file is deleted after success. For
                                    // images, the raw response is stored on the message. The
                                    // original file is then either deleted, if it sits in the
                                    // cache folder with the image_mocha_ prefix, or recorded in
                                    // the image table. Finally the file path is switched to the
                                    // uploaded compressed file.
                                    if (message.getMessageType() == ReengMessageConstant.MessageType.shareVideo) {
                                        FileHelper.deleteFile(mApplication, file.getAbsolutePath());
                                    } else if (message.getMessageType() == ReengMessageConstant.MessageType.image) {
                                        message.setDataResponseUpload(s);
                                        String path = message.getFilePath();
                                        if(path.startsWith(Config.Storage.REENG_STORAGE_FOLDER + "/.Cache/image_mocha_")){
                                            FileHelper.deleteFile(mApplication, path);
                                        }else {
                                            mMessageBusiness.addMessageImageDB(message, path);
                                        }
                                        message.setFilePath(message.getFilePathCompress());
                                    }

                                    ProgressFile progressFile =
                                            new ProgressFile(message, mApplication);
                                    progressFile.showProgressSecond();

                                    // Total upload time. For example, a start at 5,000 and success
                                    // at 6,200 give 1200, which is stored both in the KQI log and
                                    // as the first field of kqiContent.
                                    long totalTime = System.currentTimeMillis() - time;
                                    LogKQIHelper.getInstance(mApplication).saveLogKQI("UPLOAD_IMAGE_CHAT", String.valueOf(totalTime), String.valueOf(time), Constants.LogKQI.StateKQI.SUCCESS.getValue(), true);
                                    String manufacture = Build.MANUFACTURER;
                                    String brand = Build.BRAND;
                                    String model = Build.MODEL;
                                    String detailDevice = manufacture + "-" + brand + "-" + model;
                                    String networkType = NetworkHelper.getNetworkSubType(mApplication);
                                    // kqiContent joins the time, ANDROID, a fixed number, the
                                    // network subtype and manufacturer-brand-model with pipes. It
                                    // is set before the message is passed to sendXMPPMessage.
                                    String kqiContent = totalTime + "|ANDROID|16187|" + networkType + "|" + detailDevice;
                                    message.setKqiContent(kqiContent);
                                    mMessageBusiness.sendXMPPMessage(message, threadMessage);
                                    mMessageBusiness.updateAllFieldsOfMessage(message);
                                    mMessageBusiness.refreshThreadWithoutNewMessage(message.getThreadId());
                                } else {
                                    // A code other than 0 goes through the same failure handling
                                    // as a transport failure, with the code itself logged as the
                                    // KQI state.
                                    message.setUploading(false);
                                    onUploadImageChatFail(message, file.getAbsolutePath(), s);
                                    LogKQIHelper.getInstance(mApplication).saveLogKQI("UPLOAD_IMAGE_CHAT", String.valueOf(System.currentTimeMillis() - time), String.valueOf(time), String.valueOf(errorCode), true);
                                }
                            } catch (Exception e) {
                                // Unparsable JSON goes through the same failure handling and is
                                // logged with the exception KQI state.
                                Log.e(TAG, "Exception", e);
                                message.setUploading(false);
                                onUploadImageChatFail(message, file.getAbsolutePath(), s);
                                LogKQIHelper.getInstance(mApplication).saveLogKQI("UPLOAD_IMAGE_CHAT", String.valueOf(System.currentTimeMillis() - time), String.valueOf(time), Constants.LogKQI.StateKQI.ERROR_EXCEPTION.getValue(), true);
                            }
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }

                        @Override
                        public void onProgressUpdate(int current, int total, int percentage) {
                            Log.d(TAG, "percentage: " + percentage);
                        }

                        @Override
                        public void onFailure(String error) {
                            // The flag is cleared first, so a later startUploadMessageFile call
                            // for this message gets past the guard.
                            message.setUploading(false);
                            onUploadImageChatFail(message, file.getAbsolutePath(), error);
                            LogKQIHelper.getInstance(mApplication).saveLogKQI("UPLOAD_IMAGE_CHAT", String.valueOf(System.currentTimeMillis() - time), String.valueOf(time), Constants.LogKQI.StateKQI.UPLOAD_FILE_FAIL.getValue(), true);
                            super.onFailure(error);
                        }
                    }).execute();
        } else {
            // file khong ton tai
            LogKQIHelper.getInstance(mApplication).saveLogKQI("UPLOAD_IMAGE_CHAT", String.valueOf(0), String.valueOf(time), Constants.LogKQI.StateKQI.UPLOAD_FILE_NOT_FOUND.getValue());
            // A missing file logs a zero duration and passes the original path, not a resolved
            // one, to the failure handler.
            onUploadImageChatFail(message, filePath, "");
        }
    }

    /**
     * Marks a non-image message with status 2, saves it, refreshes its thread and, for videos,
     * deletes the given file. Image messages return at once and keep their status.
     */
    private void onUploadImageChatFail(ReengMessage message, String filePath, String response) {
        if(message.getMessageType() == ReengMessageConstant.MessageType.image){
            return;
        }
        mMessageBusiness = mApplication.getMessageBusiness();
        message.setStatus(2);
        mMessageBusiness.updateAllFieldsOfMessage(message);
        mMessageBusiness.refreshThreadWithoutNewMessage(message.getThreadId());
        // xoa file sau khi upload fail
        if(message.getMessageType() == ReengMessageConstant.MessageType.shareVideo){
            FileHelper.deleteFile(mApplication, filePath);
        }
    }

    /**
     * Starts a batch of profile album uploads. Each path is compressed asynchronously, and only
     * the compressed copy is queued, with its request also added to the batch's pending list. Each
     * call replaces the id list and the pending list.
     */
    public void uploadAlbumImage(ArrayList<String> listPath, final UploadImageProfileListener listener) {
        if(mAccountBusiness == null){
            mAccountBusiness = mApplication.getReengAccountBusiness();
        }
        mListIdImageUpload = new ArrayList<>();
        listUploadPending = new ArrayList<>();
        FileHelper fileHelper = new FileHelper();
        String imageUploadUrl = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfImage(Config.UrlEnum.IMAGE_PROFILE_UPLOAD_URL);
        for (int i = 0; i < listPath.size(); i++) {
            try {
                // Upload failures and progress are ignored here; only completed responses reach
                // processResponse.
                UploadListener uploadListener = new UploadListener() {
                    @Override
                    public void onUploadStarted(UploadRequest uploadRequest) {}

                    @Override
                    public void onUploadComplete(UploadRequest uploadRequest, String s) {
                        processResponse(s,uploadRequest,listener);
                    }

                    @Override
                    public void onUploadFailed(UploadRequest uploadRequest, int i, String s) {}

                    @Override
                    public void onProgress(UploadRequest uploadRequest, long progress, long totalSize, int percent, long bps) {}
                };
                // Compression runs with HD off. The callback supplies the compressed path and the
                // image ratio that is sent to the server.
                MessageHelper.getPathOfCompressedFile(listPath.get(i), "/.cpthumbs", false, new FileHelper.CompressImageListener() {
                    @Override
                    public void onCompressSuccess(String path, String ratio) {
                        String timestamp =  String.valueOf(System.currentTimeMillis());
                        // The security value is encryptDataV2 keyed with the token, over number,
                        // region, language, the literal image, token and timestamp concatenated in
                        // that order. The same timestamp string is also sent as its own parameter.
                        String token = mAccountBusiness.getToken();
                        UploadRequest uploadRequest = new UploadRequest(imageUploadUrl)
                                .addParams("msisdn", mAccountBusiness.getJidNumber())
                                .addParams("type", "image")
                                .addParams("languageCode", mApplication.getReengAccountBusiness().getCurrentLanguage())
                                .addParams("countryCode", mAccountBusiness.getRegionCode())
                                .addParams("timestamp", timestamp)
                                .addParams("ratio", ratio)
                                .addParams("security", HttpHelper.encryptDataV2(mApplication,
                                        mAccountBusiness.getJidNumber()
                                                + mAccountBusiness.getRegionCode()
                                                + mApplication.getReengAccountBusiness().getCurrentLanguage()
                                                + "image"
                                                +token
                                                +timestamp, mAccountBusiness.getToken()))
                                .setFormData("uploadfile")
                                .setFilePath(path)
                                .setContainer(path)
                                .setUploadListener(uploadListener);
                        listUploadPending.add(uploadRequest);
                        mUploadManager.add(uploadRequest);
                    }

                    @Override
                    public void onCompressFail() {
                        // A compression failure reports 402 with an empty description and a count
                        // of 0, regardless of uploads already done in the batch.
                        listener.onUploadFailed(402,"",0);
                    }
                });

            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            }
        }
    }

    /**
     * errorCode 200 saves the image as an ImageProfile of type 2, records its id and drops the
     * request from the pending list. When the list becomes empty, the ids are posted to the album
     * and the listener gets their count; for example, three successes in a batch of three give
     * onUploadCompleted(3). Code 402 reports failure with the count so far and cancels the
     * remaining requests. Any other code, including a missing one read as 0, changes nothing.
     */
    private void processResponse(String s, UploadRequest uploadRequest, UploadImageProfileListener listener){
        try {
            JSONObject objJSon = new JSONObject(s);
            int errorCode = objJSon.optInt("errorCode");
            if (errorCode == 200) {
                String id = objJSon.optString("desc");
                String imageUrl = objJSon.optString("link");
                ImageProfile imageProfile = new ImageProfile();
                imageProfile.setImagePathLocal(uploadRequest.getFilePath());
                imageProfile.setTypeImage(2);
                imageProfile.setImageUrl(imageUrl);
                imageProfile.setUpload(true);
                imageProfile.setIdServerString(id);
                imageProfile.setTime(new Date().getTime());
                mApplication.getImageProfileBusiness().insertImageProfile(imageProfile);
                mListIdImageUpload.add(id);
                Log.d(TAG, "upload image profile : " + imageProfile.getTypeImage());
                int type = imageProfile.getTypeImage();
                listUploadPending.remove(uploadRequest);
                if(listUploadPending.size() == 0){
                    if(mListIdImageUpload.size() != 0){
                        handleUploadAlbumToOnMedia();
                        listener.onUploadCompleted(mListIdImageUpload.size());
                    }else{
                        listener.onUploadFailed(-1,null,mListIdImageUpload.size());
                    }
                }
            } else if (errorCode == 402) {
                listener.onUploadFailed(402,objJSon.optString("desc"),mListIdImageUpload.size());
                removeAllRequestUploadImage();
            }
        }catch (Exception e){
            // A bad response removes its request without calling the listener.
            Log.e(TAG, "Exception", e);
            listUploadPending.remove(uploadRequest);
        }
    }

    /**
     * Cancels each pending album request and empties the list; a null or empty list is left alone.
     */
    private void removeAllRequestUploadImage(){
        if(listUploadPending != null && !listUploadPending.isEmpty()){
            for (UploadRequest request: listUploadPending
            ) {
                request.cancel();
            }
            listUploadPending.clear();
        }
    }

    /**
     * Does the same as removeAllRequestUploadImage, for the social-image batch.
     */
    private void removeAllRequestUploadImageSocial(){
        if(listUploadImgSocialPending != null && !listUploadImgSocialPending.isEmpty()){
            for (UploadRequest request: listUploadImgSocialPending
            ) {
                request.cancel();
            }
            listUploadImgSocialPending.clear();
        }
    }

    /**
     * Queues an avatar upload whose security value is encryptDataV2 keyed by the token, over
     * number + token + timestamp. For example, number 123, token t and timestamp 99 give the input
     * "123t99". Returns the request so the caller can cancel it, or null if building it throws.
     */
    public UploadRequest uploadAvatar(String filePath, UploadListener uploadListener) {
        if(mAccountBusiness == null){
            mAccountBusiness = mApplication.getReengAccountBusiness();
        }
        String urlAvatar = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.AVATAR_UPLOAD);
        long timestamp = TimeHelper.getCurrentTime();
        String msisdn = mAccountBusiness.getJidNumber();
        String token = mAccountBusiness.getToken();
        String security = HttpHelper.encryptDataV2(mApplication, msisdn + token+timestamp, mAccountBusiness.getToken());
        try {
            UploadRequest request = new UploadRequest(urlAvatar)
                    .addParams("msisdn", mAccountBusiness.getJidNumber())
                    .addParams("timestamp", timestamp + "")
                    .addParams("security", security)
                    .addCustomHeader("sec-api", mAccountBusiness.getKakoakApi())
                    .addCustomHeader("uuid", Utilities.getUuidApp())
                    .setFormData("uploadfile")
                    .setFilePath(filePath)
                    .setContainer(filePath)
                    .setUploadListener(uploadListener);
            mUploadManager.add(request);
            return request;
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            return null;
        }
    }

    /**
     * Works like uploadAvatar, except the group id is inserted between number and token in the
     * security input and is also sent as groupid.
     */
    public UploadRequest uploadAvatarGroup(String idGroup, String filePath, UploadListener uploadListener) {
        if(mAccountBusiness == null){
            mAccountBusiness = mApplication.getReengAccountBusiness();
        }
        String urlAvatar = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.AVATAR_GROUP_UPLOAD);
        long timestamp = TimeHelper.getCurrentTime();
        String msisdn = mAccountBusiness.getJidNumber();
        String token = mAccountBusiness.getToken();
        String security = HttpHelper.encryptDataV2(mApplication, msisdn +idGroup+ token+timestamp, mAccountBusiness.getToken());
        try {
            UploadRequest request = new UploadRequest(urlAvatar)
                    .addParams("msisdn", mAccountBusiness.getJidNumber())
                    .addParams("groupid", idGroup)
                    .addParams("timestamp", timestamp + "")
                    .addParams("security", security)
                    .addCustomHeader("sec-api", mAccountBusiness.getKakoakApi())
                    .addCustomHeader("uuid", Utilities.getUuidApp())
                    .setFormData("uploadfile")
                    .setFilePath(filePath)
                    .setContainer(filePath)
                    .setUploadListener(uploadListener);
            mUploadManager.add(request);
            return request;
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            return null;
        }
    }

    /**
     * Cover upload authenticates with the raw token parameter rather than a security value. The
     * caller's listener handles the response.
     */
    public UploadRequest uploadCover(String filePath, UploadListener uploadListener) {
        if(mAccountBusiness == null){
            mAccountBusiness = mApplication.getReengAccountBusiness();
        }
        String coverUrl = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.IMAGE_COVER_UPLOAD_URL);
        try {
            UploadRequest request = new UploadRequest(coverUrl)
                    .addParams("msisdn", mAccountBusiness.getJidNumber())
                    .addParams("type", "image")
                    .addParams("token", mAccountBusiness.getToken())
                    .addCustomHeader("sec-api", mAccountBusiness.getKakoakApi())
                    .addCustomHeader("uuid", Utilities.getUuidApp())
                    .setFormData("uploadfile")
                    .setFilePath(filePath)
                    .setContainer(filePath)
                    .setUploadListener(uploadListener);
            mUploadManager.add(request);
            return request;
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            return null;
        }
    }

    /**
     * Builds the same request as uploadCover, but the response goes to
     * uploadCoverWhenConnectedListener, which stores the new cover and posts it to the album
     * itself.
     */
    public UploadRequest uploadCoverWhenConnected(String filePath) {
        if(mAccountBusiness == null){
            mAccountBusiness = mApplication.getReengAccountBusiness();
        }
        String coverUrl = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.IMAGE_COVER_UPLOAD_URL);
        try {
            UploadRequest request = new UploadRequest(coverUrl)
                    .addParams("msisdn", mAccountBusiness.getJidNumber())
                    .addParams("type", "image")
                    .addParams("token", mAccountBusiness.getToken())
                    .addCustomHeader("sec-api", mAccountBusiness.getKakoakApi())
                    .addCustomHeader("uuid", Utilities.getUuidApp())
                    .setFormData("uploadfile")
                    .setFilePath(filePath)
                    .setContainer(filePath)
                    .setUploadListener(uploadCoverWhenConnectedListener);
            mUploadManager.add(request);
            return request;
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            return null;
        }
    }

    /**
     * Uploads one side of an identity card. The image is first compressed into .cpthumbs, with the
     * last argument in the position that getNewFilePath fills from the HD setting. An empty result
     * reports an error and returns null before anything is queued.
     */
    public UploadRequest uploadIdentityCard(String filePath, final boolean isFont, final EditProfileFragment.UploadIdentifyCardListener callBack) {
        if(mAccountBusiness == null){
            mAccountBusiness = mApplication.getReengAccountBusiness();
        }
        String uploadFilePath = MessageHelper.getPathOfCompressedFile(filePath, "/.cpthumbs", "", true);
        if (TextUtils.isEmpty(uploadFilePath)) {
            if (callBack != null) {
                callBack.onError(-1, mApplication.getResources().getString(R.string.e601_error_but_undefined));
            }
            return null;
        }
        String urlUpload = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfImage(Config.UrlEnum.AVNO_UPLOAD_IC);
        // isFont true sends type 1 and false sends type 2. The type also enters the security
        // input, built as number + type + Android + token + timestamp.
        int type = 1;
        if (!isFont) type = 2;
        long timeStamp = TimeHelper.getCurrentTime();
        StringBuilder builder = new StringBuilder();
        builder.append(mAccountBusiness.getJidNumber());
        builder.append(type);
        builder.append("Android");
        builder.append(mAccountBusiness.getToken());
        builder.append(timeStamp);
        // uploadFile
        UploadListener uploadListener = new UploadListener() {
            @Override
            public void onUploadStarted(UploadRequest uploadRequest) {}

            @Override
            public void onUploadComplete(UploadRequest uploadRequest, String s) {
                // The compressed copy is deleted on every completed response before the callback
                // check, so it is removed even when no callback was given.
                FileHelper.deleteFile(mApplication, uploadRequest.getFilePath()); // xoa file tam
                if (callBack == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // This endpoint reports success in code, not errorCode. Code 200 with a
                    // non-empty link calls onUploadSuccess; everything else, parse errors
                    // included, calls onError with the generic message.
                    int code  = jsonObject.optInt("code");
                    if (code == 200) {
                        String urlImage = jsonObject.optString("link");
                        if (!TextUtils.isEmpty(urlImage)) {
                            callBack.onUploadSuccess(urlImage);
                        } else {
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
            public void onUploadFailed(UploadRequest uploadRequest, int i, String s) {
                if (callBack == null) {
                    return;
                }
                // Transport failures map to the same generic error. On this path the compressed
                // copy is not deleted.
                callBack.onError(-1, mApplication.getResources().getString(R.string.e601_error_but_undefined));
            }

            @Override
            public void onProgress(UploadRequest uploadRequest, long l, long l1, int i, long l2) {}
        };
        try {
            UploadRequest uploadRequest = new UploadRequest(urlUpload)
                    .addParams("msisdn", mAccountBusiness.getJidNumber())
                    .addParams("type", String.valueOf(type))
                    .addParams("clientType", "Android")
                    .addParams("timestamp", String.valueOf(timeStamp))
                    .addParams("security", HttpHelper.encryptDataV2(mApplication, builder.toString(), mAccountBusiness.getToken()))
                    .addCustomHeader("sec-api", mAccountBusiness.getKakoakApi())
                    .addCustomHeader("uuid", Utilities.getUuidApp())
                    .setFormData("uploadfile")
                    .setFilePath(uploadFilePath)
                    .setContainer(uploadFilePath)
                    .setUploadListener(uploadListener);
            mUploadManager.add(uploadRequest);
            return uploadRequest;

        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            return null;
        }
    }

    /**
     * Social-image batch. It works like uploadAlbumImage, but authenticates with the token,
     * collects raw responses instead of ids, and writes nothing to the database.
     */
    public void uploadImageSocialOnMedia(ArrayList<String> listPath, final UploadImageSocialOnMediaListener listener){
        if(mAccountBusiness == null){
            mAccountBusiness = mApplication.getReengAccountBusiness();
        }
        mListResponseImageSocial = new ArrayList<>();
        listUploadImgSocialPending = new ArrayList<>();
        String imageUploadUrl = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfImage(Config.UrlEnum.UPLOAD_IMAGE_SOCIAL_ONMEDIA);
        for (int i = 0; i < listPath.size(); i++) {
            try {
                UploadListener uploadListener = new UploadListener() {
                    @Override
                    public void onUploadStarted(UploadRequest uploadRequest) {}
                    @Override
                    public void onUploadComplete(UploadRequest uploadRequest, String s) {
                        handleUploadImageSocial(uploadRequest,s,listener);
                    }

                    @Override
                    public void onUploadFailed(UploadRequest uploadRequest, int i, String s) {}

                    @Override
                    public void onProgress(UploadRequest uploadRequest, long progress, long totalSize, int percent, long bps) {}
                };
                MessageHelper.getPathOfCompressedFile(listPath.get(i), "/.cpthumbs", false, new FileHelper.CompressImageListener() {
                    @Override
                    public void onCompressSuccess(String path, String ratio) {
                        UploadRequest uploadRequest = new UploadRequest(imageUploadUrl)
                                .addParams("msisdn", mAccountBusiness.getJidNumber())
                                .addParams("type", "image")
                                .addParams("token", mAccountBusiness.getToken())
                                .addParams("ratio", ratio)
                                .addCustomHeader("sec-api", mAccountBusiness.getKakoakApi())
                                .addCustomHeader("uuid", Utilities.getUuidApp())
                                .setFormData("uploadfile")
                                .setFilePath(path)
                                .setContainer(path)
                                .setUploadListener(uploadListener);
                        listUploadImgSocialPending.add(uploadRequest);
                        mUploadManager.add(uploadRequest);
                    }

                    @Override
                    public void onCompressFail() {
                        // When a listener is set, a compression failure reports 402 with an empty
                        // response list.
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
     * Success here is errorCode 0, so a response without errorCode also counts as success. Each
     * success stores the raw response and removes its request; once none are pending, the listener
     * receives all the responses. Code 402 reports failure with the responses so far and cancels
     * the remaining requests; other codes are ignored.
     */
    private void handleUploadImageSocial(UploadRequest uploadRequest, String s, UploadImageSocialOnMediaListener listener){
        try{
            JSONObject objJSon = new JSONObject(s);
            int errorCode = objJSon.optInt("errorCode");
            if (errorCode == 0) {
                mListResponseImageSocial.add(s);
                Log.d(TAG, "handleUploadImageSocial: " + s);
                listUploadImgSocialPending.remove(uploadRequest);
                if(listUploadImgSocialPending.size() == 0){
                    if(mListResponseImageSocial.size() != 0){
                        listener.onUploadCompleted(mListResponseImageSocial);
                    }else{
                        listener.onUploadFailed(-1,null,mListResponseImageSocial);
                    }
                }
            } else if (errorCode == 402) {
                listener.onUploadFailed(402,objJSon.optString("desc"),mListResponseImageSocial);
                removeAllRequestUploadImageSocial();
            }
        }catch (Exception e){
            // Parse errors remove the request without telling the listener.
            Log.e(TAG, "Exception", e);
            listUploadImgSocialPending.remove(uploadRequest);
        }
    }

    /**
     * Song uploads authenticate with the given user's id and session token instead of the account
     * business. The file is sent under the media form field, with the LocalSongInfo as container
     * for the caller's listener.
     */
    public UploadRequest uploadSong(UserInfo userInfo, LocalSongInfo localSongInfo, UploadListener listener) {
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfMedia2Keeng(Config.UrlKeengEnum.MEDIA_UPLOAD_SONG);
        try {
            UploadRequest request = new UploadRequest(url)
                    .addParams("userid", userInfo.getId())
                    .addParams("sessiontoken", userInfo.getSessionToken())
                    .addParams("media_name", localSongInfo.getName())
                    .addParams("singer_name", localSongInfo.getSinger())
                    .setFormData("media")
                    .setFilePath(localSongInfo.getPath())
                    .setContainer(localSongInfo)
                    .setUploadListener(listener);
            mUploadManager.add(request);
            return request;
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            return null;
        }
    }

    /**
     * size is the number of images uploaded in the batch: the full id count on completion, the
     * count so far on a 402, and 0 when compression fails.
     */
    public interface UploadImageProfileListener {
        void onUploadCompleted(int size);
        void onUploadFailed(int responseCode, String des, int size);
    }

    /**
     * arrResponse holds raw JSON responses from the server; it is empty when compression fails.
     */
    public interface UploadImageSocialOnMediaListener{
        void onUploadCompleted(ArrayList<String> arrResponse);
        void onUploadFailed(int responseCode, String des, ArrayList<String> arrResponse);
    }

    /**
     * Posts every collected album id under profile_album; an empty id list sends nothing.
     * Responses and errors are only logged, and the response is cast to String.
     */
    private void handleUploadAlbumToOnMedia(){
        if(!mListIdImageUpload.isEmpty()){
            new WSOnMedia(mApplication).uploadAlbumToOnMedia(mListIdImageUpload, "profile_album",
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            String sResponse = (String) response;
                            Log.i(TAG, "onResponse: " + sResponse);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e(TAG, "onErrorResponse: " + error.toString());
                        }
                    });
        }
    }

    /**
     * Wraps one id in a list and posts it under profile_cover. Unlike the album overload, it has
     * no empty check.
     */
    private void handleUploadAlbumToOnMedia(String id){
        ArrayList<String> list = new ArrayList<>();
        list.add(id);
        new WSOnMedia(mApplication).uploadAlbumToOnMedia(list, "profile_cover",
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        String sResponse = (String) response;
                        Log.i(TAG, "onResponse: " + sResponse);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "onErrorResponse: " + error.toString());
                    }
                });
    }
}

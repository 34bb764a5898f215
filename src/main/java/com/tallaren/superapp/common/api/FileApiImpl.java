/*
 * Implements FileApi with the BaseApi get, post and upload builders, aimed at the file domain or
 * the image domain. Signed calls join the phone number, call-specific values, the token and a
 * millisecond timestamp, then encrypt that with HttpHelper.encryptDataV2 keyed by the token and
 * send the result as security. Both upload paths use the FILE method with an uploadfile part and
 * relay progress, success, error and completion to an optional ApiCallbackProgressV2. upload
 * compresses the file first and sends it only once the compressor reports success.
 */
package com.tallaren.superapp.common.api;

import android.os.Build;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.http.Http;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.common.api.http.HttpMethod;
import com.tallaren.superapp.common.api.http.HttpProgressCallBack;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.compressor.Compressor;

import java.util.ArrayList;

import org.json.JSONException;

public class FileApiImpl extends BaseApi implements FileApi {
    private static final String TAG = "FileApiImpl";

    public FileApiImpl() {
        super(ApplicationController.self());
    }

    /**
     * Deletes one backup by id; the outcome is only logged, and 30 is passed to setTimeOut for
     * this request.
     */
    @Override
    public void deleteBackupFile(String id) {
        String domain = getDomainFile();
        ReengAccount account = getReengAccount();
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The id is signed between the number and the token, so the signature covers the backup
        // being deleted.
        String rawData = account.getJidNumber() + id + account.getToken() + timestamp;
        String security = HttpHelper.encryptDataV2(application, rawData, account.getToken());
        Http.Builder request = post(domain + "/LordeNixAPI/backupmessage/delete");
        request.putParameter("msisdn", account.getJidNumber());
        request.putParameter("id", id);
        request.putParameter("timestamp", timestamp);
        request.putParameter("security", security);
        request.withCallBack(new HttpCallBack() {
            @Override
            public void onSuccess(String response) throws Exception {
                Log.d(TAG, "deleteBackupFile: " + response);
            }

            @Override
            public void onFailure(String message) {
                Log.d(TAG, "deleteBackupFile: Fail - " + message);
                super.onFailure(message);
            }
        }).setTimeOut(30L).execute();

    }

    /**
     * Sends feedback text and image URLs; the list goes through gson.toJson once for the signature
     * and once for images, so both strings are identical, and a null list serializes as "null".
     */
    @Override
    public void feedback(String content, ArrayList<String> lstUrl) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String domain = getDomainFile();
        ReengAccount account = getReengAccount();
        String rawData = account.getJidNumber() + content + gson.toJson(lstUrl) + "Android" +
                "16187" + account.getToken() + timestamp;
        String security = HttpHelper.encryptDataV2(application, rawData, account.getToken());
        Http.Builder request = post(domain + "/LordeNixAPI/user/feedback/send");
        request.putParameter("msisdn", account.getJidNumber());
        request.putParameter("content", content);
        request.putParameter("images", gson.toJson(lstUrl));
        request.putParameter("clientType", "Android");
        request.putParameter("revision", "16187");
        request.putParameter("timestamp", timestamp);
        request.putParameter("security", security);
        // add version and device
        String version = "1.3.4";
        request.putParameter("version_app", version);// version app
        request.putParameter("device_os", Build.VERSION.RELEASE);// android version
        // device_name joins manufacturer, brand and model with hyphens, giving for example
        // "Maker-Brand-Model".
        request.putParameter("device_name", Build.MANUFACTURER + "-" + Build.BRAND + "-" + Build.MODEL);

        // These handlers only defer to the HttpCallBack defaults, so the caller learns nothing of
        // the outcome.
        request.withCallBack(new HttpCallBack() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onSuccess(String responseString) throws JSONException {
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
            }
        });
        request.execute();
    }

    /**
     * Lists backups and passes the caller's callback straight to the request, with 30 given to
     * setTimeOut.
     */
    @Override
    public void getBackupInfo(HttpCallBack httpCallBack) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String rawData = getReengAccountBusiness().getJidNumber() + getReengAccountBusiness().getToken() + timestamp;
        String security = HttpHelper.encryptDataV2(application, rawData, getReengAccountBusiness().getToken());
        Http.Builder request = get(getDomainFile(), "/LordeNixAPI/backupmessage/list");
        request.putParameter("msisdn", getReengAccountBusiness().getJidNumber());
        request.putParameter("timestamp", timestamp);
        request.putParameter("security", security);
        request.withCallBack(httpCallBack).setTimeOut(30L).execute();
    }

    /**
     * Compresses the file and then uploads the result named by codeFile to the image domain plus
     * the FILE_UPLOAD_URL path; this request sends the raw token rather than a security signature.
     */
    @Override
    public void upload(String filePath, ApiCallbackProgressV2<String> apiCallback) {
        Compressor.compress(ApplicationController.self(), false, filePath, new Compressor.OnCompressListener() {
            @Override
            public void onSuccess(String codeFile) {
                String DOMAIN_IMAGE = UrlConfigHelper.getInstance(application).getDomainImage();
                String path = UrlConfigHelper.getInstance(application).getUrlByKey(Config.UrlEnum.FILE_UPLOAD_URL);
                ReengAccount account = getReengAccount();
                // Calling upload with a single String picks the inherited builder method, not this
                // two-argument override, so the call does not recurse.
                FileApiImpl.this.upload(DOMAIN_IMAGE + path).setMethod(HttpMethod.FILE)
                        .putFile("uploadfile", codeFile)
                        .putParameter("msisdn", account.getJidNumber())
                        .putParameter("type", "image")
                        .putParameter("token", account.getToken())
                        .withCallBack(new HttpProgressCallBack() {
                            @Override
                            public void onProgressUpdate(int bytesWritten, int contentLength, int progress) {
                                if (apiCallback != null) {
                                    apiCallback.onProgress(progress);
                                }
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                if (apiCallback != null) {
                                    apiCallback.onComplete();
                                }
                            }

                            @Override
                            public void onSuccess(String responseString) throws JSONException {
                                if (apiCallback != null) {
                                    // On success an empty string is passed as the first argument
                                    // and the raw response as the second.
                                    apiCallback.onSuccess("", responseString);
                                }
                            }

                            @Override
                            public void onFailure(String message) {
                                super.onFailure(message);
                                if (apiCallback != null) {
                                    apiCallback.onError(message);
                                }
                            }
                        }).execute();
            }
        });
    }

    /**
     * Uploads a backup zip by the FILE method; synDesktop is signed and sent as the same text, so
     * 1 becomes "1" in both.
     */
    @Override
    public void uploadBackupFile(String zipFilePath, int synDesktop, ApiCallbackProgressV2<String> apiCallback) {
        String domain = getDomainFile();
        ReengAccount account = getReengAccount();
        String timestamp = String.valueOf(System.currentTimeMillis());
        String rawData = account.getJidNumber() + "Android" +
                "16187" + String.valueOf(synDesktop) + account.getToken() + timestamp;
        String security = HttpHelper.encryptDataV2(application, rawData, account.getToken());
        Http.Builder request = upload(domain + "/LordeNixAPI/backupmessage/upload");
        request.setMethod(HttpMethod.FILE);
        request.putFile("uploadfile", zipFilePath);
        request.putParameter("msisdn", account.getJidNumber());
        request.putParameter("timestamp", timestamp);
        request.putParameter("security", security);
        request.putParameter("clientType", "Android");
        request.putParameter("revision", "16187");
        request.putParameter("synDesktop", String.valueOf(synDesktop));
        request.withCallBack(new HttpProgressCallBack() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                if (apiCallback != null) {
                    apiCallback.onComplete();
                }
            }

            @Override
            public void onSuccess(String responseString) throws JSONException {
                if (apiCallback != null) {
                    apiCallback.onSuccess("", responseString);
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (apiCallback != null) {
                    apiCallback.onError(message);
                }
            }

            // Progress values pass through unchanged; with a null apiCallback all four handlers do
            // nothing beyond the HttpProgressCallBack defaults.
            @Override
            public void onProgressUpdate(int bytesWritten, int contentLength, int progress) {
                if (apiCallback != null) {
                    apiCallback.onProgress(progress);
                }
            }
        }).execute();
    }
}

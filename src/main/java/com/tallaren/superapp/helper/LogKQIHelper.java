/*
 * Collects KQI log records into LogDataSource, prefixed with device and network details, and later
 * uploads them as one file. The upload path is uploadLogContent, then startUploadLog, then
 * saveDataToFile, which writes every stored record to a file on a background AsyncTask. Its
 * listener then calls uploadLog, which posts the file with a signed request. After a response with
 * code 200, the last upload time is saved in preferences, the table is cleared and the file
 * deleted. The saveLogKQI overloads record an entry only when account upload logging is enabled or
 * the caller forces it.
 */
package com.tallaren.superapp.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.common.api.http.Http;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.database.datasource.LogDataSource;
import com.tallaren.superapp.database.model.LogKQI;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.network.file.UploadRequest;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

import org.json.JSONObject;

public class LogKQIHelper {
    private static final String TAG = LogKQIHelper.class.getSimpleName();
    /**
     * Taken from LogDataSource at construction and read by the background task.
     */
    private LogDataSource logDataSource;

    private ApplicationController mApplication;
    private SharedPreferences mPref;
    private static LogKQIHelper mInstance;

    public LogKQIHelper(ApplicationController mApplication) {
        this.mApplication = mApplication;
        mPref = mApplication.getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
        this.logDataSource = LogDataSource.getInstance(this.mApplication);
    }

    /**
     * The first application passed is kept; later arguments are ignored. The constructor is
     * public, so instances can also be made outside this cache.
     */
    public static synchronized LogKQIHelper getInstance(ApplicationController mApplication) {
        if (mInstance == null) {
            mInstance = new LogKQIHelper(mApplication);
        }
        return mInstance;
    }

    public void dropTableLogContent() {
        LogDataSource.getInstance(mApplication).deleteTable();
    }

    public void insertListLogContent(ArrayList<LogKQI> listLogs) {
        LogDataSource.getInstance(mApplication).insertListLog(listLogs);
    }

    /**
     * The prefix is number|ANDROID|16187|subtype|ip|signal|manufacturer-brand-model, followed by
     * the original info. Returns the record's toString, or null after any exception, which is
     * reported through logDebugContent.
     */
    public String insertLogContent(LogKQI logKQI) {
        try {
            StringBuilder builder = new StringBuilder();
            builder.append(mApplication.getReengAccountBusiness().getJidNumber());//msisdn
            builder.append("|");
            builder.append("ANDROID");//platform
            builder.append("|");
            builder.append("16187");//revision
            builder.append("|");
            builder.append(NetworkHelper.getNetworkSubType(mApplication));//network
            builder.append("|");
            builder.append(NetworkHelper.getIPAddress(true));//IP
            // If reading the signal strength throws, -1 is appended in its place, so the field
            // count stays the same.
            try {
                builder.append("|");
                builder.append(SignalStrengthHelper.getInstant(mApplication).getSignalStrength());
            } catch (Exception e){
                builder.append(-1);
            }

            String device = Build.MANUFACTURER + "-" + Build.BRAND+ "-" + Build.MODEL;
            builder.append("|");
            builder.append(device);

            // An empty or null info leaves the prefix ending in "|".
            if (!TextUtils.isEmpty(logKQI.getInfo())) {
                logKQI.setInfo(builder + "|" + logKQI.getInfo());
            } else {
                logKQI.setInfo(builder.toString() + "|");
            }

            LogDataSource.getInstance(mApplication).insertLog(logKQI);
            return logKQI.toString();

        } catch (Exception ex) {
            mApplication.logDebugContent("insertLogContent exception: " + ex.toString());
            return null;
        }
    }

    /**
     * Same as the boolean overload with isFromApi false, so the account setting decides.
     */
    public String saveLogKQI(String id, String ntwId, String state, String info) {
        return saveLogKQI(id, ntwId, state, info, false);
    }

    public String saveLogKQI(String id, String ntwId, String state, String info, String qos) {
        return saveLogKQI(id, ntwId, state, info, qos, false);
    }

    /**
     * state must be epoch millis as a decimal string. A non-numeric state throws
     * NumberFormatException, which is caught, and null is returned. The first field becomes
     * formattedTime|id, the qos field is empty, and null is also returned when logging is disabled
     * and not forced.
     */
    public String saveLogKQI(String id, String ntwId, String state, String info, boolean isFromApi) {
        try {
            if (mApplication.getReengAccountBusiness().isEnableUploadLog() || isFromApi) {
                LogKQI logKQI = new LogKQI(TimeHelper.formatTimeLogKQI(Long.parseLong(state)) + "|" + id, ntwId, "", info);
                return insertLogContent(logKQI);
            }
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * Same as the four-argument version, but passes qos as the record's third field instead of an
     * empty string.
     */
    public String saveLogKQI(String id, String ntwId, String state, String info, String qos, boolean isFromApi) {
        try {
            if (mApplication.getReengAccountBusiness().isEnableUploadLog() || isFromApi) {
                LogKQI logKQI = new LogKQI(TimeHelper.formatTimeLogKQI(Long.parseLong(state)) + "|" + id, ntwId, qos, info);
                return insertLogContent(logKQI);
            }
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * Returns early when offline or when the account is invalid or null.
     */
    public void uploadLogContent() {
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            return;
        }
        ReengAccount reengAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
        if (!mApplication.getReengAccountBusiness().isValidAccount() || reengAccount == null) {

            return;
        }
        ArrayList<LogKQI> listLogYesterday = LogDataSource.getInstance(mApplication)
                .getAllLog();
        // An empty table still records the upload time, so it counts as a completed upload.
        if (listLogYesterday == null || listLogYesterday.isEmpty()) {
            Log.i(TAG, "no log yesterday");
            mPref.edit().putLong("PREF_LAST_TIME_UPLOAD_LOG", System.currentTimeMillis())
                    .apply();
            return;
        }
        startUploadLog();
    }

    /**
     * get log kqi tu db, va luu thanh file
     */
    public void saveDataToFile(SaveFileListener listener) {
        // The thread-pool executor lets this task run alongside other AsyncTasks instead of
        // queuing on the default serial executor.
        new GetFileAsynctask(listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * get log kqi tu db, va luu thanh file
     */
    class GetFileAsynctask extends AsyncTask<Void, Void, String> {
        SaveFileListener listener;

        public GetFileAsynctask(SaveFileListener listener) {
            this.listener = listener;
        }

        @Override
        protected String doInBackground(Void... params) {
            ArrayList<LogKQI> listLogs = logDataSource.getAllLog();
            // A null or empty table returns null, and onPostExecute still calls the listener with
            // that null path.
            if (listLogs == null) {
                return null;
            }
            if (listLogs.isEmpty()) {
                return null;
            }
            StringBuilder infoContent = new StringBuilder();
            // Each record's toString becomes one line in the file.
            for (LogKQI kqi : listLogs) {
                infoContent.append(kqi.toString());
                infoContent.append("\n");
            }
            String filePath = FileHelper.writeToFile(mApplication, "logkqi",
                    infoContent.toString());
            Log.i(TAG, "log content: " + infoContent.toString());
            return filePath;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs on the main thread, and the listener must be non-null.
            listener.onSaveFileSuccess(s);
        }
    }

    /**
     * write the logs to a file, then upload it
     */
    public void startUploadLog() {
        Log.i(TAG, "startUploadLog");
        saveDataToFile(new SaveFileListener() {
            @Override
            public void onSaveFileSuccess(String filePath) {
                Log.i(TAG, "onSaveFileSuccess: " + filePath);
                uploadLog(filePath);
            }
        });
    }

    /**
     * The security value encrypts msisdn+token+timestamp using the token. For example, "84x", "tk"
     * and 123 give "84xtk123". The method always returns null; the outcome arrives in the
     * callback.
     */
    public UploadRequest uploadLog(final String filePath) {
        ReengAccountBusiness business = mApplication.getReengAccountBusiness();
        if (business == null) {
            business = mApplication.getReengAccountBusiness();
        }
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum
                .SEND_LOG_KPI);
        long timestamp = TimeHelper.getCurrentTime();
        String msisdn = business.getJidNumber();
        String token = business.getToken();
        String paramSource = msisdn + token + timestamp;
        String security = HttpHelper.encryptDataV2(mApplication, paramSource, business.getToken());
        try {
            Http.upload(url)
                    .putFile("uploadfile", filePath)
                    .putParameter("msisdn", business.getJidNumber())
                    .putParameter("timestamp", String.valueOf(timestamp))
                    .putParameter("security", security)
                    .withCallBack(new HttpCallBack() {
                        @Override
                        public void onSuccess(String data) throws Exception {
                            Log.i(TAG, "onUploadComplete: " + data);
                            try {
                                JSONObject object = new JSONObject(data);
                                int code = -1;
                                // code stays -1 when the field is absent, so only an explicit 200
                                // counts as success.
                                if (object.has("code")) {
                                    code = object.getInt("code");
                                }
                                // On any other code, the rows and the file are kept. On 200,
                                // deleteTable removes every row, including any inserted after the
                                // file was written.
                                if (code == 200) {
                                    mPref.edit().putLong("PREF_LAST_TIME_UPLOAD_LOG",
                                            System.currentTimeMillis()).apply();
                                    dropTableLogContent();
                                    FileHelper.deleteFile(mApplication, filePath);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }).execute();
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
        return null;
    }

    /**
     * filePath can be null when there were no records to write.
     */
    public interface SaveFileListener {
        void onSaveFileSuccess(String filePath);
    }
}

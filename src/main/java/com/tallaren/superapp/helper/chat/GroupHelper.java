/*
 * Fetches the user's group list from the server and adds any group not yet known locally as a
 * joined group thread. getListGroup checks connectivity and the account, cancels any pending
 * request under the same tag, signs the query with the account token and sends a GET through the
 * shared Volley queue. The response is decrypted with the token and parsed into ThreadMessage
 * objects by processResponseListGroup. mergeListGroup then compares their server ids against the
 * group threads the message business already holds, and inserts the new ones on a background task
 * before reporting success. Errors reach the listener as code -1 with a localized message.
 */
package com.tallaren.superapp.helper.chat;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.restful.ResfulString;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class GroupHelper {
    private static final String TAG = "GroupHelper";
    /**
     * Volley tag shared by every list request, so a new call can cancel the one still in flight.
     */
    private static final String TAG_GET_LIST_GROUP = "GET_LIST_GROUP";
    private ApplicationController mApp;

    /**
     * Callback for getListGroup; onGetSuccess is called with null in every path shown here, so
     * callers get no list through it.
     */
    public interface GetListGroupListener{
        void onGetError(int code, String message);
        void onGetSuccess(ArrayList<ThreadMessage> listThread);
    }
    public GroupHelper(ApplicationController mApp) {
        this.mApp = mApp;
    }
    /**
     * Parses decrypted JSON of the form {code, lst_result:[{id, name, avatar, last_active,
     * lst_user:[{msisdn}]}]} into thread objects. Only a code of exactly "200" leads to a merge.
     * Any exception while parsing, including a missing array, is reported as an error.
     */
    private void processResponseListGroup(String decryptResponse, GetListGroupListener listener) {
        try {
            JSONObject object = new JSONObject(decryptResponse);
            String code = object.optString("code");
            if(!TextUtils.isEmpty(code) && "200".equals(code)){
                JSONArray arrGroup = object.optJSONArray("lst_result");
                ArrayList<ThreadMessage> listGroup = new ArrayList<>();
                for (int i = 0; i  < arrGroup.length(); i ++){
                    JSONObject groupObj = arrGroup.getJSONObject(i);
                    String idGroup = groupObj.optString("id");
                    String nameGroup = groupObj.optString("name");
                    String avatarGroup = groupObj.optString("avatar");
                    String lastActive = groupObj.optString("last_active");
                    ThreadMessage message = new ThreadMessage();
                    message.setServerId(idGroup);
                    message.setName(nameGroup);
                    message.setGroupAvatar(avatarGroup);
                    message.setThreadType(1);
                    message.setJoined(true);
                    JSONArray listNumber = groupObj.optJSONArray("lst_user");
                    ArrayList<String> listPhoneNumbers = new ArrayList<>();
                    for (int j = 0; j < listNumber.length(); j++) {
                        Log.i(TAG, "id group: " + idGroup);
                        listPhoneNumbers.add(listNumber.getJSONObject(j).optString("msisdn"));
                    }
                    message.setTimeOfLast(TimeHelper.getLongTimeGroup(lastActive));
                    message.setPhoneNumbers(listPhoneNumbers);
                    listGroup.add(message);
                }
                mergeListGroup(listGroup, listener);
            }
        }catch (Exception e){
            Log.e(TAG, "Exception", e);
            listener.onGetError(-1, mApp.getResources().getString(AppResources.string.e601_error_but_undefined));
        }
    }

    /**
     * Keys the local group threads by server id, keeps only fetched groups whose id is absent, and
     * persists those off the main thread before calling onGetSuccess. Example: local ids {a, b}
     * and fetched {b, c, c} give listNew = [c]. The first c is put into the map, so the repeated c
     * is skipped.
     */
    private void mergeListGroup(ArrayList<ThreadMessage> listGroup, final GetListGroupListener listener) {
        Log.i(TAG, "mergeListGroup");
        HashMap<String, ThreadMessage> mapOfGroup = new HashMap<>();
        ArrayList<ThreadMessage> listGroupDB = mApp.getMessageBusiness().getListThreadGroup();
        for (ThreadMessage message : listGroupDB) {
            mapOfGroup.put(message.getServerId(), message);

        }
        final ArrayList<ThreadMessage> listNew = new ArrayList<>();
        for (ThreadMessage message : listGroup) {
            //neu trong list thread tro chuyen khong co group -> xet them
            if (!mapOfGroup.containsKey(message.getServerId())) {
                // State -1 is set only on newly added groups. Existing local threads are left
                // untouched, so a changed name or avatar for a known id is not merged.
                message.setState(-1);
                listNew.add(message);
                mapOfGroup.put(message.getServerId(), message);
            }
        }
        //neu trong list thread co nhom thay doi thi update lai db
        if (!listNew.isEmpty()) {
            // The database insert and memory update run on the thread pool. onPostExecute then
            // reports success on the main thread after every insert has finished.
            new AsyncTask<ArrayList<ThreadMessage>, Void, Void>() {
                @SafeVarargs
                @Override
                protected final Void doInBackground(ArrayList<ThreadMessage>... params) {
                    ArrayList<ThreadMessage> listNew = params[0];
                    for (ThreadMessage message : listNew) {
                        mApp.getMessageBusiness().insertThreadMessage(message);
                        mApp.getMessageBusiness().addThreadMessageToMemory(message);
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    listener.onGetSuccess(null);
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, listNew);
        }else {
            // When there is nothing new, the callback fires synchronously, still inside the Volley
            // response handler.
            listener.onGetSuccess(null);
        }

    }

    /**
     * Starts an asynchronous fetch. A null listener makes the call a no-op. Network or account
     * problems are reported synchronously, before any request is queued.
     */
    public void getListGroup(final GetListGroupListener listener, int limit, int offset ) {
        if(listener == null){
            return;
        }
        if(!NetworkHelper.isConnectInternet(mApp)){
            listener.onGetError(-1, mApp.getResources().getString(AppResources.string.no_connectivity_check_again));
            return;
        }
        // Cancelling by tag first means only the latest call's response callbacks are delivered.
        VolleyHelper.getInstance(mApp).cancelPendingRequests(TAG_GET_LIST_GROUP);
        ReengAccount account = mApp.getReengAccountBusiness().getCurrentAccount();
        if (account == null || !mApp.getReengAccountBusiness().isValidAccount()) {
            listener.onGetError(-1, mApp.getResources().getString(AppResources.string.e601_error_but_undefined));
            return;
        }
        // The timestamp is sent both as a parameter and inside the signed string, which ties the
        // signature to this request.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String msisdn = account.getJidNumber();
        String token = account.getToken();
        String url = UrlConfigHelper.getInstance(mApp).getUrlConfigOfFile(Config.UrlEnum.GET_LIST_GROUP);
        ResfulString resfulString = new ResfulString(url);
        resfulString.addParam("msisdn", account.getJidNumber());
        resfulString.addParam("timestamp", timeStamp);
        // Signs the concatenation msisdn + token + timestamp, in that order, keyed by the account
        // token. The token itself is never added as a parameter.
        String security = HttpHelper.encryptDataV2(mApp, msisdn + token + timeStamp, account.getToken());
        resfulString.addParam("security", security);
        Response.Listener<String> respone = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Decrypts with the token the account business holds when the response arrives. An
                // empty decryption result counts as a failure.
                String decryptResponse = HttpHelper.decryptResponse(response, mApp.getReengAccountBusiness().getToken());
                if(!TextUtils.isEmpty(decryptResponse)){
                    processResponseListGroup(decryptResponse, listener);
                }else {
                    listener.onGetError(-1, mApp.getResources().getString(AppResources.string.e601_error_but_undefined));
                }
            }
        };
        Response.ErrorListener error = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every Volley failure maps to the same generic error, whatever its status.
                listener.onGetError(-1, mApp.getResources().getString(AppResources.string.e601_error_but_undefined));

            }
        };
        StringRequest mRequest = new StringRequest(Request.Method.GET, resfulString.toString(), respone, error);
        VolleyHelper.getInstance(mApp).addRequestToQueue(mRequest, TAG_GET_LIST_GROUP, false);
    }
}

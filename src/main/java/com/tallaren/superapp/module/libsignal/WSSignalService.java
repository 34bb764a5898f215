/*
 * Sends the local pre key string to the server through Volley. registerPreKey returns without
 * doing anything unless the account is valid. Otherwise it cancels earlier requests with the same
 * tag, builds a POST URL with account, client type, revision, timestamp and a security value, and
 * queues it via addReq under TAG_REGISTER_PRE_KEY. The caller's listeners receive the result.
 */
package com.tallaren.superapp.module.libsignal;

import com.android.volley.Request;
import com.android.volley.Response;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.network.restful.AbsRestful;
import com.tallaren.superapp.helper.ConfigLocalized;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.restful.GsonRequest;
import com.tallaren.superapp.restful.ResfulString;

public class WSSignalService extends AbsRestful {
    private static final String TAG = WSSignalService.class.getSimpleName();
    private ApplicationController mApplication;

    public static final String TAG_REGISTER_PRE_KEY = "TAG_REGISTER_PRE_KEY";

    public WSSignalService(ApplicationController app) {
        super(app);
        this.mApplication = app;
    }

    public void registerPreKey(String preKey,
                               Response.Listener<String> listener,
                               Response.ErrorListener errorListener) {
        if (!mApplication.getReengAccountBusiness().isValidAccount()) {
            // On this early return no request is made, so neither listener is ever called.
            return;
        }
        // Requests queued earlier under the same tag are cancelled before the new one is added
        // under that tag.
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_REGISTER_PRE_KEY);

        String url = ConfigLocalized.DOMAIN_KAKOAK_API + "/RingMeAPI/e2e/setPreKeys";
        long timeStamp = TimeHelper.getCurrentTime();
        String account = mApplication.getReengAccountBusiness().getJidNumber();
        String msisdn = mApplication.getReengAccountBusiness().getJidNumber();
        String token = mApplication.getReengAccountBusiness().getToken();
        // The security string concatenates msisdn, account, preKey, client type, revision, token
        // and timestamp, in that order, before encryptDataV2 with the token. The clientType,
        // revision and timestamp params below must carry the same values.
        String security =msisdn + account  + preKey + "Android" + "16187" + token +timeStamp;
        security =  HttpHelper.encryptDataV2(mApplication, security, mApplication.getReengAccountBusiness().getToken());
        ResfulString ws = new ResfulString(url);
        ws.addParam("msisdn", account);
        ws.addParam("clientType", "Android");
        ws.addParam("revision", "16187");
        ws.addParam("timestamp", timeStamp + "");
        ws.addParam("security", security);

        // The parameters travel in the URL produced by ws.toString(), and the response is handed
        // to listener or errorListener as a String.
        GsonRequest<String> jsObjRequest = new GsonRequest<>(Request.Method.POST, ws.toString(),
                String.class, null, listener, errorListener);
        addReq(jsObjRequest, TAG_REGISTER_PRE_KEY);
    }


}

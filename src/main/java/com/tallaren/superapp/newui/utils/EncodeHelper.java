/*
 * Builds a request security value by joining the account JID number, the given key, the account
 * token and the timestamp, in that order. It passes the result to HttpHelper.encryptDataV2 with
 * the token as the last argument.
 */
package com.tallaren.superapp.newui.utils;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.httprequest.HttpHelper;

public class EncodeHelper {

    public static String getSecurity(String key, long timestamp) {
        return HttpHelper.encryptDataV2(ApplicationController.self(), ApplicationController.self().getReengAccountBusiness().getJidNumber() + key + ApplicationController.self().getReengAccountBusiness().getToken() + timestamp, ApplicationController.self().getReengAccountBusiness().getToken());
    }
}

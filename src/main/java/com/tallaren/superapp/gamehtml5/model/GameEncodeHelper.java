/*
 * Builds a signature for a game request. It joins the account's jid number, the game name, the
 * account token and the timestamp in that order. It then passes that string, with the token, to
 * HttpHelper.encryptDataV2.
 */
package com.tallaren.superapp.gamehtml5.model;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.httprequest.HttpHelper;

public class GameEncodeHelper {
    public static String getSec(String gameName, long timestamp){
        return HttpHelper.encryptDataV2(ApplicationController.self(), ApplicationController.self().getReengAccountBusiness().getJidNumber() + gameName + ApplicationController.self().getReengAccountBusiness().getToken() + timestamp, ApplicationController.self().getReengAccountBusiness().getToken());
    }
}

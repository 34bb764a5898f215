/*
 * Sends the IQ game's requests (subscribe, answer, per-question stats, heart use, final report,
 * waiting-room counts) to the host read from the "domain.game.iq" config key, and hands each
 * decrypted reply back to whoever asked. Every method follows one path: take the current millis as
 * timestamp, encrypt a fixed-order concatenation of account number, request fields, client type,
 * revision, token and timestamp with the token as key to form "security", send the same fields as
 * parameters, then decrypt the reply with the token in the callback. Replies are routed by
 * instanceof to a question fragment, a win fragment, the game activity or EventBus. Results arrive
 * asynchronously, and a caller of another type gets nothing.
 */
package com.tallaren.superapp.common.api;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.ViettelIQActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.http.Http;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.fragment.viettelIQ.QuestionViettelIQFragment;
import com.tallaren.superapp.fragment.viettelIQ.WinViettelIQFragment;
import com.tallaren.superapp.helper.GameIQHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ViettelIQApi extends BaseApi {
    private static final String TAG = "ViettelIQApi";
    /**
     * Lazily created shared instance handed out by getInstance; it is created on first use rather
     * than at class load.
     */
    private static ViettelIQApi mInstance;
    /**
     * Host prefix passed to every post and get call; it is set in the constructor and refreshed by
     * getInstance.
     */
    private String domain;

    public ViettelIQApi() {
        super(ApplicationController.self());
        domain = ApplicationController.self().getConfigBusiness().getContentConfigByKey("domain.game.iq");
    }

    public static ViettelIQApi getInstance() {
        if (mInstance == null) {
            mInstance = new ViettelIQApi();
        }
        // Rereads the domain even when the instance already exists, so a changed business config
        // applies to the next request without recreating the object.
        mInstance.domain = ApplicationController.self().getConfigBusiness().getContentConfigByKey("domain.game.iq");
        return mInstance;
    }

    /**
     * Submits one answer and passes the decrypted reply to onAnswer when the fragment is a
     * QuestionViettelIQFragment. The security value covers the question index and both selections,
     * but questContent and selectedContent are sent only as plain parameters. No onFailure is
     * overridden, so a failed request reaches only HttpCallBack's default handling and the
     * fragment is not told.
     */
    public void answer(String gameId, String matchId, String questId, int quesInx, String questContent, String selectedContent, String preSelect, String select, Fragment fragment) {
        ApplicationController.self().logDebugContent("answer: " + gameId + " questId: " + questId);
        // One value serves twice: it is the signed and sent timestamp, and the base of the
        // elapsed-milliseconds debug line on success.
        long startTime = System.currentTimeMillis();
        String time = String.valueOf(startTime);
        String revision = "16187";
        String clientType = "Android";
        // The int index joins the string as decimal text, matching the String.valueOf parameter;
        // for example questId "q7" with index 3 contributes "q73". Reordering or dropping a field
        // changes the encrypted value, so the concatenation and the parameters must be kept in
        // step.
        String security = HttpHelper.encryptDataV2(application, getReengAccountBusiness().getJidNumber() + gameId + matchId + questId + quesInx + preSelect + select + clientType + revision + getReengAccountBusiness().getToken() + time, getReengAccountBusiness().getToken());
        post(domain, "/RingMeAPI/game/vtiq/answer/v1")
                .putParameter("msisdn", getReengAccountBusiness().getJidNumber())
                .putParameter("clientType", "Android")
                .putParameter("revision", revision)
                .putParameter("gameId", gameId)
                .putParameter("matchId", matchId)
                .putParameter("questId", questId)
                .putParameter("questInx", String.valueOf(quesInx))
                .putParameter("questContent", questContent)
                .putParameter("preSelected", preSelect)
                .putParameter("selected", select)
                .putParameter("selectedContent", selectedContent)
                .putParameter("timestamp", time)
                .putParameter("security", security)
                .withCallBack(new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) throws Exception {
                        ApplicationController.self().logDebugContent("answer onSuccess: " + (System.currentTimeMillis() - startTime));
                        // The reply is decrypted with the same token that keyed the security
                        // value; the raw response is never passed on.
                        String data = HttpHelper.decryptResponse(response, getReengAccountBusiness().getToken());
                        if (fragment instanceof QuestionViettelIQFragment) {
                            ((QuestionViettelIQFragment) fragment).onAnswer(data);
                        }
                    }
                }).execute();
    }

    /**
     * Fetches the match report for the win screen and always calls onGetListDone on a
     * WinViettelIQFragment, with the decrypted data on success and an empty string on failure.
     */
    public void getReport(String gameId, String matchId, Fragment fragment) {
        ApplicationController.self().logDebugContent("getReport: " + gameId);
        long startTime = System.currentTimeMillis();
        String time = String.valueOf(startTime);
        String revision = "16187";
        String clientType = "Android";
        // Only msisdn, game, match, client type, revision, token and time are covered here, since
        // the report needs no question fields.
        String security = HttpHelper.encryptDataV2(application, getReengAccountBusiness().getJidNumber() + gameId + matchId + clientType + revision + getReengAccountBusiness().getToken() + time, getReengAccountBusiness().getToken());
        post(domain, "/LordeNixAPI/game/vtiq/getReport")
                .putParameter("msisdn", getReengAccountBusiness().getJidNumber())
                .putParameter("clientType", "Android")
                .putParameter("revision", revision)
                .putParameter("gameId", gameId)
                .putParameter("matchId", matchId)
                .putParameter("timestamp", time)
                .putParameter("security", security)
                .withCallBack(new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) throws Exception {
                        ApplicationController.self().logDebugContent("getReport onSuccess: " + (System.currentTimeMillis() - startTime));
                        String data = HttpHelper.decryptResponse(response, getReengAccountBusiness().getToken());
                        if (fragment instanceof WinViettelIQFragment) {
                            ((WinViettelIQFragment) fragment).onGetListDone(data);
                        }
                    }

                    // Overriding failure lets the win fragment leave its waiting state; the empty
                    // string is the value it receives for "no data".
                    @Override
                    public void onFailure(String e) {
                        // Keeps the base callback's own failure handling before the fragment is
                        // notified.
                        super.onFailure(e);
                        if (fragment instanceof WinViettelIQFragment) {
                            ((WinViettelIQFragment) fragment).onGetListDone("");
                        }
                    }
                }).execute();
    }

    /**
     * Requests answer statistics for one question and routes the decrypted reply to onStat on a
     * QuestionViettelIQFragment. As with answer, failures are not forwarded.
     */
    public void getStat(String gameId, String matchId, String questId, int questIndex, Fragment fragment) {
        ApplicationController.self().logDebugContent("getStat: " + gameId + " questId: " + questId);
        long startTime = System.currentTimeMillis();
        String time = String.valueOf(startTime);
        String revision = "16187";
        String clientType = "Android";
        // The question index is appended as decimal text, the same form as the "questInx"
        // parameter below.
        String security = HttpHelper.encryptDataV2(application, getReengAccountBusiness().getJidNumber() + gameId + matchId + questId + questIndex + clientType + revision + getReengAccountBusiness().getToken() + time, getReengAccountBusiness().getToken());
        post(domain, "/RingMeAPI/game/vtiq/getStat/v1")
                .putParameter("msisdn", getReengAccountBusiness().getJidNumber())
                .putParameter("clientType", "Android")
                .putParameter("revision", revision)
                .putParameter("gameId", gameId)
                .putParameter("matchId", matchId)
                .putParameter("questId", questId)
                .putParameter("questInx", String.valueOf(questIndex))
                .putParameter("timestamp", time)
                .putParameter("security", security)
                .withCallBack(new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) throws Exception {
                        ApplicationController.self().logDebugContent("getStat onSuccess: " + (System.currentTimeMillis() - startTime));
                        String data = HttpHelper.decryptResponse(response, getReengAccountBusiness().getToken());
                        if (fragment instanceof QuestionViettelIQFragment) {
                            ((QuestionViettelIQFragment) fragment).onStat(data);
                        }
                    }
                }).execute();
    }

    /**
     * Polls the waiting-room player and viewer counts for a game and publishes them over EventBus
     * instead of calling a screen directly.
     */
    public void getSubWaiting(String gameId) {
        // Cancels any in-flight request carrying the same tag set below, so repeated polls do not
        // pile up and only the newest request can post an event.
        Http.cancel("/LordeNixAPI/game/vtiq/getSub");
        ApplicationController.self().logDebugContent("getSubWaiting: " + gameId);
        long startTime = System.currentTimeMillis();
        String time = String.valueOf(startTime);
        // The api name is both part of the encrypted string and sent as "apidef", so the two must
        // match.
        String api = "getSub";
        String revision = "16187";
        String clientType = "Android";
        String security = HttpHelper.encryptDataV2(application, getReengAccountBusiness().getJidNumber() + gameId + api + clientType + revision + getReengAccountBusiness().getToken() + time, getReengAccountBusiness().getToken());
        get(domain, "/LordeNixAPI/game/vtiq/getSub")
                .putParameter("msisdn", getReengAccountBusiness().getJidNumber())
                .putParameter("clientType", "Android")
                .putParameter("revision", revision)
                .putParameter("gameId", gameId)
                .putParameter("apidef", api)
                .putParameter("timestamp", time)
                .putParameter("security", security)
                .setTag("/LordeNixAPI/game/vtiq/getSub")
                .withCallBack(new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) throws Exception {
                        ApplicationController.self().logDebugContent("getSubWaiting onSuccess: " + (System.currentTimeMillis() - startTime));
                        String data = HttpHelper.decryptResponse(response, getReengAccountBusiness().getToken());
                        // An empty decrypted body, or any code other than 200, produces no event;
                        // subscribers then keep their last counts.
                        if (!TextUtils.isEmpty(data)) {
                            JSONObject jsonObject = new JSONObject(data);
                            int code = jsonObject.optInt("code");
                            if (code == 200) {
                                // optLong returns 0 when a count is missing, so a 200 reply
                                // without numbers posts zeros.
                                long playerNumber = jsonObject.optLong("numPlayer");
                                long viewerNumber = jsonObject.optLong("numViewer");
                                // The event carries gameId so subscribers can ignore counts for
                                // other games.
                                EventBus.getDefault().post(new GameIQHelper.IQGameEvent(gameId, playerNumber, viewerNumber));
                            }
                        }

                    }
                }).execute();
    }

    /**
     * Subscribes the account to a game and forwards the decrypted reply to onSubSuccess on a
     * ViettelIQActivity. On failure the same activity shows a generic error toast and finishes, so
     * a failed subscription closes the game screen.
     */
    public void sub(Activity activity, String gameId) {
        ApplicationController.self().logDebugContent("Sub game: " + gameId);
        long startTime = System.currentTimeMillis();
        String time = String.valueOf(startTime);
        String revision = "16187";
        String clientType = "Android";
        // The first-time flag is read from the account business before sending and is not updated
        // here.
        boolean firstTime = ApplicationController.self().getReengAccountBusiness().isFirstTimePlayGameIQ(gameId);
        // A boolean joins the string as "true" or "false", the same text String.valueOf produces
        // for the "firstTime" parameter.
        String security = HttpHelper.encryptDataV2(application, getReengAccountBusiness().getJidNumber() + gameId + firstTime + clientType + revision + getReengAccountBusiness().getToken() + time, getReengAccountBusiness().getToken());
        post(domain, "/RingMeAPI/game/vtiq/sub/v1")
                .putParameter("msisdn", getReengAccountBusiness().getJidNumber())
                .putParameter("clientType", "Android")
                .putParameter("gameId", gameId)
                .putParameter("firstTime", String.valueOf(firstTime))
                .putParameter("revision", revision)
                .putParameter("timestamp", time)
                .putParameter("security", security)
                .withCallBack(new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) throws Exception {
                        ApplicationController.self().logDebugContent("Sub game onSuccess: " + (System.currentTimeMillis() - startTime));
                        String data = HttpHelper.decryptResponse(response, getReengAccountBusiness().getToken());
                        if (activity instanceof ViettelIQActivity) {
                            ((ViettelIQActivity) activity).onSubSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        super.onFailure(e);
                        if (activity instanceof ViettelIQActivity) {
                            ((ViettelIQActivity) activity).showToast(AppResources.string.e601_error_but_undefined);
                            // Finishing follows the toast, so the message is requested while the
                            // activity is still alive.
                            activity.finish();
                        }
                    }
                }).execute();
    }

    /**
     * Spends hearts on a question and routes the decrypted reply to onUseHeart on a
     * QuestionViettelIQFragment.
     */
    public void useHeart(String gameId, String matchId, String questId, int questIndex, int numberHeartBreaking, Fragment fragment) {
        ApplicationController.self().logDebugContent("useHeart: " + gameId + " questId: " + questId);
        long startTime = System.currentTimeMillis();
        String time = String.valueOf(startTime);
        String api = "breakHeart";
        String revision = "16187";
        String clientType = "Android";
        // The api name sits between matchId and questId in the encrypted string, and the heart
        // count follows the index, for example index 2 and 1 heart giving "21".
        String security = HttpHelper.encryptDataV2(application, getReengAccountBusiness().getJidNumber() + gameId + matchId + api + questId + questIndex + numberHeartBreaking + clientType + revision + getReengAccountBusiness().getToken() + time, getReengAccountBusiness().getToken());
        post(domain, "/LordeNixAPI/game/vtiq/breakHeart")
                .putParameter("msisdn", getReengAccountBusiness().getJidNumber())
                .putParameter("clientType", "Android")
                .putParameter("revision", revision)
                .putParameter("gameId", gameId)
                .putParameter("matchId", matchId)
                .putParameter("questId", questId)
                .putParameter("questInx", String.valueOf(questIndex))
                .putParameter("api", api)
                .putParameter("hearts", String.valueOf(numberHeartBreaking))
                .putParameter("timestamp", time)
                .putParameter("security", security)
                .withCallBack(new HttpCallBack() {
                    @Override
                    public void onSuccess(String response) throws Exception {
                        ApplicationController.self().logDebugContent("useHeart onSuccess: " + (System.currentTimeMillis() - startTime));
                        String data = HttpHelper.decryptResponse(response, getReengAccountBusiness().getToken());
                        if (fragment instanceof QuestionViettelIQFragment) {
                            ((QuestionViettelIQFragment) fragment).onUseHeart(data);
                        }
                    }
                }).execute();
    }
}

/*
 * Builds and sends signed HTTP requests to several backends for contact sync, block lists, social
 * relationships, call-out balance, message restore, stickers, notification settings and stories,
 * all under the current account's number. Most methods read the account's number and token,
 * concatenate the values they send in a fixed order with a timestamp, and pass that string and the
 * token to HttpHelper.encryptDataV2 to get the "security" parameter. Each then builds a request
 * with the inherited get or post builder, attaches the caller's HttpCallBack and executes it, so
 * results reach the caller only through that listener. The story methods share the msisdn field,
 * which is captured when the instance is created.
 */
package com.tallaren.superapp.restful.api;

import android.text.TextUtils;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.common.api.BaseApi;
import com.tallaren.superapp.common.api.http.Http;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.ConfigLocalized;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.util.Objects;

import org.json.JSONArray;

/**
 * Has one lazily created shared instance and no per-call state apart from the msisdn captured at
 * construction. URLs come either from UrlConfigHelper enum entries or from
 * ConfigLocalized.DOMAIN_KAKOAK_API combined with the relative paths below.
 */
public class PhoneApi extends BaseApi {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static PhoneApi mInstance;
    /**
     * Relative paths passed with ConfigLocalized.DOMAIN_KAKOAK_API to the two-argument get and
     * post builders; none of these methods adds any other path segment.
     */
    private static final String API_BLOCK_UNBLOCK_NOTIFICATION = "/RingMeAPI/v1/oa/setup/save";
    private static final String RESTORE_MESSAGE = "/RingMeAPI/restore/message/v2";
    private static final String STORY_GET_LIST = "/LordeNixAPI/story/list";
    private static final String STORY_GET_LIST_VIEWER = "/LordeNixAPI/story/storyViewerList";
    private static final String STORY_DELETE_ITEM = "/LordeNixAPI/story/removeStory";
    private static final String STORY_MARK_VIEW_STORY_ITEM = "/LordeNixAPI/story/view";
    private static final String STORY_CHECK_EXIST = "/LordeNixAPI/story/check";
    private static final String API_STATE_NOTIFICATION = "/RingMeAPI/v1/oa/setup/get";
    /**
     * Field initializers run after the super constructor returns, so this reads the account's
     * number once, when the instance is built. Only the four story methods use this field; the
     * other methods read the number again on each call.
     */
    String msisdn = application.getReengAccountBusiness().getJidNumber();

    /**
     * Always passes the global application controller, whichever caller creates the instance.
     */
    public PhoneApi() {
        super(ApplicationController.self());
    }

    /**
     * Creates the instance on first use and returns the same object on later calls.
     */
    public static PhoneApi getInstance() {
        if (mInstance == null) mInstance = new PhoneApi();
        return mInstance;
    }

    /**
     * Posts the JSON contact array to the SET_CONTACT URL. The signature covers number, contacts,
     * client type and revision, the desktop flag, the token and the timestamp, in that order.
     */
    public void setInfoAllPhoneNumber(JSONArray jsonArray,
                                      ApplicationController application,
                                      ReengAccountBusiness mAccountBusiness,
                                      HttpCallBack listener) {
        String urlAddContact = UrlConfigHelper.getInstance(application)
                .getUrlConfigOfFile(Config.UrlEnum.SET_CONTACT);
        long timestamp = TimeHelper.getCurrentTime();
        String contacts = jsonArray.toString();
        ReengAccount mAccount = mAccountBusiness.getCurrentAccount();
        String msisdn = mAccount.getJidNumber();
        int desktop = application.getReengAccountBusiness().getUsingDesktop();
        String token = mAccount.getToken();
        // "Android16187" is the clientType value followed by the revision value, both sent as
        // separate parameters below. For an empty array the contacts piece is "[]", and the signed
        // string is the number, "[]", "Android16187", the desktop flag, the token and the
        // timestamp, joined with no separator.
        String rawData = msisdn + contacts + "Android16187" + desktop + token + timestamp;
        String security = HttpHelper.encryptDataV2(application, rawData, mAccount.getToken());
        post(urlAddContact)
                .putParameter("msisdn", msisdn)
                .putParameter("contacts", contacts)
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("security", security)
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("desktop", String.valueOf(application.getReengAccountBusiness().getUsingDesktop()))
                .withCallBack(listener)
                .execute();
    }

    /**
     * Sends a GET to the GET_CONTACT URL for the numbers in the array. Unlike the posting methods,
     * no desktop flag is signed or sent.
     */
    public void getInfoContactsFromNumbers(ReengAccountBusiness mAccountBusiness,
                                           JSONArray jsonArray,
                                           ApplicationController application,
                                           HttpCallBack listener) {
        ReengAccount mAccount = mAccountBusiness.getCurrentAccount();
        long timestamp = TimeHelper.getCurrentTime();
        String contacts = jsonArray.toString();
        // Signed order is number, contacts, "Android16187", token, timestamp; the sent timestamp
        // parameter must be this same value for the signature to correspond.
        String rawData = mAccount.getJidNumber() + contacts + "Android16187" + mAccount.getToken() + timestamp;
        String security = HttpHelper.encryptDataV2(application, rawData, mAccount.getToken());

        get(UrlConfigHelper.getInstance(application)
                .getUrlConfigOfFile(Config.UrlEnum.GET_CONTACT))
                .putParameter("msisdn", mAccount.getJidNumber())
                .putParameter("contacts", contacts)
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("security", security)
                .withCallBack(listener)
                .execute();
    }

    /**
     * Builds the same signed GET_CONTACT request as getInfoContactsFromNumbers and hands it to
     * execute with the listener, the same as every other method here.
     */
    public void getInfoNonContactSynchronous(ReengAccountBusiness mAccountBusiness,
                                             JSONArray jsonArray,
                                             ApplicationController application,
                                             HttpCallBack listener) {
        ReengAccount mAccount = mAccountBusiness.getCurrentAccount();
        long timestamp = TimeHelper.getCurrentTime();
        String contacts = jsonArray.toString();
        String rawData = mAccount.getJidNumber() + contacts + "Android16187" + mAccount.getToken() + timestamp;
        String security = HttpHelper.encryptDataV2(application, rawData, mAccount.getToken());
        get(UrlConfigHelper.getInstance(application)
                .getUrlConfigOfFile(Config.UrlEnum.GET_CONTACT))
                .putParameter("msisdn", mAccount.getJidNumber())
                .putParameter("contacts", contacts)
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("security", security)
                .withCallBack(listener)
                .execute();
    }


    /**
     * Same request shape and signature as setInfoAllPhoneNumber, but posted to the ADD_CONTACT
     * URL.
     */
    public void addInfoListPhoneNumber(JSONArray jsonArray,
                                       ApplicationController application,
                                       ReengAccountBusiness mAccountBusiness,
                                       HttpCallBack listener) {
        String urlAddContact = UrlConfigHelper.getInstance(application)
                .getUrlConfigOfFile(Config.UrlEnum.ADD_CONTACT);
        long timestamp = TimeHelper.getCurrentTime();
        String contacts = jsonArray.toString();
        ReengAccount mAccount = mAccountBusiness.getCurrentAccount();
        String msisdn = mAccount.getJidNumber();
        int desktop = application.getReengAccountBusiness().getUsingDesktop();
        String token = mAccount.getToken();
        String rawData = msisdn + contacts + "Android16187" + desktop + token + timestamp;
        String security = HttpHelper.encryptDataV2(application, rawData, mAccount.getToken());
        post(urlAddContact)
                .putParameter("msisdn", mAccount.getJidNumber())
                .putParameter("contacts", contacts)
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("security", security)
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("desktop", String.valueOf(application.getReengAccountBusiness().getUsingDesktop()))
                .withCallBack(listener)
                .execute();
    }

    /**
     * Posts the numbers to the REMOVE_CONTACT URL. It signs the same pieces as the add call,
     * reading the desktop flag inline instead of through a local.
     */
    public void removeInfoListPhoneNumber(JSONArray jsonArray,
                                          ApplicationController application,
                                          ReengAccountBusiness mAccountBusiness,
                                          HttpCallBack listener) {
        String urlRemoveContact = UrlConfigHelper.getInstance(application)
                .getUrlConfigOfFile(Config.UrlEnum.REMOVE_CONTACT);
        long timestamp = TimeHelper.getCurrentTime();
        String contacts = jsonArray.toString();
        ReengAccount mAccount = mAccountBusiness.getCurrentAccount();
        String rawData = mAccount.getJidNumber() + contacts + "Android16187"
                + application.getReengAccountBusiness().getUsingDesktop() + mAccount.getToken() + timestamp;
        String security = HttpHelper.encryptDataV2(application, rawData, mAccount.getToken());
        post(urlRemoveContact)
                .putParameter("msisdn", mAccount.getJidNumber())
                .putParameter("contacts", contacts)
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("security", security)
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("desktop", String.valueOf(application.getReengAccountBusiness().getUsingDesktop()))
                .withCallBack(listener)
                .execute();
    }

    /**
     * Fetches the block list from GET_BLOCKLIST_V5. Only the number, "Android", the token and the
     * timestamp are signed, and no revision is sent.
     */
    public void getBlockListV5(ApplicationController application,
                               ReengAccountBusiness mAccountBusiness,
                               HttpCallBack listener) {
        long timeStamp = TimeHelper.getCurrentTime();
        String rawData = mAccountBusiness.getJidNumber() + "Android"
                + mAccountBusiness.getToken() + timeStamp;
        String securityTimeStamp = HttpHelper.encryptDataV2(application, rawData, mAccountBusiness.getToken());
        get(UrlConfigHelper.getInstance(application)
                .getUrlConfigOfFile(Config.UrlEnum.GET_BLOCKLIST_V5))
                .putParameter("msisdn", mAccountBusiness.getJidNumber())
                .putParameter("clientType", "Android")
                .putParameter("timestamp", String.valueOf(timeStamp))
                .putParameter("security", securityTimeStamp)
                .withCallBack(listener)
                .execute();
    }

    /**
     * Posts the block list string as given, with no parsing, to SET_BLOCKLIST_V5 together with the
     * language, region and desktop flag.
     */
    public void handleBlockNumbers(String blocks,
                                         ApplicationController application,
                                         ReengAccountBusiness mAccountBusiness,
                                         HttpCallBack listener) {
        String urlhandleBlock = UrlConfigHelper.getInstance(application)
                .getUrlConfigOfFile(Config.UrlEnum.SET_BLOCKLIST_V5);
        long timestamp = TimeHelper.getCurrentTime();
        String msisdnEnc = mAccountBusiness.getJidNumber();
        String token = mAccountBusiness.getToken();
        // Here the revision sits after the block list rather than after the client type. The order
        // is number, "Android", blocks, "16187", language, region, desktop, token, timestamp. Each
        // value sent as a parameter must match the one in this string.
        String security = msisdnEnc + "Android"
                + blocks + "16187"
                + application.getReengAccountBusiness().getCurrentLanguage()
                + application.getReengAccountBusiness().getRegionCode() + application.getReengAccountBusiness().getUsingDesktop() + token + timestamp;
        String securityRequest = HttpHelper.encryptDataV2(application, security, token);
        post(urlhandleBlock)
                .putParameter("msisdn", msisdnEnc)
                .putParameter("blocklist", blocks)
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("clientType", "Android")
                .putParameter("security", securityRequest)
                .putParameter("languageCode", application.getReengAccountBusiness().getCurrentLanguage())
                .putParameter("countryCode", application.getReengAccountBusiness().getRegionCode())
                .putParameter("revision", "16187")
                .putParameter("desktop", String.valueOf(application.getReengAccountBusiness().getUsingDesktop()))
                .withCallBack(listener)
                .execute();
    }

    /**
     * Queries the relationship status between the account and otherNumber on the onMedia domain.
     * All four values go into the query string instead of going through putParameter.
     */
    public void getSocialDetail(String otherNumber,
                                ApplicationController application,
                                ReengAccountBusiness mAccountBusiness,
                                HttpCallBack listener) {
        long timestamp = TimeHelper.getCurrentTime();
        String msisdn_request = mAccountBusiness.getJidNumber();
        String rawData = msisdn_request + otherNumber + mAccountBusiness.getToken() + timestamp;
        String securityTimeStamp = HttpHelper.encryptDataV2(application, rawData, mAccountBusiness.getToken());
        // The signature is URL-encoded before it is placed into the query string, just as the two
        // numbers are in the format call below.
        securityTimeStamp = HttpHelper.EncoderUrl(securityTimeStamp);
        // Positional placeholders: 1 is the own number, 2 is the other number, 3 is the raw
        // timestamp and 4 is the encoded signature.
        String url = UrlConfigHelper.getInstance(application).getDomainOnMedia() + "/onMediaBackendBiz/onmedia/relationship/status?msisdn=%1$s&otherMsisdn=%2$s&timestamp=%3$s&security=%4$s";
        url = String.format(url, HttpHelper.EncoderUrl(msisdn_request), HttpHelper.EncoderUrl(otherNumber), timestamp, securityTimeStamp);
        get(url).withCallBack(listener).execute();
    }

    /**
     * Posts a friend action to the caller-supplied url. The action value decides which fields are
     * signed and sent. For action 0, the requestor name, requested name and source are both signed
     * and sent, and userInfo is sent. For action 2, only userInfo is added, and it is not part of
     * the signature. Any other action sends just the numbers, timestamp and security.
     */
    public void requestSocialFriend(String otherMsisdn,
                                    String otherName,
                                    String url,
                                    String userInfo,
                                    int source,
                                    int action,
                                    ApplicationController application,
                                    String rowIdRequest,
                                    HttpCallBack listener) {
        ReengAccountBusiness mAccountBusiness = application.getReengAccountBusiness();
        long timestamp = TimeHelper.getCurrentTime();
        StringBuilder sb = new StringBuilder();
        sb.append(mAccountBusiness.getJidNumber());
        sb.append(otherMsisdn);
        // action 0 also signs and sends both names and the source
        if (action == 0) {
            sb.append(mAccountBusiness.getUserName());
            sb.append(otherName);
            sb.append(source);
        }
        sb.append(mAccountBusiness.getToken());
        sb.append(timestamp);
        String rawData = sb.toString();
        String securityTimeStamp = HttpHelper.encryptDataV2(application, rawData, mAccountBusiness.getToken());
        // Besides the body parameters, these headers carry the sec-api value, language, region and
        // app uuid from the inherited account business.
        Http.Builder builder = post(url)
                .putParameter("msisdn", mAccountBusiness.getJidNumber())
                .putParameter("otherMsisdn", otherMsisdn)
                .putHeader("sec-api", getReengAccountBusiness().getKakoakApi())
                .putHeader("languageCode", getReengAccountBusiness().getCurrentLanguage())
                .putHeader("countryCode", getReengAccountBusiness().getRegionCode())
                .putHeader("uuid", Utilities.getUuidApp());
        // Must test the same condition as the signing block above so that the sent names and
        // source match what was signed.
        if (action == 0) {
            builder.putParameter("requestorName", mAccountBusiness.getUserName());
            builder.putParameter("requestedName", otherName);
            builder.putParameter("source", String.valueOf(source));
        }
        builder.putParameter("timestamp", String.valueOf(timestamp));
        builder.putParameter("security", securityTimeStamp);
        // Skipped when null, empty or exactly "_".
        if (!TextUtils.isEmpty(rowIdRequest) && !"_".equals(rowIdRequest)) {
            builder.putParameter("rowIdRequest", rowIdRequest);
        }
        // userInfo goes out only for actions 0 and 2 and never enters the signed string, so
        // changing it does not change the security value.
        if (action == 0
                || action == 2) {
            builder.putParameter("userInfo", userInfo);
        }
        builder.withCallBack(listener).execute();
    }

    /**
     * Fetches a fortune result for two birthdays from GET_FORTUNE. The own birthday string comes
     * from the current account and the friend's from the caller, and both are signed between the
     * numbers and the token.
     */
    public void getDivineDetail(String otherNumber,
                                String friendSign,
                                ApplicationController application,
                                ReengAccountBusiness mAccountBusiness,
                                HttpCallBack listener) {
        long timestamp = TimeHelper.getCurrentTime();
        String msisdn_request = mAccountBusiness.getJidNumber();
        String mySign = mAccountBusiness.getCurrentAccount().getBirthdayString();
        String rawData = mAccountBusiness.getJidNumber() + otherNumber +
                mySign + friendSign + mAccountBusiness.getToken() + timestamp;
        String securityTimeStamp = HttpHelper.encryptDataV2(application, rawData, mAccountBusiness.getToken());
        get(UrlConfigHelper.getInstance(application)
                .getUrlConfigOfFile(Config.UrlEnum.GET_FORTUNE))
                .putParameter("msisdn", msisdn_request)
                .putParameter("msisdnFriend", otherNumber)
                .putParameter("birthday_msisdn", mySign)
                .putParameter("birthday_friend", friendSign)
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("security", securityTimeStamp)
                .withCallBack(listener)
                .execute();
    }


    /**
     * The GET_PROFILE_URL value is used as a format string. The arguments go in positionally as
     * encoded own number, encoded security, timestamp and encoded other number. The signature
     * comes from HttpHelper.encryptDataProfile rather than from a concatenated string.
     */
    public void getProfileFromNumber(String otherNumber, ReengAccount mAccount,
                                     ApplicationController application,
                                     HttpCallBack listener) {
        String urlGetProfile = UrlConfigHelper.getInstance(application)
                .getUrlConfigOfFile(Config.UrlEnum.GET_PROFILE_URL);
        long timestamp = TimeHelper.getCurrentTime();
        String security = HttpHelper.encryptDataProfile(application, mAccount.getJidNumber(), mAccount.getToken(), timestamp, otherNumber);
        String url = String.format(urlGetProfile, HttpHelper.EncoderUrl(mAccount.getJidNumber()),
                HttpHelper.EncoderUrl(security),
                String.valueOf(timestamp),
                HttpHelper.EncoderUrl(otherNumber));
        get(url).withCallBack(listener).execute();
    }

    /**
     * Requests the call-out balance from the file domain. The call-out state, "Android16187",
     * language and region are signed between the number and the token.
     */
    public void getRemainTime(ApplicationController application, HttpCallBack listener) {
        ReengAccount account = application.getReengAccountBusiness().getCurrentAccount();
        long textTime = TimeHelper.getCurrentTime();
        int canUseCallOut = application.getReengAccountBusiness().getCallOutState();
        long timestamp = TimeHelper.getCurrentTime();
        // The signed timestamp here is the second TimeHelper reading, while the timestamp
        // parameter below sends textTime, the first reading.
        String rawData = application.getReengAccountBusiness().getJidNumber() + canUseCallOut
                + "Android16187"
                + application.getReengAccountBusiness().getCurrentLanguage()
                + application.getReengAccountBusiness().getRegionCode()
                + application.getReengAccountBusiness().getToken() + timestamp;
        String security = HttpHelper.encryptDataV2(application, rawData, account.getToken());
        get(UrlConfigHelper.getInstance(application).getDomainFile() + "/LordeNixAPI/callout/getBalance")
                .putParameter("msisdn", account.getJidNumber())
                .putParameter("callout", String.valueOf(canUseCallOut))
                .putParameter("languageCode", application.getReengAccountBusiness().getCurrentLanguage())
                .putParameter("countryCode", application.getReengAccountBusiness().getRegionCode())
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("timestamp", String.valueOf(textTime))
                .putParameter("security", security)
                .withCallBack(listener)
                .execute();
    }

    /**
     * Gets the remaining call-out allowance from CALL_SUBSCRIPTION_GET_REMAIN. Only the number,
     * the call-out state, the token and the timestamp are signed.
     */
    public void requestGetCallOutRemain(ApplicationController application,
                                        HttpCallBack listener) {
        ReengAccount account = application.getReengAccountBusiness().getCurrentAccount();
        long textTime = TimeHelper.getCurrentTime();
        int canUseCallOut = application.getReengAccountBusiness().getCallOutState();
        long timestamp = TimeHelper.getCurrentTime();
        // This signature uses the timestamp local, while the request sends textTime.
        String rawData = account.getJidNumber() + canUseCallOut
                + application.getReengAccountBusiness().getToken() + timestamp;
        String securityTimeStamp = HttpHelper.encryptDataV2(application, rawData, account.getToken());
        get(UrlConfigHelper.getInstance(application)
                .getUrlConfigOfFile(Config.UrlEnum.CALL_SUBSCRIPTION_GET_REMAIN))
                .putParameter("msisdn", account.getJidNumber())
                .putParameter("callout", String.valueOf(canUseCallOut))
                .putParameter("timestamp", String.valueOf(textTime))
                .putParameter("security", securityTimeStamp)
                .withCallBack(listener)
                .execute();
    }

    /**
     * Posts a call-out request for a destination contact. Parameter order in the body does not
     * matter, but the signed order is number, destination, name, call-out state, source, operator,
     * token, timestamp.
     */
    public void requestSetCallOutFromCalloutGuide(ApplicationController application,
                                                  String destination,
                                                  String destName,
                                                  String source,
                                                  HttpCallBack listener) {
        ReengAccount account = application.getReengAccountBusiness().getCurrentAccount();
        long timestamp = TimeHelper.getCurrentTime();
        int canUseCallOut = application.getReengAccountBusiness().getCallOutState();
        String rawData = account.getJidNumber() + destination + destName//contact_name
                + canUseCallOut + source//src
                + application.getReengAccountBusiness().getOperator()
                + account.getToken() + timestamp;
        String securityTimeStamp = HttpHelper.encryptDataV2(application, rawData, account.getToken());
        post(UrlConfigHelper.getInstance(application)
                .getUrlConfigOfFile(Config.UrlEnum.CALL_SUBSCRIPTION_SET_FREE_FROM_CALLOUTGUIDE))
                .putParameter("msisdn", account.getJidNumber())
                .putParameter("contact", destination)
                .putParameter("callout", String.valueOf(canUseCallOut))
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("currOperator", application.getReengAccountBusiness().getOperator())
                .putParameter("security", securityTimeStamp)
                .putParameter("src", source)
                .putParameter("contact_name", destName)
                .withCallBack(listener)
                .execute();
    }

    /**
     * Fetches a group document by item id. The GET_GROUP_DOCUMENT value is a format string filled
     * with encoded number, encoded item id, timestamp and signature in that order.
     */
    public void requestData(ApplicationController application,
                            String itemId,
                            HttpCallBack listener) {
        ReengAccountBusiness mAccountBusiness = application.getReengAccountBusiness();
        long timestamp = TimeHelper.getCurrentTime();
        int canUseCallOut = application.getReengAccountBusiness().getCallOutState();
        long timeStamp = TimeHelper.getCurrentTime();
        String rawData = mAccountBusiness.getJidNumber() + itemId
                + mAccountBusiness.getToken() + timestamp;
        String securityTimeStamp = HttpHelper.encryptDataV2(application, rawData, mAccountBusiness.getToken());
        String msisdn = HttpHelper.EncoderUrl(mAccountBusiness.getJidNumber());
        String api_url = UrlConfigHelper.getInstance(application).getUrlConfigOfFile(Config.UrlEnum.GET_GROUP_DOCUMENT);
        // The signature is inserted without URL encoding, unlike the number and item id.
        api_url = String.format(api_url, msisdn, HttpHelper.EncoderUrl(itemId), String.valueOf(timestamp), securityTimeStamp);
        get(api_url).withCallBack(listener).execute();
    }

    /**
     * Loads the sticker collection. It sends a request only when the account is valid and the
     * device has internet. Otherwise it returns without calling the listener at all.
     */
    public void getStickerCollectionFromServer(ApplicationController app,
                                               HttpCallBack listener) {
        ReengAccountBusiness accountBusiness = app.getReengAccountBusiness();
        if (accountBusiness.isValidAccount() && NetworkHelper.isConnectInternet(app)) {
            ReengAccount currentAccount = accountBusiness.getCurrentAccount();
            final String msisdn = HttpHelper.EncoderUrl(currentAccount.getJidNumber());
            final long timeStamp = TimeHelper.getCurrentTime();
            // Uses HttpHelper.encryptData with number, token and timestamp instead of a
            // concatenated V2 string. The result is URL-encoded because it is placed directly into
            // the formatted URL.
            final String security = HttpHelper.EncoderUrl(HttpHelper.encryptData(app,
                    currentAccount.getJidNumber(),
                    currentAccount.getToken(),timeStamp));
            String api_url = UrlConfigHelper.getInstance(app).getUrlConfigOfFile(Config.UrlEnum.GET_ALL_STICKER);
            // Format arguments in order: encoded number, timestamp, encoded signature and the
            // account's region code.
            api_url = String.format(api_url, msisdn, String.valueOf(timeStamp), security, currentAccount.getRegionCode());
            get(api_url).withCallBack(listener).execute();
        }
    }

    /**
     * Posts a notification on/off status for the owner code. It sends no timestamp or security
     * value and reads the number fresh rather than from the field.
     */
    public void blockAndUnblockNotification(String ownerCode, String status, HttpCallBack listener) {
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        post(ConfigLocalized.DOMAIN_KAKOAK_API, API_BLOCK_UNBLOCK_NOTIFICATION)
                .putParameter("msisdn", msisdn)
                .putParameter("oa_id", ownerCode)
                .putParameter("status", status)
                .withCallBack(listener)
                .execute();
    }

    /**
     * Reads the notification setting for the owner code with an unsigned GET, reading the number
     * the same way as blockAndUnblockNotification.
     */
    public void getStateNotification(String ownerCode, HttpCallBack listener) {
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        get(ConfigLocalized.DOMAIN_KAKOAK_API, API_STATE_NOTIFICATION)
                .putParameter("msisdn", msisdn)
                .putParameter("oa_id", ownerCode)
                .withCallBack(listener)
                .execute();
    }

    /**
     * Asks the server to restore a message identified by its sender, receiver and packet id. The
     * signature covers those three values, the type, "Android16187", language, region, desktop
     * flag, token and timestamp, in that order.
     */
    public void restoreReengMessage(ReengMessage message, String type, HttpCallBack listener) {
        long timeStamp = TimeHelper.getCurrentTime();
        ReengAccountBusiness mAccountBusiness = application.getReengAccountBusiness();
        String from = message.getSender();
        String to = message.getReceiver();
        String msg_id = message.getPacketId();
        // from and to come from the message, not the account, so the signed values follow the
        // message's direction.
        String request = from + to + msg_id + type + "Android16187"
                + application.getReengAccountBusiness().getCurrentLanguage()
                + application.getReengAccountBusiness().getRegionCode()
                + application.getReengAccountBusiness().getUsingDesktop()
                + mAccountBusiness.getToken() + timeStamp;
        String security = HttpHelper.encryptDataV2(application ,request,mAccountBusiness.getToken());
        Log.e("restoreMessage", "packetId" + message.getPacketId());
        post(ConfigLocalized.DOMAIN_KAKOAK_API, RESTORE_MESSAGE)
                .putParameter("from", message.getSender())
                .putParameter("to", message.getReceiver())
                .putParameter("msgid", message.getPacketId())
                .putParameter("type", type)
                .putParameter("timestamp", String.valueOf(timeStamp))
                .putParameter("security", security)
                .putParameter("languageCode", application.getReengAccountBusiness().getCurrentLanguage())
                .putParameter("countryCode", application.getReengAccountBusiness().getRegionCode())
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("desktop", String.valueOf(application.getReengAccountBusiness().getUsingDesktop()))
                .withCallBack(listener)
                .execute();
    }

    /**
     * Requests the first page of stories, always page 0 with size 100. Every story method signs
     * only the captured number, the token and a timestamp from System.currentTimeMillis.
     */
    public void getStoryList(HttpCallBack listener) {
        String token = application.getReengAccountBusiness().getToken();
        long timestamp = System.currentTimeMillis();
        String rawData = msisdn + token + timestamp;
        String securityTimeStamp = HttpHelper.encryptDataV2(application, rawData, application.getReengAccountBusiness().getToken());
        // Throws NullPointerException before any request is built if the signature comes back
        // null, so the listener is not called in that case.
        Objects.requireNonNull(securityTimeStamp);
        get(ConfigLocalized.DOMAIN_KAKOAK_API, STORY_GET_LIST)
                .putParameter("msisdn", msisdn)
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("security", securityTimeStamp)
                .putParameter("page", "0")
                .putParameter("size", "100")
                .withCallBack(listener)
                .execute();
    }

    /**
     * Lists viewers of the story with the given file id under the key file_id. The signature does
     * not cover the file id.
     */
    public void getStoryViewerList(String fileId, HttpCallBack listener) {
        String token = application.getReengAccountBusiness().getToken();
        long timestamp = System.currentTimeMillis();
        String rawData = msisdn + token + timestamp;
        String securityTimeStamp = HttpHelper.encryptDataV2(application, rawData, application.getReengAccountBusiness().getToken());
        Objects.requireNonNull(securityTimeStamp);
        get(ConfigLocalized.DOMAIN_KAKOAK_API, STORY_GET_LIST_VIEWER)
                .putParameter("msisdn", msisdn)
                .putParameter("file_id", fileId)
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("security", securityTimeStamp)
                .withCallBack(listener)
                .execute();
    }

    /**
     * Posts a removal for the story with the given file id. The signature does not include the id,
     * as in the other story calls.
     */
    public void deleteStoryItem(String fileId, HttpCallBack listener) {
        String token = application.getReengAccountBusiness().getToken();
        long timestamp = System.currentTimeMillis();
        String rawData = msisdn + token + timestamp;
        String securityTimeStamp = HttpHelper.encryptDataV2(application, rawData, application.getReengAccountBusiness().getToken());
        Objects.requireNonNull(securityTimeStamp);
        post(ConfigLocalized.DOMAIN_KAKOAK_API, STORY_DELETE_ITEM)
                .putParameter("msisdn", msisdn)
                .putParameter("file_id", fileId)
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("security", securityTimeStamp)
                .withCallBack(listener)
                .execute();
    }

    /**
     * Marks a story as viewed. Unlike the viewer and delete calls, the id is sent under the key
     * fileID.
     */
    public void markViewStoryItem(String fileId, HttpCallBack listener) {
        String token = application.getReengAccountBusiness().getToken();
        long timestamp = System.currentTimeMillis();
        String rawData = msisdn + token + timestamp;
        String securityTimeStamp = HttpHelper.encryptDataV2(application, rawData, application.getReengAccountBusiness().getToken());
        Objects.requireNonNull(securityTimeStamp);
        post(ConfigLocalized.DOMAIN_KAKOAK_API, STORY_MARK_VIEW_STORY_ITEM)
                .putParameter("msisdn", msisdn)
                .putParameter("fileID", fileId)
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("security", securityTimeStamp)
                .withCallBack(listener)
                .execute();
    }

    /**
     * Checks whether a story exists by sending the given value as file_id, with no number,
     * timestamp or security.
     */
    public void checkStory(String url, HttpCallBack listener) {
        get(ConfigLocalized.DOMAIN_KAKOAK_API, STORY_CHECK_EXIST)
                .putParameter("file_id", url)
                .withCallBack(listener)
                .execute();
    }

    /**
     * Searches users by keyword. The skip value is signed after the keyword and sent as the page
     * parameter.
     */
    public void searchUserLordeNix(String keyword, int skip, ApplicationController applicationController, ReengAccountBusiness accountBusiness, HttpCallBack listener) {
        String url = UrlConfigHelper.getInstance(applicationController).getUrlConfigOfFile(Config.UrlEnum.SEARCH_USER_LORDENIX);
        long timestamp = TimeHelper.getCurrentTime();
        String msisdn = accountBusiness.getJidNumber();
        String token = accountBusiness.getToken();
        // Signed order is number, keyword, skip, token, timestamp. Skip is appended as decimal
        // text, so skip 20 adds "20".
        String rawData = msisdn + keyword + skip + token + timestamp;
        String securityTimeStamp = HttpHelper.encryptDataV2(applicationController, rawData, accountBusiness.getToken());
        get(url)
                .putParameter("msisdn", accountBusiness.getJidNumber())
                .putParameter("content", keyword)
                .putParameter("page", String.valueOf(skip))
                .putParameter("timestamp", String.valueOf(timestamp))
                .putParameter("security", securityTimeStamp)
                .withCallBack(listener)
                .execute();
    }
}

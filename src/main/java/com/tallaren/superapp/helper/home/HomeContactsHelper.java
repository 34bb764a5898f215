/*
 * Backs the home contacts screen. It filters local contacts and chat threads in memory, fetches
 * suggested friends, user search results, social friend requests and official accounts from the
 * server, and routes taps on list items to the matching screen. One shared instance, made by
 * getInstance, holds the cached results and two force-update flags that callers set and read.
 * Network calls go through the Volley queue under one tag per request kind, so a new suggest or
 * search call first cancels the pending one of the same kind. Results reach callers through the
 * GetSocialListener and GetSectionOfficialListener callbacks.
 */
package com.tallaren.superapp.helper.home;

import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.OfficerBusiness;
import com.tallaren.superapp.business.StrangerBusiness;
import com.tallaren.superapp.database.model.OfficerAccount;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.database.model.contact.SocialFriendInfo;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.EventOnMediaHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.helper.httprequest.ContactRequestHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.helper.httprequest.InviteFriendHelper;
import com.tallaren.superapp.helper.httprequest.RoomChatRequestHelper;
import com.tallaren.superapp.restful.ResfulString;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeContactsHelper {
    private static final String TAG = "HomeContactsHelper";
    /**
     * Volley tags that group requests, so pending suggest or search calls can be cancelled as a
     * group before a new one is queued.
     */
    private static final String TAG_SUGGEST = "TAG_SUGGEST";
    private static final String TAG_SEARCH_USER = "TAG_SEARCH_USER";
    /**
     * Lazily created single instance; it keeps the application passed on the first call for its
     * whole life.
     */
    private static HomeContactsHelper mInstance;
    /**
     * Last list delivered to getSocialsRequest, empty lists included; getNextSocialRequest reads
     * its first entries.
     */
    private List<SocialFriendInfo> socialsRequest;
    /**
     * Last suggestion list parsed by getSuggestFriend, replaced on each successful response.
     */
    private ArrayList<UserInfo> suggestFriends;
    /**
     * These two flags are only stored and returned here; other code decides when to set and clear
     * them.
     */
    private boolean isForeUpdateHomeSocials = false;
    private boolean isForeUpdateBeRequest = false;
    /**
     * Cache of official accounts, filled only by a non-empty server result, so an empty result
     * leads to a new request next time.
     */
    private List<OfficerAccount> officerAccounts;
    private ApplicationController mApplication;

    private HomeContactsHelper(ApplicationController application) {
        mApplication = application;
    }

    /**
     * Synchronized so two threads racing on the first call cannot create two instances; once
     * created, the argument is ignored.
     */
    public static synchronized HomeContactsHelper getInstance(ApplicationController application) {
        if (mInstance == null) {
            mInstance = new HomeContactsHelper(application);
        }
        return mInstance;
    }

    /**
     * Builds one SocialFriendInfo for each object in the "listStrangerSearch" array; a missing or
     * empty array gives an empty list, and an entry that is not an object throws to the caller's
     * catch.
     */
    private ArrayList<SocialFriendInfo> parserSearchUser(JSONObject jsonObject) throws Exception {

        ArrayList<SocialFriendInfo> listFriends = new ArrayList<>();
        JSONArray array = jsonObject.optJSONArray("listStrangerSearch");
        if (array != null && array.length() > 0) {
            int size = array.length();
            JSONObject object;
            for (int i = 0; i < size; i++) {
                object = array.getJSONObject(i);
                SocialFriendInfo friend = new SocialFriendInfo();
                if (object.has("name")) {
                    friend.setUserName(object.getString("name"));
                    // The display name doubles as the unicode name, since the server entry carries
                    // only one name field.
                    friend.setUserNameUnicode(friend.getUserName());
                }
                String friendJid = object.optString("msisdn");
                friend.setUserFriendJid(friendJid);
                // A local contact is looked up only for a non-empty msisdn; when one is attached,
                // handleItemContactsClick opens contact detail instead of stranger or official
                // detail.
                if (!TextUtils.isEmpty(friendJid)) {
                    PhoneNumber friendPhone = mApplication
                            .getContactBusiness().getPhoneNumberFromNumber(friendJid);
                    friend.setPhoneNumber(friendPhone);
                }
                friend.setUserStatus(object.optString("status"));
                // Fixed values for every result; user type 0 is what makes handleItemContactsClick
                // open stranger detail when no contact is attached.
                friend.setUserLordeNix(1);
                friend.setUserType(0);
                // The null fallback keeps a missing avatar as null rather than an empty string.
                friend.setUserAvatar(object.optString("lastChangeAvatar", null));
                friend.setSocialType(1);
                listFriends.add(friend);
            }
        }
        return listFriends;
    }

    /**
     * Shows a loading dialog, then polls on a background thread every 200 ms until the contact
     * store is ready before uploading; the dialog is hidden in the callbacks of
     * setInfoAllPhoneNumber, not here.
     */
    private void synContactToServer(final BaseSlidingFragmentActivity activity) {
        Log.d(TAG, "init info ");
        final ApplicationController application = (ApplicationController) activity
                .getApplication();
        activity.showLoadingDialog(
                activity.getResources().getString(
                        AppResources.string.setting_sync_contact_content),
                AppResources.string.waiting);
        Thread threadWaitting = new Thread() {
            @Override
            public void run() {
                while (!application.getContactBusiness().isContactReady()) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        // An interrupt is only logged; the loop keeps polling until the contacts
                        // are ready.
                        Log.e(TAG, "InterruptedException", e);
                    }
                }
                // The phone number list must be built before setInfoAllPhoneNumber sends it.
                application.getContactBusiness().initArrayListPhoneNumber();
                setInfoAllPhoneNumber(activity);
            }
        };
        threadWaitting.start();
    }

    /**
     * Drops every queued or running request tagged for user search, so a stale search cannot
     * answer after a newer one starts.
     */
    public void cancelSearchUserMocha() {
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(
                TAG_SEARCH_USER);
    }

    /**
     * The search text is converted to ASCII and split on whitespace, and each word narrows the
     * list further, so every word must match. A contact matches a word when its unicode name, jid
     * number or raw number contains it (case-sensitive String.contains). For "an 09", a contact is
     * kept only if "an" and "09" each appear in one of those fields.
     */
    public ArrayList<PhoneNumber> contactSearchList(String txtSearch, ArrayList<PhoneNumber> list) {
        String terms = TextHelper.getInstant().convertUnicodeToAscci(txtSearch.trim());
        if (terms != null && terms.length() > 0) {
            String[] a = terms.split("\\s+");
            ArrayList<PhoneNumber> listSearchResult = new ArrayList<>(list);
            for (String item : a) {
                if (item.trim().length() > 0) {
                    ArrayList<PhoneNumber> listSearchResultTmp = new ArrayList<>();
                    for (PhoneNumber contact : listSearchResult) {
                        // Entries with no contact id never match and are dropped from the result.
                        if (contact.getContactId() != null) {
                            String name = contact.getNameUnicode();
                            String number = contact.getJidNumber();
                            // A number starting with 0 is also tried with "+84" in place of that
                            // 0, e.g. "0912345678" becomes "+84912345678"; other numbers fall back
                            // to the stored raw number.
                            String rawNumber = number.startsWith("0") ? "+84" + number.substring(1, number.length()) : contact.getRawNumber();
                            if ((name != null && name.contains(item))
                                    || number.contains(item)
                                    || (rawNumber != null && rawNumber.contains(item))) {
                                listSearchResultTmp.add(contact);
                            }
                        }

                    }
                    listSearchResult = listSearchResultTmp;
                }

            }

            // Stable reorder: contacts whose name contains the whole search string come first, the
            // rest follow in their filtered order.
            if (!listSearchResult.isEmpty()) {
                ArrayList<PhoneNumber> otherResult = new ArrayList<>();
                ArrayList<PhoneNumber> inNameResult = new ArrayList<>();
                for (PhoneNumber contact : listSearchResult) {
                    String name = contact.getNameUnicode();
                    // This compares against the full terms string, spaces included, so "van an"
                    // ranks only names holding "van an" in that order.
                    if (name != null && name.contains(terms)) {
                        inNameResult.add(contact);
                    } else {
                        otherResult.add(contact);
                    }
                }
                inNameResult.addAll(otherResult);
                listSearchResult = inNameResult;
            }
            return listSearchResult;
        } else {
            // Blank search text returns the caller's own list instance, not a copy.
            return list;
        }
    }

    /**
     * Returns at most the first three cached requests as a subList view backed by socialsRequest;
     * five cached entries give entries 0 to 2, and nothing cached gives null.
     */
    public List<SocialFriendInfo> getNextSocialRequest() {
        if (socialsRequest != null) {
            int length = socialsRequest.size();
            if (length > 0) {
                if (length > 3)
                    length = 3;
                return socialsRequest.subList(0, length);
            }
        }
        return null;
    }

    /**
     * A cache hit answers synchronously, without a request. Otherwise the server is asked, and an
     * empty result calls neither listener method.
     */
    public void getOfficialAccounts(final GetSectionOfficialListener listener) {
        if (officerAccounts != null && !officerAccounts.isEmpty()) {
            listener.onResponse(officerAccounts);
        } else {
            RoomChatRequestHelper roomChatRequestHelper = RoomChatRequestHelper.getInstance(mApplication);
            roomChatRequestHelper.getOfficerAccountFromSv(new OfficerBusiness.RequestOfficerResponseListener() {
                @Override
                public void onResponse(ArrayList<OfficerAccount> result) {
                    // Only a non-empty result is cached and reported, so the next call retries the
                    // server.
                    if (result.size() > 0) {
                        officerAccounts = result;
                        if (null != listener) {
                            listener.onResponse(officerAccounts);
                        }
                    }
                }

                @Override
                public void onError(int error, String errorMsg) {
                    if (null != listener) {
                        // The listener receives the error message, not the numeric error code.
                        listener.onError(errorMsg);
                    }
                }
            }, true, true);
        }
    }

    /**
     * Asks the stranger business for social friend requests with arguments 2 and false, and
     * reports either onResponse or onEmptyList; load-more answers are ignored.
     */
    public void getSocialsRequest(final GetSocialListener<List<SocialFriendInfo>> listener) {
        mApplication.getStrangerBusiness().getSocialFriendRequest(2, false, new StrangerBusiness.onSocialFriendsRequestListener() {
            @Override
            public void onResponse(int newSocialFriend, ArrayList<SocialFriendInfo> list) {
                int size = list.size();
                // Cached before dispatch, so a listener calling getNextSocialRequest already sees
                // the new list, and an empty answer clears old entries.
                socialsRequest = list;
                if (size > 0) {
                    listener.onResponse(list);
                } else {
                    listener.onEmptyList();
                }
            }

            @Override
            public void onError(int errorCode, int mSocialType, boolean isViewMore) {
                listener.onError();
            }

            @Override
            public void onLoadMoreResponse(int socialType, ArrayList<SocialFriendInfo> listNewStranger,
                                           boolean noMoreLoadServer) {
            }
        });
    }

    /**
     * Fails at once through onError when the account is not valid. Otherwise it cancels any
     * pending suggest request and sends a GET whose "security" value comes from encryptDataV2 over
     * a concatenation of the sent values and the login token.
     */
    public void getSuggestFriend(final GetSocialListener<ArrayList<UserInfo>> listener) {
        ApplicationController application = mApplication;
        if (!application.getReengAccountBusiness().isValidAccount()) {
            listener.onError();
            return;
        }

        VolleyHelper.getInstance(application).cancelPendingRequests(
                TAG_SUGGEST);
        // The same timestamp string goes into both the query and the signed string, so the two
        // stay equal.
        final String currentTime = System.currentTimeMillis() + "";
        final ApplicationController mApp = application;
        ReengAccount account = mApp.getReengAccountBusiness().getCurrentAccount();
        final String msisdn = account.getJidNumber();
        final int gender = account.getGender();
        String bithDay = account.getBirthdayString();
        String tokenLogin = account.getToken();

        ResfulString request = new ResfulString(UrlConfigHelper
                .getInstance(mApplication).getDomainOnMedia()
                + "/onMediaBackendBiz/onmedia/relationship/suggest/ct");
        request.addParam("msisdn", account.getJidNumber());
        request.addParam("timestamp", currentTime);
        request.addParam("platform", "Android");
        request.addParam("page", 1);
        request.addParam("revision", "16187");
        request.addParam("gender", account.getGender());
        request.addParam("birthdayStr", account.getBirthdayString());
        // platform + revision + page
        String dataEncrypt = msisdn + "Android" + "16187" + "1"
                + gender + bithDay + tokenLogin + currentTime;
        request.addParam("security", HttpHelper.encryptDataV2(mApplication, dataEncrypt, account.getToken()));
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                request.toString(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The status code is read from the raw response before decryption, unlike
                    // searchUserMocha, which decrypts first and then reads the code.
                    int errorCode = jsonObject.optInt("code");
                    if (errorCode == 200) {
                        ArrayList<UserInfo> list = new ArrayList<>();
                        // Decryption uses the token current at response time, read from the
                        // account business, not the account object captured when the request was
                        // built.
                        String responseBody = HttpHelper.decryptResponse(response, mApplication.getReengAccountBusiness().getToken());
                        // An empty decrypted body counts as an error; onEmptyList is never called
                        // by this method.
                        if (!TextUtils.isEmpty(responseBody)) {
                            JSONArray jsonArray = new JSONArray(responseBody);
                            JSONObject object;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                object = jsonArray.getJSONObject(i);
                                UserInfo userInfo = new UserInfo();
                                userInfo.setAvatar(object.optString("avatar"));
                                userInfo.setName(object.optString("name"));
                                userInfo.setStateLordeNix(object.optInt("isMochaUser"));
                                userInfo.setUser_type(object.optInt("user_type"));
                                userInfo.setMsisdn(object.optString("msisdn"));
                                userInfo.setStatus(object.optString("status"));
                                list.add(userInfo);
                            }
                            suggestFriends = list;
                            listener.onResponse(list);
                        } else {
                            listener.onError();
                        }
                    } else {
                        listener.onError();
                    }
                } catch (Exception e) {
                    // Any parse or decrypt failure is logged and reported as a plain onError.
                    Log.e(TAG, "Exception", e);
                    listener.onError();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "VolleyError", error);
                listener.onError();
            }
        });
        VolleyHelper.getInstance(mApplication).addRequestToQueue(stringRequest,
                TAG_SUGGEST, false);
    }

    /**
     * Only PhoneNumber items react: the user's own number opens their profile, any other number
     * opens contact detail.
     */
    public void handleAvatarContactsClick(
            BaseSlidingFragmentActivity activity, Object obj) {
        if (obj instanceof PhoneNumber) {
            PhoneNumber phoneNumber = (PhoneNumber) obj;
            String msisdn = mApplication.getReengAccountBusiness()
                    .getJidNumber();
            if (msisdn != null && msisdn.equals(phoneNumber.getJidNumber())) {
                NavigateActivityHelper.navigateToMyProfile(activity);
            } else {
                NavigateActivityHelper.navigateToContactDetail(activity, phoneNumber);
            }
        }
    }

    /**
     * Only PhoneNumber items start a call; the call business receives the jid number.
     */
    public void handleCallContactsClick(BaseSlidingFragmentActivity activity, Object obj) {
        if (obj instanceof PhoneNumber) {
            PhoneNumber number = (PhoneNumber) obj;
            mApplication.getCallBusiness().checkAndStartCall(activity, number.getJidNumber());
        }
    }

    /**
     * Dispatches a tapped item by its runtime type: threads open chat, official accounts open
     * their official thread, contacts open chat or an invite popup, search results open contact,
     * stranger or official detail, and UserInfo goes to the media event helper. Null and other
     * types do nothing.
     */
    public void handleItemContactsClick(BaseSlidingFragmentActivity activity, Object obj) {
        if (obj == null) return;
        if (obj instanceof ThreadMessage) {
            NavigateActivityHelper.navigateToChatDetail(activity, (ThreadMessage) obj);
        } else if (obj instanceof OfficerAccount) {
            OfficerAccount account = (OfficerAccount) obj;
            // An official account without a server id is ignored; with one, an existing thread is
            // reused or a new one created before opening chat.
            if (!TextUtils.isEmpty(account.getServerId())) {
                ThreadMessage threadMessage = mApplication.getMessageBusiness().findExistingOrCreateOfficerThread(
                        account.getServerId(), account.getName(), account.getAvatarUrl(), 0);
                NavigateActivityHelper.navigateToChatDetail(activity, threadMessage);
            }
        } else if (obj instanceof PhoneNumber) {
            PhoneNumber phoneNumber = (PhoneNumber) obj;
            // Entries without a contact id do nothing, matching the contact search, which drops
            // them too.
            if (phoneNumber.getContactId() == null) return;
            String myNumber = mApplication.getReengAccountBusiness().getJidNumber();
            mApplication.getReengAccountBusiness().getCurrentAccount();
            // Tapping one's own number shows a toast instead of opening a chat with oneself.
            if (myNumber != null && myNumber.equals(phoneNumber.getJidNumber())) {
                activity.showToast(activity.getResources().getString(
                        AppResources.string.msg_not_send_me), Toast.LENGTH_SHORT);
            } else if (phoneNumber.isReeng() || (mApplication.getReengAccountBusiness().isViettel() && phoneNumber.isViettel())) {
                ThreadMessage threadMessage = mApplication.getMessageBusiness().findExistingOrCreateNewThread(phoneNumber.getJidNumber());
                NavigateActivityHelper.navigateToChatDetail(activity, threadMessage);
            } else {
                InviteFriendHelper.getInstance().showRecommendInviteFriendPopup(
                        mApplication, activity, phoneNumber.getName(), phoneNumber.getJidNumber(), false);
            }
        } else if (obj instanceof SocialFriendInfo) {
            SocialFriendInfo socialFriendInfo = (SocialFriendInfo) obj;
            PhoneNumber phoneNumber = socialFriendInfo.getPhoneNumber();
            // A contact attached by parserSearchUser's local lookup wins; without one, user type 0
            // opens stranger detail with -1 as the last argument, and any other type opens
            // official detail by jid.
            if (phoneNumber != null) {
                NavigateActivityHelper.navigateToContactDetail(activity, phoneNumber);
            } else {
                if (socialFriendInfo.getUserType() == 0) {
                    String msisdnStranger = socialFriendInfo.getUserFriendJid();
                    NavigateActivityHelper.navigateToStrangerDetail(activity,
                            mApplication.getStrangerBusiness().getExistStrangerPhoneNumberFromNumber(msisdnStranger),
                            msisdnStranger,
                            socialFriendInfo.getUserName(), socialFriendInfo.getUserAvatar(),
                            socialFriendInfo.getUserStatus(), -1);
                } else {
                    NavigateActivityHelper.navigateToOMOfficialDetail(activity, socialFriendInfo.getUserFriendJid(),
                            socialFriendInfo.getUserName(), socialFriendInfo.getUserAvatar());
                }
            }
        } else if (obj instanceof UserInfo) {
            UserInfo user = (UserInfo) obj;
            EventOnMediaHelper.getInstance(activity).processUserClick(user);
        }
    }

    /**
     * Maps a tapped section header's type to a contact list screen: 1 opens list 3, 3 opens list
     * 4, 2 opens list 6. Type 5, or a header named like the contacts menu string, starts a contact
     * sync instead.
     */
    public void handleSectionContactsClick(BaseSlidingFragmentActivity activity, Object obj) {
        if (obj instanceof PhoneNumber) {
            PhoneNumber phoneNumber = (PhoneNumber) obj;
            if (phoneNumber.getSectionType() == 1) {
                NavigateActivityHelper.navigateToContactList(activity, 3);
            } else if (phoneNumber.getSectionType() == 3) {
                NavigateActivityHelper.navigateToContactList(activity, 4);
            } else if (phoneNumber.getSectionType() == 2) {
                NavigateActivityHelper.navigateToContactList(activity, 6);
            } else if (phoneNumber.getSectionType() == 5
                    || activity.getResources().getString(AppResources.string.menu_contacts).equals(phoneNumber.getName())) {
                // Sync needs a connection, so offline taps only show a toast and never show the
                // loading dialog.
                if (NetworkHelper.isConnectInternet(activity)) {
                    synContactToServer(activity);
                } else {
                    activity.showToast(activity.getResources().getString(AppResources.string.no_connectivity_not_feature), Toast.LENGTH_LONG);
                }
            }
        }
    }

    public boolean isForeUpdateBeRequest() {
        return isForeUpdateBeRequest;
    }

    public boolean isForeUpdateHomeSocials() {
        return isForeUpdateHomeSocials;
    }

    /**
     * Empty text or an invalid account fails at once. Otherwise the previous search is cancelled
     * and a signed GET for page 1 is queued; the whole response is decrypted before its code is
     * read.
     */
    public void searchUserMocha(final String txtSearch, final GetSocialListener<ArrayList<SocialFriendInfo>> listener) {
        if (TextUtils.isEmpty(txtSearch) || !mApplication.getReengAccountBusiness().isValidAccount()) {
            listener.onError();
            return;
        }
        cancelSearchUserMocha();
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.SEARCH_USER_LORDENIX);
        // The same timestamp is both sent and signed, so the two must come from this one value.
        long now = TimeHelper.getCurrentTime();
        String msisdn = mApplication.getReengAccountBusiness().getJidNumber();
        String token = mApplication.getReengAccountBusiness().getToken();
        ResfulString request = new ResfulString(url);
        request.addParam("msisdn", mApplication.getReengAccountBusiness().getJidNumber());
        request.addParam("content", txtSearch);
        request.addParam("page", 1);
        request.addParam("timestamp", now);
        // Signed field order is msisdn, search text, page "1", token, timestamp, matching the
        // parameters added above.
        String raw = msisdn + txtSearch + "1" + token + now;
        request.addParam("security", HttpHelper.encryptDataV2(mApplication, raw, mApplication.getReengAccountBusiness().getToken()));
        Log.i(TAG, "url: " + request.toString());
        StringRequest stringRequest = new StringRequest(Request.Method.GET, request.toString(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // If decryption yields text that is not JSON, the JSONObject constructor throws
                // inside the try and the listener gets onError.
                String responseBody = HttpHelper.decryptResponse(response, mApplication.getReengAccountBusiness().getToken());
                Log.i(TAG, "response: " + responseBody);
                try {
                    JSONObject jsonObject = new JSONObject(responseBody);
                    // A missing code defaults to -1, so an answer without one counts as an error.
                    int errorCode = jsonObject.optInt("code", -1);
                    if (errorCode == 200) {
                        ArrayList<SocialFriendInfo> listFriends = parserSearchUser(jsonObject);
                        listener.onResponse(listFriends);
                    } else {
                        listener.onError();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    listener.onError();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "error: " + error.toString());
                listener.onError();
            }
        });
        VolleyHelper.getInstance(mApplication).addRequestToQueue(stringRequest, TAG_SEARCH_USER, false);
    }

    public void setForeUpdateBeRequest(boolean forceUpdateBeFriend) {
        // Stores a flag that this class never reads itself; isForeUpdateBeRequest only returns it.
        this.isForeUpdateBeRequest = forceUpdateBeFriend;
    }

    public void setForeUpdateHomeSocials(boolean forceUpdateSocialList) {
        // Stores a flag that isForeUpdateHomeSocials returns unchanged; the code here never acts
        // on it.
        this.isForeUpdateHomeSocials = forceUpdateSocialList;
    }

    /**
     * Sends all phone numbers through ContactRequestHelper. Both outcomes hide the loading dialog
     * shown by synContactToServer and toast the result; success also merges the returned contacts,
     * then syncs.
     */
    public void setInfoAllPhoneNumber(final BaseSlidingFragmentActivity activity) {
        ContactRequestHelper contactRequestHelper = ContactRequestHelper.getInstance(mApplication);
        contactRequestHelper.setInfoAllPhoneNumber(new ContactRequestHelper.onResponseSetContactListener() {

            @Override
            public void onResponse(final ArrayList<PhoneNumber> contacts) {
                activity.hideLoadingDialog();
                activity.showToast(activity.getResources().getString(AppResources.string.msg_sync_contact_success), Toast.LENGTH_LONG);
                // Takes the application from the activity, shadowing the field of the same name
                // inside this callback.
                ApplicationController mApplication = (ApplicationController) activity.getApplication();
                // Contact info is merged from the server answer first, so syncContact works on the
                // updated data.
                mApplication.getContactBusiness().updateContactInfo(contacts);
                mApplication.getContactBusiness().syncContact();
            }

            @Override
            public void onError(int errorCode) {
                activity.hideLoadingDialog();
                activity.showToast(activity.getResources().getString(AppResources.string.msg_sync_contact_fail), Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Filters threads word by word like contactSearchList, where every word must match, but
     * without reordering. Thread names are converted to ASCII before comparing, and a null list
     * always yields a new empty list.
     */
    public ArrayList<ThreadMessage> threadSearchList(String txtSearch, ArrayList<ThreadMessage> list) {
        String terms = TextHelper.getInstant().convertUnicodeToAscci(txtSearch.trim());
        if (terms != null && terms.length() > 0) {
            String[] a = terms.split("\\s+");
            ArrayList<ThreadMessage> listSearchResult;
            if (list != null) {
                listSearchResult = new ArrayList<>(list);
            } else {
                listSearchResult = new ArrayList<>();
                return listSearchResult;
            }
            for (String item : a) {
                if (item.trim().length() > 0) {
                    ArrayList<ThreadMessage> listSearchResultTmp = new ArrayList<>();
                    for (ThreadMessage threadMessage : listSearchResult) {
                        String name = mApplication.getMessageBusiness().getThreadName(threadMessage);
                        name = TextHelper.getInstant().convertUnicodeToAscci(name);
                        String number = threadMessage.getNumberSearchGroup();
                        // One-to-one stranger threads (type 0) match only by name; all other
                        // threads also match on their group search number.
                        if (threadMessage.getThreadType() == 0 && threadMessage.isStranger()) {
                            if (name != null && name.contains(item)) {
                                listSearchResultTmp.add(threadMessage);
                            }
                        } else if (((name != null && name.contains(item)) || number.contains(item))) {
                            listSearchResultTmp.add(threadMessage);
                        }
                    }
                    listSearchResult = listSearchResultTmp;
                }
            }
            return listSearchResult;
        } else {
            if (list != null) {
                return list;
            } else
                return new ArrayList<>();
        }
    }

    /**
     * Generic result callback; in the code here, onEmptyList is called only by getSocialsRequest.
     */
    public interface GetSocialListener<T> {
        void onResponse(T object);

        void onError();

        void onEmptyList();
    }

    /**
     * onError receives the server's error message text, despite the parameter name.
     */
    public interface GetSectionOfficialListener {
        void onResponse(List<OfficerAccount> officerAccounts);

        void onError(String code);
    }
}

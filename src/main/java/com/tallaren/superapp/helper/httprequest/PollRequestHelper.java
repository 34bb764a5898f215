package com.tallaren.superapp.helper.httprequest;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.VolleyError;
import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.common.api.ApiCallbackV2;
import com.tallaren.superapp.common.api.BaseApi;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.database.datasource.PollDataSource;
import com.tallaren.superapp.database.model.NonContact;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.PollItem;
import com.tallaren.superapp.database.model.PollObject;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.message.PinMessage;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.ConfigLocalized;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseApi for its post/get request builders, getDomainFile, getReengAccount and the
 * application field, which the V2-style methods use instead of mApplication.
 */
public class PollRequestHelper extends BaseApi {
    private static final String TAG = "PollRequestHelper";
    /**
     * Created on the first getInstance call; later calls return it and ignore their argument.
     */
    private static PollRequestHelper mInstance;
    private ApplicationController mApplication;
    private ReengAccountBusiness mAccountBusiness;
    private Resources mRes;
    /**
     * Poll cache keyed by poll id. It is read on the caller's thread in getPollObjectLocal,
     * written from AsyncTask background threads in the insert/update tasks, and written on the
     * main thread in the local loader's onPostExecute.
     */
    private HashMap<String, PollObject> listPoll;

    /**
     * Private so instances only come from getInstance; account business and resources are captured
     * once here and reused by every text-building method.
     */
    private PollRequestHelper(ApplicationController app) {
        super(app);
        this.mApplication = app;
        mAccountBusiness = app.getReengAccountBusiness();
        mRes = mApplication.getResources();
        listPoll = new HashMap<>();
    }

    /**
     * Synchronized so that two threads making the first call still end up sharing a single
     * instance.
     */
    public static synchronized PollRequestHelper getInstance(ApplicationController controller) {
        if (mInstance == null) {
            mInstance = new PollRequestHelper(controller);
        }
        return mInstance;
    }

    /**
     * Builds the voter summary for a single-choice vote, naming at most two voters and counting
     * the rest. totalVoted can be larger than memberVoted, since the list may hold only some
     * voters. Examples: total 1 gives "X"; total 2 with [X, Y] gives "X and Y"; total 5 with [X,
     * Y] gives "X, Y and 3 others"; total 3 with only [X] gives "X and 2 others". The words come
     * from the text_and, onmedia_other and onmedia_others resources.
     */
    private String getDetailMemberVoted(ArrayList<String> memberVoted, int totalVoted) {
        // A non-positive total or an empty voter list yields an empty string, so the caller's
        // format gets no name.
        if (totalVoted <= 0 || memberVoted.size() <= 0) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            // The first name is capitalised, so the current user shows as "You"; the second name
            // uses the lower-case form.
            String name1 = getName(memberVoted.get(0), true);
            sb.append(name1);
            // With a total of 1 only the first name is shown, even if the list holds more entries.
            if (totalVoted < 2) {
                return sb.toString();
            } else {
                String name2;
                // When just one name is known, every remaining vote is counted as "others": total
                // 2 with [X] becomes "X and 1 other", which picks the singular resource.
                if (memberVoted.size() > 1) name2 = getName(memberVoted.get(1), false);
                else {
                    totalVoted--;
                    sb.append(" ").append(mRes.getString(R.string.text_and)).append(" ").append(totalVoted).append(" ")
                            .append(totalVoted == 1 ? mRes.getString(R.string.onmedia_other) : mRes.getString(R.string
                                    .onmedia_others));
                    return sb.toString();
                }
                // Exactly two votes with two known names are joined by the "and" word, with no
                // count.
                if (totalVoted == 2) {
                    sb.append(" ").append(mRes.getString(R.string.text_and)).append(" ").append(name2);
                    return sb.toString();
                } else {
                    sb.append(", ").append(name2).append(" ").append(mRes.getString(R.string.text_and)).append(" ");
                    // Both named voters are subtracted, so total 4 leaves 2 others and total 3
                    // leaves 1, which picks the singular word.
                    int numberOthers = totalVoted - 2;
                    sb.append(numberOthers).append(" ").append(numberOthers == 1 ? mRes.getString(R.string
                            .onmedia_other) : mRes.getString(R.string.onmedia_others));
                    return sb.toString();
                }
            }
        }
    }

    /**
     * Joins option titles in list order with ", ". For titles A, B and C the result is "A, B, C";
     * a null or empty list gives "".
     */
    private String getDetailOptionVote(ArrayList<PollItem> listPollItem) {
        if (listPollItem == null || listPollItem.isEmpty()) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(listPollItem.get(0).getTitle());
            int size = listPollItem.size();
            if (size > 1) {
                for (int i = 1; i < size; i++) {
                    sb.append(", ").append(listPollItem.get(i).getTitle());
                }
            }
            return sb.toString();
        }
    }

    /**
     * Produces JSON array text such as ["a","b"]. A null or empty list gives "" rather than "[]",
     * and the same string is used both in the signed text and as the request parameter, so the two
     * stay consistent.
     */
    private String getJsonFromArrayString(ArrayList<String> array) {
        if (array == null || array.isEmpty()) {
            return "";
        } else {
            JSONArray jsonArray = new JSONArray();
            for (String string : array) {
                jsonArray.put(string);
            }
            return jsonArray.toString();
        }
    }

    /**
     * Resolves a number to a display name in this order: the logged-in user's own number becomes
     * the "you" resource (capitalised or lower case), then a contact name, then a non-empty
     * non-contact nickname, and finally the number itself. number must be non-null, because equals
     * is called on it.
     */
    private String getName(String number, boolean isCapital) {
        if (number.equals(mAccountBusiness.getJidNumber())) {
            if (isCapital) return mRes.getString(R.string.you);
            else return mRes.getString(R.string.you).toLowerCase();
        } else {
            PhoneNumber phoneNumber = mApplication.getContactBusiness().getPhoneNumberFromNumber(number);
            if (phoneNumber != null) return phoneNumber.getName();
            else {
                NonContact nonContact = mApplication.getContactBusiness().getExistNonContact(number);
                if (nonContact != null && !TextUtils.isEmpty(nonContact.getNickName())) return nonContact
                        .getNickName();
            }
        }
        return number;
    }

    /**
     * Reads the "selected" array, whose entries are objects holding an "optionId". A missing
     * optionId adds an empty string. A missing or empty array gives an empty list, and an entry
     * that is not an object makes getJSONObject throw a JSONException.
     */
    private ArrayList<String> parserListSelected(JSONObject jsonObject) throws JSONException {
        JSONArray jsonArray = jsonObject.optJSONArray("selected");
        ArrayList<String> listSelected = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            int size = jsonArray.length();
            for (int i = 0; i < size; i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                String itemId = object.optString("optionId");

                listSelected.add(itemId);
            }
        }
        return listSelected;
    }

    /**
     * Maps a poll JSON object onto a new PollObject. Defaults apply when keys are absent: choice
     * 1, anonymous 0, enableAddVote 0, expireAt 0, and -1 for both pin and close. Each entry of
     * "options" is handed to PollItem.setJsonObject and added in array order.
     */
    private PollObject parserPollObject(JSONObject jsonObject) throws JSONException {
        PollObject pollObject = new PollObject();
        pollObject.setPollId(jsonObject.optString("id", ""));
        pollObject.setTitle(jsonObject.optString("title", ""));
        pollObject.setCreator(jsonObject.optString("creator", ""));
        pollObject.setChoice(jsonObject.optInt("choice", 1));
        pollObject.setAnonymous(jsonObject.optInt("anonymous", 0));
        pollObject.setEnableAddVote(jsonObject.optInt("enableAddVote", 0));
        // A missing createdAt falls back to the device's current time, so two parses of the same
        // JSON without that key give different values.
        pollObject.setCreatedAt(jsonObject.optLong("createdAt", System.currentTimeMillis()));
        pollObject.setExpireAt(jsonObject.optLong("expireAt", 0));
        ArrayList<String> listSelected = parserListSelected(jsonObject);
        pollObject.setListSelected(listSelected);
        pollObject.setPinStatus(jsonObject.optInt("pin", -1));
        pollObject.setClose(jsonObject.optInt("close", -1));

        // A missing or empty "options" array leaves the poll with whatever item list PollObject
        // starts with.
        JSONArray jsonArrayOption = jsonObject.optJSONArray("options");
        if (jsonArrayOption != null && jsonArrayOption.length() > 0) {
            int size = jsonArrayOption.length();
            for (int i = 0; i < size; i++) {
                JSONObject object = jsonArrayOption.getJSONObject(i);
                PollItem item = new PollItem();
                item.setJsonObject(object);
                pollObject.addPollItem(item);
            }
        }
        return pollObject;
    }

    /**
     * Asks the server to add options to a poll. roomIdList is sent as "options" and
     * roomIdListDelete as "newOptions", both serialized with Gson. On a 200 reply the returned
     * poll is merged with isAdd true, which appends the returned items to the stored poll.
     */
    public void addMoreV2(String groupId, String pollId, ArrayList<String> roomIdList, ArrayList<String>
            roomIdListDelete, ApiCallbackV2<PollObject> apiCallback) {
        String currentTime = String.valueOf(System.currentTimeMillis());
        String domain = getDomainFile();
        // get msisdn of user who login
        ReengAccount currentAccount = getReengAccount();

        // Gson turns an empty list into "[]" and a null list into "null". This differs from
        // getJsonFromArrayString, which returns "".
        String stringOldOptionIds = application.getGson().toJson(roomIdList);
        String stringNewOptionIds = application.getGson().toJson(roomIdListDelete);
        //encrypt security.
        String security = HttpHelper.encryptDataV2(application, currentAccount.getJidNumber() + pollId
                + groupId + stringOldOptionIds + stringNewOptionIds + "Android16187"
                + currentAccount.getToken() + currentTime, currentAccount.getToken());

        // The URL comes from the inherited getDomainFile rather than UrlConfigHelper, unlike the
        // Volley-based methods.
        String url = domain + "/RingMeAPI/poll/addMore/V2";
        post(url)
                .putParameter("msisdn", currentAccount.getJidNumber())
                .putParameter("pollId", pollId)
                .putParameter("groupId", groupId)
                .putParameter("options", stringOldOptionIds)
                .putParameter("newOptions", stringNewOptionIds)
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("timestamp", currentTime)
                .putParameter("security", security)
                .withCallBack(new HttpCallBack() {
                    @Override
                    public void onSuccess(String data) throws JSONException {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.optInt("code");
                        JSONObject dataJson = jsonObject.optJSONObject("data");
                        if (code == 200 && dataJson != null) {
                            PollObject pollObject = parserPollObject(dataJson);
                            // Passes threadId -1 and the current user's number as the voter to
                            // strip during merging; with isAdd true that number is not used,
                            // because items are only appended.
                            insertOrUpdatePartOrGetPollObject(pollObject.getPollId(), dataJson.toString(), -1,
                                    mApplication.getReengAccountBusiness().getJidNumber(), true);
                            apiCallback.onSuccess("", pollObject);
                        } else {
                            // optInt returns 0 when "code" is absent or not numeric. That case
                            // reports an empty error string, while any other non-200 code is
                            // reported as its decimal text.
                            if (code != 0) {
                                if (apiCallback != null) {
                                    apiCallback.onError(String.valueOf(code));
                                }
                            } else {
                                if (apiCallback != null) {
                                    apiCallback.onError("");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String s) {
                        // Transport failures hand the builder's message straight to the caller as
                        // the error.
                        super.onFailure(s);
                        if (apiCallback != null) {
                            apiCallback.onError(s);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Forwards the completion signal so the caller can end any loading state
                        // whichever branch ran.
                        super.onCompleted();
                        if (apiCallback != null) {
                            apiCallback.onComplete();
                        }
                    }
                }).execute();
    }  // addmore

    /**
     * Serializes a poll back into the JSON shape that parserPollObject reads; this text is what
     * the merge path writes to the database. Keys not written here (enableAddVote, pin, close) get
     * parserPollObject's defaults of 0, -1 and -1 when the stored text is parsed again.
     */
    public String convertPollObjectToString(PollObject pollObject) throws JSONException {
        JSONObject mainObject = new JSONObject();
        mainObject.put("id", pollObject.getPollId());
        mainObject.put("title", pollObject.getTitle());
        mainObject.put("creator", pollObject.getCreator());
        mainObject.put("choice", pollObject.getChoice());
        mainObject.put("anonymous", pollObject.getAnonymous());
        mainObject.put("createdAt", pollObject.getCreatedAt());
        mainObject.put("expireAt", pollObject.getExpireAt());
        ArrayList<PollItem> listItem = pollObject.getListItems();
        // getListItems must not be null here. The "options" key is left out when there are no
        // items, and the parser then adds none.
        if (listItem.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < listItem.size(); i++) {
                PollItem pollItem = listItem.get(i);
                jsonArray.put(pollItem.toJSonObject());
            }
            mainObject.put("options", jsonArray);
        }
        ArrayList<String> listSelected = pollObject.getListSelected();
        // Each selected id is wrapped as {"optionId": id}, matching what parserListSelected
        // expects.
        if (listSelected.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < listSelected.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("optionId", listSelected.get(i));
                jsonArray.put(object);
            }
            mainObject.put("selected", jsonArray);
        }
        return mainObject.toString();
    }

    /**
     * Creates a poll through a Volley POST. An invalid account or no connection reports -1 at
     * once, without queuing anything. The form body, including the timestamp and signature, is
     * built in getParams, which Volley calls while preparing the request rather than here.
     */
    public void createPoll(final String groupId, final String title, final ArrayList<String> listOption, final
    int choice, final PollRequestListener listener) {
        if (!mAccountBusiness.isValidAccount() || !NetworkHelper.isConnectInternet(mApplication)) {
            listener.onError(-1);
            return;
        }
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum
                .POLL_CREATE);
        Log.d(TAG, "createPoll url: " + url);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "onResponse: createPoll: " + response);
                // code starts at -1, so a reply that fails to parse before "code" is read reports
                // -1, while a later exception reports the code that was read.
                int code = -1;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    code = jsonObject.optInt("code");
                    JSONObject oResult = jsonObject.optJSONObject("data");
                    if (code == 200 && oResult != null) {
                        PollObject pollObject = parserPollObject(oResult);
                        // The created poll goes to the listener without being stored in the map or
                        // the database.
                        listener.onSuccess(pollObject);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    listener.onError(code);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "Error:", volleyError);
                listener.onError(-1);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The timestamp is taken when Volley builds the body. The signed text is account
                // number, title, choice, groupId, the options JSON, token and timestamp, with no
                // client literal, unlike the V2 endpoints.
                long timestamp = TimeHelper.getCurrentTime();
                String optionsString = getJsonFromArrayString(listOption);
                String security = HttpHelper.encryptDataV2(mApplication, mAccountBusiness.getJidNumber
                        () + title + choice + groupId + optionsString + mAccountBusiness.getToken() +
                        timestamp, mAccountBusiness.getToken());
                Map<String, String> params = new HashMap<>();
                params.put("msisdn", mAccountBusiness.getJidNumber());
                params.put("title", title);
                params.put("choice", String.valueOf(choice));
                params.put("groupId", groupId);
                params.put("options", optionsString);
                params.put("timestamp", String.valueOf(timestamp));
                params.put("security", security);
                return params;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(request, TAG, false);
    }

    /**
     * Creates a poll with anonymity, option adding, expiry and pin settings, sending the string
     * arguments as given. The group id is the thread's server id. pin is sent as a parameter but
     * is not part of the signed text, which is account number, groupId, title, anonymous,
     * enableAddVote, expireAt, choice, options JSON, the client literal, token and time.
     */
    public void createPollV3(ThreadMessage threadMessage, String title, ArrayList<String> options, String choice,
                             String anonymous, String enableAddVote, String expireAt, int pin, ApiCallbackV2<PollObject>
                                     apiCallback) {
        String groupId = threadMessage.getServerId();
        String currentTime = String.valueOf(System.currentTimeMillis());
        String domain = getDomainFile();
        // get msisdn of user who login
        ReengAccount currentAccount = getReengAccount();

        // Despite the variable name, this holds the Gson JSON of the new poll's option titles.
        String stringOldOptionIds = application.getGson().toJson(options);

        //encrypt security.
        String security = HttpHelper.encryptDataV2(application, currentAccount.getJidNumber() + groupId
                + title + anonymous + enableAddVote + expireAt + choice + stringOldOptionIds + "Android16187"
                + currentAccount.getToken() + currentTime, currentAccount.getToken());

        String url = domain + "/RingMeAPI/poll/create/v2";
        post(url)
                .putParameter("msisdn", currentAccount.getJidNumber())
                .putParameter("groupId", groupId)
                .putParameter("title", title)
                .putParameter("anonymous", anonymous)
                .putParameter("enableAddVote", enableAddVote)
                .putParameter("expireAt", expireAt)
                .putParameter("choice", choice)
                .putParameter("options", stringOldOptionIds)
                .putParameter("pin", String.valueOf(pin))
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("timestamp", currentTime)
                .putParameter("security", security)
                .withCallBack(new HttpCallBack() {
                    @Override
                    public void onSuccess(String data) throws JSONException {
                        Log.d(TAG, "onResponse: createPoll: " + data);
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.optInt("code");
                        JSONObject dataJson = jsonObject.optJSONObject("data");
                        if (code == 200 && dataJson != null) {
                            PollObject pollObject = parserPollObject(dataJson);
                            // The full reply replaces any stored copy, with threadId -1 passed for
                            // the later thread refresh.
                            insertOrUpdatePollObject(pollObject.getPollId(), dataJson.toString(), -1);
                            // pin 1 makes this poll the thread's pin: a vote-type PinMessage whose
                            // content is the poll title, whose title is the creator and whose
                            // target is the poll id. The thread is then saved through the message
                            // business.
                            if (pin == 1) {
                                PinMessage pinMessage = new PinMessage();
                                pinMessage.setContent(pollObject.getTitle());
                                pinMessage.setTitle(pollObject.getCreator());
                                pinMessage.setTarget(pollObject.getPollId());
                                pinMessage.setType(PinMessage.TypePin.TYPE_VOTE.VALUE);
                                threadMessage.setPinMessage(pinMessage);
                                mApplication.getMessageBusiness().updateThreadMessage(threadMessage);
                            } else if (pin == 0) {
                                if (threadMessage.getPinMessage() != null && pollObject.getPollId().equals
                                        (threadMessage.getPinMessage().getTarget())) {
                                    threadMessage.setPinMessage("");
                                    mApplication.getMessageBusiness().updateThreadMessage(threadMessage);
                                }
                            }
                            apiCallback.onSuccess("", pollObject);
                        } else {
                            if (code != 0) {
                                if (apiCallback != null) {
                                    apiCallback.onError(String.valueOf(code));
                                }
                            } else {
                                if (apiCallback != null) {
                                    apiCallback.onError("");
                                }
                            }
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
                    public void onFailure(String s) {
                        super.onFailure(s);
                        if (apiCallback != null) {
                            apiCallback.onError(s);
                        }
                    }
                }).execute();
    }

    /**
     * Fetches one poll with a GET and stores it with the given threadId; insertOrUpdatePollObject
     * then refreshes that thread once the write succeeds. The signed text is account number,
     * pollId, the client literal, token and time. Callers in this class pass a null callback when
     * using it as a fallback, which is why every callback use is null-checked.
     */
    public void findByIdV2(String pollId, ApiCallbackV2<PollObject> apiCallback, int threadId) {
        String currentTime = String.valueOf(System.currentTimeMillis());
        String domain = getDomainFile();

        // get msisdn of user who login
        ReengAccount currentAccount = getReengAccount();
        String security = HttpHelper.encryptDataV2(application, currentAccount.getJidNumber() + pollId
                + "Android16187" + currentAccount.getToken() + currentTime,
                currentAccount.getToken());

        String url = domain + "/RingMeAPI/poll/find/byId/v2";
        get(url)
                .putParameter("msisdn", currentAccount.getJidNumber())
                .putParameter("pollId", pollId)
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("timestamp", currentTime)
                .putParameter("security", security)
                .withCallBack(new HttpCallBack() {
                    @Override
                    public void onSuccess(String data) throws JSONException {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.optInt("code");
                        JSONObject dataJson = jsonObject.optJSONObject("data");
                        if (code == 200 && dataJson != null) {
                            PollObject pollObject = parserPollObject(dataJson);
                            // Storing a reply whole, rather than merging it, makes this the path
                            // that repairs a local copy that could not be merged.
                            insertOrUpdatePollObject(pollObject.getPollId(), dataJson.toString(), threadId);
                            if (apiCallback != null) {
                                apiCallback.onSuccess("", pollObject);
                            }
                        } else {
                            // Unlike the other V2 methods, every non-200 reply reports an empty
                            // error string without the code.
                            if (apiCallback != null) {
                                apiCallback.onError("");
                            }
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
                    public void onFailure(String s) {
                        super.onFailure(s);
                        if (apiCallback != null) {
                            apiCallback.onError(s);
                        }
                    }
                }).execute();
    }

    /**
     * Builds the chat line for a poll action. pollObject here carries only the items the action
     * touched: no items means a vote was withdrawn, isAddOption means options were added, and
     * otherwise it is a vote. For votes, choice 1 selects the single-vote wording and any other
     * choice the multi-vote wording; anonymous polls replace the actor with the poll_anonymous
     * label in most branches.
     */
    public String getContentMessageActionPoll(PollObject pollObject, String userSent,
                                              boolean isByMe, boolean isAddOption) {
        Log.d(TAG, "getContentMessageActionPoll: " + pollObject.toString());
        // The actor's name is worked out up front: "You" for the current user, otherwise a name
        // resolved from userSent.
        String name = "";
        if (isByMe) {
            name = mRes.getString(R.string.you);
        } else {
            name = this.getName(userSent, true);
        }
        // The withdrawal message uses the actor's name unless the poll is anonymous; that check
        // applies even when isByMe is true.
        if (pollObject.getListItems() == null || pollObject.getListItems().isEmpty()) { // chua vote poll
            if (pollObject.getAnonymous() == 0)  // binh thuong
                return String.format(mRes.getString(R.string.poll_msg_un_vote), name);
            else //ẩn danh
                return String.format(mRes.getString(R.string.poll_msg_un_vote), mRes.getString(R.string.poll_anonymous));
        } else {  // da vote poll
            if (isAddOption) { // them item vote
                ArrayList<PollItem> listAdd = pollObject.getListItems();
                StringBuilder stringBuilder = new StringBuilder();
                boolean isMultiTitle = false;

                // Joins the added titles with ", ". isMultiTitle becomes true once a separator is
                // written, that is for two or more items: [A, B] gives "A, B" and picks
                // poll_msg_add_multi_item_vote.
                for (int i = 0; i < listAdd.size(); i++) {
                    stringBuilder.append(listAdd.get(i).getTitle());
                    if (listAdd.size() > 1 && i < listAdd.size() - 1) {
                        stringBuilder.append(", ");
                        isMultiTitle = true;
                    }
                }

                // When the current user added the options, "You" is shown even on an anonymous
                // poll.
                if (isByMe) {
                    if (!isMultiTitle) {
                        return String.format(mRes.getString(R.string.poll_msg_add_item_vote),
                                mRes.getString(R.string.you),
                                stringBuilder.toString());
                    } else {
                        return String.format(mRes.getString(R.string.poll_msg_add_multi_item_vote),
                                mRes.getString(R.string.you),
                                stringBuilder.toString());
                    }
                } else {
                    if (pollObject.getAnonymous() == 0) {
                        if (!isMultiTitle) {
                            return String.format(mRes.getString(R.string.poll_msg_add_item_vote),
                                    name,
                                    stringBuilder.toString());
                        } else {
                            return String.format(mRes.getString(R.string.poll_msg_add_multi_item_vote),
                                    name,
                                    stringBuilder.toString());
                        }
                    } else { // ẩn danh
                        if (!isMultiTitle) {
                            return String.format(mRes.getString(R.string.poll_msg_add_item_vote),
                                    mRes.getString(R.string.poll_anonymous),
                                    stringBuilder.toString());
                        } else {
                            return String.format(mRes.getString(R.string.poll_msg_add_multi_item_vote),
                                    mRes.getString(R.string.poll_anonymous),
                                    stringBuilder.toString());
                        }

                    }
                }

            } else if (pollObject.getChoice() == 1) { //da vote, bàn chon 1
                // In single-choice mode only the first item in the list is described.
                PollItem itemVoted = pollObject.getListItems().get(0);
                if (isByMe) {
                    return String.format(mRes.getString(R.string.poll_msg_content), mRes.getString(R.string.you), itemVoted.getTitle());
                } else {
                    // For someone else's vote the names come from the item's own voter list and
                    // total, not from userSent. For example, voters [X, me] with a total of 3 read
                    // "X, you and 1 other".
                    ArrayList<String> listMember = itemVoted.getMemberVoted();
                    int countVote = itemVoted.getTotalVoted();
                    if (pollObject.getAnonymous() == 0)
                        return String.format(mRes.getString(R.string.poll_msg_content), getDetailMemberVoted(listMember, countVote), itemVoted.getTitle());
                    else //an danh
                        return String.format(mRes.getString(R.string.poll_msg_content), mRes.getString(R.string
                                .poll_anonymous), itemVoted.getTitle());

                }
            } else { // da vote, ban chon nhiều
                // In multi-choice mode every touched title is listed. Here an anonymous poll hides
                // the actor even when isByMe is true, unlike the add-option branch.
                if (pollObject.getAnonymous() == 0)
                    return String.format(mRes.getString(R.string.poll_multi_msg_content),
                            name,
                            getDetailOptionVote(pollObject.getListItems()));
                else // an danh
                    return String.format(mRes.getString(R.string.poll_multi_msg_content), mRes.getString(R.string
                            .poll_anonymous), getDetailOptionVote(pollObject.getListItems()));
            }
        }
    }

    /**
     * Builds the text preview of a new poll: the title, then one "+ " line per item, using "\n\r"
     * as the separator. Title "Lunch" with items A and B gives "Lunch\n\r\n\r+ A\n\r+ B"; a null
     * poll gives "".
     */
    public String getContentMessageCreatePoll(PollObject pollObject) {
        if (pollObject == null)
            return "";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(pollObject.getTitle());
        stringBuilder.append("\n\r");
        ArrayList<PollItem> listAdd = pollObject.getListItems();
        if (listAdd != null) {
            for (PollItem item : listAdd) {
                stringBuilder.append("\n\r").append("+ ").append(item.getTitle());
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Picks a format resource by statusType: 1 poll_pinned_survey, 0 poll_unpinned_survey, 2
     * poll_pushed_to_top_msg, 3 poll_closed_survey; any other value returns "". The current user
     * is shown as "You". For others, a contact name or non-contact nickname overrides the name
     * argument, the given name is kept only when neither record exists, and an empty result falls
     * back to the number. pollObject is not read.
     */
    public String getContentPollActionFromStatus(int statusType, String number, String name, PollObject pollObject) {
        String message = "";
        if (statusType == 1) {
            if (mApplication.getReengAccountBusiness().getJidNumber().equals
                    (number)) {
                message = String.format(mApplication.getResources().getString(R.string
                        .poll_pinned_survey), mApplication
                        .getResources().getString(R.string
                        .you));
            } else {

                PhoneNumber phoneNumber = mApplication.getContactBusiness()
                        .getPhoneNumberFromNumber(number);
                if (phoneNumber != null)
                    name = phoneNumber.getName();
                else {
                    NonContact nonContact = mApplication.getContactBusiness()
                            .getExistNonContact(number);
                    // The nickname is taken even if it is empty; the emptiness check below then
                    // falls back to the number.
                    if (nonContact != null)
                        name = nonContact.getNickName();
                }
                if (TextUtils.isEmpty(name))
                    name = number;

                message = String.format(mApplication.getResources().getString(R.string
                        .poll_pinned_survey), name);
            }
        } else if (statusType == 0) {
            if (mApplication.getReengAccountBusiness().getJidNumber().equals
                    (number)) {
                message = String.format(mApplication.getResources().getString(R.string
                        .poll_unpinned_survey), mApplication
                        .getResources().getString(R.string
                        .you));
            } else {

                PhoneNumber phoneNumber = mApplication.getContactBusiness()
                        .getPhoneNumberFromNumber(number);
                if (phoneNumber != null)
                    name = phoneNumber.getName();
                else {
                    NonContact nonContact = mApplication.getContactBusiness()
                            .getExistNonContact(number);
                    if (nonContact != null)
                        name = nonContact.getNickName();
                }
                if (TextUtils.isEmpty(name))
                    name = number;

                message = String.format(mApplication.getResources().getString(R.string
                        .poll_unpinned_survey), name);
            }
        } else if (statusType == 2) {
            if (mApplication.getReengAccountBusiness().getJidNumber().equals
                    (number)) {
                message = String.format(mApplication.getResources().getString(R.string
                        .poll_pushed_to_top_msg), mApplication
                        .getResources().getString(R.string
                        .you));
            } else {

                PhoneNumber phoneNumber = mApplication.getContactBusiness()
                        .getPhoneNumberFromNumber(number);
                if (phoneNumber != null)
                    name = phoneNumber.getName();
                else {
                    NonContact nonContact = mApplication.getContactBusiness()
                            .getExistNonContact(number);
                    if (nonContact != null)
                        name = nonContact.getNickName();
                }
                if (TextUtils.isEmpty(name))
                    name = number;

                message = String.format(mApplication.getResources().getString(R.string
                        .poll_pushed_to_top_msg), name);
            }
        } else if (statusType == 3) {
            if (mApplication.getReengAccountBusiness().getJidNumber().equals
                    (number)) {
                message = String.format(mApplication.getResources().getString(R.string
                        .poll_closed_survey), mApplication
                        .getResources().getString(R.string
                        .you));
            } else {

                PhoneNumber phoneNumber = mApplication.getContactBusiness()
                        .getPhoneNumberFromNumber(number);
                if (phoneNumber != null)
                    name = phoneNumber.getName();
                else {
                    NonContact nonContact = mApplication.getContactBusiness()
                            .getExistNonContact(number);
                    if (nonContact != null)
                        name = nonContact.getNickName();
                }
                if (TextUtils.isEmpty(name))
                    name = number;

                message = String.format(mApplication.getResources().getString(R.string
                        .poll_closed_survey), name);
            }
        }
        return message;
    }

    /**
     * Fetches poll details with a Volley GET whose parameters go into the POLL_GET_DETAIL URL
     * template in this order: number, pollId, timestamp, security. The signed text is account
     * number, pollId, token and timestamp. On a 200 reply the poll is stored whole with the given
     * threadId before the listener is told.
     */
    public void getPollDetail(final String pollId, final PollRequestListener listener, final int threadId) {
        if (!mAccountBusiness.isValidAccount() || !NetworkHelper.isConnectInternet(mApplication)) {
            if (listener != null) listener.onError(-1);
            return;
        }
        long timestamp = TimeHelper.getCurrentTime();
        String security = HttpHelper.encryptDataV2(mApplication, mAccountBusiness.getJidNumber() +
                pollId + mAccountBusiness.getToken() + timestamp, mAccountBusiness.getToken());
        // The encrypted value is URL-encoded because it goes into the query string, where
        // characters such as '+' or '/' would otherwise be altered.
        security = HttpHelper.EncoderUrl(security);
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum
                .POLL_GET_DETAIL);
        url = String.format(url, HttpHelper.EncoderUrl(mAccountBusiness.getJidNumber()), HttpHelper.EncoderUrl
                (pollId), String.valueOf(timestamp), security);
        Log.d(TAG, "getPollDetail url: " + url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "onResponse: getPollDetail: " + response);
                int code = -1;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    code = jsonObject.optInt("code");
                    JSONObject oResult = jsonObject.optJSONObject("data");
                    if (code == 200 && oResult != null) {
                        PollObject pollObject = parserPollObject(oResult);
                        insertOrUpdatePollObject(pollObject.getPollId(), oResult.toString(), threadId);
                        if (listener != null) listener.onSuccess(pollObject);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception:", e);
                    if (listener != null) listener.onError(code);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "Error:", volleyError);
                if (listener != null) listener.onError(-1);
            }
        });
        VolleyHelper.getInstance(mApplication).addRequestToQueue(request, TAG, false);
    }   //get detail Poll

    /**
     * Fetches the detail of a single option. itemId is wrapped into a one-element JSON array such
     * as ["7"]; that text is signed raw and sent URL-encoded. Any non-200 reply reports -1, and
     * the result is not stored locally.
     */
    public void getPollItemDetail(final String pollId, final String itemId, final PollRequestListener listener) {
        if (!mAccountBusiness.isValidAccount() || !NetworkHelper.isConnectInternet(mApplication)) {
            listener.onError(-1);
            return;
        }
        long timestamp = TimeHelper.getCurrentTime();
        ArrayList<String> listItemId = new ArrayList<>();
        listItemId.add(itemId);
        String strItemId = getJsonFromArrayString(listItemId);
        String security = HttpHelper.encryptDataV2(mApplication, mAccountBusiness.getJidNumber() +
                pollId + strItemId + mAccountBusiness.getToken() + timestamp, mAccountBusiness.getToken());
        security = HttpHelper.EncoderUrl(security);
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum
                .POLL_GET_ITEM_DETAIL);
        url = String.format(url, HttpHelper.EncoderUrl(mAccountBusiness.getJidNumber()), HttpHelper.EncoderUrl
                (pollId), HttpHelper.EncoderUrl(strItemId), String.valueOf(timestamp), security);
        Log.d(TAG, "getPollItemDetail url: " + url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "onResponse: getPollItemDetail: " + response);
                int code = -1;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    code = jsonObject.optInt("code");
                    JSONObject oResult = jsonObject.optJSONObject("data");
                    if (code == 200 && oResult != null) {
                        PollObject pollObject = parserPollObject(oResult);
                        listener.onSuccess(pollObject);
                    } else listener.onError(-1);
                } catch (Exception e) {
                    Log.e(TAG, "Exception:", e);
                    listener.onError(code);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "Error:", volleyError);
                listener.onError(-1);
            }
        });
        VolleyHelper.getInstance(mApplication).addRequestToQueue(request, TAG, false);
    }

    /**
     * Holds the most recent local loader so the next cache miss can cancel it.
     */
    private GetPollObjectLocalAsynctask pollAsynctask;

    /**
     * lay PollObject tu local
     */
    public PollObject getPollObjectLocal(String pollId, int threadId) {
        if (TextUtils.isEmpty(pollId))
            return null;

        if (!listPoll.isEmpty() && listPoll.containsKey(pollId)) {
            return listPoll.get(pollId);
        } else {
            // A cancelled AsyncTask runs onCancelled instead of onPostExecute, so when several
            // polls miss in quick succession only the last one's result is cached and refreshed.
            if (pollAsynctask != null) {
                pollAsynctask.cancel(true);
            }
            pollAsynctask = new GetPollObjectLocalAsynctask(threadId);
            pollAsynctask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, pollId);
        }
        return null;
    }

    /**
     * Loads a poll row from PollDataSource on the thread pool. On the main thread it caches the
     * poll and refreshes the thread, or on a database miss it asks the server through findByIdV2
     * with no callback.
     */
    @SuppressLint("StaticFieldLeak")
    private class GetPollObjectLocalAsynctask extends AsyncTask<String, Void, PollObject> {

        int threadId;
        String id;

        public GetPollObjectLocalAsynctask(int threadId) {
            this.threadId = threadId;
        }

        /**
         * The id is kept in a field because onPostExecute needs it for the network fallback and
         * does not receive the arguments.
         */
        @Override
        protected PollObject doInBackground(String... strings) {
            id = strings[0];
            return PollDataSource.getInstance(mApplication).findPollObject(id);
        }

        @Override
        protected void onPostExecute(PollObject pollObject) {
            super.onPostExecute(pollObject);
            if (pollObject != null) {
                Log.i(TAG, "GetPollObjectLocalAsynctask success");
                listPoll.put(pollObject.getPollId(), pollObject);
                mApplication.getMessageBusiness().refreshThreadWithoutNewMessage(threadId);
            } else {
                Log.i(TAG, "GetPollObjectLocalAsynctask from network");
                findByIdV2(id, null, threadId);
            }
        }
    }

    /**
     * Merges the returned poll into the stored one and updates it; fetches the poll again if that fails.
     */
    @SuppressLint("StaticFieldLeak")
    public void insertOrUpdatePartOrGetPollObject(final String serverId, final String strJson, final int threadId,
                                                  final String from, final boolean isAdd) {
        // The merge needs an existing copy: the map is tried first, then the database. If the id
        // is empty, the JSON does not parse, neither store has the poll, or the update fails, the
        // task returns false and onPostExecute fetches the whole poll from the server instead.
        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(String... strings) {
                String id = strings[0];
                String json = strings[1];
                // Parsed off the main thread; a null result from malformed JSON skips the merge
                // and leads to the network fetch.
                PollObject pollObjectNew = parserPollObjectFromMessage(json);
                boolean isSuccess = false;
                if (!TextUtils.isEmpty(id) && pollObjectNew != null) {
                    PollObject oldPollObject = null;

                    PollObject newPollObject;
                    if (!listPoll.isEmpty() && listPoll.containsKey(id)) {
                        oldPollObject = listPoll.get(id);
                        if (oldPollObject != null) {
                            // mergerPollObject changes and returns the cached instance itself, so
                            // the map already reflects the merge before the database write is
                            // attempted.
                            newPollObject = mergerPollObject(from, pollObjectNew, oldPollObject, isAdd);
                            if (newPollObject != null) {
                                try {
                                    // The merged poll is written back in the
                                    // convertPollObjectToString format, so a later read gets the
                                    // defaults for keys that format omits.
                                    isSuccess = PollDataSource.getInstance(mApplication).updatePollObject
                                            (newPollObject.getPollId(), convertPollObjectToString(newPollObject));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                            if (isSuccess) {
                                listPoll.put(id, newPollObject);
                            }
                        }
                    } else {
                        // On a map miss the database copy is merged and, if the write succeeds, it
                        // becomes the cached entry.
                        oldPollObject = PollDataSource.getInstance(mApplication).findPollObject(id);
                        if (oldPollObject != null) {
                            newPollObject = mergerPollObject(from, pollObjectNew, oldPollObject, isAdd);
                            if (newPollObject != null) {
                                try {
                                    isSuccess = PollDataSource.getInstance(mApplication).updatePollObject
                                            (newPollObject.getPollId(), convertPollObjectToString(newPollObject));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (isSuccess)
                                listPoll.put(id, newPollObject);
                        }
                    }
                } else
                    isSuccess = false;
                return isSuccess;
            }

            @Override
            protected void onPostExecute(Boolean isSuccess) {
                super.onPostExecute(isSuccess);
                // Success refreshes the thread; failure refetches the poll, and findByIdV2 stores
                // it whole and refreshes the thread itself.
                if (isSuccess) {
                    mApplication.getMessageBusiness().refreshThreadWithoutNewMessage(threadId);
                } else
                    findByIdV2(serverId, null, threadId);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, serverId, strJson);
    }

    /**
     * Stores a full poll JSON, replacing any stored copy. It updates when the id is in the map or
     * in the database and inserts otherwise. The map gets a fresh parse of the same text only
     * after the database call succeeds. Success refreshes the thread; failure does nothing more,
     * with no network fallback.
     */
    @SuppressLint("StaticFieldLeak")
    public void insertOrUpdatePollObject(final String id, final String strJson, final int threadId) {
        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(String... strings) {
                // These locals shadow the method parameters with the same values, passed through
                // the executor arguments.
                String id = strings[0];
                String json = strings[1];
                boolean isSuccess = false;
                if (TextUtils.isEmpty(id))
                    return false;
                if (!listPoll.isEmpty() && listPoll.containsKey(id)) {
                    isSuccess = PollDataSource.getInstance(mApplication).updatePollObject
                            (id, json);
                    if (isSuccess)
                        listPoll.put(id, parserPollObjectFromMessage(json));
                } else {
                    if (PollDataSource.getInstance(mApplication).isExistPollId(id)) {
                        isSuccess = PollDataSource.getInstance(mApplication).updatePollObject
                                (id, json);
                        if (isSuccess)
                            listPoll.put(id, parserPollObjectFromMessage(json));
                    } else {
                        isSuccess = PollDataSource.getInstance(mApplication).insertPollObject
                                (id, json);
                        if (isSuccess)
                            listPoll.put(id, parserPollObjectFromMessage(json));
                    }
                }
                return isSuccess;
            }

            @Override
            protected void onPostExecute(Boolean isSuccess) {
                super.onPostExecute(isSuccess);
                if (isSuccess)
                    mApplication.getMessageBusiness().refreshThreadWithoutNewMessage(threadId);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, id, strJson);
    }

    /**
     * Runs on the caller's thread: the map entry is written before the database insert, whose
     * result is not looked at.
     */
    public void insertPollObject(String id, String strJson) {
        PollObject pollObject = parserPollObjectFromMessage(strJson);
        listPoll.put(id, pollObject);
        PollDataSource.getInstance(mApplication).insertPollObject(id, strJson);
    }

    /**
     * Merges a server reply into the stored poll. With isAdd the returned items are appended.
     * Otherwise the old item order is kept: each old item is swapped for the returned item with
     * the same id, and an old item missing from the reply stays but loses userNumber from its
     * voters. Returned items with ids not already stored are dropped. Example: old [1, 2, 3],
     * reply [2'] gives [1 without user, 2', 3 without user]. Pin and close are always copied from
     * the reply, including -1 when it lacked them.
     */
    public PollObject mergerPollObject(String userNumber, PollObject newPollObject, PollObject oldPollObject, boolean
            isAdd) {
        if (isAdd) {
            if (newPollObject.getListItems() != null) {
                oldPollObject.addListPollItem(newPollObject.getListItems());
            }
        } else {
            // Items are gathered in a CopyOnWriteArrayList and then copied into a plain ArrayList,
            // because setListItems takes an ArrayList.
            CopyOnWriteArrayList<PollItem> listItems = new CopyOnWriteArrayList<>();
            ArrayList<PollItem> listPollItemNew = newPollObject.getListItems();
            for (PollItem pollItemOld : oldPollObject.getListItems()) {
                boolean isContain = false;
                for (PollItem pollItemNew : listPollItemNew) {
                    if (pollItemNew.getItemId().equals(pollItemOld.getItemId())) {
                        listItems.add(pollItemNew);
                        isContain = true;
                        break;
                    }
                }
                if (!isContain) {
                    // remove(Object) drops only the first matching number string, and it does
                    // nothing if the user never voted for that item.
                    pollItemOld.getMemberVoted().remove(userNumber);
                    listItems.add(pollItemOld);
                }
            }
            oldPollObject.setListItems(new ArrayList<>(listItems));
        }
        oldPollObject.setPinStatus(newPollObject.getPinStatus());
        oldPollObject.setClose(newPollObject.getClose());
        return oldPollObject;
    }

    /**
     * Any parse problem is logged and turned into null, so callers must check for null instead of
     * catching.
     */
    public PollObject parserPollObjectFromMessage(String json) {
        try {
            return parserPollObject(new JSONObject(json));
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            return null;
        }
    }

    /**
     * Marks each item selected exactly when its id is in the poll's selected list. For example,
     * selected ["b"] with items a and b leaves a false and b true. An empty or null selected list
     * clears every flag, and a null poll or an empty item list is left untouched.
     */
    public void processPollObjectAfterRequestDetail(PollObject pollObject) {
        if (pollObject != null) {
            if (pollObject.getListItems() != null && !pollObject.getListItems().isEmpty()) {
                boolean hasSelectedOption = true;
                if (pollObject.getListSelected() == null || pollObject.getListSelected().isEmpty()) {
                    hasSelectedOption = false;
                }
                for (PollItem item : pollObject.getListItems()) {
                    if (hasSelectedOption && pollObject.getListSelected().contains(item.getItemId())) {
                        item.setSelected(true);
                    } else {
                        item.setSelected(false);
                    }
                }
            }
        }
    }

    /**
     * Changes a poll's status through the server. The signed text is account number, pollId,
     * statusType, the client literal, token and time. On a 200 reply the returned poll is stored
     * whole, and statusType 1 or 0 pins or unpins the thread exactly as createPollV3 does for its
     * pin argument; other status values only update the stored poll.
     */
    public void setStatusPoll(ThreadMessage threadMessage, String pollId, int statusType,
                              ApiCallbackV2<PollObject> apiCallback) {
        String currentTime = String.valueOf(System.currentTimeMillis());
        String domain = getDomainFile();
        // get msisdn of user who login
        ReengAccount currentAccount = getReengAccount();
        //encrypt security.
        String security = HttpHelper.encryptDataV2(application, currentAccount.getJidNumber() + pollId
                + statusType + "Android16187" + currentAccount
                .getToken() + currentTime, currentAccount.getToken());

        String url = domain + "/RingMeAPI/poll/setStatusPoll/v1";
        post(url)
                .putParameter("msisdn", currentAccount.getJidNumber())
                .putParameter("pollId", pollId)
                .putParameter("statusType", String.valueOf(statusType))
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("timestamp", currentTime)
                .putParameter("security", security)
                .withCallBack(new HttpCallBack() {
                    @Override
                    public void onSuccess(String data) throws JSONException {
                        Log.d(TAG, "onResponse: createPoll: " + data);
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.optInt("code");
                        JSONObject dataJson = jsonObject.optJSONObject("data");
                        if (code == 200 && dataJson != null) {
                            PollObject pollObject = parserPollObject(dataJson);
                            insertOrUpdatePollObject(pollObject.getPollId(), dataJson.toString(), -1);

                            if (statusType == 1) {
                                PinMessage pinMessage = new PinMessage();
                                pinMessage.setContent(pollObject.getTitle());
                                pinMessage.setTitle(pollObject.getCreator());
                                pinMessage.setTarget(pollObject.getPollId());
                                pinMessage.setType(PinMessage.TypePin.TYPE_VOTE.VALUE);
                                threadMessage.setPinMessage(pinMessage);
                                mApplication.getMessageBusiness().updateThreadMessage(threadMessage);
                            } else if (statusType == 0) {
                                if (threadMessage.getPinMessage() != null && pollObject.getPollId().equals
                                        (threadMessage.getPinMessage().getTarget())) {
                                    threadMessage.setPinMessage("");
                                    mApplication.getMessageBusiness().updateThreadMessage(threadMessage);
                                }
                            }
                            apiCallback.onSuccess("", pollObject);
                        } else {
                            if (code != 0) {
                                if (apiCallback != null) {
                                    apiCallback.onError(String.valueOf(code));
                                }
                            } else {
                                if (apiCallback != null) {
                                    apiCallback.onError("");
                                }
                            }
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
                    public void onFailure(String s) {
                        super.onFailure(s);
                        if (apiCallback != null) {
                            apiCallback.onError(s);
                        }
                    }
                }).execute();
    }

    public void updatePoll(final String groupId, final String pollId, final String title, final ArrayList<String>
            listOption, final int choice, final PollRequestListener listener) {
        if (!mAccountBusiness.isValidAccount() || !NetworkHelper.isConnectInternet(mApplication)) {
            listener.onError(-1);
            return;
        }
        // The URL is a fixed path on the ConfigLocalized domain rather than a UrlConfigHelper
        // entry.
        String url = ConfigLocalized.DOMAIN_KAKOAK_API + "/RingMeAPI/poll/v1/update";
        Log.d(TAG, "updatePoll url: " + url);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "onResponse: updatePoll: " + response);
                int code = -1;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    code = jsonObject.optInt("code");
                    JSONObject oResult = jsonObject.optJSONObject("data");
                    if (code == 200 && oResult != null) {
                        PollObject pollObject = parserPollObject(oResult);
                        // The merge is keyed by the pollId argument rather than the reply's id,
                        // and it runs without an add flag, so items missing from the reply lose
                        // the current user's vote.
                        insertOrUpdatePartOrGetPollObject(pollId, oResult.toString(), -1,
                                mApplication.getReengAccountBusiness().getJidNumber(), false);
                        listener.onSuccess(pollObject);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    listener.onError(code);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "Error:", volleyError);
                listener.onError(-1);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long timestamp = TimeHelper.getCurrentTime();
                String optionsString = getJsonFromArrayString(listOption);
                // The signed text is account number, pollId, title, choice, groupId, options JSON,
                // token and timestamp; it differs from createPoll only by the pollId after the
                // number.
                String security = HttpHelper.encryptDataV2(mApplication, mAccountBusiness.getJidNumber
                        () + pollId + title + choice + groupId + optionsString + mAccountBusiness.getToken() +
                        timestamp, mAccountBusiness.getToken());
                Map<String, String> params = new HashMap<>();
                params.put("msisdn", mAccountBusiness.getJidNumber());
                params.put("pollId", pollId);
                params.put("title", title);
                params.put("choice", String.valueOf(choice));
                params.put("groupId", groupId);
                params.put("options", optionsString);
                params.put("timestamp", String.valueOf(timestamp));
                params.put("security", security);
                return params;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(request, TAG, false);
    }

    /**
     * Sends a vote change through Volley: newOptionIds are the options being chosen and
     * oldOptionIds the ones being left, each sent as JSON text, or "" when empty. On a 200 reply
     * the poll is merged for the current user with isAdd false, then the given thread is refreshed
     * once the merge is saved.
     */
    public void votePoll(final String pollId, final ArrayList<String> newOptionIds, final ArrayList<String>
            oldOptionIds, final PollRequestListener listener, final int threadId) {
        if (!mAccountBusiness.isValidAccount() || !NetworkHelper.isConnectInternet(mApplication)) {
            listener.onError(-1);
            return;
        }
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum
                .POLL_VOTE);
        Log.d(TAG, "votePoll url: " + url);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "onResponse: votePoll: " + response);
                int code = -1;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    code = jsonObject.optInt("code");
                    JSONObject oResult = jsonObject.optJSONObject("data");
                    if (code == 200 && oResult != null) {
                        PollObject pollObject = parserPollObject(oResult);
                        insertOrUpdatePartOrGetPollObject(pollObject.getPollId(), oResult.toString(), threadId,
                                mApplication.getReengAccountBusiness().getJidNumber(), false);
                        listener.onSuccess(pollObject);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    listener.onError(code);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "Error:", volleyError);
                listener.onError(-1);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                long timestamp = TimeHelper.getCurrentTime();
                String newOptionsString = getJsonFromArrayString(newOptionIds);
                String oldOptionsString = getJsonFromArrayString(oldOptionIds);
                // The signed text is account number, pollId, new ids JSON, old ids JSON, token and
                // timestamp, with the timestamp taken when Volley builds the body.
                String security = HttpHelper.encryptDataV2(mApplication, mAccountBusiness.getJidNumber
                        () + pollId + newOptionsString + oldOptionsString +
                        mAccountBusiness.getToken() + timestamp, mAccountBusiness.getToken());
                Map<String, String> params = new HashMap<>();
                params.put("msisdn", mAccountBusiness.getJidNumber());
                params.put("pollId", pollId);
                params.put("optionNewIds", newOptionsString);
                params.put("optionOldIds", oldOptionsString);
                params.put("timestamp", String.valueOf(timestamp));
                params.put("security", security);
                return params;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(request, TAG, false);
    }

    /**
     * Vote change through the builder-style API, matching votePoll but serializing with Gson (an
     * empty list becomes "[]") and adding the client literal to the signed text: account number,
     * pollId, new ids, old ids, literal, token, time.
     */
    public void voteV2(String pollId, ArrayList<String> newOption, ArrayList<String> oldOption,
                       ApiCallbackV2<PollObject> apiCallback, int threadId) {
        String currentTime = String.valueOf(System.currentTimeMillis());
        String domain = getDomainFile();
        // get msisdn of user who login
        ReengAccount currentAccount = getReengAccount();
        String security = "";
        // Gson is taken from ApplicationController.self() here, while the other V2 methods use the
        // inherited application field.
        String stringNewOptionIds = ApplicationController.self().getGson().toJson(newOption);
        String stringOldOptionIds = ApplicationController.self().getGson().toJson(oldOption);
        //encrypt security.
        security = HttpHelper.encryptDataV2(application, currentAccount.getJidNumber() + pollId
                + stringNewOptionIds + stringOldOptionIds + "Android16187" + currentAccount.getToken() + currentTime,
                currentAccount
                .getToken());

        String url = domain + "/RingMeAPI/poll/vote/v2";
        post(url)
                .putParameter("msisdn", currentAccount.getJidNumber())
                .putParameter("pollId", pollId)
                .putParameter("optionNewIds", stringNewOptionIds)
                .putParameter("optionOldIds", stringOldOptionIds)
                .putParameter("clientType", "Android")
                .putParameter("revision", "16187")
                .putParameter("timestamp", currentTime)
                .putParameter("security", security)
                .withCallBack(new HttpCallBack() {
                    @Override
                    public void onSuccess(String data) throws JSONException {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.optInt("code");
                        JSONObject dataJson = jsonObject.optJSONObject("data");
                        if (code == 200 && dataJson != null) {
                            PollObject pollObject = parserPollObject(dataJson);
                            // The merge uses the current user's number, so an option in the stored
                            // poll that the reply leaves out drops that user's vote locally.
                            insertOrUpdatePartOrGetPollObject(pollObject.getPollId(), dataJson.toString(), threadId,
                                    mApplication.getReengAccountBusiness().getJidNumber(), false);
                            apiCallback.onSuccess("", pollObject);
                        } else {
                            if (code != 0) {
                                if (apiCallback != null) {
                                    apiCallback.onError(String.valueOf(code));
                                }
                            } else {
                                if (apiCallback != null) {
                                    apiCallback.onError("");
                                }
                            }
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
                    public void onFailure(String s) {
                        super.onFailure(s);
                        if (apiCallback != null) {
                            apiCallback.onError(s);
                        }
                    }
                }).execute();
    }

    // Interface
    public interface PollRequestListener {
        /**
         * Receives the parsed poll from a 200 reply that carried a "data" object.
         */
        void onSuccess(PollObject pollObject);

        /**
         * Gets -1 for an invalid account, no connection, a Volley error or a failure before the
         * code was read; otherwise it gets the code read from the reply.
         */
        void onError(int code);
    }
}

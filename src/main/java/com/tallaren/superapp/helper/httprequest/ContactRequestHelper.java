/*
 * Sends contact-related requests for the signed-in account and turns the replies into app models
 * and listener callbacks. The covered requests are block lists, contact info lookups and uploads,
 * user search, follow-request actions, a detail lookup by metadata URL, and profile fetches.
 * Almost every public method follows the same path: check the account, and often the input, then
 * hand a JSON payload to PhoneApi with an HttpCallBack. Most replies are decrypted with the
 * account token, and a "code" of 200 is treated as success before the payload is parsed. Failures
 * reach the caller as onError codes: -1 for local or transport failures, -2 for no connection,
 * otherwise the server's own code. The methods share one lazily created instance and the business
 * objects it caches, with no required call order.
 */
package com.tallaren.superapp.helper.httprequest;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.database.model.BlockContactModel;
import com.tallaren.superapp.database.model.NonContact;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.onmedia.OfficalAccountOnMedia;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.restful.api.PhoneApi;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactRequestHelper {
	private static final String TAG = "ContactRequestHelper";
	private static final String TAG_SET_BLOCK = "TAG_SET_BLOCK";
	private static final String TAG_GET_BLOCK = "TAG_GET_BLOCK";
	private static final String TAG_GET_INFO_NUMBER = "TAG_GET_INFO_NUMBER";
	private static ContactRequestHelper mInstance;
	/**
	 * Business objects and preferences are captured once, when the singleton is built; only
	 * requestSocialFriend refreshes mAccountBusiness afterwards.
	 */
	private ApplicationController mApplication;
	private ContactBusiness mContactBusiness;
	private ReengAccountBusiness mAccountBusiness;
	private SharedPreferences mPref;

	public static final String BLOCK_NON = "0";
	public static final String BLOCK_ALERT_STRANGER = "1";

	private ContactRequestHelper(ApplicationController app) {
		mApplication = app;
		mContactBusiness = app.getContactBusiness();
		mAccountBusiness = mApplication.getReengAccountBusiness();
		mPref = app.getSharedPreferences("com.viettel.reeng.app", 0);
	}

	/**
	 * Lazy singleton guarded by the class lock, so two threads cannot both construct it. Only the
	 * first app argument is used; later arguments are ignored once the instance exists.
	 */
	public static synchronized ContactRequestHelper getInstance(ApplicationController app) {
		if (mInstance == null) {
			mInstance = new ContactRequestHelper(app);
		}
		return mInstance;
	}

	/**
	 * Lay danh sach so bi chan tu server
	 */
	public void getBlockListV5() {
		// Anonymous or invalid accounts skip the request silently, and no callback is made.
		if (mAccountBusiness.isValidAccount() && !mAccountBusiness.isAnonymousLogin()) {
			PhoneApi.getInstance().getBlockListV5(mApplication, mAccountBusiness, new HttpCallBack() {
				@Override
				public void onFailure(String errorReason) {
					super.onFailure(errorReason);
				}

				@Override
				public void onSuccess(String response) throws Exception {
					// The reply is decrypted with the account token; an empty result ends
					// processing without touching the stored block list.
					String resDecryptBL = HttpHelper.decryptResponse(response, mAccountBusiness.getToken());
					if (TextUtils.isEmpty(resDecryptBL)) return;
					Log.i(TAG, "onresponse decrypt: " + resDecryptBL);
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(resDecryptBL);
						int errorCode = jsonObject.optInt("code");
						if (errorCode == 200) {
							// The preference flag is set as soon as the server answers 200, even
							// if the "blockChat" array turns out to be empty.
							mPref.edit().putBoolean("pref_get_list_block", true).apply();
							// getJSONArray throws when the key is absent, and the cast below
							// throws if an element is not a string; both land in the catch and
							// only get logged.
							JSONArray array = jsonObject.getJSONArray("blockChat");
							if (array != null && array.length() != 0) {
								ArrayList<String> listNumber = new ArrayList<>();
								for (int i = 0; i < array.length(); i++) {
									listNumber.add((String) array.get(i));
								}
								// Passing the numbers through a HashSet drops duplicates, and
								// their order is not kept. For example, ["a","b","a"] becomes two
								// entries. The deduplicated list is then handed to the block
								// business with the flag true.
								HashSet<String> set = new HashSet<>(listNumber);
								ArrayList<String> list = new ArrayList<>(set);
								mApplication.getBlockContactBusiness().updateListAfterBlockNumbers(list, true);
							}
						}
					} catch (Exception e) {
						Log.e(TAG, "Exception getListBlockUser", e);
					}
				}
			});
		}
	}



	/**
	 * Formats the list the same way a Java collection prints itself, using each model's toString.
	 * Null gives "null", an empty list gives "[]", and two items give "[x, y]". This string is the
	 * payload sent by handleBlockNumbers.
	 */
	private String getListBlockInString(ArrayList<BlockContactModel> listBlock){
		if (listBlock == null )
			return "null";

		int iMax = listBlock.size() - 1;
		if (iMax == -1)
			return "[]";


		StringBuilder b = new StringBuilder();
		b.append('[');
		// The loop has no exit test of its own; it returns right after appending the element at
		// iMax, which is why the empty case must be handled above.
		for (int i = 0; ; i++) {
			b.append(listBlock.get(i).toString());
			if (i == iMax)
				return b.append(']').toString();
			b.append(", ");
		}
	}


	/**
	 * Gui danh sach so bi chan len server
	 * */
	public void handleBlockNumbers(ArrayList<BlockContactModel> list,final onResponseBlockContact listener){
		// A null listener is not allowed here, because every exit path calls it.
		if (list == null || list.isEmpty() || !mAccountBusiness.isValidAccount()) {
			listener.onError(-1);
			return ;
		}

        // A missing connection is reported as -2, so callers can tell it apart from the generic
        // -1.
        if (!NetworkHelper.isConnectInternet(mApplication)){
			listener.onError(-2);
            return;
        }

		PhoneApi.getInstance().handleBlockNumbers(getListBlockInString(list), mApplication, mAccountBusiness,new HttpCallBack() {
			@Override
			public void onFailure(String errorReason) {
				super.onFailure(errorReason);
				listener.onError(-1);
				return;
			}

			@Override
			public void onSuccess(String response) throws Exception {
				Log.i(TAG, "onresponse " + response);
				// The raw, undecrypted response string goes straight to the listener; parsing it
				// is left to the caller.
				listener.onResponse(response);

			}
		});

	}

	public void getInfoContactsFromNumbers(final ArrayList<String> listNumber, final onResponseInfoContactsListener listener) {
		mAccountBusiness.getCurrentAccount();
		// The JSON array is built before the account checks. It is null for a null or empty list,
		// and that case is reported as -1.
		JSONArray jsArrId = getJsonArrayFromListNumber(listNumber);
		if (jsArrId == null || !mAccountBusiness.isValidAccount() || mAccountBusiness.isAnonymousLogin()) {
			listener.onError(-1);
			return;
		}

		PhoneApi.getInstance().getInfoContactsFromNumbers(mAccountBusiness, jsArrId, mApplication, new HttpCallBack() {
			@Override
			public void onFailure(String errorReason) {
				super.onFailure(errorReason);
				Log.e(TAG, errorReason);
				listener.onError(-1);
			}

			@Override
			public void onSuccess(String response) throws Exception {
				// The token for decryption comes from the current account object, not from
				// mAccountBusiness.getToken().
				String resDecryptGPI = HttpHelper.decryptResponse(response, mAccountBusiness.getCurrentAccount().getToken());
				Log.i(TAG, "onResponse: decrypt: " + resDecryptGPI);
				try {
					JSONObject jsonObject = new JSONObject(resDecryptGPI);
					int errorCode = jsonObject.optInt("code", -1);
					if (errorCode == 200) {
						// parserJsonPhoneNumber returns null when "contacts" is missing or empty,
						// so a 200 reply can pass null to the listener.
						ArrayList<PhoneNumber> list = parserJsonPhoneNumber(jsonObject);
						listener.onResponse(list);
					} else {
						listener.onError(errorCode);
					}
				} catch (Exception ex) {
					Log.e(TAG, "Exception", ex);
					listener.onError(-1);
				}
			}
		});
	}

    /**
     * Tìm danh sách user theo sdt
     * @param query
     * @param listener
     */
    public void searchUserLordeNix(final String query, final int page, final onResponseContact listener) {
        // An empty query or an invalid account fails at once with -1; anonymous logins are not
        // excluded here, unlike getInfoContactsFromNumbers.
        if (!TextUtils.isEmpty(query) && mAccountBusiness.isValidAccount()){
            PhoneApi.getInstance().searchUserLordeNix(query, page, mApplication,mAccountBusiness,new HttpCallBack() {
                @Override
                public void onFailure(String errorReason) {
                    super.onFailure(errorReason);
                    listener.onError(-1);
                }

                @Override
                public void onSuccess(String response) throws Exception {
					String resDecryptGPI = HttpHelper.decryptResponse(response, mAccountBusiness.getToken());
					Log.i(TAG, "response: " + resDecryptGPI);
                    try {
                        JSONObject jsonObject = new JSONObject(resDecryptGPI);
                        int errorCode = jsonObject.optInt("code", -1);
                        if (errorCode == 200) {
                            // The search parser reads "listStrangerSearch" and yields an empty
                            // list rather than null when there are no results.
                            ArrayList<PhoneNumber> list = parserJsonPhoneNumberFromSearch(jsonObject);
                            listener.onResponse(list);
                        } else {
                            listener.onError(errorCode);
                        }
                    } catch (Exception ex) {
                        Log.e(TAG, "Exception", ex);
                        listener.onError(-1);
                    }
                }
            });
        }else{
            listener.onError(-1);
        }
    }

    /**
	 * add them info cho mot mang
	 *
	 * @param listPhoneNumber
	 */
	public void addInfoListPhoneNumber(ArrayList<PhoneNumber> listPhoneNumber, final onResponseContact listener) {
		// A null list still produces an empty JSON array here, but the null check right after
		// rejects it before any request is made.
		JSONArray jsonArray = getJsonArrayFromListPhoneNumber(listPhoneNumber, true);
		if (!mAccountBusiness.isValidAccount() || listPhoneNumber == null) {
			listener.onError(-1);
			return;
		}

		PhoneApi.getInstance().addInfoListPhoneNumber(jsonArray, mApplication, mAccountBusiness,new HttpCallBack() {
			@Override
			public void onFailure(String errorReason) {
				super.onFailure(errorReason);
				listener.onError(-1);
			}

			@Override
			public void onSuccess(String response) throws Exception {
				String resDecryptGPI = HttpHelper.decryptResponse(response, mAccountBusiness.getToken());
				Log.i(TAG, "onResponse: decrypt: " + resDecryptGPI);
				// An empty decryption result is reported as -1 before any JSON parsing is tried.
				if (TextUtils.isEmpty(resDecryptGPI)) {
					listener.onError(-1);
					return;
				}
				try {
					JSONObject jsonObject = new JSONObject(resDecryptGPI);
					int errorCode = jsonObject.optInt("code", -1);
					if (errorCode == 200) {
						ArrayList<PhoneNumber> list = parserJsonPhoneNumber(jsonObject);
						listener.onResponse(list);
					} else {
						listener.onError(errorCode);
					}
				} catch (Exception ex) {
					Log.e(TAG, "Exception", ex);
					listener.onError(-1);
				}
			}
		});
	}

	/**
	 * xoas mot mang
	 *
	 * @param listNumbers
	 */
	public void removeInfoListPhoneNumber(ArrayList<String> listNumbers, final onResponseContact listener) {
		// On an invalid account, a null list or an empty list, the method returns without calling
		// the listener at all.
		JSONArray jsonArray = getJsonArrayFromListNumber(listNumbers);
		if (!mAccountBusiness.isValidAccount() || listNumbers == null || jsonArray == null) {
			return;
		}
		PhoneApi.getInstance().removeInfoListPhoneNumber(jsonArray, mApplication, mAccountBusiness,new HttpCallBack() {
			@Override
			public void onFailure(String errorReason) {
				super.onFailure(errorReason);
				listener.onError(-1);
			}

			@Override
			public void onSuccess(String response) throws Exception {
				String resDecryptGPI = HttpHelper.decryptResponse(response, mAccountBusiness.getCurrentAccount().getToken());
				Log.i(TAG, "onResponse: decrypt: " + resDecryptGPI);
				try {
					JSONObject jsonObject = new JSONObject(resDecryptGPI);
					int errorCode = jsonObject.optInt("code", -1);
					if (errorCode == 200) {
						// Success carries no data, so the listener receives null in place of a
						// list.
						listener.onResponse(null);
					} else {
						listener.onError(errorCode);
					}
				} catch (Exception ex) {
					Log.e(TAG, "Exception", ex);
					listener.onError(-1);
				}
			}
		});
	}

	/**
	 * cap nhat toan bo danh ba len server
	 *
	 * @param listener
	 */
	public void setInfoAllPhoneNumber(final onResponseSetContactListener listener) {
		// Uploads every number the contact business currently holds, not a caller-chosen subset.
		ArrayList<PhoneNumber> listPhoneNumber = mContactBusiness.getListNumbers();
		if (!mAccountBusiness.isValidAccount() || listPhoneNumber == null || listPhoneNumber.isEmpty()
				|| mAccountBusiness.isAnonymousLogin()) {
			// This method accepts a null listener, so every callback in it is guarded.
			if(listener!=null) {
				listener.onError(-1);
			}
			return;
		}
		// The true flag is passed through to PhoneNumber.getJsonObject for each entry.
		final JSONArray jsArrSet = getJsonArrayFromListPhoneNumber(listPhoneNumber, true);

		PhoneApi.getInstance().setInfoAllPhoneNumber(jsArrSet, mApplication, mAccountBusiness,new HttpCallBack() {
			@Override
			public void onFailure(String errorReason) {
				super.onFailure(errorReason);
				if(listener!=null) {
					listener.onError(-1);
				}
			}

			@Override
			public void onSuccess(String response) throws Exception {
				String resDecryptGPI = HttpHelper.decryptResponse(response, mAccountBusiness.getCurrentAccount().getToken());
				Log.i(TAG, "onResponse: decrypt: " + resDecryptGPI);
				try {
					JSONObject jsonObject = new JSONObject(resDecryptGPI);
					int errorCode = jsonObject.optInt("code", -1);
					if (errorCode == 200) {
						ArrayList<PhoneNumber> list = parserJsonPhoneNumber(jsonObject);
						if (listener != null) {
							listener.onResponse(list);
						}
					} else {
						if (listener != null) {
							listener.onError(errorCode);
						}
					}
				} catch (Exception ex) {
					Log.e(TAG, "Exception", ex);
					if (listener != null) {
						listener.onError(-1);
					}
				}
			}
		});

	}

	/**
	 * chuyen list sang json objectarray.
	 */
	private JSONArray getJsonArrayFromListPhoneNumber(ArrayList<PhoneNumber> listPhoneNumber,
													  boolean getOnRoster) {
		// Always returns a non-null array, which is empty for a null or empty input.
		JSONArray jsonArray = new JSONArray();
		if (listPhoneNumber != null && !listPhoneNumber.isEmpty()) {
			// Deduplication relies on PhoneNumber's equals and hashCode. The logged size is the
			// count after duplicates are removed, and the output order follows the set, not the
			// input.
			HashSet<PhoneNumber> hashSet = new HashSet<>(listPhoneNumber);
			Log.d(TAG, "request getJsonArrayFromListPhoneNumber size : " + hashSet.size());
			for (PhoneNumber item : hashSet) {
				jsonArray.put(item.getJsonObject(getOnRoster));
			}
		}
		return jsonArray;
	}

	/**
	 * chuyen list sang json obj.
	 */
	private JSONArray getJsonArrayFromListNumber(ArrayList<String> listPhoneNumber) {
		// Returns null rather than an empty array for null or empty input, and callers treat null
		// as "nothing to send".
		if (listPhoneNumber == null || listPhoneNumber.isEmpty()) {
			return null;
		}
		JSONArray jsonArray = new JSONArray();
		try {
			HashSet<String> hashSet = new HashSet<>(listPhoneNumber);
			for (String item : hashSet) {
				JSONObject object = new JSONObject();
				// Each number is wrapped as its own object under the key "cmsisdn". For example,
				// ["x","y","x"] becomes two objects, one with "cmsisdn":"x" and one with
				// "cmsisdn":"y".
				object.put("cmsisdn", item);
				jsonArray.put(object);
			}
		} catch (Exception ex) {
			Log.e(TAG, "Exception", ex);
			return null;
		}
		return jsonArray;
	}

	/**
	 * parser json ra phonenumber
	 */
	private ArrayList<PhoneNumber> parserJsonPhoneNumber(JSONObject jsonObject) throws JSONException {
		String timeStamp = "timestamps";
		// When "timestamps" is absent, every parsed entry gets 0 as its avatar-change time;
		// otherwise the server value is converted by TimeHelper.getSVDurationLastSeen.
		long lastChangeAvatar = 0;
		if (jsonObject.has(timeStamp)) {
			long duration = jsonObject.getLong(timeStamp);
			lastChangeAvatar = TimeHelper.getSVDurationLastSeen(duration);
		}
		JSONArray jsArr = jsonObject.optJSONArray("contacts");
		if (jsArr != null && jsArr.length() > 0) {
			ArrayList<PhoneNumber> list = new ArrayList<>();
			int length = jsArr.length();
			// getJSONObject throws JSONException if an element is not an object; this method
			// rethrows it, and each caller's catch turns it into onError(-1).
			for (int i = 0; i < length; i++) {
				JSONObject object = jsArr.getJSONObject(i);
				PhoneNumber number = new PhoneNumber();
				number.setJsonObject(object, lastChangeAvatar);
				number.setAddRoster(1); // add vao contact list
				list.add(number);
			}

			return list;
		}
		return null; // tra ve null khi khong co contact
	}

	/**
	 * Same steps as parserJsonPhoneNumber, but it reads the "listStrangerSearch" array and fills
	 * entries through setJsonObjectSearchUser.
	 */
	private ArrayList<PhoneNumber> parserJsonPhoneNumberFromSearch(
			JSONObject jsonObject) throws JSONException {
		String timeStamp = "timestamps";
		long lastChangeAvatar = 0;
		if (jsonObject.has(timeStamp)) {
			long duration = jsonObject.getLong(timeStamp);
			lastChangeAvatar = TimeHelper.getSVDurationLastSeen(duration);
		}
		JSONArray jsArr = jsonObject.optJSONArray("listStrangerSearch");
		if (jsArr != null && jsArr.length() > 0) {
			ArrayList<PhoneNumber> list = new ArrayList<>();
			int length = jsArr.length();
			for (int i = 0; i < length; i++) {
				JSONObject object = jsArr.getJSONObject(i);
				PhoneNumber number = new PhoneNumber();
				number.setJsonObjectSearchUser(object, lastChangeAvatar);
				number.setAddRoster(1); // add vao contact list
				list.add(number);
			}

			return list;
		}
		// An empty list, not null, lets search callers iterate the result without a null check.
		return new ArrayList<>();
	}
	/***
	 * request theo dui/huy theo dõi một user
	 *
	 * friendName : nội dung hiển thị cho người được follow
	 * friendPhoneNumber : phoneNumber người được follow
	 * status : status của user được follow
	 * flagRequest :
	 * 		0 : user bấm theo dõi, thông báo được gửi tới ctv
	 * 		1 : user bấm huỷ theo dõi, thông báo hủy theo dõi được gửi tới ctv
	 *		2 : ctv bấm xác nhận theo dõi, thông báo xác nhận theo dõi được gửi tới user
	 *		3 : ctv bấm hủy theo dõi, thông báo hủy theo dõi được gửi tới user
	 * requestContent : content user nhắn cho ctv
	 */
	public void requestSocialFriend(String friendPhoneNumber, String friendName, int status,
									int flagRequest, String requestContent, final onFollowResponse listener) {
		// The account business is fetched again from the application before the check, replacing
		// the cached field for all later calls too.
		mAccountBusiness = mApplication.getReengAccountBusiness();
		if (!mAccountBusiness.isValidAccount()) {
			listener.onError(-1);
			return;
		}

		// Only flags 0 to 3 map to a URL. Any other flag gives an empty string, which fails here
		// with -1 before any network call.
		String url = getUrlRequestSocial(flagRequest);
		if (TextUtils.isEmpty(url)) {
			listener.onError(-1);
			return;
		}

		PhoneApi.getInstance().requestSocialFriend(
				friendPhoneNumber,
				friendName,
				url,
				getMyUserInfo(),
				status,
				flagRequest, mApplication, requestContent,new HttpCallBack() {
					@Override
					public void onFailure(String errorReason) {
						super.onFailure(errorReason);
						listener.onError(-1);
					}

					@Override
					public void onSuccess(String response) throws Exception {
						Log.d(TAG, "requestSocialFriend : " + response);
						try {
							// Unlike the contact calls, this reply is parsed as plain JSON with no
							// decryption step.
							JSONObject json = new JSONObject(response);
							int errorCode = json.optInt("code", -1);
							if (errorCode == 200) {
								JSONObject object = json.optJSONObject("data");
								String rowIdRequest = null;
								// -2 is the fallback status and null the fallback row id when the
								// "data" object or its fields are absent; a 200 reply without data
								// still counts as a response.
								int statusResponse = -2;
								if (object != null) {
									statusResponse = object.optInt("friendStatus", -2);
									rowIdRequest = object.optString("rowIdRequest", null);
								}
								listener.onResponse(statusResponse, rowIdRequest);
							} else {
								listener.onError(errorCode);
							}
						} catch (Exception ex) {
							Log.i(TAG, "Exception:", ex);
							listener.onError(-1);
						}
					}
				});
	}

	//check status follow của một user
	public void getSocialDetail(String phoneNumber, final onFollowResponse listener) {
		if (!mAccountBusiness.isValidAccount()) {
			listener.onError(-1);
			return;
		}

		PhoneApi.getInstance().getSocialDetail(phoneNumber, mApplication, mAccountBusiness,new HttpCallBack() {
			@Override
			public void onFailure(String errorReason) {
				super.onFailure(errorReason);
				listener.onError(-1);
			}

			@Override
			public void onSuccess(String response) throws Exception {
			// This reply is also read as plain JSON without decryption.
			Log.d(TAG, "getSocialDetail onResponse : " + response);
				try {
					JSONObject json = new JSONObject(response);
					int errorCode = json.optInt("code", -1);
					if (errorCode == 200) {
						JSONObject object = json.optJSONObject("data");
						if(object != null) {
							int statusResponse = object.optInt("friendStatus", -2);
							String rowIdRequest = object.optString("rowIdRequest", null);
							listener.onResponse(statusResponse, rowIdRequest);
						}else{
							listener.onError(-1);
						}
					} else {
						listener.onError(errorCode);
					}
				} catch (Exception ex) {
					Log.i(TAG, "Exception:", ex);
					listener.onError(-1);
				}
			}
		});
	}


	/**
	 * Builds the caller description sent with follow requests: client type, a fixed revision
	 * string, device language and user name. If building fails it returns an empty string, and the
	 * request is still sent.
	 */
	private String getMyUserInfo() {
		String userInfo = "";
		try {
			JSONObject object = new JSONObject();
			object.put("client_type", "Android");
			object.put("revision", "16187");
			object.put("language", mApplication.getReengAccountBusiness().getDeviceLanguage());
			object.put("name", mApplication.getReengAccountBusiness().getUserName());
			userInfo = object.toString();
		} catch (Exception e) {
			Log.e(TAG, "Exception", e);
		}
		return userInfo;
	}

	/**
	 * Every URL is the OnMedia domain from UrlConfigHelper plus a fixed path for the flag. Flags 0
	 * and 1 go to sender-side request and cancel, 2 to receiver-side accept, and 3 to
	 * cancelFriend.
	 */
	private String getUrlRequestSocial(int flag){
		String url = "";
		if(flag == 0){
			url = UrlConfigHelper.getInstance(mApplication).getDomainOnMedia() + "/onMediaBackendBiz/onmedia/relationship/sender/requestFriend";
		}else if(flag ==1){
			url = UrlConfigHelper.getInstance(mApplication).getDomainOnMedia() + "/onMediaBackendBiz/onmedia/relationship/sender/cancelRequest";
		}else if(flag == 2){
			url = UrlConfigHelper.getInstance(mApplication).getDomainOnMedia() + "/onMediaBackendBiz/onmedia/relationship/receiver/acceptRequest";
		}else if(flag == 3){
			url = UrlConfigHelper.getInstance(mApplication).getDomainOnMedia() + "/onMediaBackendBiz/onmedia/relationship/cancelFriend";
		}
		return url;
	}

	/**
	 * Requests a detail for a metadata URL and an optional phone number. The reply is read as
	 * plain JSON, and its "percent" and "content" fields are returned.
	 */
	public void getDivineDetail(String metadataUrl,String userPhoneNumber,final onDivineResponse listener){
		if(TextUtils.isEmpty(metadataUrl) || !mAccountBusiness.isValidAccount()){
			listener.onError(-1);
			return;
		}
		// A null phone number is sent as an empty string rather than rejected.
		if(userPhoneNumber == null){
			userPhoneNumber = "";
		}
		PhoneApi.getInstance().getDivineDetail(metadataUrl, userPhoneNumber, mApplication, mAccountBusiness, new HttpCallBack() {
			@Override
			public void onFailure(String errorReason) {
				super.onFailure(errorReason);
				listener.onError(-1);
			}

			@Override
			public void onSuccess(String response) throws Exception {
				Log.i(TAG, "onResponse: " + response);
				try {
					JSONObject jsonObject = new JSONObject(response);
					int errorCode = jsonObject.optInt("code", -1);
					if (errorCode == 200) {
						String percent = jsonObject.optString("percent");
						String content = jsonObject.optString("content");
						// Both fields must be non-empty; if either is missing, a 200 reply is
						// reported as -1.
						if(TextUtils.isEmpty(percent) || TextUtils.isEmpty(content)){
							listener.onError(-1);
						}else{
							listener.onResponse(percent,content);
						}
					} else {//neu server tra ve errorCode khac 200
						listener.onError(errorCode);
					}
				} catch (Exception ex) {
					Log.i(TAG, "Exception:", ex);
					listener.onError(-1);
				}
			}
		});
	}

	/**
	 * Looks up one number as a non-contact. Any contact returned in the reply is stored through
	 * insertOrUpdateNonContact, and the method then returns what the contact store holds for the
	 * number.
	 */
	public NonContact getInfoNonContactSynchronous(String phoneNumber) {
		final ArrayList<String> listNumber = new ArrayList<>();
		listNumber.add(phoneNumber);
		final JSONArray jsArrId = getJsonArrayFromListNumber(listNumber);
		// With an invalid account, null is returned and no request is made.
		if (jsArrId == null || !mAccountBusiness.isValidAccount()) {
			return null;
		}
		PhoneApi.getInstance().getInfoNonContactSynchronous(mAccountBusiness, jsArrId, mApplication, new HttpCallBack() {

					@Override
					public void onFailure(String errorReason) {
						super.onFailure(errorReason);
					}

					@Override
					public void onSuccess(String response) {
						try {
							String resDecryptGPI = HttpHelper.decryptResponse(response, mAccountBusiness.getCurrentAccount().getToken());
							Log.i(TAG, "onResponse: decrypt: " + resDecryptGPI);

							try {
								// The code and contacts are read from the response string as
								// received; the decrypted text above is only logged.
								JSONObject jsonObject = new JSONObject(response);
								int errorCode = jsonObject.optInt("code", -1);
								if (errorCode == 200) {
									ArrayList<PhoneNumber> list = parserJsonPhoneNumber(jsonObject);
									if (list != null && !list.isEmpty()) {
										// Only the first returned contact is stored, even if the
										// server sends more.
										PhoneNumber phoneNumber = list.get(0);
										mContactBusiness.insertOrUpdateNonContact(phoneNumber, true);
									}
								}
							} catch (Exception ex) {
								Log.e(TAG, "Exception", ex);
							}
							Log.d(TAG, "CheckSpamStrangerQueue getInfoContactsFromNumberSynchronous: " + response);
						} catch (Exception ex) {
							Log.e(TAG, "Exception", ex);
						}

					}
				}
		);
		// The value is read from the contact store when this line runs, so it reflects the
		// callback's update only if the callback has already finished by then.
		return mContactBusiness.getExistNonContact(phoneNumber);
	}

	/**
	 * Lay thong tin profile cua mot so dien thoai
	 *
	 */
	public void getProfileFromNumber(final String phoneNumber, final onResponseProfileInfoListener listener) {
		// The account is fetched before validation, and its JID number and token are used to sign
		// the request below.
		ReengAccount me = mAccountBusiness.getCurrentAccount();
		if (TextUtils.isEmpty(phoneNumber) || !mAccountBusiness.isValidAccount()) {
			listener.onError(-1);
			return;
		}
		// The current time is used twice: it is part of the signed security string and is also
		// sent as its own URL parameter, so both must use the same value.
		long timeStamp = TimeHelper.getCurrentTime();
		String security = HttpHelper.encryptDataProfile(mApplication, me.getJidNumber(), me.getToken(), timeStamp, phoneNumber);
		// The configured profile URL template is filled with four URL-encoded values in this
		// order: own JID number, security string, timestamp, and the target phone number.
		String url = String.format(UrlConfigHelper.getInstance(mApplication).
						getUrlConfigOfFile(Config.UrlEnum.GET_PROFILE_URL),
				HttpHelper.EncoderUrl(me.getJidNumber()), HttpHelper.EncoderUrl(security), String.valueOf(timeStamp), HttpHelper.EncoderUrl(phoneNumber));
		Log.d(TAG, "getInfoContactFromNumber url:" + url);
		StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Log.i(TAG, "onResponse: " + response);
				try {
					String resDecryptGPI = HttpHelper.decryptResponse(response, mApplication.getReengAccountBusiness().getToken());
					if (!TextUtils.isEmpty(resDecryptGPI)) {
						JSONObject jsonObject = new JSONObject(resDecryptGPI);
						int errorCode = jsonObject.optInt("code", -1);
						if (errorCode == 200) {
							JSONArray jsArr = jsonObject.optJSONArray("contacts");
							PhoneNumber number = null;
							// Only the first contact in the reply is used, and it is written
							// through updateContactEdit before the listener is told. A 200 reply
							// with no contacts is reported as -1.
							if (jsArr != null && jsArr.length() > 0) {
								JSONObject object = jsArr.getJSONObject(0);
								number = new PhoneNumber();
								number.setJsonObject(object, 0L);
								mContactBusiness.updateContactEdit(number);
							}
							if (number != null) {
								listener.onResponse(number);
							} else {
								listener.onError(-1);
							}
						} else {//neu server tra ve errorCode khac 200
							listener.onError(errorCode);
						}
					} else {
						listener.onError(-1);
					}
				} catch (Exception ex) {
					Log.i(TAG, "Exception:", ex);
					listener.onError(-1);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.i(TAG, "Error:", error);
				listener.onError(-1);
			}
		});
		// The Volley request is queued under TAG. The PhoneApi call below sends a second profile
		// request for the same number to the same listener, so onResponse or onError can be called
		// by each of them.
		VolleyHelper.getInstance(mApplication).addRequestToQueue(request, TAG, false);
		PhoneApi.getInstance().getProfileFromNumber(phoneNumber, me, mApplication, new HttpCallBack() {
			@Override
			public void onFailure(String errorReason) {
				super.onFailure(errorReason);
				listener.onError(-1);
			}

			@Override
			public void onSuccess(String response) throws Exception {
				Log.i(TAG, "onResponse: " + response);
				try {
					// Same parsing as the Volley handler above: decrypt with the current token,
					// require code 200, take the first contact, store it, then notify.
					String resDecryptGPI = HttpHelper.decryptResponse(response, mApplication.getReengAccountBusiness().getToken());
					if (!TextUtils.isEmpty(resDecryptGPI)) {
						JSONObject jsonObject = new JSONObject(resDecryptGPI);
						int errorCode = jsonObject.optInt("code", -1);
						if (errorCode == 200) {
							JSONArray jsArr = jsonObject.optJSONArray("contacts");
							PhoneNumber number = null;
							if (jsArr != null && jsArr.length() > 0) {
								JSONObject object = jsArr.getJSONObject(0);
								number = new PhoneNumber();
								number.setJsonObject(object, 0L);
								mContactBusiness.updateContactEdit(number);
							}
							if (number != null) {
								listener.onResponse(number);
							} else {
								listener.onError(-1);
							}
						} else {//neu server tra ve errorCode khac 200
							listener.onError(errorCode);
						}
					} else {
						listener.onError(-1);
					}
				} catch (Exception ex) {
					Log.i(TAG, "Exception:", ex);
					listener.onError(-1);
				}
			}
		});
	}

	/**
	 * Callback for setInfoAllPhoneNumber. The list passed to onResponse may be null when the
	 * server returns no contacts.
	 */
	public interface onResponseSetContactListener {
		public void onError(int errorCode);

		public void onResponse(ArrayList<PhoneNumber> list);
	}

	/**
	 * Callback used by search, add and remove requests. For remove, onResponse receives null.
	 */
	public interface onResponseContact {
		public void onError(int errorCode);

		public void onResponse(ArrayList<PhoneNumber> list);
	}

	/**
	 * Callback for handleBlockNumbers; onResponse receives the server's raw reply string.
	 */
	public interface onResponseBlockContact {
		public void onError(int errorCode);
		public void onResponse(String jsArr);
	}

	/**
	 * Callback for follow actions and status checks. The status is -2 and the row id is null when
	 * the server sends no values.
	 */
	public interface onFollowResponse {
		public void onError(int errorCode);

		public void onResponse(int statusResponse, String rowId);
	}

	/**
	 * Callback for getDivineDetail; onResponse is called only when both strings are non-empty.
	 */
	public interface onDivineResponse {
		public void onError(int errorCode);

		public void onResponse(String percent, String content);
	}

	/**
	 * Callback for getInfoContactsFromNumbers; the list may be null on a 200 reply with no
	 * contacts.
	 */
	public interface onResponseInfoContactsListener {
		public void onError(int errorCode);

		public void onResponse(ArrayList<PhoneNumber> list);
	}

	public interface onResponseOfficialOnMediaInfoListener {
		public void onError(int errorCode);

		public void onResponse(OfficalAccountOnMedia officalAccountOnMedia);
	}

	public interface onResponse {
		public void onResponse();
	}

	/**
	 * Callback for getProfileFromNumber; onResponse always receives a non-null PhoneNumber built
	 * from the first contact in the reply.
	 */
	public interface onResponseProfileInfoListener {
		public void onError(int errorCode);

		public void onResponse(PhoneNumber phoneNumber);
	}
}

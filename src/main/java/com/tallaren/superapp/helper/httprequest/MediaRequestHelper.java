/*
 * Builds and sends GET requests for one video's detail and for a paged list of related videos,
 * parses the JSON replies into SieuHaiModel objects and reports results through the two listener
 * interfaces. Each method first clears pending requests under its own tag. It then URL-encodes the
 * account number and the given id, fills a configured URL template with String.format, and queues
 * a StringRequest under that tag. Parsing runs in the response callback. An empty result, a parse
 * failure or a network error ends in the listener's error method instead of the response method.
 */
package com.tallaren.superapp.helper.httprequest;

import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.VolleyError;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.database.model.onmedia.SieuHaiModel;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MediaRequestHelper {
	private static final String TAG = MediaRequestHelper.class.getSimpleName();
	private static final String TAG_GET_LIST_VIDEO = "TAG_GET_LIST_VIDEO";
	private static final String TAG_GET_DETAIL_VIDEO = "TAG_GET_DETAIL_VIDEO";

	private static MediaRequestHelper instance;
	private ApplicationController mApplication;
	private ReengAccountBusiness mAccountBusiness;

	private MediaRequestHelper(ApplicationController app) {
		this.mApplication = app;
		mAccountBusiness = mApplication.getReengAccountBusiness();
	}

	/**
	 * Lazily created singleton: the app passed on the first call is kept, and the argument on
	 * later calls is ignored. The method is synchronized, so two first callers cannot each create
	 * an instance.
	 */
	public static synchronized MediaRequestHelper getInstance(ApplicationController app) {
		if (instance == null) {
			instance = new MediaRequestHelper(app);
		}
		return instance;
	}

	/**
	 * Error codes: -1 for network errors, an empty result or an unparsable reply; -2 when the
	 * first result has no name or no original_path.
	 */
	public interface GetDetailVideoListener {
		void onResponseGetDetailVideo(SieuHaiModel item);

		void onErrorGetDetailVideo(int errorCode);
	}

	public interface GetListIdNextVideoInterface {

		void onResponseGetListIdVideo(ArrayList<String> arrayListId, ArrayList<SieuHaiModel> mListVideoMedia);

		void onErrorGetListIdVideo(int errorCode);
	}

	public void getDetailVideoSieuHai(String id, GetDetailVideoListener listener) {
		VolleyHelper requestQueue = VolleyHelper.getInstance(mApplication);
		// Clears pending requests under the detail tag before queueing the new one, so repeated
		// calls do not stack up older detail lookups.
		requestQueue.cancelPendingRequests(TAG_GET_DETAIL_VIDEO);
		String msisdn = mAccountBusiness.getJidNumber();
		msisdn = HttpHelper.EncoderUrl(msisdn);
		id = HttpHelper.EncoderUrl(id);
		String baseUrl = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.DETAIL_VIDEO_NEXT);
		// The template receives the encoded id first and the encoded number second. The list
		// request below passes them in the opposite order, so each template must match its own
		// call.
		String domain = String.format(baseUrl, id, msisdn);
		Log.d(TAG, "getDetailVideoSieuHai url:" + domain);
		// Method 0 is Volley's GET.
		StringRequest request = new StringRequest(0, domain,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						try {
							JSONObject js = new JSONObject(response);
							// optJSONArray gives null when "result" is missing or is not an array.
							// The length call then throws, and the catch reports -1, the same code
							// as for an empty array.
							JSONArray mJsArray = js.optJSONArray("result");
							if (mJsArray.length() == 0) {
								listener.onErrorGetDetailVideo(-1);
								return;
							}
							// Only the first element is used; any further results are ignored.
							JSONObject mJsonObject = mJsArray.getJSONObject(0);
							long id1 = mJsonObject.optLong("id");
							String name = mJsonObject.optString("name");
							String description = mJsonObject.optString("description");
							String originalPath = mJsonObject.optString("original_path");
							String imagePath = mJsonObject.optString("image_path");
							String createdAt = mJsonObject.optString("created_at");
							String link = mJsonObject.optString("link");
							// optInt with a default of -1, widened to long, so an absent isView
							// becomes -1.
							long isView = mJsonObject.optInt("isView", -1);
							// A result without a name or a playable path is reported with -2 and
							// no model is built.
							if (TextUtils.isEmpty(name) || TextUtils.isEmpty(originalPath)) {
								listener.onErrorGetDetailVideo(-2);
								return;
							}
							SieuHaiModel mSieuHaiModel = new SieuHaiModel(id1, name, description, originalPath, imagePath, createdAt, link, isView);
							listener.onResponseGetDetailVideo(mSieuHaiModel);
						} catch (Exception e) {
							Log.e(TAG, "Exception", e);
							listener.onErrorGetDetailVideo(-1);
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				listener.onErrorGetDetailVideo(-1);
			}
		});
		requestQueue.addRequestToQueue(request, TAG_GET_DETAIL_VIDEO, false);

	}

	/**
	 * page is appended as "&page=N" after the template is filled; for example, page 2 adds
	 * "&page=2".
	 */
	public void getListVideoNext(String idDetail, final GetListIdNextVideoInterface listener, int page) {
		VolleyHelper requestQueue = VolleyHelper.getInstance(mApplication);
		requestQueue.cancelPendingRequests(TAG_GET_LIST_VIDEO);
		String msisdn = mAccountBusiness.getJidNumber();
		msisdn = HttpHelper.EncoderUrl(msisdn);
		// This id goes through Uri.encode, while the number uses HttpHelper.EncoderUrl.
		idDetail = Uri.encode(idDetail);
		String baseUrl = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.SEARCH_VIDEO_NEXT);
		String domain = String.format(baseUrl, msisdn, idDetail);
		domain = domain + "&page=" + page;
		Log.d(TAG, "getListVideoNext url:" + domain);
		StringRequest request = new StringRequest(0, domain,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						Log.i(TAG, "onResponse getListVideoNext: " + response);
						try {
							JSONObject js = new JSONObject(response);
							// The list sits one level down. "response" is read as text and parsed
							// again, and its "docs" array is taken. A missing docs array makes the
							// length call throw, which lands in the catch just like the empty
							// case.
							js = new JSONObject(js.optString("response"));
							JSONArray jsonGroups = js.optJSONArray("docs");
							if (jsonGroups.length() == 0) {
								// An empty docs array is treated as a failure and reaches the
								// catch, so callers get onErrorGetListIdVideo(-1) and never a pair
								// of empty lists.
								throw new Exception();
							} else {
								ArrayList<SieuHaiModel> mListVideoMedia = new ArrayList<SieuHaiModel>();
								ArrayList<String> arrayListId = new ArrayList<String>();
								for (int i = 0; i < jsonGroups.length(); i++) {
									JSONObject jsonObject = jsonGroups.getJSONObject(i);
									String id = jsonObject.optString("id");
									long id1 = jsonObject.optLong("id");
									String name = jsonObject.optString("name");
									String description = jsonObject.optString("description");
									String originalPath = jsonObject.optString("original_path");
									// The list reply names the thumbnail key "image", where the
									// detail reply uses "image_path".
									String imagePath = jsonObject.optString("image");
									String createdAt = jsonObject.optString("created_at");
									String link = jsonObject.optString("link");
									long isView = jsonObject.optInt("isView", -1);
									// An entry with an empty id is skipped in both lists at once,
									// so arrayListId.get(i) always belongs to
									// mListVideoMedia.get(i).
									if (!TextUtils.isEmpty(id)) {
										arrayListId.add(id);
										mListVideoMedia.add(new SieuHaiModel(id1, name, description, originalPath, imagePath, createdAt, link, isView));
									}
								}
								listener.onResponseGetListIdVideo(arrayListId, mListVideoMedia);
							}
						} catch (Exception e) {
							Log.e(TAG, "Exception:", e);
							listener.onErrorGetListIdVideo(-1);
						}

					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				listener.onErrorGetListIdVideo(-1);
			}
		});
		requestQueue.addRequestToQueue(request, TAG_GET_LIST_VIDEO, false);
	}
}

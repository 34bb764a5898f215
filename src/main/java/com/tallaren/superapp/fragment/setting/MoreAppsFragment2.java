/*
 * Shows a vertical list of other apps inside a ListGamesActivity. The list is fetched as JSON with
 * a Volley GET and cached in shared preferences. onAttach grabs the activity, application,
 * preferences and resources before onCreateView reads the type, builds the toolbar and the
 * RecyclerView, and then loads data. For the more-apps type, a cached response is drawn at once
 * while a fresh request runs only to refresh the cache; with no cache, the request's reply is
 * parsed and drawn. parseAppsList turns the "data" array into AppInfo items, and setAdapter hands
 * them to a ListAppAdapter that is created once and reused after.
 */
package com.tallaren.superapp.fragment.setting;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.ListGamesActivity;
import com.tallaren.superapp.adapter.ListAppAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.fragment.BaseRecyclerViewFragment;
import com.tallaren.superapp.helper.MoreAppInteractHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.holder.AppInfo;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoreAppsFragment2 extends BaseRecyclerViewFragment implements BaseRecyclerViewFragment.EmptyViewListener {
	private static final String TAG = "MoreAppsFragment2";
	private static final String URL = "http://vip.service.example:8080/AppWSRestful/ws/common/getAppInfo";
	/**
	 * Values for the "type" argument; onCreateView and onRetryClick pick the loader from it, and
	 * any value other than TYPE_MORE_APP goes to the useful-apps path.
	 */
	public static final int TYPE_MORE_APP = 1, TYPE_USEFUL = 2;
	private RecyclerView mRecyclerView;
	private ListAppAdapter mAdapter;
	private ListGamesActivity mParentActivity;
	private ArrayList<AppInfo> mListAppInfo;
	private SharedPreferences mPref;
	private Resources mRes;
	private int type;
	private ApplicationController mApplication;

	/**
	 * Saved state is checked first, so a value written by onSaveInstanceState wins over the
	 * creation arguments; with neither, type falls back to TYPE_MORE_APP. A bundle lacking the key
	 * yields 0, which is neither type.
	 */
	private void getData(Bundle data) {
		if (data != null) {
			type = data.getInt("type");
		} else if (getArguments() != null) {
			type = getArguments().getInt("type");
		} else {
			type = TYPE_MORE_APP;
		}
	}

	private void getDataAndDrawAppsList() {
		// An empty string means nothing was ever cached, which triggers the first-time request
		// whose reply gets drawn.
		String response = mPref.getString("PREF_RESPONSE_MOREAPPS", "");
		if (TextUtils.isEmpty(response)) {
			sendGetAppsListRequest(true);
		} else {
			try {
				// With a cache, the request is sent with isFirstTime false, so its reply only
				// overwrites the cache; the list shown comes from the cached JSON parsed next, and
				// a parse failure is only logged.
				sendGetAppsListRequest(false);
				JSONObject jsonObject = new JSONObject(response);
				parseAppsList(jsonObject);
			} catch (Exception e) {
				Log.e(TAG, "Exception", e);
			}
		}
	}

	private void initActionBar(LayoutInflater inflater) {
		int mResId = R.layout.ab_detail;
		// The inflated ab_detail layout becomes the activity's toolbar content, so the views below
		// are looked up in the toolbar view, not in this fragment's root.
		mParentActivity.setCustomViewToolBar(inflater.inflate(mResId, null));
		View mParentView = mParentActivity.getToolBarView();
		TextView mTvwTitle = (EllipsisTextView) mParentView.findViewById(R.id.ab_title);
		ImageView mImgBack, mImgMore;
		mImgBack = (ImageView) mParentView.findViewById(R.id.ab_back_btn);
		mImgMore = (ImageView) mParentView.findViewById(R.id.ab_more_btn);
		mTvwTitle.setText(mRes.getString(R.string.list_game));

		mImgMore.setVisibility(View.GONE);
		mImgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mParentActivity.onBackPressed();
			}
		});
	}

	private void initComponents(View rootView, LayoutInflater inflater) {
		mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
		// The base class is given this fragment as its empty-view listener, which is how
		// onRetryClick gets called.
		createView(inflater, mRecyclerView, this);
		LinearLayoutManager mLinearLayoutManagerVertical = new LinearLayoutManager(mParentActivity, LinearLayoutManager.VERTICAL,
		                                                                           false);
		mRecyclerView.setLayoutManager(mLinearLayoutManagerVertical);
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
	}

	/**
	 * Stores type in the arguments so getData can read it when there is no saved state.
	 */
	public static MoreAppsFragment2 newInstance(int type) {
		MoreAppsFragment2 fragment = new MoreAppsFragment2();
		Bundle args = new Bundle();
		args.putInt("type", type);
		fragment.setArguments(args);
		return fragment;
	}

	private void onItemClick(AppInfo item) {
		String packetName = item.getPacketName();
		MoreAppInteractHelper.openMoreApp(mParentActivity, packetName);
	}

	private void parseAppsList(JSONObject response) {
		// Items go into a fresh list that replaces the adapter's data, so each parse shows exactly
		// one response.
		ArrayList<AppInfo> result = new ArrayList<>();
		String curPackage = mApplication.getPackageName();
		JSONArray jsonArray = response.optJSONArray("data");
		// A missing or empty "data" array shows the empty note without touching the adapter, so a
		// list already on screen stays.
		if (jsonArray != null && jsonArray.length() >= 1) {
			hideEmptyView();
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.optJSONObject(i);
				AppInfo info = new AppInfo();
				info.setName(jsonObject.optString("name"));
				info.setDesc(jsonObject.optString("sapo"));
				info.setUrlIcon(jsonObject.optString("icon"));
				info.setLink(jsonObject.optString("link"));
				info.setPacketName(jsonObject.optString("package"));
				info.setBundleId(jsonObject.optString("bundle_id"));
				// skip this app itself
				if (!info.getPacketName().equals(curPackage)) {
					result.add(info);
				}
			}
			setAdapter(result);
		} else {
			showEmptyNote();
		}
	}

	private void sendGetAppsListRequest(final boolean isFirstTime) {
		// Offline, the retry view is shown at once; the loading bar is hidden only on the
		// first-time path.
		if (!NetworkHelper.isConnectInternet(mParentActivity)) {
			if (isFirstTime) {
				mPrbLoading.setVisibility(View.GONE);
			}
			showRetryView();
			return;
		}
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, URL, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Log.d(TAG, "onResponse: " + response.toString());
				if (isFirstTime) {
					parseAppsList(response);
				}
				hideEmptyView();
				mPref.edit().putString("PREF_RESPONSE_MOREAPPS", response.toString()).apply();
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				mPrbLoading.setVisibility(View.GONE);
				showRetryView();
			}
		});
		VolleyHelper.getInstance(mApplication).addRequestToQueue(jsonObjectRequest, TAG, true);
	}

	private void setAdapter(ArrayList<AppInfo> list) {
		// A null list becomes empty so the adapter is never given null.
		if (list == null) {
			list = new ArrayList<>();
		}
		mListAppInfo = list;
		// The adapter is created and attached once; later calls swap its data and refresh all
		// rows.
		if (mAdapter == null) {
			mAdapter = new ListAppAdapter(mListAppInfo, mParentActivity);
			mRecyclerView.setAdapter(mAdapter);
		} else {
			mAdapter.setDataList(mListAppInfo);
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onAttach(Activity activity) {
		// Fields are set before super.onAttach; the cast throws ClassCastException if the host is
		// not a ListGamesActivity.
		mParentActivity = (ListGamesActivity) activity;
		mApplication = (ApplicationController) mParentActivity.getApplicationContext();
		mPref = mParentActivity.getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
		mRes = mParentActivity.getResources();
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_recycle_view, container, false);
		// getData must run before the type check below, which depends on it.
		getData(savedInstanceState);
		initActionBar(inflater);
		initComponents(rootView, inflater);
		if (type == TYPE_MORE_APP) {
			getDataAndDrawAppsList();
		} else {
			getDataAndDrawUsefulApps();
		}
		return rootView;
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onRetryClick() {
		// Retry reruns the same loader that onCreateView chose for this type.
		if (type == TYPE_MORE_APP) {
			getDataAndDrawAppsList();
		} else {
			getDataAndDrawUsefulApps();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saving type lets getData restore it after the fragment is recreated.
		outState.putInt("type", type);
		super.onSaveInstanceState(outState);
	}

	private void getDataAndDrawUsefulApps() {

	}
}

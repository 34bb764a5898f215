/*
 * Shows a list of other apps, fetched from a web service and cached in SharedPreferences, inside
 * the games-list activity. onCreateView works out the page type, sets up the toolbar and the
 * RecyclerView, and loads data only for type 1; other types go to showEmpty. With a cached
 * response, the cache is parsed and shown at once while a request refreshes the cache for the next
 * visit. With no cache, the request's own result is parsed and shown. Parsing drops the entry
 * whose package matches this app's, and onRetry repeats the same choice of load.
 */
package com.lordenix.kakoak.fragment.setting;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.j;
import com.lordenix.kakoak.activity.ListGamesActivity;
import com.lordenix.kakoak.adapter.AppListAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.fragment.BaseRecyclerViewFragment;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.RequestManager;
import com.lordenix.kakoak.holder.AppInfo;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoreAppsFragment2 extends BaseRecyclerViewFragment implements
        BaseRecyclerViewFragment.RecyclerRetryListener {
    private static final String TAG = "MoreAppsFragment2";

    private ListGamesActivity activity;
    private Resources resources;
    private ArrayList<AppInfo> apps;
    private AppListAdapter adapter;
    private RecyclerView recyclerView;
    private SharedPreferences prefs;
    private ApplicationController app;
    /**
     * 1 means load the app list; kept across recreation through onSaveInstanceState.
     */
    private int pageType;

    public static MoreAppsFragment2 newInstance(int type) {
        MoreAppsFragment2 fragment = new MoreAppsFragment2();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAttach(Activity activity) {
        // Fields are set before super.onAttach; the cast requires a ListGamesActivity host.
        this.activity = (ListGamesActivity) activity;
        this.app = (ApplicationController) this.activity.getApplicationContext();
        this.prefs = this.activity.getSharedPreferences("com.viettel.reeng.app",
                Context.MODE_PRIVATE);
        this.resources = this.activity.getResources();
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recycle_view, container, false);
        // Must run before the load branch below, which tests pageType.
        readPageType(savedInstanceState);
        setupToolbar(inflater);
        setupRecyclerView(rootView, inflater);
        if (pageType == 1) loadFromCache();
        else showEmpty();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved so readPageType prefers it over the arguments after recreation.
        outState.putInt("type", pageType);
        super.onSaveInstanceState(outState);
    }

    /**
     * Order of preference: saved state, then arguments, then 1. Example: recreated with saved type
     * 2 and argument type 1 gives 2.
     */
    private void readPageType(Bundle savedInstanceState) {
        //Khoi tao thong tin
        if (savedInstanceState != null) {
            pageType = savedInstanceState.getInt("type");
        } else if (getArguments() != null) {
            pageType = getArguments().getInt("type");
        } else {
            pageType = 1;
        }
    }

    private void setupToolbar(LayoutInflater inflater) {
        activity.setCustomViewToolBar(inflater.inflate(R.layout.ab_detail, null));
        View mToolBarView = activity.getToolBar();
        EllipsisTextView mToolbarTitle = (EllipsisTextView) mToolBarView.findViewById(R.id.ab_title);
        ImageView mImgViewBack = (ImageView) mToolBarView.findViewById(R.id.ab_back_btn);
        ImageView mImgOption = (ImageView) mToolBarView.findViewById(R.id.ab_more_btn);
        mToolbarTitle.setText(resources.getString(R.string.list_game));
        mImgOption.setVisibility(View.GONE);
        mImgViewBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }

    
    
    private void setupRecyclerView(View rootView, LayoutInflater inflater) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        // Passes this fragment, which implements RecyclerRetryListener, along with the list it
        // belongs to.
        setupEmptyView(inflater, recyclerView, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void loadFromCache() {
        // The empty default means no response has been cached yet, so the first load goes to the
        // server with the progress path.
        String response = prefs.getString("PREF_RESPONSE_MOREAPPS", "");
        if (TextUtils.isEmpty(response)) {
            loadFromServer(true);
        } else {
            try {
                // The request is sent before the cache is parsed and with showProgress false, so
                // its reply only overwrites the cache and the cached list stays on screen. A cache
                // that fails to parse is logged, and nothing from it is shown.
                loadFromServer(false);
                JSONObject object = new JSONObject(response);
                parseApps(object);
            } catch (Exception e) {
                Logger.error(TAG, "Exception", e);
            }
        }
    }

    private void loadFromServer(final boolean showProgress) {
        // When offline, the spinner is hidden only on the first-load path, then retry is shown.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            if (showProgress) {
                progressLoading.setVisibility(View.GONE);
            }
            showRetry();
            return;
        }
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                Logger.info(TAG, "onResponse: " + object.toString());
                // Only the first-load path parses the reply; on the refresh path the new data
                // waits in prefs until the next cache load.
                if (showProgress) parseApps(object);
                hideEmptyView();
                // Stored as the raw JSON string that loadFromCache parses later.
                prefs.edit().putString("PREF_RESPONSE_MOREAPPS", object.toString()).apply();
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On both paths an error hides the spinner and shows retry, including when cached
                // apps are already listed.
                progressLoading.setVisibility(View.GONE);
                showRetry();
            }
        };
        final String newUrl = "http://vip.service.example:8080/WSRestful/ws/common/getAppInfo";
        
        

        //request
        j request = new j(0, newUrl,
                listener, errorListener);
        //sent request
        RequestManager.getInstance(app).addToRequestQueue(request, TAG, true);
    }

    private void parseApps(JSONObject response) {
        ArrayList<AppInfo> list = new ArrayList<>();
        String myPackageName = app.getPackageName();
        // A missing or empty "data" array leads to the empty message instead of a list.
        JSONArray jsonArray = response.optJSONArray("data");
        if(jsonArray !=null && jsonArray.length() >= 1)
        {
        	  // The empty view is hidden as soon as the array has entries, even if filtering then
        	  // leaves no app.
        	  hideEmptyView();
              for (int i = 0; i < jsonArray.length(); i++) {
                  JSONObject object = jsonArray.optJSONObject(i);
                  AppInfo info = new AppInfo();
                  info.setName(object.optString("name"));
                  info.setSapo(object.optString("sapo"));
                  info.setIcon(object.optString("icon"));
                  info.setLink(object.optString("link"));
                  info.setPackageName(object.optString("package"));
                  info.setBundleId(object.optString("bundle_id"));
                  // Skips the entry for this app itself. Example: three entries, one with this
                  // app's package, give a list of two. optString gives an empty string for a
                  // missing package, so such entries are kept.
                  if (!info.getPackageName().equals(myPackageName)) {
                      list.add(info);
                  }
              }
              showApps(list);
              return;
        }
        showEmptyMessage();
    }

    private void showApps(ArrayList<AppInfo> list) {
        // A null list becomes an empty one, so the adapter never receives null.
        apps = (list == null) ? new ArrayList<AppInfo>() : list;
        // The adapter is created once; later calls swap in the data and redraw the whole list.
        if (adapter == null) {
            adapter = new AppListAdapter(apps, activity);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setData(apps);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRetry() {
        if (pageType == 1) loadFromCache();
        else showEmpty();
    }

    private void showEmpty() {
    }
}

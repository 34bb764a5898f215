/*
 * Loads the list of games from the server and shows it in a vertical RecyclerView, with a custom
 * toolbar title and back button. onCreateView builds the toolbar and list, then calls
 * loadGameList. loadGameList checks the network, sends a signed GET request through the shared
 * request queue, and passes the body to parseGameList, which fills the adapter. When there is no
 * network, a request fails or the response cannot be parsed, the base class's retry view is shown.
 * onRetry then starts the same load again.
 */
package com.lordenix.kakoak.fragment.game;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lordenix.kakoak.activity.ListGamesActivity;
import com.lordenix.kakoak.adapter.GameListAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.GameItem;
import com.lordenix.kakoak.fragment.BaseRecyclerViewFragment;
import com.lordenix.kakoak.helper.AppStorage.ApiEndpoint;
import com.lordenix.kakoak.helper.CallHelper.RequestSigner;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.RequestManager;
import com.lordenix.kakoak.helper.ServerConfig;
import com.lordenix.kakoak.restful.RestfulRequestBuilder;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own RecyclerRetryListener: setupRecyclerView passes this to setupEmptyView, so the
 * base class's retry action comes back to onRetry.
 */
public class ListGameFragment extends BaseRecyclerViewFragment implements BaseRecyclerViewFragment.RecyclerRetryListener {
    private static final String TAG = "ListGameFragment";
    /**
     * Set in onAttach, so loadGameList and setupToolbar can only run after the fragment is
     * attached; onCreateView satisfies this.
     */
    private ListGamesActivity activity;
    private ApplicationController appController;
    private RecyclerView recyclerView;
    private GameListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Logger.i(TAG, "onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_recycle_view, container, false);
        // Order matters: setupRecyclerView creates the adapter that parseGameList writes into and
        // registers the retry listener, so it must run before loadGameList starts a request.
        setupToolbar(inflater);
        setupRecyclerView(rootView, inflater);
        initEmptyState();
        loadGameList();
        return rootView;
    }

    private void initEmptyState() {
    }

    @Override
    public void onRetry() {
        loadGameList();
    }

    private void loadGameList() {
        // With no network, no request is sent and only the retry view is shown; tapping retry runs
        // this check again through onRetry.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            showRetry();
            return;
        }
        showLoading();
        String endPoint = ServerConfig.getInstance(appController).getUrl(ApiEndpoint.GET_LIST_GAME);
        // The same timestamp string is sent as a parameter and is also part of the signed string,
        // so both must use this one value.
        String timestamp = String.valueOf(System.currentTimeMillis());
        String msisdn = appController.getAccountManager().getMsisdn();
        String token = appController.getAccountManager().getToken();
        RestfulRequestBuilder req = new RestfulRequestBuilder(endPoint);
        req.addParam("msisdn", appController.getAccountManager().getMsisdn());
        req.addParam("timestamp", timestamp);
        // The signature input is msisdn, token and timestamp joined in that order, with the token
        // passed again as the second argument to RequestSigner.sign.
        req.addParam("security", RequestSigner.sign(
                appController,
                msisdn + token + timestamp,
                appController.getAccountManager().getToken()
        ));
        req.addParam("clientType", "Android");
        req.addParam("revision", "15548");
        req.addParam("countryCode", appController.getAccountManager().getCountryCode());
        // The builder's toString is used as the full GET URL, so every parameter added above ends
        // up in the query.
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                req.toString(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Logger.d(TAG, "onResponse: " + response);
                // Any empty or retry state is cleared first, so parseGameList can show the list,
                // the empty message or the retry view on a clean screen.
                hideEmptyView();
                parseGameList(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.e(TAG, "onErrorResponse", error);
                showRetry();
            }
        });
        // The request is queued under this fragment's TAG.
        RequestManager.getInstance(appController).addToRequestQueue(stringRequest, TAG, false);
    }

    private void parseGameList(String response) {
        ArrayList<GameItem> list = new ArrayList<>();
        try {
            JSONObject jObj = new JSONObject(response);
            // optInt returns 0 when "code" is missing or not numeric, so such a response goes to
            // the empty-message branch, just like a code other than 200.
            int errorCode = jObj.optInt("code");
            if (errorCode == 200 && jObj.has("lstGame")) {
                JSONArray jayay = jObj.getJSONArray("lstGame");
                // Missing fields in an element fall back to defaults: optInt gives 0 and optString
                // gives an empty string. The item is still added.
                for (int i = 0; i < jayay.length(); i++) {
                    JSONObject jb = jayay.getJSONObject(i);
                    int id = jb.optInt("id");
                    String title = jb.optString("title");
                    String desc = jb.optString("desc");
                    String link = jb.optString("link");
                    String thumb = jb.optString("thumb");
                    GameItem item = new GameItem(id, title, desc, link, thumb);
                    list.add(item);
                }
                // The whole list is replaced. An empty "lstGame" array gives an empty adapter, not
                // the empty message.
                adapter.setGames(list);
                adapter.notifyDataSetChanged();
            } else {
                showEmptyMessage(appController.getResources().getString(R.string.e601_error_but_undefined));
            }
        } catch (Exception e) {
            Logger.e(TAG, "JSONException", e);
            showRetry();
        }
    }

    private void setupToolbar(LayoutInflater inflate) {
        // The title and back button are looked up in the activity's toolbar after the custom view
        // is installed. If either id is missing there, the calls on them below throw.
        View toolbar = activity.getToolBar();
        View view = inflate.inflate(R.layout.ab_detail_no_action, null);
        activity.setCustomViewToolBar(view);
        EllipsisTextView tvTitle = (EllipsisTextView) toolbar.findViewById(R.id.ab_title);
        ImageView ivBack = (ImageView) toolbar.findViewById(R.id.ab_back_btn);

        tvTitle.setText(activity.getResources().getString(R.string.list_game));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }

    private void setupRecyclerView(View view, LayoutInflater inflate) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        setupEmptyView(inflate, recyclerView, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts empty and is filled only when parseGameList succeeds.
        adapter = new GameListAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a ListGamesActivity, or this cast throws. The application context must
        // be an ApplicationController.
        this.activity = (ListGamesActivity) activity;
        appController = (ApplicationController) this.activity.getApplicationContext();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.i(TAG, "onResume");
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}

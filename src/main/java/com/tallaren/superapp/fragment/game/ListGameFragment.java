/*
 * Shows a vertical list of HTML5 games fetched from a server. When its view is created it sets the
 * toolbar title and back button, wires a RecyclerView to a ListGameAdapter, then queues a signed
 * GET request on the shared Volley queue. A reply with code 200 and a game array becomes
 * GameHTML5Info items in the adapter. Any other reply shows an error note. No connection, a
 * network error or a parse failure shows the retry view, whose click runs the same fetch again.
 */
package com.tallaren.superapp.fragment.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.ListGamesActivity;
import com.tallaren.superapp.adapter.ListGameAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.GameHTML5Info;
import com.tallaren.superapp.fragment.BaseRecyclerViewFragment;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.restful.ResfulString;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements EmptyViewListener so that a tap on the retry view, passed to createView as this,
 * reaches onRetryClick.
 */
public class ListGameFragment extends BaseRecyclerViewFragment implements BaseRecyclerViewFragment.EmptyViewListener {
    private static final String TAG = "ListGameFragment";

    private ApplicationController mApplication;
    private ListGamesActivity mParentActivity;

    private RecyclerView mRecyclerView;
    private ListGameAdapter mAdapter;

    public static ListGameFragment newInstance() {
        return new ListGameFragment();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The host must be a ListGamesActivity or this cast throws ClassCastException. Both fields
        // set here are read later by initActionBar and getData.
        mParentActivity = (ListGamesActivity) activity;
        mApplication = (ApplicationController) mParentActivity.getApplicationContext();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        View rootView = inflater.inflate(AppResources.layout.fragment_recycle_view, container, false);
        initActionBar(inflater);
        // Components are built before getData so that mAdapter already exists when a response is
        // parsed.
        initComponents(rootView, inflater);
        setListener();
        getData();
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
    }

    private void setListener() {
    }

    private void getData() {
        // With no connection the retry view is shown and no request is queued, so a retry tap
        // checks connectivity again.
        if (!NetworkHelper.isConnectInternet(mParentActivity)) {
            showRetryView();
            return;
        }
        showProgressLoading();
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.GET_LIST_GAME);
        // The timestamp is the current time in milliseconds as decimal text, for example
        // 1234567890123 becomes "1234567890123". The same string is both sent and signed.
        long time = System.currentTimeMillis();
        String timeStamp = String.valueOf(time);
        String msisdn = mApplication.getReengAccountBusiness().getJidNumber();
        String initCode = mApplication.getReengAccountBusiness().getToken();
        ResfulString restful = new ResfulString(url);
        // Sends the same number that is used as msisdn in the signature below, so the server can
        // rebuild the signed string from the parameters.
        restful.addParam("msisdn", mApplication.getReengAccountBusiness().getJidNumber());
        restful.addParam("timestamp", timeStamp);
        // Request signature over number, token and timestamp, keyed with the token
        String security = HttpHelper.encryptDataV2(mApplication, msisdn + initCode + timeStamp, mApplication.getReengAccountBusiness().getToken());
        // The value sent as timestamp and the value signed are the same timeStamp variable.
        // Signing a fresh clock reading instead would make the two differ.
        restful.addParam("security", security);
        restful.addParam("clientType", "Android");
        restful.addParam("revision", "16187");
        restful.addParam("countryCode", mApplication.getReengAccountBusiness().getRegionCode());
        // Builds the request from the query string that ResfulString assembles from the parameters
        // added above.
        StringRequest request = new StringRequest(Request.Method.GET,
                restful.toString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i(TAG, "onResponse: " + response);
                        // Hides the empty view before parsing, so that any note or retry view
                        // shown by parseResponse is the one left visible.
                        hideEmptyView();
                        parseResponse(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "onErrorResponse", error);
                        showRetryView();
                    }
                });
        // Queued under TAG as its tag.
        VolleyHelper.getInstance(mApplication).addRequestToQueue(request, TAG, false);
    }

    private void initActionBar(LayoutInflater inflater) {
        View actionBarView = mParentActivity.getToolBarView();
        TextView title = null;
        ImageView back = null;

        mParentActivity.setCustomViewToolBar(inflater.inflate(AppResources.layout.ab_detail_no_action, null));

        // The title and back button are looked up only after setCustomViewToolBar, inside the
        // toolbar view. ab_title must be an EllipsisTextView or the cast throws.
        title = (EllipsisTextView) actionBarView.findViewById(AppResources.id.ab_title);
        back = (ImageView) actionBarView.findViewById(AppResources.id.ab_back_btn);

        title.setText(mParentActivity.getResources().getString(AppResources.string.list_game));


        /***************
         * set listener
         *****************/
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back press is delegated to the activity, so leaving the list follows the
                // activity's own back handling.
                mParentActivity.onBackPressed();
            }
        });
    }

    private void initComponents(View view, LayoutInflater inflater) {
        mRecyclerView = view.findViewById(AppResources.id.recycler_view);
        createView(inflater, mRecyclerView, this);
        // Vertical and not reversed, so item 0 is at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mParentActivity,
                RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new ListGameAdapter(mParentActivity);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Missing item fields take optInt's default of 0 and optString's default empty text. For
     * example, {"code":200,"lstGame":[{"id":3,"title":"A"}]} yields one item with id 3 and title
     * "A".
     */
    private void parseResponse(String response) {
        ArrayList<GameHTML5Info> list = new ArrayList<>();
        try {
            JSONObject responseObject = new JSONObject(response);
            // optInt returns 0 when code is absent, so a reply without code goes to the error-note
            // branch.
            int code = responseObject.optInt("code");
            if (code == 200 && responseObject.has("lstGame")) {
                // getJSONArray and getJSONObject throw if lstGame or one of its entries has the
                // wrong type, which leads to the catch and the retry view.
                JSONArray jsonArray = responseObject.getJSONArray("lstGame");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);

                    int id = obj.optInt("id");
                    String title = obj.optString("title");
                    String desc = obj.optString("desc");
                    String link = obj.optString("link");
                    String thumb = obj.optString("thumb");
                    list.add(new GameHTML5Info(id, title, desc, link, thumb));
                }
                // A code 200 reply with an empty array sets an empty list here and shows no note.
                mAdapter.setListGame(list);
                mAdapter.notifyDataSetChanged();
            } else {
                showEmptyNote(mApplication.getResources().getString(AppResources.string.e601_error_but_undefined));
            }
        } catch (Exception e) {
            Log.e(TAG, "JSONException", e);
            showRetryView();
        }
    }

    @Override
    public void onRetryClick() {
        // Retry repeats the full connectivity check and request.
        getData();
    }
}

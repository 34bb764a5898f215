/*
 * Shows the end-of-game winners screen for one match. onCreate caches the host ViettelIQActivity,
 * the application and the start time and match id from the arguments. onCreateView sets up the
 * winner list, shows a loading dialog and calls ViettelIQApi.getReport with this fragment. The
 * result comes back through onGetListDone, which parses the JSON, fills the labels, the rules link
 * and the winner list, or shows an error toast. An empty reply also opens a retry dialog that
 * calls the host's getSub.
 */
package com.tallaren.superapp.fragment.viettelIQ;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.ViettelIQActivity;
import com.tallaren.superapp.adapter.GameIQWinnerAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.ViettelIQApi;
import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.helper.EventOnMediaHelper;
import com.tallaren.superapp.helper.httprequest.ReportHelper;
import com.tallaren.superapp.ui.dialog.DialogMessage;
import com.tallaren.superapp.ui.dialog.NegativeListener;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WinViettelIQFragment extends Fragment {

    private static final String TAG = WinViettelIQFragment.class.getSimpleName();

    TextView tvNextTimeEvent;

    RelativeLayout rlAction;
    TextView tvNumberWin;
    TextView tvTotalPrizeValue;
    RoundTextView tvShareFacebook;
    RoundTextView tvRule;
    RecyclerView winRecyclerView;
    View rootInfo;

    private ArrayList<UserInfo> listWinner = new ArrayList<>();
    private GameIQWinnerAdapter adapter;

    private static final String START_TIME = "startTime";
    private static final String MATCH_ID = "matchId";
    private long startTime;
    private String matchId;

    /**
     * Cast once in onCreate and reused by every later callback, so the host must be a
     * ViettelIQActivity.
     */
    private ViettelIQActivity activity;
    private ApplicationController mApp;

    private EventOnMediaHelper eventOnMediaHelper;
    /**
     * Default rules link, replaced by "rulesUrl" from a successful report or kept as the fallback
     * when that key is absent.
     */
    private String urlRule = "http://game-rules.example";

    public void onViewClicked(View view) {
        view.getId();
    }

    /**
     * Hides the action row, then draws the host's parent view into a bitmap sized to the
     * application's screen width and height. RGB_565 uses 2 bytes per pixel and has no alpha. The
     * row is not made visible again here.
     */
    private Bitmap getBitmapFromView() {
        rlAction.setVisibility(View.GONE);
        Bitmap bitmap = Bitmap.createBitmap(mApp.getWidthPixels(), mApp.getHeightPixels(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        activity.getParentView().draw(canvas);
        return bitmap;

    }

    private void initView() {
        winRecyclerView.setLayoutManager(new LinearLayoutManager(mApp, RecyclerView.VERTICAL, false));
        adapter = new GameIQWinnerAdapter(listWinner, mApp);
        winRecyclerView.setAdapter(adapter);
        // A tapped winner is marked with user type 0 and stateLordeNix 1 before it goes to the
        // media helper. The lookup uses this fragment's listWinner, which onGetListDone keeps in
        // step with the adapter.
        adapter.setListener(new RecyclerClickListener() {
            @Override
            public void onClick(View view, int position, Object object) {
                UserInfo userInfo = listWinner.get(position);
                userInfo.setUser_type(0);
                userInfo.setStateLordeNix(1);
                eventOnMediaHelper.processUserClick(userInfo);
            }

            @Override
            public void onLongClick(View view, int position, Object object) {

            }
        });
    }

    public static Fragment newInstance(long startTime, String matchIdGroup) {

        Bundle args = new Bundle();
        args.putLong(START_TIME, startTime);
        args.putString(MATCH_ID, matchIdGroup);
        WinViettelIQFragment fragment = new WinViettelIQFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the fragment being attached when onCreate runs, since mApp and
        // eventOnMediaHelper are built from this activity at once.
        activity = (ViettelIQActivity) getActivity();
        mApp = (ApplicationController) activity.getApplication();
        matchId = getArguments().getString(MATCH_ID);
        startTime = getArguments().getLong(START_TIME);
        eventOnMediaHelper = new EventOnMediaHelper(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.layout.fragment_viettel_iq_win, container, false);
        initView();
        activity.showLoadingDialog("", AppResources.string.loading);
        // The fragment is passed so the API can report back through onGetListDone; the loading
        // dialog shown just above is hidden there.
        ViettelIQApi.getInstance().getReport(activity.getCurrentIdGame(), matchId, this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private ArrayList<UserInfo> parseListWinner(JSONObject data) {
        JSONObject jsonObject;
        ArrayList<UserInfo> winners = new ArrayList<>();
        // A missing or empty "listWinner" array gives an empty list, which onGetListDone treats as
        // having no winners.
        JSONArray arrayWinner = data.optJSONArray("listWinner");
        if (arrayWinner == null || arrayWinner.length() == 0)
            return winners;
        for (int i = 0; i < arrayWinner.length(); i++) {
            jsonObject = arrayWinner.optJSONObject(i);
            // Entries that are not JSON objects are skipped, so the list can be shorter than the
            // array. Absent fields become empty strings through optString.
            if (jsonObject == null)
                continue;
            UserInfo userInfo = new UserInfo();
            userInfo.setMsisdn(jsonObject.optString("msisdn"));
            userInfo.setAvatar(jsonObject.optString("avatar"));
            userInfo.setName(jsonObject.optString("name"));
            userInfo.setPrize(jsonObject.optString("prize"));
            winners.add(userInfo);
        }

        return winners;
    }

    public void onGetListDone(String response) {
        // Drops a reply that arrives after the host is finishing or before the list view exists,
        // leaving the loading dialog as it is.
        if (activity == null || activity.isFinishing() || winRecyclerView == null) {
            return;
        }
        activity.hideLoadingDialog();
        // An empty reply is reported as "GET_WIN" and shown both as a toast and as a dialog whose
        // single button, labelled retry, calls the host's getSub.
        if (TextUtils.isEmpty(response)) {
            ReportHelper.reportError(ApplicationController.self(), "GET_WIN", "empty " + response);
            activity.showToast(AppResources.string.e601_error_but_undefined);
            // Show dialog
            DialogMessage dialogMessage = new DialogMessage(this.activity, false);
            dialogMessage.setLabelButton(getResources().getString(AppResources.string.retry));
            dialogMessage.setMessage(getResources().getString(AppResources.string.e601_error_but_undefined));
            dialogMessage.setNegativeListener(new NegativeListener() {
                @Override
                public void onNegative(Object result) {
                    activity.getSub();
                }
            });
            dialogMessage.show();
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(response);
            // Only a code of 200 counts as success; a missing "code" reads as 0 and takes the
            // error toast branch. Parse failures are logged and show the same toast.
            int errorCode = jsonObj.optInt("code");
            if (errorCode == 200) {
                listWinner = parseListWinner(jsonObj);
                long totalSub = jsonObj.optLong("totalSub");
                activity.updateTextEndGame(totalSub);
                tvNextTimeEvent.setText(jsonObj.optString("nextTime"));
                tvNumberWin.setText(jsonObj.optString("titlePrize"));
                tvTotalPrizeValue.setText(jsonObj.optString("prizeValue"));
                urlRule = jsonObj.optString("rulesUrl", "http://game-rules.example");
                // With winners, the list and the Facebook share button are shown. Without any, the
                // list turns invisible but keeps its space, while the share button is removed.
                if (!listWinner.isEmpty()) {
                    winRecyclerView.setVisibility(View.VISIBLE);
                    adapter.setListWinner(listWinner);
                    adapter.notifyDataSetChanged();
                    tvShareFacebook.setVisibility(View.VISIBLE);
                } else {
                    winRecyclerView.setVisibility(View.INVISIBLE);
                    tvShareFacebook.setVisibility(View.GONE);
                }
            } else {
                activity.showToast(AppResources.string.e601_error_but_undefined);
            }
        } catch (Exception e) {
            Log.e(TAG, "JSONException", e);
            activity.showToast(AppResources.string.e601_error_but_undefined);
        }
    }
}

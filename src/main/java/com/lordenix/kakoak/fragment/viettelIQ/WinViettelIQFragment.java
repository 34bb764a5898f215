/*
 * Shows the results of a finished match. onCreateView sets up the winner list, shows a loading
 * dialog and calls ApiClient2.requestWinners with the match id and this fragment.
 * handleWinnersResponse takes the response string, dismisses the dialog and parses the JSON into
 * UserInfo rows for GameIQWinnerAdapter. It also fills the next-time, prize-title and prize-value
 * texts and stores the rules URL. Tapping a winner opens that user's profile through
 * AlbumNavigator. The share button draws the activity's parent view into a bitmap for
 * shareToFacebook(), and the rules button opens rulesUrl in a web view.
 */
package com.lordenix.kakoak.fragment.viettelIQ;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lordenix.kakoak.activity.ViettelIQActivity;
import com.lordenix.kakoak.adapter.GameIQWinnerAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.common.api.ApiClient2;
import com.lordenix.kakoak.database.model.UserInfo;
import com.lordenix.kakoak.helper.AlbumNavigator;
import com.lordenix.kakoak.helper.DeepLinkHandler;
import com.lordenix.kakoak.ui.dialog.MessageDialog;
import com.lordenix.kakoak.ui.dialog.NegativeListener;
import com.lordenix.kakoak.ui.recyclerview.ItemClickListener;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WinViettelIQFragment extends Fragment {
    private static final String TAG = "WinViettelIQFragment";
    Unbinder unbinder;
    @BindView(R.id.tvRule)
    RoundTextView tvRule;
    @BindView(R.id.tvNextTimeEvent)
    TextView tvNextTimeEvent;
    @BindView(R.id.tv_share_facebook)
    RoundTextView tvShareFacebook;
    @BindView(R.id.win_recycler_view)
    RecyclerView winRecyclerView;
    @BindView(R.id.tv_number_win)
    TextView tvNumberWin;
    @BindView(R.id.tv_total_prize_value)
    TextView tvTotalPrizeValue;
    @BindView(R.id.rlAction)
    RelativeLayout rlAction;
    @BindView(R.id.root_info)
    Space rootInfo;

    /**
     * Cached in onCreate and used by every later step, including the response handler and the
     * click handlers.
     */
    private ViettelIQActivity activity;
    private ApplicationController application;
    private String matchId;

    private GameIQWinnerAdapter adapter;
    /**
     * Starts empty and is handed to the adapter at setup. A successful response replaces it, and
     * the same new list is passed to the adapter, so click positions match the rows shown.
     */
    private ArrayList<UserInfo> winners = new ArrayList<>();

    private AlbumNavigator userSyncHelper;

    /**
     * Fallback rules address, replaced by the server's rulesUrl when the response carries one.
     */
    private String rulesUrl = "http://game.example";
    private long startTime;

    public static Fragment newInstance(long startTime, String matchId) {
        Bundle args = new Bundle();
        Fragment fragment = new WinViettelIQFragment();
        args.putLong("startTime", startTime);
        args.putString("matchId", matchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the host is ViettelIQActivity, which the rest of the class relies on
        // for the server calls and dialogs.
        activity = (ViettelIQActivity) getActivity();
        application = (ApplicationController) activity.getApplication();
        matchId = getArguments().getString("matchId");
        startTime = getArguments().getLong("startTime");

        userSyncHelper = new AlbumNavigator(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_viettel_iq_win, container, false);
        unbinder = ButterKnife.bind(this, view);

        setupRecyclerView();
        // The loading dialog is dismissed in handleWinnersResponse, after its guard passes.
        activity.showDialogWithMessageRes("", R.string.loading);
        ApiClient2.getInstance().requestWinners(activity.onCaptureImage(), matchId, this);
        return view;
    }

    private void setupRecyclerView() {
        winRecyclerView.setLayoutManager(new LinearLayoutManager(application, RecyclerView.VERTICAL, false));
        adapter = new GameIQWinnerAdapter(winners, application);
        winRecyclerView.setAdapter(adapter);
        adapter.setRecyclerClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int position, Object item) {
                // Reads from the field, which holds the same list the adapter was last given.
                UserInfo userInfo = winners.get(position);
                // Sets these two values on the winner object itself before the profile is opened.
                userInfo.setUser_type(0);
                userInfo.setStateLordeNix(1);
                userSyncHelper.openProfile(userInfo);
            }

            @Override
            public void onLongClick(View view, int position, Object item) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void handleWinnersResponse(String response) {

        // When the activity is finishing or the view has been unbound, the method returns before
        // dismissing the loading dialog or touching any view.
        if (activity == null || activity.isFinishing()
                || winRecyclerView == null) {
            return;
        }

        activity.dismissLoadingDialog();
        // An empty or null response logs a "GET_WIN" event, shows an error toast and opens a
        // dialog whose button calls the activity's onInviteRequested().
        if (TextUtils.isEmpty(response)) {
            DeepLinkHandler.logEvent(ApplicationController.getApp(), "GET_WIN", "empty " + response);
            activity.showToastResAsync(R.string.e601_error_but_undefined);

            MessageDialog dialog = new MessageDialog(activity, false);
            dialog.setNegativeLabel(getResources().getString(R.string.retry));
            dialog.setMessage(getResources().getString(R.string.e601_error_but_undefined));
            dialog.setNegativeListener(new NegativeListener() {
                @Override
                public void onNegative(Object result) {
                    activity.onInviteRequested();
                }
            });
            dialog.show();
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only code 200 is treated as success; any other code shows the error toast and leaves
            // the screen unchanged.
            if (jsonObject.optInt("code") == 200) {
                winners = parseWinners(jsonObject);
                long totalSub = jsonObject.optLong("totalSub");
                activity.setWatchingText(totalSub);
                tvNextTimeEvent.setText(jsonObject.optString("nextTime"));
                tvNumberWin.setText(jsonObject.optString("titlePrize"));
                tvTotalPrizeValue.setText(jsonObject.optString("prizeValue"));
                // The fallback applies only when the key is absent; a present but empty value
                // gives an empty URL.
                rulesUrl = jsonObject.optString("rulesUrl", "http://game.example");


                // With no winners, the list is hidden but keeps its space, while the share button
                // is removed from the layout.
                if (!winners.isEmpty()) {
                    winRecyclerView.setVisibility(View.VISIBLE);
                    adapter.setData(winners);
                    adapter.notifyDataSetChanged();

                    tvShareFacebook.setVisibility(View.VISIBLE);
                } else {
                    winRecyclerView.setVisibility(View.INVISIBLE);
                    tvShareFacebook.setVisibility(View.GONE);
                }
            } else {
                activity.showToastResAsync(R.string.e601_error_but_undefined);
            }
        } catch (Exception e) {
            Logger.error(TAG, "JSONException", e);
            activity.showToastResAsync(R.string.e601_error_but_undefined);
        }
        return;
    }

    /**
     * A missing or empty "listWinner" gives an empty list. Entries that are not objects are
     * skipped, and missing keys become empty strings. Example: [{"name":"A"}, 5] gives one
     * UserInfo named "A" with an empty msisdn, avatar and prize.
     */
    private ArrayList<UserInfo> parseWinners(JSONObject jsonObject) {
        ArrayList<UserInfo> winners = new ArrayList<>();
        JSONArray jsonArray = jsonObject.optJSONArray("listWinner");
        if (jsonArray != null && jsonArray.length() != 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                UserInfo userInfo = null;
                JSONObject jsonUser = jsonArray.optJSONObject(i);
                if (jsonUser != null) {
                    userInfo = new UserInfo();
                    userInfo.setMsisdn(jsonUser.optString("msisdn"));
                    userInfo.setAvatar(jsonUser.optString("avatar"));
                    userInfo.setName(jsonUser.optString("name"));
                    userInfo.setPrize(jsonUser.optString("prize"));

                    winners.add(userInfo);
                }
            }
        }
        return winners;
    }

    @OnClick({R.id.tv_share_facebook, R.id.tvRule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share_facebook:
                // captureScreen hides the action row before drawing, so the buttons stay out of
                // the image, and the next line shows the row again.
                Bitmap bitmap = captureScreen();
                rlAction.setVisibility(View.VISIBLE);

                activity.shareToFacebook(bitmap, "");

                break;

            case R.id.tvRule:
                ListUtils.openWebView(application, activity, rulesUrl, "0", "", "", false);

                break;
        }
    }

    private Bitmap captureScreen() {
        rlAction.setVisibility(View.GONE);
        // The bitmap is sized to the screen's short by long side, a portrait frame. In RGB_565
        // each pixel takes 2 bytes, so 1080 × 1920 takes 4,147,200 bytes.
        int width = application.getScreenShortSide();
        int height = application.getScreenLongSide();

        Bitmap viewBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        final Canvas c = new Canvas(viewBitmap);
        activity.getParentView().draw(c);
        return viewBitmap;
    }

}

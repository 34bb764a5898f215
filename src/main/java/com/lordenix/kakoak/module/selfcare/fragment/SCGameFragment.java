/*
 * Runs a lucky-wheel game screen. Once layout is known it draws a wheel inside a frame image. A
 * spin button tap or a phone shake fakes a swipe that starts the wheel turning while a signed
 * Retrofit spin request goes to the server. The reply sets spinResultCode and the prize fields,
 * and two seconds later slowAngle is recomputed so the wheel slows and stops over the slot for
 * that result; the stop listener then picks a congratulation, reward or error dialog from those
 * same fields. Point and turn counts come from a separate fetch, which share, invite and purchase
 * flows rerun through a three-second wait timer.
 */
package com.lordenix.kakoak.module.selfcare.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.CardView;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.lukedeighton.wheelview.WheelView;
import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.lordenix.kakoak.database.model.UserProfile;
import com.lordenix.kakoak.helper.ApiConfig;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.RequestManager;
import com.lordenix.kakoak.helper.ServerConfig;
import com.lordenix.kakoak.helper.TimeUtils;
import com.lordenix.kakoak.helper.RequestSigner;
import com.lordenix.kakoak.module.selfcare.LuckyWheelGame.Model.BuyTurn;
import com.lordenix.kakoak.module.selfcare.LuckyWheelGame.Model.LottPointResponse;
import com.lordenix.kakoak.module.selfcare.LuckyWheelGame.Model.SpinInfo;
import com.lordenix.kakoak.module.selfcare.LuckyWheelGame.Model.SpinResult;
import com.lordenix.kakoak.module.selfcare.LuckyWheelGame.Model.UserApi;
import com.lordenix.kakoak.module.selfcare.LuckyWheelGame.api.LuckyWheelApi;
import com.lordenix.kakoak.module.selfcare.LuckyWheelGame.api.LuckyWheelService;
import com.lordenix.kakoak.module.selfcare.LuckyWheelGame.dialog.CongratsDialog;
import com.lordenix.kakoak.module.selfcare.LuckyWheelGame.dialog.RewardDialog;
import com.lordenix.kakoak.ui.dialog.ActionDialog;
import com.lordenix.kakoak.ui.dialog.ActionDialog2;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.util.PhoneFormatter;
import com.shake.detector.ShakeDetector;
import com.shake.detector.ShakeListener;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance handles clicks and shake events, and all spin state lives in fields that the
 * Retrofit callbacks, the delayed handler task and the wheel listeners read and write in turn.
 */
public class SCGameFragment extends BaseFragment implements View.OnClickListener, ShakeListener {
    private View rootView;
    private Context context;
    private ImageView logoImage;
    private ImageButton backButton;
    private ImageView optionMenuIcon;
    private ImageView backgroundImage;
    private ImageView confettiImage;
    private ImageView frameImage;
    private ImageView treasureImage;
    private Handler handler;
    private WheelView wheelView;
    /**
     * Prefix for this screen's error toasts; the number appended in parentheses tells which path
     * failed, e.g. "(-3)" for an unsuccessful point fetch and "(-4)" for a network failure.
     */
    private String connectionError = "";

    private TextView lottPointText;
    /**
     * lottPoint and turnRemain are copied from the last point response that had a body and are
     * only shown through updateLabels.
     */
    private int lottPoint;
    private TextView turnRemainText;
    private int turnRemain;
    private SpinResult spinResult;
    private String securityKey;
    private Button spinButton;
    /**
     * Outcome of the latest spin: -1 means the request failed or has not answered yet, -2 means
     * the server replied with a code other than "200" (kept in errorCode), and any other value is
     * the mapped slot minus one. slowDownAfterSpin and showSpinResult both branch on it.
     */
    private int spinResultCode;
    private String errorCode;

    private TextView runningNoticeText;
    /**
     * spinDescription, spinLink, iconName and spinSlot are filled from the spin reply and read
     * when the wheel stops.
     */
    private String spinDescription;
    private String spinLink;
    private String rewardText;
    private String iconName;
    private int spinSlot;
    private CountDownTimer waitTimer;
    /**
     * Parsed from a Remote Config JSON array; index 0 backs the one-turn purchase and the default
     * reward action, index 1 the five-turn menu entry.
     */
    private BuyTurn[] buyTurnConfigs;
    private ApplicationController app;
    private ShakeDetector shakeDetector;
    /**
     * Guards only the shake path: onShake sets it and showSpinResult clears it when the wheel
     * stops.
     */
    private boolean spinning;
    /**
     * Starts at a large value so that onWheelAngleChanged, which switches on slow speed only once
     * the angle reaches slowAngle, leaves the wheel alone until onWheelStart sets a real target.
     */
    private float slowAngle = 1000000f;
    private SharedPreferences prefs;

    public static SCGameFragment newInstance() {
        return new SCGameFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews reads app for preferences and the security key, so it has to be set here
        // before onCreateView runs.
        app = (ApplicationController) activity.getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BaseFragment inflates the layout given by getLayoutId.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        assert rootView != null;
        context = rootView.getContext();
        initViews();

        // The detector is only created here; onStart and onResume register it and onPause
        // unregisters it.
        shakeDetector = new ShakeDetector(context);
        shakeDetector.setListener(this);

        spinning = false;

        return rootView;
    }

    private void initViews() {
        connectionError = getString(R.string.luckygame_connection_error);

        spinButton = rootView.findViewById(R.id.btn_spin);
        lottPointText = rootView.findViewById(R.id.tvLottPoint);
        runningNoticeText = rootView.findViewById(R.id.tv_running_notice);
        turnRemainText = rootView.findViewById(R.id.SpinNumber);

        optionMenuIcon = rootView.findViewById(R.id.optionMenu);
        backButton = rootView.findViewById(R.id.buttonBack);
        backgroundImage = rootView.findViewById(R.id.imv_background);
        confettiImage = rootView.findViewById(R.id.imv_decor_confetti);
        frameImage = rootView.findViewById(R.id.frame);
        treasureImage = rootView.findViewById(R.id.imv_treasure);

        logoImage = rootView.findViewById(R.id.logo);
        // This preference file is the first choice in shareToFacebook, which only falls back to
        // another file when prefs is null.
        prefs = app.getSharedPreferences("Invite_link", Context.MODE_PRIVATE);

        securityKey = app.getAccountBusiness().getSecurityKey();

        rewardText = "";
        turnRemain = 0;
        waitTimer = null;
        lottPoint = 0;
        // Shows zero counts and hides any loading dialog before the first fetch, which refresh
        // starts right after.
        updateLabels();
        refresh();
        // Placeholder until a spin reply replaces it; error dialogs and the invite action read it
        // later.
        spinResult = new SpinResult();

        String buyConfigJson = FirebaseRemoteConfig.getInstance().getString("LUCKY_WHEEL_BUY_TURN_CONFIG");
        buyTurnConfigs = new Gson().fromJson(buyConfigJson, BuyTurn[].class);

        // Bound to the main looper so the delayed slow-down in scheduleSlowDown runs on the UI
        // thread with the wheel.
        handler = new Handler(Looper.getMainLooper());
        spinButton.setOnClickListener(this);
        optionMenuIcon.setOnClickListener(this);
        backButton.setOnClickListener(this);

        loadImages();
    }

    private void loadImages() {
        Glide.with(context).load(R.drawable.bg_wheel_2).g().into(backgroundImage);
        Glide.with(context).load(R.drawable.backgroudtop).into(confettiImage);
        Glide.with(context).load(R.drawable.logo9years).into(logoImage);
        Glide.with(context).load(R.drawable.chest1).g().into(treasureImage);
        Glide.with(context).load(R.drawable.frame2).g().into(frameImage);

        // Posting waits until the frame has been laid out; before that getWidth would still be 0.
        frameImage.post(() -> setupWheelAfterLayout());
    }

    private void setupWheelAfterLayout() {
        int maxWidth = this.frameImage.getWidth();
        // The radius is a fixed fraction of the frame width, multiplied before dividing to keep
        // integer precision: a 460 px frame gives 460 * 10 / 23 = 200 px.
        int wheelRadius = maxWidth * 10 / 23;
        createWheel(wheelRadius);
    }

    private void createWheel(int radius) {
        wheelView = new WheelView(getContext());
        wheelView.setId(View.generateViewId());

        // A size of 0 x 0 leaves the sizing to the constraints applied below (match constraints in
        // ConstraintLayout).
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(0, 0);
        wheelView.setLayoutParams(layoutParams);

        wheelView.setWheelRadius(radius);

        // Ten empty labels give the wheel ten slots; the slot art comes from the wheel drawable,
        // and computeTargetAngle assumes the same count by dividing 360 by 10.
        List<String> slots = new ArrayList<>(10);
        for (int i = 0; i < 10; i++) {
            slots.add("");
        }
        wheelView.setAdapter(new TextWheelAdapter(slots));
        wheelView.setPosition(0);
        wheelView.setSelectionAngle(90.0f);
        // Touch spinning stays off; simulateSpinGesture turns it on only while it dispatches its
        // fake swipe.
        wheelView.setWheelEnable(false);
        wheelView.setRotation(10f);

        bindWheelListeners();

        Glide.with(context).load(R.drawable.spin_wheel).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                // The drawable arrives asynchronously, so the wheel can be shown before its image
                // is set.
                wheelView.setWheelDrawable(drawable);
            }
        });

        ConstraintLayout constraintLayout = rootView.findViewById(R.id.wheelContainer);
        // Index 1 puts the wheel right after the first child in drawing order, above it and below
        // the later children.
        constraintLayout.addView(wheelView, 1);

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        // The side constants are ConstraintSet START (6), END (7) and TOP (3): the wheel spans
        // from guideline4's end to guideline5's start, its top aligns with guideline6, and the 1:1
        // ratio keeps it square.
        constraintSet.connect(wheelView.getId(), 6, R.id.guideline4, 7);
        constraintSet.connect(wheelView.getId(), 7, R.id.guideline5, 6);
        constraintSet.connect(wheelView.getId(), 3, R.id.guideline6, 3);
        constraintSet.setDimensionRatio(wheelView.getId(), "1:1");
        constraintSet.applyTo(constraintLayout);
    }

    private void bindWheelListeners() {
        wheelView.setOnWheelStartListener(() -> onWheelStart());
        wheelView.setOnWheelAngleChangeListener(angle -> onWheelAngleChanged(angle));
        wheelView.setOnWheelStopListener(() -> showSpinResult());
    }

    private void onWheelStart() {
        // At start the target is slot 0 a hundred turns ahead, so the wheel keeps full speed until
        // slowDownAfterSpin swaps in a four-turn target for the real result; touch input is turned
        // off again.
        slowAngle = computeTargetAngle(0, 100);
        wheelView.setWheelEnable(false);
        wheelView.setSlowSpeed(false);
        Log.i("MainActivity", "setOnWheelStartListener: angleSlow" + slowAngle + "---wheelView.getAngle: " + wheelView.getAngle());
    }

    private void onWheelAngleChanged(float angle) {
        // Once slow speed is on, the wheel eventually stops and its stop listener calls
        // showSpinResult.
        if (angle >= slowAngle) wheelView.setSlowSpeed(true);
    }

    private void showSpinResult() {
        // Refreshing first updates points and turns to reflect the spin whatever the outcome.
        refresh();
        if (spinResultCode == -2) {
            ActionDialog2 dialog = new ActionDialog2(activity);
            // With spinResultCode -2 the server code picks the dialog: "201" only shows the
            // message, "202" uses a server-given label and action, "203" offers an invite and
            // "204" a share; any other code falls to the "(-5)" toast.
            if (errorCode.equals("201")) {
                dialog.setMessage(spinResult.getDesc()).setPositiveButton(getString(R.string.luckygame_ok), () -> noOp());
                dialog.show();
            } else if (errorCode.equals("202")) {
                String btnLable = spinResult.getBtnLable();
                String btnAction = spinResult.getBtnAction();
                dialog.setMessage(spinResult.getDesc()).setPositiveButton(btnLable, () -> handleRewardAction(btnAction));
                dialog.show();
            } else if (errorCode.equals("203")) {
                dialog.setMessage(spinResult.getDesc()).setIcon(R.drawable.guide_icon).setPositiveButton(getString(R.string.luckygame_invite), () -> openSpinLink());
                dialog.show();
            } else if (errorCode.equals("204")) {
                dialog.setMessage(spinResult.getDesc()).setIcon(R.drawable.guide_icon).setPositiveButton(getString(R.string.luckygame_share), () -> shareLuckyWheel());
                dialog.show();
            } else {
                activity.showToast(connectionError + "(-5)");
            }
        } else if (spinResultCode == -1) {
            activity.showToast(connectionError + "(-1)");
            // The back button is re-enabled on this path.
            backButton.setEnabled(true);
        } else if (spinResultCode == 0 || spinResultCode == 1 || spinResultCode == 2 || spinResultCode == 3 || spinResultCode == 4 || spinResultCode == 5 || spinResultCode == 9) {
            // The icon resource name is built from the server's icon: "gift-1.png" becomes
            // iconName "gift-1" in requestSpin and here "lk_gift_1".
            new CongratsDialog(getString(R.string.luckygame_congrate), spinDescription, getDrawableId("lk_" + iconName.replace("-", "_"))).show(getActivity());
        } else if (spinResultCode == 8) {
            new CongratsDialog(getString(R.string.luckygame_congrate), spinDescription, getDrawableId("lk_" + iconName.replace("-", "_"))).show(getActivity());
        } else {
            // Every code not handled above, such as 6 or 7, opens the reward dialog, whose share
            // and invite buttons call back into this fragment.
            RewardDialog rewardDialog = new RewardDialog(getString(R.string.luckygame_congrate), spinDescription, rewardText, getDrawableId("lk_" + iconName.replace("-", "_")), spinResultCode, spinLink);
            rewardDialog.setRewardListener(new RewardDialog.RewardListener() {
                @Override
                public void onShareFacebook() {
                    SCGameFragment.this.shareToFacebook(SCGameFragment.this.activity, SCGameFragment.this.activity.getCallbackManager(), "http://game.example/luckywheel", null, null, SCGameFragment.this.activity.getString(R.string.invite_friend_content), null, 1);
                }

                @Override
                public void onInvite() {
                    // Reads the link from the stored response, which requestSpin keeps only for
                    // slot 7.
                    SCGameFragment.this.shareInviteText(SCGameFragment.this.spinResult.getSpinInfo().getLink());
                }
            });
            rewardDialog.show(getActivity(), activity);
        }
        // Runs after every branch, so the spin button and the shake path are always free again
        // once the wheel stops.
        spinButton.setEnabled(true);
        spinning = false;
    }

    private void handleRewardAction(String action) {
        // The action is compared case-insensitively; anything other than share or invite opens the
        // one-turn purchase sheet with mod 1, so closing it starts the wait timer.
        switch (action.toLowerCase()) {
            case "share":
                // The last argument 0 makes a successful share show a plain message dialog instead
                // of the congratulation shown for 1.
                shareToFacebook(activity, activity.getCallbackManager(), "http://game.example/luckywheel", null, null, activity.getString(R.string.invite_friend_content), null, 0);
                break;
            case "invite":
                shareInviteText(spinResult.getLink());
                break;
            default:
                showBuyTurnSheet(replacePhoneTag(buyTurnConfigs[0].getLink()), 1);
                break;
        }
    }

    private void openSpinLink() {
        shareInviteText(spinResult.getLink());
    }

    private void shareLuckyWheel() {
        shareToFacebook(activity, activity.getCallbackManager(), "http://game.example/luckywheel", null, null, activity.getString(R.string.invite_friend_content), null, 1);
    }

    // Dispatches a synthetic swipe over the wheel so that it starts spinning.
    private void simulateSpinGesture() {
        wheelView.setEnabled(true);
        wheelView.setWheelEnable(true);
        Rect bounds = new Rect();
        // bounds ends up in window coordinates from getGlobalVisibleRect, matching what the
        // activity's dispatchTouchEvent expects.
        wheelView.getLocalVisibleRect(bounds);
        wheelView.getGlobalVisibleRect(bounds);

        // wheelWidth is half the visible width: for bounds 600 px wide it is 300, so the swipe
        // starts 150 px left of the right edge and 450 px above the bottom.
        int wheelWidth = (bounds.right - bounds.left) / 2;
        int startX = bounds.right - (wheelWidth / 2);
        int startY = bounds.bottom - (wheelWidth * 3 / 2);

        // Each move step is 1% of the screen size, e.g. 10 px across and 19 px down on a 1080 x
        // 1920 screen.
        int moveStepX = app.getWidthPixels() / 100;
        int moveStepY = app.getHeightPixels() / 100;

        // The actions are DOWN (0), MOVE (2) and UP (1): the swipe presses, moves in place, moves
        // twice down and to the right, then lifts; the arguments after the coordinates are
        // pressure, size, meta state, precisions, device id and edge flags.
        MotionEvent event1 = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 0, startX, startY, 1.0f, 0.1f, 0, 1.0f, 1.0f, 9, 0);
        requireActivity().dispatchTouchEvent(event1);

        MotionEvent event2 = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 2, startX, startY, 1.0f, 0.1f, 0, 1.0f, 1.0f, 9, 0);
        requireActivity().dispatchTouchEvent(event2);

        MotionEvent event3 = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 2, startX + moveStepX, startY + moveStepY, 1.0f, 0.1f, 0, 1.0f, 1.0f, 9, 0);
        requireActivity().dispatchTouchEvent(event3);

        MotionEvent event4 = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 2, startX + moveStepX * 3, startY + moveStepY * 2, 1.0f, 1.0f, 0, 1.0f, 1.0f, 9, 0);
        requireActivity().dispatchTouchEvent(event4);

        MotionEvent event5 = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 1, startX + moveStepX * 2, startY + moveStepY * 2, 1.0f, 1.0f, 0, 1.0f, 1.0f, 9, 0);
        requireActivity().dispatchTouchEvent(event5);

        // dispatchTouchEvent delivers the events synchronously, so the wheel has already taken the
        // swipe before touch is turned off again.
        wheelView.setEnabled(false);
        wheelView.setWheelEnable(false);
    }

    // Angle from which the wheel slows down so that it stops on the given slot after the given number of turns.
    private float computeTargetAngle(int slot, int turns) {
        // Worked example with angle 725, slot 4 and 4 turns: 360 * 4 = 1440, (725 / 360 + 1) * 360
        // = 3 * 360 = 1080, (9 - 4) * 360 / 10 = 180 in integer arithmetic, then minus 147 and
        // 7.5, giving 2545.5.
        return 360 * turns + ((int) wheelView.getAngle() / 360 + 1) * 360 + (9 - slot) * 360 / 10 - 147 - 10 * 0.75f;
    }

    /**
     * Used as a dialog button action that adds nothing beyond the dialog's own handling.
     */
    private static void noOp() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // TextView needs the selected state before a marquee can scroll the running notice.
        runningNoticeText.setSelected(true);
        shakeDetector.register();
        Log.d("Shake: ", "register");
        // wheelView stays null until the posted layout callback has created it.
        if (wheelView != null) {
            wheelView.g();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps a pending wait timer from calling refresh after the fragment is gone.
        cancelWaitTimer();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_spin) {
            // Without a valid account no spin starts and the "(-2)" toast is shown.
            if (!app.getAccountBusiness().isValidAccount()) {
                activity.showToast(connectionError + "(-2)");
                return;
            }
            // The button stays disabled until showSpinResult runs when the wheel stops; the fake
            // swipe comes first so the wheel turns while the request is in flight.
            spinButton.setEnabled(false);
            simulateSpinGesture();
            requestSpin();
        }

        if( view.getId() == R.id.optionMenu )
        {
            PopupMenu popup = new PopupMenu( Objects.requireNonNull( getActivity() ) , optionMenuIcon );
            popup.getMenuInflater().inflate( R.menu.menu_lucky_game , popup.getMenu() );
            popup.setOnMenuItemClickListener( item -> onMenuItemSelected( item ) );
            popup.show();

        }

        if( view.getId() == R.id.buttonBack )
        {
            activity.onBackPressed();
        }
    }

    /**
     * Always returns true, so every menu click counts as handled.
     */
    private boolean onMenuItemSelected(MenuItem item) {
        switch( item.getItemId() )
        {
            case R.id.buyT1urn:
                buyOneTurn();
                break;

            case R.id.buy5Turn:
                buyFiveTurns();
                break;

            case R.id.btnHowToPlay:
                openHowToPlay();
                break;

        }
        return true;
    }

    private void scheduleSlowDown() {
        // Two seconds of full-speed spinning pass before slowAngle moves to the result slot,
        // whether the request succeeded or failed.
        handler.postDelayed(() -> slowDownAfterSpin(), 2000);
    }

    private void slowDownAfterSpin() {
        // Failures stop on slot 4; otherwise the code is shifted by six modulo ten, e.g. code 2
        // stops on slot 8 and code 5 on slot 1.
        if (spinResultCode < 0) {
            setAngleSlowDown(4);
        } else {
            setAngleSlowDown((spinResultCode + 6) % 10);
        }
    }

    public void setAngleSlowDown(int itemSelect) {
        // Negative slots are clamped to 0; values from slowDownAfterSpin are already in 0..9.
        if (itemSelect < 0) {
            Log.i("MainActivity", "setAngleSlowDown error: " + itemSelect);
            itemSelect = 0;
        }

        // Four extra turns beyond the next full turn give the wheel room to slow down before it
        // stops.
        slowAngle = computeTargetAngle(itemSelect, 4);
        Log.i("MainActivity", "setAngleSlowDown----itemSelect: " + itemSelect + "----angleSlow" + slowAngle);
    }

    /**
     * Each fetch builds a fresh signed parameter set; a successful reply with a body updates the
     * counts and the running notice, and updateLabels then hides the loading dialog shown by the
     * wait timer.
     */
    public void fetchLottPoint() {
        LuckyWheelApi api = LuckyWheelService.getApi();
        UserApi user = buildUserApi();
        api.getLottPoint(user.getMsisdn(), user.getTimestamp(), user.getClientType(), user.getRevision(), user.getSecurity(), securityKey)
                .enqueue(new Callback<LottPointResponse>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(Call<LottPointResponse> call, Response<LottPointResponse> response) {
                        if (!response.isSuccessful()) {
                            // An HTTP error reply gives "(-3)", a failed call "(-4)", and in both
                            // cases the counts stay as they were.
                            activity.showToast(connectionError + "(-3)");
                            return;
                        }

                        LottPointResponse body = response.body();
                        if (body != null) {
                            lottPoint = body.getLottpoint();
                            turnRemain = body.getTurnRemain();
                            runningNoticeText.setText(body.getRunningText());
                            updateLabels();
                        }
                    }

                    @Override
                    public void onFailure(Call<LottPointResponse> call, Throwable t) {
                        activity.showToast(connectionError + "(-4)");
                    }
                });
    }

    public void requestSpin() {
        LuckyWheelApi api = LuckyWheelService.getApi();
        UserApi user = buildUserApi();
        // Set before the call so that, if the wheel stops before any reply, showSpinResult treats
        // the spin as failed.
        spinResultCode = -1;

        api.spin(user.getMsisdn(), user.getTimestamp(), user.getClientType(), user.getRevision(), user.getSecurity(), securityKey)
                .enqueue(new Callback<SpinResult>() {
                    @SuppressLint("RtlHardcoded")
                    @Override
                    public void onResponse(Call<SpinResult> call, Response<SpinResult> response) {
                        Log.d("Spin", user.getMsisdn() + "\t" + user.getTimestamp() + "\t" + user.getClientType() + "\t"
                                + user.getRevision() + "\t" + user.getSecurity() + "\n");
                        Log.d("SpinInfo", securityKey);

                        if (!response.isSuccessful()) {
                            scheduleSlowDown();
                            return;
                        }
                        // The body is assumed non-null after a successful reply.
                        assert response.body() != null;
                        if (response.body().getCode().equals("200")) {
                            SpinInfo spinInfo = response.body().getSpinInfo();
                            // The server id is mapped to a slot and stored minus one: id 1 maps to
                            // slot 3, code 2, which stops on slot 8 and shows a congratulation
                            // dialog.
                            spinResultCode = mapSpinIdToTurn(spinInfo.getId()) - 1;
                            spinDescription = spinInfo.getDescription();
                            spinSlot = spinResultCode + 1;
                            iconName = spinInfo.getIcon().replace(".png", "");
                            Log.d("Icon:", iconName);

                            // Only slot 7 (code 6, which ends in the reward dialog) keeps the
                            // prize link and the whole reply for the dialog's invite action.
                            if (spinSlot == 7) {
                                spinLink = spinInfo.getLink();
                                spinResult = response.body();
                            }
                            scheduleSlowDown();
                        } else {
                            // A non-"200" reply keeps its code and body for the error dialogs in
                            // showSpinResult and registers the shake detector again.
                            spinResultCode = -2;
                            errorCode = response.body().getCode();
                            scheduleSlowDown();
                            spinResult = response.body();
                            shakeDetector.register();
                        }
                    }

                    @Override
                    public void onFailure(Call<SpinResult> call, Throwable t) {
                        spinResultCode = -1;
                        scheduleSlowDown();
                    }
                });
    }

    public void refresh() {
        fetchLottPoint();
    }

    /**
     * Signs the jid number, a fixed client string, the token and the current time with
     * RequestSigner, keyed by the token; the timestamp is read per call, so every request carries
     * its own signature.
     */
    public UserApi buildUserApi() {
        ApplicationController app = ApplicationController.getInstance();
        UserProfile profile = app.getAccountBusiness().getCurrentAccount();
        long timestamp = System.currentTimeMillis();
        String raw = app.getAccountBusiness().getJidNumber() + "Android15548" + app.getAccountBusiness().getToken() + timestamp;
        String signature = RequestSigner.sign(app, raw, app.getAccountBusiness().getToken());
        UserApi user = new UserApi();
        user.setMsisdn(profile.getMsisdn());
        user.setTimestamp(timestamp);
        user.setClientType("Android");
        user.setRevision("15548");
        user.setSecurity(signature);
        return user;
    }

    @Override
    public void onShake(int count) {
        Log.d("Shake count:", String.valueOf(count));
        // Shakes are ignored while a spin is in progress and until the count exceeds 2.
        if (spinning || count <= 2) return;
        spinButton.setEnabled(false);
        spinning = true;
        simulateSpinGesture();
        requestSpin();
    }

    @SuppressLint("SetTextI18n")
    private void updateLabels() {
        // getString throws when the fragment is not attached; the catch keeps a late callback from
        // crashing, and the loading dialog is hidden either way.
        try {
            turnRemainText.setText(getString(R.string.luckygame_turnremain, turnRemain));
            lottPointText.setText("$" + lottPoint);
        } catch (Exception ignored) {
        }
        activity.hideLoadingDialog();
    }

    public void shareInviteText(String link) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        String shareBody = getString(R.string.invite_friend_content_2, link);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // The chooser result comes back in onActivityResult, which starts the wait timer to
        // refresh the counts.
        startActivityForResult(Intent.createChooser(shareIntent, getString(R.string.luckygame_invite_mission)), 1234);
    }

    private void buyOneTurn() {
        String link = buyTurnConfigs[0].getLink();
        showBuyTurnSheet(replacePhoneTag(link), 1);
    }

    private void buyFiveTurns() {
        String link = buyTurnConfigs[1].getLink();
        showBuyTurnSheet(replacePhoneTag(link), 1);
    }

    private void openHowToPlay() {
        // The rules page opens with mod 0, so closing it does not start the wait timer.
        String link = FirebaseRemoteConfig.getInstance().getString("LUCKY_WHEEL_RULE");
        showBuyTurnSheet(link, 0);
        Log.d("BuyLink", FirebaseRemoteConfig.getInstance().getString("LUCKY_WHEEL_RULE"));
    }

    private String replacePhoneTag(String url) {
        // String.replace swaps every "[SDT]" in the URL for the formatted jid number.
        return url.replace("[SDT]", PhoneFormatter.format(ApplicationController.getInstance().getAccountBusiness().getJidNumber()));
    }

    @Override
    public String getName() {
        return "SCGameFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lucky_game;
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume registers the detector again.
        shakeDetector.unregister();
        Log.d("Shake: ", "unregister");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void showBuyTurnSheet(String url, int mod) {
        ActionDialog sheet = new ActionDialog(context);
        sheet.setContentView(R.layout.lucky_wheel_buy_turn_bottomsheet);
        WebView webView = sheet.findViewById(R.id.webview);
        assert webView != null;
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);

        CardView closeButton = sheet.findViewById(R.id.ic_close_pls);
        sheet.setOnShowListener(dialog -> setupBottomSheet(dialog));
        closeButton.setOnClickListener(v -> dismissSheet(sheet, v));
        sheet.show();
        sheet.setOnDismissListener(dialog -> onSheetDismissed(mod, dialog));
    }

    private static void setupBottomSheet(DialogInterface dialog) {
        View bottomSheet = ((ActionDialog) dialog).findViewById(R.id.design_bottom_sheet);
        // The peek height is set to the full screen height and the state to EXPANDED (3), so the
        // sheet opens fully at once.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) bottomSheet);
        behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
        behavior.setState(3);
    }

    private static void dismissSheet(ActionDialog sheet, View v) {
        sheet.dismiss();
    }

    private void onSheetDismissed(int mod, DialogInterface dialog) {
        if (mod == 1) startWaitTimer();
    }

    private void startWaitTimer() {
        activity.showLoadingDialog(null, getString(R.string.loading));
        // Three seconds with one-second ticks; the ticks do nothing and onFinish triggers the
        // refresh.
        waitTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                refresh();
            }
        };
        waitTimer.start();
    }

    private void cancelWaitTimer() {
        if (waitTimer != null) {
            // Only the most recently started timer is held, as each start replaces the field.
            waitTimer.cancel();
            activity.hideLoadingDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        shakeDetector.register();
        Log.d("Shake: ", "register");
        Log.d("Shake: ", "onResume");
        // Refreshes only when the wheel already exists and its g() returns false; before the wheel
        // is created no refresh runs here.
        if ((wheelView == null || !wheelView.g()) && wheelView != null && !wheelView.g()) {
            refresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result, not only the share chooser's 1234, registers the shake detector
        // again and starts the wait timer.
        shakeDetector.register();
        startWaitTimer();
        Log.d("Shake: ", "register");
    }

    public void shareToFacebook(final BaseSlidingFragmentActivity activity, CallbackManager callbackManager, String url,
                                String title, String description, String quote, String serviceType, final int finishActivity) {
        ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
        // A non-network value is shared as a quote on a fixed link instead of as the content URL.
        if (URLUtil.isNetworkUrl(url)) builder.setContentUrl(Uri.parse(url));
        else {
            builder.setContentUrl(Uri.parse("http://app.example/app"));
            builder.setQuote(url);
        }
        String hashTag = app.getConfigBusiness().getContent("facebook.hashtag");
        // A configured hashtag is added unless it is empty or "-".
        if (!TextUtils.isEmpty(hashTag) && !"-".equals(hashTag)) {
            ShareHashtag shareHashtag = new ShareHashtag.Builder().setHashtag(hashTag).build();
            builder.setShareHashtag(shareHashtag);
        }
        ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.registerCallback(callbackManager, new FacebookCallback() {

            @Override
            public void onSuccess(Object o) {
                handleSuccess((Sharer.Result) o);
            }

            public void handleSuccess(Sharer.Result result) {
                Logger.i("MainActivity", "shareContentToFacebook: onSuccess");

                // 1 shows a congratulation whose confirm starts the wait timer; any other value
                // shows a message dialog whose OK dismisses it and starts the timer.
                if (finishActivity == 1) {
                    CongratsDialog dialog = new CongratsDialog(activity.getString(R.string.luckygame_congrate),
                            activity.getString(R.string.luckygame_sharefb_content_reward),
                            R.drawable.luckygame_02_dollar);
                    dialog.setOnConfirmListener(this::onCongratsConfirmed);
                    dialog.show(activity);
                } else {
                    ActionDialog2 dialog = new ActionDialog2(activity);
                    dialog.setMessage(activity.getString(R.string.luckygame_share_finish), Gravity.CENTER).setPositiveButton("OK", () -> onErrorDialogConfirmed(dialog));
                    dialog.show();
                }

                if (prefs == null) prefs = activity.getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
                // Putting null removes the key, clearing the stored last-spin value after a
                // successful share.
                prefs.edit().putString("PREF_LUCKEY_WHEEL_LAST_SPIN", null).apply();

                // The share is logged with the given service type, or "OA" when none was passed.
                if (TextUtils.isEmpty(serviceType)) {
                    logShareFacebook(url, "OA");
                } else {
                    logShareFacebook(url, serviceType);
                }
            }

            private void onCongratsConfirmed() {
                startWaitTimer();
            }

            private void onErrorDialogConfirmed(ActionDialog2 dialog) {
                dialog.dismiss();
                startWaitTimer();
            }

            @Override
            public void onCancel() {
                Logger.i("MainActivity", "shareContentToFacebook: onCancel");
            }

            @Override
            public void onError(FacebookException error) {
                Logger.i("MainActivity", "shareContentToFacebook: onError");
                activity.showToast("Error");
                checkShareLink(url);
            }
        });
        shareDialog.show(builder.build(), ShareDialog.Mode.AUTOMATIC);
    }

    public void checkShareLink(String url) {
        if (TextUtils.isEmpty(url)) return;
        app.getResources();
    }

    private void logShareFacebook(String url, String title) {
        Logger.d("MainActivity", "logShareFacebook");
        // Nothing is sent for an empty URL, an invalid account or no network connection.
        if (TextUtils.isEmpty(url)) return;
        app.getResources();
        if (!app.getAccountBusiness().isValidAccount() || !NetworkUtils.isConnected(app)) return;
        StringRequest request = new StringRequest(Request.Method.POST, ServerConfig.getInstance(app).getUrl(ApiConfig.ApiEndpoint.LOG_SHARE_FB),
                SCGameFragment::logShareResponse, SCGameFragment::logShareError) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams when it builds the request body, so the timestamp and
                // signature are computed at send time.
                long timestamp = TimeUtils.currentTimeMillis();
                String raw = url + title + app.getAccountBusiness().getJidNumber() + app.getAccountBusiness().getToken() + timestamp;
                String security = RequestSigner.sign(app, raw, app.getAccountBusiness().getToken());
                Map<String, String> params = new HashMap<>();
                params.put("msisdn", app.getAccountBusiness().getJidNumber());
                params.put("linkShare", url);
                params.put("serviceType", title);
                params.put("timestamp", String.valueOf(timestamp));
                params.put("security", security);
                return params;
            }
        };
        RequestManager.getInstance(app).addRequest(request, "MainActivity", false);
    }

    private static void logShareResponse(String response) {
        Logger.i("MainActivity", "logShareFacebook: " + response);
    }

    private static void logShareError(VolleyError error) {
        Logger.e("MainActivity", "VolleyError", error);
    }

    private int getDrawableId(String resName) {
        Context context = activity.getApplicationContext();
        // getIdentifier returns 0 when no drawable of that name exists.
        return context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
    }

    // Maps the server's prize id to the wheel slot number.
    public int mapSpinIdToTurn(int spinId) {
        // Only ids 1, 2 and 3 are reordered (1 to 3, 2 to 1, 3 to 2); any other id, e.g. 7, passes
        // through unchanged, and requestSpin subtracts one to get spinResultCode.
        switch (spinId) {
            case 1:
                return 3;
            case 2:
                return 1;
            case 3:
                return 2;
            default:
                return spinId;
        }
    }

    /**
     * Wraps the label list for WheelView; the overridden a(int) returns null for every index.
     */
    public static class TextWheelAdapter extends com.lukedeighton.wheelview.a.b_2<String> {
        public TextWheelAdapter(List<String> items) {
            super(items);
        }

        @Override
        public Drawable a(int index) {
            return null;
        }
    }
}

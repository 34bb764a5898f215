/*
 * Runs a lucky-wheel game screen. It shows the player's points and remaining turns, spins a wheel
 * when the spin button is pressed or the phone is shaken, and asks a server which prize was won.
 * It then steers the wheel so it slows onto that prize's slot before showing a prize, mission or
 * notice dialog. A spin fakes a swipe on the wheel and requests the result at the same moment; the
 * response sets the shared type, errorCode and currentSpin fields, and two seconds later
 * luckyWheelFinish picks the angle where slowing begins. When the wheel stops, its stop listener
 * reads those fields, shows the matching dialog, re-enables spinning and reloads points. Buying
 * turns, returning from the share chooser and confirming a Facebook share lead to a delayed reload
 * through startTimer.
 */
package com.tallaren.superapp.module.selfcare.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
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
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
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
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.lukedeighton.wheelview.WheelView;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.fragment.BaseFragment;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.module.selfcare.LuckyWheelGame.Api.ApiUtils;
import com.tallaren.superapp.module.selfcare.LuckyWheelGame.Api.SOService;
import com.tallaren.superapp.module.selfcare.LuckyWheelGame.Model.BuyTurn;
import com.tallaren.superapp.module.selfcare.LuckyWheelGame.Model.LottPointResponse;
import com.tallaren.superapp.module.selfcare.LuckyWheelGame.Model.SpinInfo;
import com.tallaren.superapp.module.selfcare.LuckyWheelGame.Model.SpinResult;
import com.tallaren.superapp.module.selfcare.LuckyWheelGame.Model.UserApi;
import com.tallaren.superapp.module.selfcare.LuckyWheelGame.dialog2.ConfirmMissionDialog;
import com.tallaren.superapp.module.selfcare.LuckyWheelGame.dialog2.ConfirmPrizeDialog;
import com.tallaren.superapp.module.selfcare.LuckyWheelGame.utils.LuckyWheelSoundEffects;
import com.tallaren.superapp.ui.dialog.BottomSheetDialog;
import com.tallaren.superapp.ui.dialog.PopupLuckyWheel;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.util.HtmlUtils;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.v5.widget.ShakeDetector;
import com.tallaren.superapp.v5.widget.ShakeDetectorListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SCGameFragment extends BaseFragment implements View.OnClickListener, ShakeDetectorListener {
    /**
     * Used as the log tag and as the Volley request tag in logShareFacebook.
     */
    private static final String TAG = "MainActivity";
    private View mainView;
    private TextView tvNotice;
    private ApplicationController mApplication;
    private String NETWORK_ALERT = "";

    /**
     * Extra full turns that setAngleSlowDown adds before the wheel starts slowing toward the prize
     * slot.
     */
    private static final int NUMBER_WHEEL = 4;
    private static final int ANGLE_CIRCLE = 360;
    /**
     * Degrees taken off the slot's target angle in calculatorAngSlow, together with a further 7.5,
     * so slow mode switches on this far ahead of the slot.
     */
    private static final int ANGLE_SLOW_DOWN = 147;
    /**
     * Number of wheel slots. Each slot spans 36 degrees in calculatorAngSlow, and initWheelView
     * creates this many blank labels.
     */
    private static final int ITEM_COUNT = 10;

    /**
     * Both values come from the points response in getLottPoint and are displayed by setTurn.
     */
    private int turnNum, lottPointNumber;
    private WheelView wheelView;

    private ImageView imvBackground, imvFrame, imvLogo, imvIconTreasure, imvDecorConfetti;
    private TextView lottPoint;
    private RoundTextView spinNumber, mBtnPlay;
    private AppCompatImageView mBtnBack;
    private Handler mHanlder;
    /**
     * errorCode is set only when a spin response has a code other than "200". The stop listener
     * reads it only when type is -2.
     */
    private String errorCode, languageCode, guide;
    /**
     * Always type + 1, which is the value returned by map for the server id. The value 7 is the
     * one case that keeps the invite link and the response.
     */
    private int codeMission;
    /**
     * Wheel angle at which the angle listener turns slow mode on. The start value is far beyond
     * any real spin, so nothing slows before a spin sets it.
     */
    private float angleSlow = 1000000;

    private String description, icon, inviteLink;
    /**
     * Outcome of the current spin. -1 means no result (set before each request and on failure), -2
     * means the server answered with an error code, and 0 or more is the prize index, map(id) - 1.
     * Both luckyWheelFinish and the stop listener branch on it.
     */
    private int type;
    /**
     * Opened on the "Invite_link" preferences in initView. The Facebook success handler clears a
     * key in it and opens a different file only when this is still null.
     */
    private SharedPreferences mPref;
    /**
     * Last refresh countdown created by startTimer; onDestroy cancels it through stopTime.
     */
    private CountDownTimer cTimer;
    private AppCompatImageView popupMenu;
    private Context context;
    /**
     * Holds the response for error codes and for mission 7. It starts as an empty SpinResult, so
     * the stop listener has an object before any response arrives.
     */
    private SpinResult currentSpin;
    /**
     * Parsed from remote config. Index 0 is the one-turn offer and index 1 the five-turn offer.
     */
    private BuyTurn[] buyTurns;

    //shake shake
    private ShakeDetector shakeDetector;
    /**
     * Blocks onShake from starting a second spin while one is running. The stop listener clears
     * it.
     */
    private boolean isShaking;

    //sound effects
    private LuckyWheelSoundEffects lwSoundEffects;

    public static SCGameFragment newInstance() {
        return new SCGameFragment();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // mApplication must be set here, because initView, called from onCreateView, reads
        // preferences and the account through it.
        mApplication = (ApplicationController) mActivity.getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        mainView = super.onCreateView(layoutInflater, viewGroup, bundle);
        context = mainView.getContext();
        // The sound helper must exist before initView runs, because initView calls getViewData,
        // which plays the background sound.
        lwSoundEffects = LuckyWheelSoundEffects.getInstance(context);
        initView();
        // The detector is created after initView. It is first registered from onStart and
        // onResume, so shakes during view creation are not reported.
        shakeDetector = new ShakeDetector(context);
        shakeDetector.setOnShakeListener(this);
        isShaking = false;
        return mainView;
    }

    private void initView() {
        NETWORK_ALERT = getString(R.string.luckygame_connection_error);
        //set text-view
        mBtnPlay = mainView.findViewById(R.id.btn_spin);
        lottPoint = mainView.findViewById(R.id.tvLottPoint);
        tvNotice = mainView.findViewById(R.id.tv_running_notice);
        spinNumber = mainView.findViewById(R.id.SpinNumber);
        popupMenu = mainView.findViewById(R.id.optionMenu);
        mBtnBack = mainView.findViewById(R.id.buttonBack);
        imvBackground = mainView.findViewById(R.id.imv_background);
        imvDecorConfetti = mainView.findViewById(R.id.imv_decor_confetti);
        imvFrame = mainView.findViewById(R.id.frame);
        imvIconTreasure = mainView.findViewById(R.id.imv_treasure);
        imvLogo = mainView.findViewById(R.id.logo);

        // The "PREF_LUCKEY_WHEEL_LAST_SPIN" key in this file is cleared after a successful
        // Facebook share.
        mPref = mApplication.getSharedPreferences("Invite_link", Context.MODE_PRIVATE);
        this.languageCode = mApplication.getReengAccountBusiness().getCurrentLanguage();
        this.guide = "";
        // Counters are zeroed first, so setTurn shows zero turns and $0 until the points response
        // replaces them.
        this.turnNum = 0;

        cTimer = null;
        lottPointNumber = 0;
        setTurn();
        // Starts the asynchronous points request. If the wheel image arrives before initWheelView
        // has run, the null check in onResourceReady skips it.
        getViewData();
        currentSpin = new SpinResult();

        String strJsonBuyTurns = FirebaseRemoteConfig.getInstance().getString("LUCKY_WHEEL_BUY_TURN_CONFIG");
        Gson gson = new Gson();
        // The JSON is expected to be an array. buy1MoreTurn and buy5MoreTurn index into it
        // directly.
        buyTurns = gson.fromJson(strJsonBuyTurns, BuyTurn[].class);
        // Bound to the main looper, so the delayed work in luckyWheelFinish changes angleSlow on
        // the UI thread, the same thread as the wheel listeners.
        mHanlder = new Handler(Looper.getMainLooper());
        mBtnPlay.setOnClickListener(this);
        popupMenu.setOnClickListener(this);
        mBtnBack.setOnClickListener(this);

        // Wheel creation is deferred inside setAllDrawable until the frame has a measured width.
        setAllDrawable();
    }

    private void initWheelView(int wheelRadius) {
        wheelView = new WheelView(mActivity);
        int wheelId = View.generateViewId();
        wheelView.setId(wheelId);
        // A 0x0 size in a ConstraintLayout means "match constraints", so the size comes from the
        // guideline constraints and the 1:1 ratio set below.
        ViewGroup.LayoutParams wheelLayoutParams = new ViewGroup.LayoutParams(0, 0);
        wheelView.setLayoutParams(wheelLayoutParams);
        wheelView.setWheelRadius(wheelRadius);
        // Ten empty labels, one per slot. The adapter supplies no drawables, so the whole wheel
        // face comes from setWheelDrawable in getLottPoint.
        List<String> stringList = new ArrayList<>(10);
        for (int i = 0; i < 10; i++) {
            stringList.add("");
        }
        WheelViewAdapter wheelViewAdapter = new WheelViewAdapter(stringList);
        wheelView.setAdapter(wheelViewAdapter);
        wheelView.setPosition(0);
        wheelView.setSelectionAngle(90);
        // User dragging is off by default. wheelClick switches it on only while delivering its
        // synthetic swipe.
        wheelView.setWheelEnable(false);
        wheelView.setRotation(10);
        setWheelViewListener();
        //add circle wheel view
        ConstraintLayout wheelContainer = mainView.findViewById(R.id.wheelContainer);
        // Inserted at child index 1, so it is drawn above the first child of the container and
        // below any later ones.
        wheelContainer.addView(wheelView, 1);
        //constraint set
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.g(wheelContainer);
        // The side numbers are ConstraintSet.START (6), END (7) and TOP (3). The wheel runs from
        // the end of guideline4 to the start of guideline5, its top is aligned with guideline6,
        // and the 1:1 ratio makes it square.
        constraintSet.connect(wheelId, 6, R.id.guideline4, 7);
        constraintSet.connect(wheelId, 7, R.id.guideline5, 6);
        constraintSet.connect(wheelId, 3, R.id.guideline6, 3);
        constraintSet.setDimensionRatio(wheelId, "1:1");
        constraintSet.c(wheelContainer);
    }

    @SuppressLint("SetTextI18n")
    private void setTurn() {
        // Any exception while formatting or setting the texts is printed and ignored. Either way,
        // the loading dialog below still gets hidden.
        try {
            spinNumber.setText(getString(R.string.luckygame_turnremain, turnNum));
            lottPoint.setText("$" + lottPointNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every points refresh ends here, which closes the loading dialog that startTimer opened.
        mActivity.hideLoadingDialog();
    }

    private void setWheelViewListener() {
        // Uses slot 0 and 100 extra turns. With the wheel at 400 degrees this gives 36000 + 720 +
        // 324 - 154.5 = 36889.5, so the wheel keeps full speed until the server result replaces
        // the value.
        wheelView.setOnWheelStartListener(() -> {
            angleSlow = calculatorAngSlow(0, 100);
            wheelView.setWheelEnable(false);
            wheelView.setSlowSpeed(false);
            new StringBuilder().append("setOnWheelStartListener: angleSlow").append(angleSlow)
                    .append("---wheelView.getAngle: ").append(wheelView.getAngle());
        });

        // Slow mode is switched on once the running angle reaches the threshold. Nothing switches
        // it off here; the start listener resets it on the next spin.
        wheelView.setOnWheelAngleChangeListener(angle -> {
            if (angle >= angleSlow) {
                wheelView.setSlowSpeed(true);
            }
        });

        wheelView.setOnWheelStopListener(() -> {
            // The display is refreshed on every stop, whatever the outcome, so turns and points
            // reflect the spin just made.
            getViewData();
            lwSoundEffects.stopSpin();
            // Server refusal. Each code from "201" to "204" shows a popup built from the stored
            // response. Any other code shows no popup, but the button is still re-enabled below.
            if (type == -2) {
                PopupLuckyWheel popup = new PopupLuckyWheel(mActivity);
                if (errorCode.equals("201")) {
                    popup.setDesc(currentSpin.getDesc())
                            .setPositive(getString(R.string.luckygame_ok), () -> {
                            });
                    popup.show();
                } else if (errorCode.equals("202")) {
                    // For "202", the server supplies the button label and action. "invite" opens
                    // the share chooser, "share" posts to Facebook with isMission 0, and any other
                    // action opens the one-turn purchase page.
                    String lable = currentSpin.getBtnLable();
                    String action = currentSpin.getBtnAction();
                    popup.setDesc(currentSpin.getDesc())
                            .setPositive(lable, () -> {
                                switch (action.toLowerCase()) {
                                    case "invite":
                                        shareOnOtherSocialMediaInvite(currentSpin.getLink());
                                        break;
                                    case "share":
                                        shareContentToFacebookDaily(mActivity, mActivity.getCallbackManager(),
                                                "http://app.example/luckywheel", null, null,
                                                mActivity.getString(R.string.invite_friend_content), null, 0);
                                        break;
                                    default:
                                        buy1MoreTurn();
                                        break;
                                }
                            });
                    popup.show();
                } else if (errorCode.equals("203")) {
                    // "203" is an invite mission. The background sound is paused before the share
                    // chooser opens.
                    popup.setDesc(currentSpin.getDesc())
                            .setIconResource(R.drawable.guide_icon)
                            .setPositive(getString(R.string.luckygame_invite), () -> {
                                        lwSoundEffects.pauseBackground();
                                        shareOnOtherSocialMediaInvite(currentSpin.getLink());
                                    }
                            );
                    popup.show();
                } else if (errorCode.equals("204")) {
                    // "204" is a share mission, posted with isMission 1, so a successful share
                    // shows the reward dialog.
                    popup.setDesc(currentSpin.getDesc())
                            .setIconResource(R.drawable.guide_icon)
                            .setPositive(getString(R.string.luckygame_share),
                                    () -> {
                                        shareContentToFacebookDaily(mActivity, mActivity.getCallbackManager(),
                                                "http://app.example/luckywheel", null, null,
                                                mActivity.getString(R.string.invite_friend_content), null, 1);
                                        lwSoundEffects.pauseBackground();
                                    }
                            );
                    popup.show();
                }
            } else if (type == -1) {
                // type -1 covers a request failure or an unsuccessful HTTP response. No dialog is
                // shown; only the back button is enabled again.
                mBtnBack.setEnabled(true);

            } else if (type == 0 || type == 1 || type == 2 || type == 3 || type == 4 || type == 5 || type == 9) {
                lwSoundEffects.playPrize();
                ConfirmPrizeDialog confirm = new ConfirmPrizeDialog(getString(R.string.luckygame_congrate),
                        description, getPicId("lk_" + icon.replace("-", "_")));
                confirm.show(getActivity());

            } else if (type == 8) {
                // Index 8 uses the same dialog as a prize but plays the good-luck sound.
                lwSoundEffects.playGoodluck();
                ConfirmPrizeDialog dialog = new ConfirmPrizeDialog(getString(R.string.luckygame_congrate),
                        description, getPicId("lk_" + icon.replace("-", "_")));
                dialog.show(getActivity());

            } else { // Tổng còn lại đều là need mission
                lwSoundEffects.playMission();
                ConfirmMissionDialog popupConfirm;
                // The last argument is false when the description contains "invite" and true
                // otherwise. inviteLink is passed either way, but it is filled only for mission 7.
                if (description.contains("invite")) {
                    popupConfirm = new ConfirmMissionDialog(getString(R.string.luckygame_congrate), description,
                            guide, getPicId("lk_" + icon.replace("-", "_")), type, inviteLink, false);
                } else {
                    popupConfirm = new ConfirmMissionDialog(getString(R.string.luckygame_congrate), description,
                            guide, getPicId("lk_" + icon.replace("-", "_")), type, inviteLink, true);
                }
                popupConfirm.setOnMissionClick(new ConfirmMissionDialog.onMissionClick() {
                    @Override
                    public void inviteMission() {
                        // The invite callback takes its link from the spin info in currentSpin.
                        // currentSpin is replaced with a response only for mission 7 or an error
                        // code.
                        shareOnOtherSocialMediaInvite(currentSpin.getSpinInfo().getLink());
                    }

                    @Override
                    public void shareMission() {
                        shareContentToFacebookDaily(mActivity, mActivity.getCallbackManager(),
                                "http://app.example/luckywheel", null, null,
                                mActivity.getString(R.string.invite_friend_content), null, 1);
                    }
                });
                popupConfirm.show(getActivity(), mActivity);
            }
            // Spinning is re-allowed for both button and shake only here, after the wheel has
            // stopped.
            mBtnPlay.setEnabled(true);
            mBtnPlay.setBackgroundResource(R.drawable.buttonspin10years);
            isShaking = false;
        });
    }

    private void luckyWheelFinish() {
        // The delay lets the wheel spin at full speed before the target is set. A result or
        // failure maps to a slot: type < 0 gives slot 4, otherwise (type + 6) % 10, so type 0
        // gives 6, type 5 gives 1 and type 9 gives 5.
        mHanlder.postDelayed(() -> {
            if (type < 0) {
                setAngleSlowDown(4);
            } else {
                setAngleSlowDown((type + 6) % 10);
            }
        }, 2000);
    }

    private String getLink(String link) {
        // The "[SDT]" placeholder in a configured link is replaced with the user's number, run
        // through HtmlUtils.encode.
        return link.replace("[SDT]", HtmlUtils.encode(ApplicationController.self().getReengAccountBusiness().getJidNumber()));
    }

    private void buy1MoreTurn() {
        // Uses the first remote-config offer. Action 1 makes closing the page start a points
        // refresh, so purchased turns show up.
        String link = getLink(buyTurns[0].getLink());
        openWebViewByItem(link, 1);
    }

    private void buy5MoreTurn() {
        String link = getLink(buyTurns[1].getLink());
        openWebViewByItem(link, 1);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void openWebViewByItem(String link, int action) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(R.layout.lucky_wheel_buy_turn_bottomsheet);
        WebView mWebView = dialog.findViewById(R.id.webview);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(link);

        CardView closeButton = dialog.findViewById(R.id.ic_close_pls);
        // full screen bottom sheet

        dialog.setOnShowListener(dialog1 -> {
            BottomSheetDialog dialog2 = (BottomSheetDialog) dialog1;
            FrameLayout bottomSheet = dialog2.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        closeButton.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
        // The dismiss listener is attached after show. It fires for the close button as well as
        // for any other dismissal.
        dialog.setOnDismissListener(dialog1 -> {
            if (action == 1) {
                startTimer();
            }
        });
    }

    private void showRule() {
        // The remote-config value is used directly as the page URL, and action 0 means no refresh
        // after closing.
        String rule = FirebaseRemoteConfig.getInstance().getString("LUCKY_WHEEL_RULE");
        String link = rule;
        openWebViewByItem(link, 0);
    }

    public int map(int id) {
        // Swaps server ids 1, 2 and 3 into wheel slots 3, 1 and 2. Every other id passes through
        // unchanged, so id 5 stays 5 and becomes type 4.
        switch (id) {
            case 1:
                return 3;
            case 2:
                return 1;
            case 3:
                return 2;
        }
        return id;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_spin) {
            //check form user login or not
            if (!mApplication.getReengAccountBusiness().isValidAccount()) {
                return;
            }
            lwSoundEffects.playSpin();
            // The button is disabled before the request, so repeated taps cannot start overlapping
            // spins. The stop listener re-enables it.
            mBtnPlay.setEnabled(false);
            mBtnPlay.setBackgroundResource(R.drawable.spin_btn_disabled);
            // The wheel starts moving first, and its start listener sets the high threshold; the
            // result request then runs alongside the spin.
            wheelClick();
            getSpinResult();
        }
        if (view.getId() == R.id.optionMenu) {
            PopupMenu pm = new PopupMenu(requireActivity(), popupMenu);
            pm.getMenuInflater().inflate(R.menu.menu_lucky_game, pm.getMenu());
            // Only the how-to-play item opens anything, but every item is reported as handled.
            pm.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.btnHowToPlay) {
                    showRule();
                }
                return true;
            });
            pm.f();
        }
        if (view.getId() == R.id.buttonBack) {
            mActivity.onBackPressed();
        }
    }

    private void startTimer() {
        // The loading dialog stays up for the 3-second countdown and then until setTurn runs after
        // the points response arrives.
        mActivity.showLoadingDialog(null, getString(R.string.loading));
        cTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                getViewData();
            }
        };
        cTimer.start();
    }

    private void stopTime() {
        // The dialog is hidden only if a timer was ever created. Cancelling a timer that has
        // already finished is harmless.
        if (cTimer != null) {
            cTimer.cancel();
            mActivity.hideLoadingDialog();
        }
    }

    private void wheelClick() {
        // Skipped when the wheel is not built yet or the activity is closing. In that case
        // getSpinResult still runs from the caller.
        if (wheelView != null && !mActivity.isFinishing()) {
            wheelView.setEnabled(true);
            wheelView.setWheelEnable(true);
            Rect wheelRect = new Rect();
            wheelView.getLocalVisibleRect(wheelRect);
            wheelView.getGlobalVisibleRect(wheelRect);
            // Picks a start point from the wheel's on-screen rectangle. For an 800 px wide wheel,
            // firstHalfWidth is 400, endX is right - 200 and endY is bottom - 600.
            int width = wheelRect.right - wheelRect.left;
            int firstHalfWidth = width / 2;
            int endX = wheelRect.right - firstHalfWidth / 2;
            int firstHalfHeight = firstHalfWidth * 3 / 2;
            int endY = wheelRect.bottom - firstHalfHeight;
            // Steps of one percent of the screen. On a 1080 x 2340 screen these are 10 and 23 px,
            // so the swipe moves to (+10, +23), then (+30, +46), and lifts at (+20, +46).
            int halfWidth = mApplication.getWidthPixels() / 100;
            int halfHeight = mApplication.getHeightPixels() / 100;

            // Down, three moves and up are dispatched through the activity in sequence, all
            // stamped with the current uptime, so the wheel sees one quick swipe and starts
            // spinning.
            MotionEvent motionEvent0 = MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_DOWN,
                    endX,
                    endY,
                    1f,
                    0.1f,
                    0,
                    1.0f,
                    1.0f,
                    9,
                    0);
            requireActivity().dispatchTouchEvent(motionEvent0);

            MotionEvent motionEvent1 = MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_MOVE,
                    endX,
                    endY,
                    1f,
                    0.1f,
                    0,
                    1.0f,
                    1.0f,
                    9,
                    0);
            requireActivity().dispatchTouchEvent(motionEvent1);

            MotionEvent motionEvent1b = MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_MOVE,
                    endX + halfWidth,
                    endY + halfHeight,
                    1f,
                    0.1f,
                    0,
                    1.0f,
                    1.0f,
                    9,
                    0);
            requireActivity().dispatchTouchEvent(motionEvent1b);

            MotionEvent motionEvent2 = MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_MOVE,
                    endX + halfWidth * 3,
                    endY + halfHeight * 2,
                    1f,
                    1f,
                    0,
                    1.0f,
                    1.0f,
                    9,
                    0);
            requireActivity().dispatchTouchEvent(motionEvent2);

            MotionEvent motionEvent2a = MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_UP,
                    endX + halfWidth * 2,
                    endY + halfHeight * 2,
                    1f,
                    1f,
                    0,
                    1.0f,
                    1.0f,
                    9,
                    0);
            requireActivity().dispatchTouchEvent(motionEvent2a);
            // Turned off again once the synthetic gesture has been delivered, restoring the
            // disabled state set in initWheelView.
            wheelView.setEnabled(false);
            wheelView.setWheelEnable(false);
        }
    }


    /**
     * Get data
     */
    public void getViewData() {
        // Called after each stop, on the refresh timer, on resume and after a share. It also makes
        // sure the background sound is playing.
        getLottPoint();
        lwSoundEffects.playBackground();
    }

    public void getSpinResult() {
        // Each request builds a fresh UserApi, so its timestamp and security value are computed at
        // call time.
        SOService mService = ApiUtils.getSOService();
        UserApi userApi = getUserApiSpinInfo();

        // Reset before the call, so a failure or unsuccessful response leaves -1 for the stop
        // listener.
        type = -1;
        mService.getSpinResult(userApi.getMsisdn(),
                userApi.getTimestamp(), userApi.getClientType(), userApi.getRevision(),
                userApi.getSecurity(), this.languageCode).enqueue(new Callback<SpinResult>() {
            @Override
            @SuppressLint("RtlHardcoded")
            public void onResponse(Call<SpinResult> call, Response<SpinResult> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCode().equals("200")) {
                        // id: sever -- id: darwing (item: 1, 2, 3)
                        SpinInfo spinInfo = response.body().getSpinInfo();
                        // The server id is mapped and shifted to a zero-based index. Id 1 maps to
                        // 3, giving type 2 and wheel slot 8 in luckyWheelFinish.
                        type = map(spinInfo.getId()) - 1;
                        description = spinInfo.getDescription();
                        codeMission = type + 1;
                        icon = spinInfo.getIcon().replace(".png", "");

                        // Only mission 7 keeps the invite link and the response for the mission
                        // dialog's invite button.
                        if (codeMission == 7) {
                            inviteLink = spinInfo.getLink();
                            currentSpin = response.body();
                        }

                        luckyWheelFinish();
                    } else { // not enough to get 200 code - 4 miss mission --- popup
                        // A body with any code other than "200" becomes a refusal. The code and
                        // the whole body are kept for the stop listener's popups.
                        type = -2;
                        errorCode = response.body().getCode();
                        luckyWheelFinish();
                        currentSpin = response.body();
                        // The shake detector is registered again after a refusal; registration
                        // also happens in onStart, onResume and onActivityResult.
                        shakeDetector.registerDetector();
                    }
                } else {
                    // An unsuccessful HTTP status keeps type -1, so the wheel is steered to slot 4
                    // and stops without a dialog.
                    luckyWheelFinish();
                }
            }

            @Override
            public void onFailure(Call<SpinResult> call, Throwable t) {
                type = -1;
                luckyWheelFinish();
            }
        });
    }

    public void getLottPoint() {
        SOService mService = ApiUtils.getSOService();
        UserApi userApi = getUserApiSpinInfo();

        mService.getLottPoint(userApi.getMsisdn(),
                userApi.getTimestamp(), userApi.getClientType(), userApi.getRevision(),
                userApi.getSecurity(), this.languageCode).enqueue(new Callback<LottPointResponse>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onResponse(Call<LottPointResponse> call, Response<LottPointResponse> response) {
                // Updates points, turns and the running notice text, then loads the wheel face
                // image. A null body changes nothing.
                if (response.isSuccessful()) {
                    LottPointResponse repo = response.body();
                    if (repo != null) {
                        lottPointNumber = repo.getLottpoint();
                        turnNum = repo.getTurnRemain();
                        tvNotice.setText(repo.getRunningText());
                        setTurn();
                        if (response.body() != null && !mActivity.isFinishing()) {
                            // The image is loaded into a custom target and applied to the wheel
                            // only if the wheel already exists.
                            Glide.with(context).load(response.body().getImage())
                                    .into(new SimpleTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                            if (wheelView != null) {
                                                wheelView.setWheelDrawable(resource);
                                            }
                                        }
                                    });
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LottPointResponse> call, Throwable t) {
                // A network failure disables the spin button. It comes back only when the wheel
                // stops or a later refresh succeeds.
                mBtnPlay.setEnabled(false);
                mBtnPlay.setBackgroundResource(R.drawable.spin_btn_disabled);
            }

        });
    }

    @Override
    public String getName() {
        return "SCGameFragment";
    }

    @Override
    public int getResIdView() {
        return R.layout.fragment_lucky_game;
    }

    public UserApi getUserApiSpinInfo() {
        ApplicationController mApplication = ApplicationController.self();
        ReengAccount reengAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
        long timestamp = System.currentTimeMillis();
        // The security value is computed from the user number, a fixed client string, the token
        // and the same timestamp that is sent, using the token as the key.
        String security = HttpHelper.encryptDataV2(mApplication, mApplication.getReengAccountBusiness().getJidNumber()
                        + "Android16187" + mApplication.getReengAccountBusiness().getToken() + timestamp,
                mApplication.getReengAccountBusiness().getToken());
        UserApi userApi = new UserApi();
        userApi.setMsisdn(reengAccount.getJidNumber());
        userApi.setTimestamp(timestamp);
        userApi.setClientType("Android");
        userApi.setRevision("16187");
        userApi.setSecurity(security);
        return userApi;
    }

    private int getPicId(String name) {
        Context context = mActivity.getApplicationContext();
        // Looks the name up among the app's drawables. Resources.getIdentifier returns 0 when no
        // drawable has that name.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /* set angle */
    private float calculatorAngSlow(int itemSelect, int turn) {
        // The target is the next full circle after the current angle, plus the extra turns, plus
        // the chosen slot's offset, minus the slow-down margin. With the wheel at 400 degrees,
        // slot 4 and 4 turns: 1440 + 720 + 180 - 147 - 7.5 = 2185.5. The cast applies to getAngle,
        // so the whole-circle count uses integer division.
        return (ANGLE_CIRCLE * turn) + (((int) wheelView.getAngle() / ANGLE_CIRCLE + 1) * ANGLE_CIRCLE)
                + (((ITEM_COUNT - 1 - itemSelect) * ANGLE_CIRCLE) / ITEM_COUNT) - ANGLE_SLOW_DOWN - 7.5f;
    }

    public void setAngleSlowDown(int itemSelect) {
        // A negative slot is clamped to 0 before the threshold is computed.
        if (itemSelect < 0) {
            new StringBuilder().append("setAngleSlowDown error: ").append(itemSelect);
            itemSelect = 0;
        }
        // Overwrites the very high value that the start listener set, so the angle listener
        // switches slow mode on as the wheel nears the prize slot.
        angleSlow = calculatorAngSlow(itemSelect, NUMBER_WHEEL);

        new StringBuilder().append("setAngleSlowDown----itemSelect: ").append(itemSelect)
                .append("----angleSlow").append(angleSlow);
    }

    private void setAllDrawable() {
        int xmlId = R.drawable.xml_frame10years;
        int backgroundRes = R.drawable.bg_lucky_wheel_11;
        Glide.with(context).load(backgroundRes).centerCrop().into(imvBackground);
        Glide.with(context).load(xmlId).centerCrop().into(imvFrame);

        // Posting waits until the frame is laid out, so its width is known. The radius is 10/23 of
        // that width, so a 690 px frame gives a 300 px radius.
        imvFrame.post(() -> initWheelView(imvFrame.getWidth() * 10 / 23));
    }

    /* stop/start sound effect */
    @Override
    public void onPause() {
        super.onPause();
        // The shake detector is unregistered and every sound is stopped or paused while the screen
        // is not in front. onResume and onStart register the detector and start the background
        // sound again.
        shakeDetector.unregisterDetector();
        lwSoundEffects.pauseBackground();
        lwSoundEffects.stopMission();
        lwSoundEffects.stopPrize();
        lwSoundEffects.stopSpin();
        lwSoundEffects.stopGoodluck();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The background sound restarts on resume. The points refresh and spin sound below depend
        // on the wheel's state and run only once the wheel exists.
        shakeDetector.registerDetector();
        lwSoundEffects.playBackground();
        if (wheelView != null) {
            if (wheelView.n()) {
                lwSoundEffects.playSpin();
            } else if (!wheelView.n()) {
                getViewData();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The sounds are released and any pending refresh timer is cancelled, so the countdown
        // cannot call getViewData after destruction.
        lwSoundEffects.release();
        stopTime();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A TextView scrolls its marquee text only while selected, so the running notice is
        // selected here.
        tvNotice.setSelected(true);
        shakeDetector.registerDetector();
        lwSoundEffects.playBackground();
    }

    @Override
    public void onShake(int count) {
        // Needs more than two shakes and no spin already running. Unlike the button, this path
        // does not check the account.
        if (!isShaking && count > 2) {
            mBtnPlay.setEnabled(false);
            mBtnPlay.setBackgroundResource(R.drawable.spin_btn_disabled);
            isShaking = true;
            lwSoundEffects.playSpin();
            wheelClick();
            getSpinResult();
        }
    }

    /**
     * Request code for the share chooser. onActivityResult does not check it.
     */
    private static final int SHARE_CODE = 1234;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every returning activity result registers the shake detector again and starts the points
        // refresh, whatever the request or result code.
        super.onActivityResult(requestCode, resultCode, data);
        shakeDetector.registerDetector();
        startTimer();
    }

    public void shareOnOtherSocialMediaInvite(String link) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // Sends the invite message, with the link inserted, as plain text through the system
        // chooser. The result comes back through onActivityResult.
        String message = getString(R.string.invite_friend_content_2, link);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
        startActivityForResult(Intent.createChooser(shareIntent, getString(R.string.luckygame_invite_mission)), SHARE_CODE);
    }

    public void shareContentToFacebookDaily(BaseSlidingFragmentActivity activity,
                                            CallbackManager callbackManager, String link, String title,
                                            String caption, String description,
                                            String serviceType, int isMission) {
        // Posts a link with the Facebook share dialog. isMission 1 shows the reward dialog on
        // success, and any other value shows a completion popup and refreshes at once.
        ShareLinkContent content;
        ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
        // Only an http or https link is used as the content URL. Anything else falls back to a
        // download-link string resource.
        if (URLUtil.isNetworkUrl(link)) {
            builder.setContentUrl(Uri.parse(link));
        } else {
            builder.setContentUrl(Uri.parse(getString(R.string.link_download_kakoak)));
            builder.p(link);
        }
        String fbHastag = mApplication.getConfigBusiness().getContentConfigByKey("facebook.hashtag");
        // A hashtag is attached only when the config value is non-empty and not "-".
        if (!TextUtils.isEmpty(fbHastag) && !"-".equals(fbHastag)) {
            ShareHashtag shareHashtag = new ShareHashtag.Builder()
                    .setHashtag(fbHastag).build();
            builder.setShareHashtag(shareHashtag);
        }
        content = builder.build();
        ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result sharerResult) {
                Log.i(TAG, "shareContentToFacebook: onSuccess");
                if (isMission == 1) {
                    // The reward dialog's OK button starts the refresh timer, so new points appear
                    // after the server records the share.
                    LuckyWheelSoundEffects.getInstance(activity.getBaseContext()).playPrize();
                    ConfirmPrizeDialog confirm = new ConfirmPrizeDialog(activity.getString(R.string.luckygame_congrate),
                            activity.getString(R.string.luckygame_sharefb_content_reward),
                            R.drawable.luckygame_02_dollar);
                    confirm.setOnOkClick(() -> startTimer());
                    confirm.show(activity);
                } else {
                    PopupLuckyWheel popup = new PopupLuckyWheel(activity);
                    popup.setDesc(activity.getString(R.string.luckygame_share_finish), Gravity.CENTER)
                            .setPositive("OK", () -> {
                                popup.dismiss();
                                startTimer();
                            });
                    popup.show();

                    // The non-mission path refreshes immediately through getViewData, and again
                    // when its popup's OK is pressed.
                    activity.showToast(activity.getString(R.string.luckygame_share_finish));
                    getViewData();
                }
                if (mPref == null) {
                    mPref = activity.getSharedPreferences(
                            "com.viettel.reeng.app", Context.MODE_PRIVATE);
                }
                // The stored last-spin value is cleared after any successful share.
                mPref.edit().putString("PREF_LUCKEY_WHEEL_LAST_SPIN", null).apply();
                // Callers in this class pass a null service type, so successful shares are logged
                // as "OA".
                if (TextUtils.isEmpty(serviceType)) {
                    logShareFacebook(link, "OA");
                } else {
                    logShareFacebook(link, serviceType);
                }
            }

            @Override
            public void onCancel() {
                Log.i(TAG, "shareContentToFacebook: onCancel");
            }

            @Override
            public void onError(FacebookException error) {
                Log.i(TAG, "shareContentToFacebook: " + error.toString());
                logShareFacebookFail(link);
            }
        });

        // Show facebook ShareDialog
        shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
    }

    private void logShareFacebook(final String linkShare, final String serviceType) {
        Log.d(TAG, "logShareFacebook");
        // Skipped for an empty link, an invalid account or no internet connection; nothing is
        // retried.
        if (TextUtils.isEmpty(linkShare)) {
            return;
        }
        ApplicationController application = mApplication;
        application.getResources();
        if (application.getReengAccountBusiness().isValidAccount() && NetworkHelper.isConnectInternet(application)) {
            StringRequest request = new StringRequest(Request.Method.POST,
                    UrlConfigHelper.getInstance(application).getUrlConfigOfFile(Config.UrlEnum.LOG_SHARE_FB),
                    response -> Log.i(TAG, "logShareFacebook: " + response),
                    error -> Log.e(TAG, "VolleyError", error)) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    long timestamp = TimeHelper.getCurrentTime();
                    String rawData = linkShare + serviceType + application.getReengAccountBusiness().getJidNumber()
                            + application.getReengAccountBusiness().getToken() + timestamp;
                    String security = HttpHelper.encryptDataV2(application, rawData, application.getReengAccountBusiness().getToken());
                    Map<String, String> msg = new HashMap<>();
                    msg.put("msisdn", application.getReengAccountBusiness().getJidNumber());
                    msg.put("linkShare", linkShare);
                    msg.put("serviceType", serviceType);
                    msg.put("timestamp", String.valueOf(timestamp));
                    msg.put("security", security);
                    return msg;
                }
            };
            // Queued under TAG, so the request can be grouped with other requests carrying this
            // fragment's tag.
            VolleyHelper.getInstance(application).addRequestToQueue(request, TAG, false);
        }
    }

    public void logShareFacebookFail(final String linkShare) {
        if (TextUtils.isEmpty(linkShare)) {
            return;
        }
        mApplication.getResources();
    }

    public static class WheelViewAdapter extends z1.b_2 {

        public WheelViewAdapter(List<String> stringList) {
            super(stringList);
        }

        @Override
        public Drawable getDrawable(int position) {
            return null;
        }
    }
}

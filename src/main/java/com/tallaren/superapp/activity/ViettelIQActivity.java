/*
 * Runs the live quiz screen for one game id, which start() passes as an intent extra. onCreate
 * registers with the EventBus, subscribes to the game over PubSubManager and asks ViettelIQApi for
 * the game state. onSubSuccess reads timing, counts and hearts from that reply and works out the
 * offset between server and local clock. From those times it picks what fills frame_content: a
 * countdown, a waiting screen, a question or the winner screen. The open methods and the getters
 * and setters are public, so the screen and its shared state can be changed from outside, and
 * onDestroy undoes the subscription and registration made in onCreate.
 */
package com.tallaren.superapp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.PubSubManager;
import com.tallaren.superapp.common.api.ViettelIQApi;
import com.tallaren.superapp.common.utils.image.ImageManager;
import com.tallaren.superapp.database.model.viettelIQ.QuestionIQ;
import com.tallaren.superapp.fragment.viettelIQ.CountFirstQuestionViettelIQFragment;
import com.tallaren.superapp.fragment.viettelIQ.FlashViettelIQFragment;
import com.tallaren.superapp.fragment.viettelIQ.QuestionViettelIQFragment;
import com.tallaren.superapp.fragment.viettelIQ.WinViettelIQFragment;
import com.tallaren.superapp.helper.GameIQHelper;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.dialog.DialogMessage;
import com.tallaren.superapp.ui.risenumber.CountAnimationTextView;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class ViettelIQActivity extends BaseSlidingFragmentActivity{

    private static final String TAG = ViettelIQActivity.class.getSimpleName();

    /**
     * Intent extra key, written by start() and read back in onCreate.
     */
    private static final String ID_GAME = "idgame";

    /**
     * Start time text exactly as the server sends it, with no parsing.
     */
    private String startTimeSrt;
    private QuestionIQ currentQuestionIQ;
    /**
     * True only between onStart and onStop; playResultAudio stays silent while false.
     */
    private boolean isVisible;

    RelativeLayout parentView;

    CountAnimationTextView tvNumberPlayers;

    CountAnimationTextView tvNumberViewers;

    LinearLayout llNumberPlayers;

    LinearLayout llNumberViewers;

    ImageView ivBackground;

    TextView tvNumberPlayerEndGame;

    LinearLayout llNumberHeart;

    TextView tvNumberHeart;

    RelativeLayout llInfo;

    private ApplicationController mApp;
    /**
     * Layout params of the heart counter, read once in onCreate; the open methods change its top
     * margin in place.
     */
    RelativeLayout.LayoutParams paramsHeart;
    /**
     * Top margin in pixels given to the heart counter on question screens.
     */
    private int marginNormal;
    private String background;
    private String home;
    private String currentIdGame;
    private String matchId;

    /**
     * Server-clock milliseconds: the reply's startTime plus one display interval, so the first
     * answer window begins at this point.
     */
    private long startTime = 0;
    private long serverTime = 0;
    /**
     * Server clock minus local clock in milliseconds, so the local time plus this value estimates
     * server time.
     */
    private long deltaTime;
    /**
     * Both times are in seconds (callers multiply by 1000); 10 is only used until the server reply
     * overwrites it.
     */
    private long answerTime = 10;
    private long displayTime = 10;
    private int totalQuestion;
    private long numPlayer = 0;
    private long numViewer = 0;
    private boolean isPlayer = false;
    /**
     * True while the countdown or a question is shown; onBackPressed asks for confirmation only
     * when this and isPlayer are both true.
     */
    private boolean isOpenQuestion = false;

    private int heartRemain;
    private int canUseHeart = 0;
    private boolean heartUsed = false;


    /**
     * Sets a grouping formatter with '.' as separator, so 1234567 animates as "1.234.567", and
     * keeps the screen awake while the counter view is shown.
     */
    private void initView() {
        DecimalFormat df = new DecimalFormat("###,###,###");
        DecimalFormatSymbols df_ = DecimalFormatSymbols.getInstance();
        df_.setGroupingSeparator('.');
        df.setDecimalFormatSymbols(df_);
        tvNumberPlayers.setDecimalFormat(df);
        tvNumberViewers.setDecimalFormat(df);
        tvNumberPlayers.setKeepScreenOn(true);
    }

    public static void start(Context context, String idGame) {
        Intent intent = new Intent(context, ViettelIQActivity.class);
        intent.putExtra(ID_GAME, idGame);
        context.startActivity(intent);
    }

    /**
     * true subscribes to live updates for currentIdGame, false unsubscribes; onCreate and
     * onDestroy call it as a pair.
     */
    private void subGame(boolean isSub) {
        PubSubManager.getInstance(mApp).sendSubUnSubGame(currentIdGame, isSub);
    }

    /**
     * Redraws only the counters that changed. Above 1000 the number is shortened to text; at or
     * below it, the counter animates from the stored value to the new one over 500 ms, with both
     * cast to int. The new values are stored last, so the next call animates from them.
     */
    private void updateView(long player, long watching) {
        Log.i(TAG, "-----IQ----- updateView: " + "cplayer: " + numPlayer + " cwatcher: " + numViewer + " p: " + player + " w: " + watching);
        if (player != numPlayer) {
            if (player > 1000) {
                String formatPlayerNumber = Utilities.shortenLongNumber(player);
                tvNumberPlayers.setText(formatPlayerNumber);
            } else {
                tvNumberPlayers
                        .setAnimationDuration(500)
                        .countAnimation((int) numPlayer, (int) player);
            }
        }
        if (watching != numViewer) {
            if (watching > 1000) {
                String formatWatcherNumber = Utilities.shortenLongNumber(watching);
                tvNumberViewers.setText(formatWatcherNumber);
            } else {
                tvNumberViewers
                        .setAnimationDuration(500)
                        .countAnimation((int) numViewer, (int) watching);
            }
        }
        setNumPlayerViewer(player, watching);
    }

    public long getAnswerTime() {
        return answerTime;
    }

    public String getBackground() {
        return background;
    }

    /**
     * The result depends only on the current question's index: 1 for index 7 or below, 0 above it
     * or when no question is loaded.
     */
    public int getCanUseHeart() {
        Log.i(TAG, "getCanUseHeart: " + canUseHeart);
        if (currentQuestionIQ != null && currentQuestionIQ.getQuestInx() <= 7) {
            return 1;
        }
        return 0;
    }

    public String getCurrentIdGame() {
        return currentIdGame;
    }

    /**
     * Estimated server time in ms; e.g. local 1,000,000 with deltaTime 5,000 gives 1,005,000.
     */
    public long getCurrentTime() {
        return System.currentTimeMillis() + deltaTime;
    }

    public long getDeltaTime() {
        return deltaTime;
    }

    public long getDisplayTime() {
        return displayTime;
    }

    public int getHeartRemain() {
        return heartRemain;
    }

    public String getHome() {
        return home;
    }

    public RelativeLayout getParentView() {
        return parentView;
    }

    public String getStartTimeSrt() {
        return startTimeSrt;
    }

    public boolean isHeartUsed() {
        return heartUsed;
    }

    public boolean isPlayer() {
        return isPlayer;
    }


    /**
     * Spectators, and players not on a question or countdown, leave at once; a player in an open
     * round must confirm, and only the positive button finishes.
     */
    @Override
    public void onBackPressed() {
        if (!isPlayer || !isOpenQuestion) {
            super.onBackPressed();
            return;
        }
        Resources resources = getResources();
        DialogConfirm dialogConfirm = new DialogConfirm(this, true);
        dialogConfirm.setTitle(R.string.gameiq_title_exit);
        dialogConfirm.setMessage(resources.getString(R.string.gameiq_confirm_exit));
        dialogConfirm.setPositiveLabel(resources.getString(R.string.gameiq_yes));
        dialogConfirm.setNegativeLabel(resources.getString(R.string.gameiq_no));
        dialogConfirm.setPositiveListener(dialog -> finish());
        dialogConfirm.show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the game id must be read before subscribing, and the EventBus
        // registration is checked first because registering twice throws.
        super.onCreate(savedInstanceState);
        mApp = (ApplicationController) getApplication();
        currentIdGame = getIntent().getStringExtra(ID_GAME);
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        subGame(true);

        // The window feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_viettel_iq);
        // Read after setContentView, since the heart counter exists only once the layout is
        // inflated.
        paramsHeart = (RelativeLayout.LayoutParams) llNumberHeart.getLayoutParams();
        marginNormal = getResources().getDimensionPixelOffset(R.dimen.margin_more_content_40);
        initView();
        // The reply arrives through onSubSuccess, which hides the loading dialog shown here.
        getSub();

    }

    @Override
    protected void onDestroy() {
        subGame(false);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread; events with an empty id or another game's id are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIQGameEvent(GameIQHelper.IQGameEvent event) {
        Log.i(TAG, "-----IQ-----onIQGameEvent: " + event.toString());
        if (!TextUtils.isEmpty(event.getIdGame()) && event.getIdGame().equals(currentIdGame)) {
            long player = event.getPlayNumb();
            long watching = event.getViewNumb();
            updateView(player, watching);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isVisible = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isVisible = false;
    }

    /**
     * Shows a loading dialog that stays up until onSubSuccess hides it.
     */
    public void getSub() {
        showLoadingDialog("", R.string.loading);
        ViettelIQApi.getInstance().sub(this, currentIdGame);

    }

    /**
     * Fills every timing and count field before branching on code. answerTime uses getInt, so a
     * reply without it throws JSONException before anything else is set up.
     */
    public void onSubSuccess(String response) throws JSONException {
        hideLoadingDialog();
        JSONObject jsonObject = new JSONObject(response);
        int code = jsonObject.optInt("code");
        totalQuestion = jsonObject.optInt("numQuestion");
        displayTime = jsonObject.optInt("displayTime");
        answerTime = jsonObject.getInt("answerTime");
        // E.g. a raw start of 1,000,000 and displayTime 10 give startTime 1,010,000.
        startTime = jsonObject.optLong("startTime") + displayTime * 1000;
        serverTime = jsonObject.optLong("serverTime");
        startTimeSrt = jsonObject.optString("startTimeSrt");
        long player = jsonObject.optInt("numPlayer");
        long watching = jsonObject.optInt("numViewer");
        matchId = jsonObject.optString("matchId");
        isPlayer = jsonObject.optInt("isPlay") == 1;
        background = jsonObject.optString("background");
        home = jsonObject.optString("home");
        // Recomputed from this reply so getCurrentTime follows the server clock.
        deltaTime = serverTime - System.currentTimeMillis();
        setHeartRemain(jsonObject.optInt("hearts"));
        switch (code) {
            //Có thể join trả lời câu hỏi
            case 200:
                currentQuestionIQ = ApplicationController.self().getGson().fromJson(jsonObject.optString("currentQuestion"), QuestionIQ.class);
                if (currentQuestionIQ != null) {
                    canUseHeart = currentQuestionIQ.getCanUseHeart();
                }
                // With no usable question an error dialog that finishes on OK is shown, yet the
                // counters and the screen choice below still run.
                if (currentQuestionIQ == null || Utilities.isEmpty(currentQuestionIQ.getId())) {
                    String desc = jsonObject.optString("desc", getResources().getString(R.string.e601_error_but_undefined));
                    DialogMessage dialog = new DialogMessage(this, false);
                    dialog.setLabelButton(getResources().getString(R.string.ok));
                    dialog.setMessage(desc);
                    dialog.setNegativeListener(dialog1 -> {
                        finish();
                    });
                    dialog.show();
                }
                updateView(player, watching);
                // Game already started: e.g. serverTime 1,100,000 and startTime 1,010,000 give
                // 90,000 waited; with 10 questions of 10+10 s the game lasts 200,000, so 90,000
                // opens a question, while 200,000 or more opens the winner.
                if (serverTime > startTime) {
                    long allTimeWaitForStart = serverTime - startTime;
                    long timeForAllQuestion = totalQuestion * (displayTime + answerTime) * 1000;
                    if (allTimeWaitForStart < timeForAllQuestion) {
                        openQuestionByIndex();
                    } else {
                        openWinner();
                    }
                } else {
                    // Not started yet: within one display interval of startTime (e.g. 8,000 ms
                    // left with displayTime 10), the countdown opens; otherwise the waiting screen
                    // does.
                    if (startTime - getCurrentTime() <= displayTime * 1000) {
                        openCountFirstQuestion();
                    } else {
                        openFlash();
                    }
                }
                break;
            //Có thể join mở đáp án chiến thắng
            case 206:
                Log.f(TAG, "-----GAME IQ----- vừa kết thúc game, đang tổng kết");
                openWinner();
                break;
            default:
                // Any other code shows the server's desc, or a generic error string if desc is
                // absent, and finishes on OK.
                String desc = jsonObject.optString("desc", getResources().getString(R.string.e601_error_but_undefined));
                DialogMessage dialog = new DialogMessage(this, false);
                dialog.setLabelButton(getResources().getString(R.string.ok));
                dialog.setMessage(desc);
                dialog.setNegativeListener(dialog1 -> {
                    finish();
                });
                dialog.show();
                break;
        }
    }

    /*Màn hình đếm ngược đến câu hỏi đầu tiên*/
    public void openCountFirstQuestion() {
        // Counts as an open round, so back needs confirmation; the heart counter gets no top
        // margin and both counters are shown.
        isOpenQuestion = true;
        tvNumberPlayerEndGame.setVisibility(View.GONE);
        llInfo.setVisibility(View.VISIBLE);
        paramsHeart.setMargins(0, 0, 0, 0);
        ImageManager.showImageGameIQ(background, ivBackground);
        getSupportFragmentManager().l()
                .r(R.id.frame_content, CountFirstQuestionViettelIQFragment.newInstance(startTime))
                .j();
        setViewNumbPlayerViewer(true, true);
    }

    /*Màn hình nghỉ giữa các câu hỏi hoặc nghỉ trước khi bắt đầu*/
    public void openFlash() {
        // Waiting screen: uses the home image instead of background and hides only the viewer
        // counter. It passes the stored counts to its fragment, so updateView should run first.
        isOpenQuestion = false;
        tvNumberPlayerEndGame.setVisibility(View.GONE);
        llInfo.setVisibility(View.VISIBLE);
        paramsHeart.setMargins(0, 0, 0, 0);
        llNumberHeart.setLayoutParams(paramsHeart);
        ImageManager.showImageGameIQ(home, ivBackground);
        setViewNumbPlayerViewer(true, false);
        getSupportFragmentManager().l()
                .r(R.id.frame_content, FlashViettelIQFragment.newInstance(startTime, numPlayer, numViewer))
                .j();
    }

    /*Màn câu hỏi*/
    public void openQuestionByIndex() {
        // Builds the question fragment from the stored currentQuestionIQ together with the game
        // timing, so onSubSuccess must have parsed it first.
        isOpenQuestion = true;
        tvNumberPlayerEndGame.setVisibility(View.GONE);
        llInfo.setVisibility(View.VISIBLE);
        paramsHeart.setMargins(0, marginNormal, 0, 0);
        llNumberHeart.setLayoutParams(paramsHeart);
        ImageManager.showImageGameIQ(background, ivBackground);
        setViewNumbPlayerViewer(true, true);
        Log.i(TAG, "----GAME IQ---- openQuestionByIndex: " + currentQuestionIQ);
        getSupportFragmentManager().l()
                .r(R.id.frame_content, QuestionViettelIQFragment.newInstance(currentQuestionIQ, currentIdGame, matchId, totalQuestion, startTime, answerTime, displayTime))
                .j();
    }

    /*Màn kết quả*/
    public void openWinner() {
        // Hides the info block with the heart counter and shows the end-game count text in its
        // place; back no longer asks for confirmation.
        isOpenQuestion = false;
        tvNumberPlayerEndGame.setVisibility(View.VISIBLE);
        llInfo.setVisibility(View.GONE);
        ImageManager.showImageGameIQ(background, ivBackground);
        setViewNumbPlayerViewer(true, true);
        getSupportFragmentManager().l()
                .r(R.id.frame_content, WinViettelIQFragment.newInstance(startTime, matchId))
                .j();
    }

    /**
     * Spectators always hear the correct sound. Each call creates its own MediaPlayer, which
     * releases itself on completion, and nothing plays while the screen is not visible.
     */
    public void playResultAudio(boolean isCorrect) {
        if (!isVisible) return;
        if (!isPlayer) {
            isCorrect = true;
        }
        Log.i(TAG, "playResultAudio: " + isCorrect);
        MediaPlayer mediaPlayer = MediaPlayer.create(getApplication(), isCorrect ? R.raw.iq_correct : R.raw.iq_wrong);
        mediaPlayer.setOnCompletionListener(mp -> {
            mp.reset();
            mp.release();
        });
        mediaPlayer.start();
    }

    /**
     * Unlike result audio, the click plays even when the screen is not visible.
     */
    public void playSoundClick() {
        Log.i(TAG, "playSoundClick: ");
        MediaPlayer mediaPlayer = MediaPlayer.create(getApplication(), R.raw.iq_click);
        mediaPlayer.setOnCompletionListener(mp -> {
            mp.reset();
            mp.release();
        });
        mediaPlayer.start();
    }

    public void setCanUseHeart(int canUseHeart) {
        Log.i(TAG, "setCanUseHeart: " + canUseHeart);
        this.canUseHeart = canUseHeart;
    }

    /**
     * Keeps the field and its label in step; onSubSuccess calls it with the server's hearts count.
     */
    public void setHeartRemain(int heartRemain) {
        this.heartRemain = heartRemain;
        tvNumberHeart.setText(String.valueOf(heartRemain));
    }

    public void setHeartUsed(boolean heartUsed) {
        this.heartUsed = heartUsed;
    }

    public void setNumPlayerViewer(long numPlayer, long numViewer) {
        this.numPlayer = numPlayer;
        this.numViewer = numViewer;
    }

    public void setPlayer(boolean player) {
        isPlayer = player;
    }

    /**
     * Moves the clock offset as well, so later getCurrentTime calls use the new server time.
     */
    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
        deltaTime = serverTime - System.currentTimeMillis();
    }

    public void setViewNumbPlayerViewer(boolean isShowPlayer, boolean isShowViewer) {
        llNumberPlayers.setVisibility(isShowPlayer ? View.VISIBLE : View.GONE);
        llNumberViewers.setVisibility(isShowViewer ? View.VISIBLE : View.GONE);
    }

    /**
     * Puts the count as a string into the gameiq_watching format resource.
     */
    public void updateTextEndGame(long numberPlayerEndGame) {
        tvNumberPlayerEndGame.setText(String.format(getResources().getString(R.string.gameiq_watching), String.valueOf(numberPlayerEndGame)));
    }

    /*Màn câu hỏi*/
    public void openQuestionByIndex(QuestionIQ questionIQ) {
        isOpenQuestion = true;
        tvNumberPlayerEndGame.setVisibility(View.GONE);
        llInfo.setVisibility(View.VISIBLE);
        paramsHeart.setMargins(0, marginNormal, 0, 0);
        llNumberHeart.setLayoutParams(paramsHeart);
        ImageManager.showImageGameIQ(background, ivBackground);
        currentQuestionIQ = questionIQ;
        Log.i(TAG, "----GAME IQ---- openQuestionByIndex: " + "QuestionIQ" + questionIQ);
        setViewNumbPlayerViewer(true, true);
        getSupportFragmentManager().l()
                .r(R.id.frame_content, QuestionViettelIQFragment.newInstance(questionIQ, currentIdGame, matchId, totalQuestion, startTime, answerTime, displayTime))
                .j();
    }
}

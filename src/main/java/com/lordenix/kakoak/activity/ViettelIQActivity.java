/*
 * Hosts one live quiz game: it asks the server for the game's state, then picks which screen
 * fragment to show in the content frame from the server clock and the game's timing. A reply
 * passed to onProfileClick sets the shared timing fields (start time, per-question display and
 * answer seconds, clock offset), and the show methods hand these to each fragment. Fragments call
 * back through the public getters and setters for hearts, counts, sounds and the playing flag.
 * Player and viewer counters are refreshed from game events on the bus and animate between old and
 * new values.
 */
package com.lordenix.kakoak.activity;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordenix.kakoak.api.ConfigManager;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.common.api.ApiClient2;
import com.lordenix.kakoak.common.image.loader.ImageLoader;
import com.lordenix.kakoak.database.model.iqgame.QuestionModel;
import com.lordenix.kakoak.fragment.viettelIQ.CountFirstQuestionViettelIQFragment;
import com.lordenix.kakoak.fragment.viettelIQ.FlashViettelIQFragment;
import com.lordenix.kakoak.fragment.viettelIQ.QuestionViettelIQFragment;
import com.lordenix.kakoak.fragment.viettelIQ.WinViettelIQFragment;
import com.lordenix.kakoak.helper.GameEventHelper;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.MessageDialog;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.ui.risenumber.CountAnimationTextView;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.util.CommonUtils;
import com.tallaren.superapp.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class ViettelIQActivity extends BaseSlidingFragmentActivity {
    private static final String TAG = "ViettelIQActivity";
    @BindView(R.id.tv_number_players)
    CountAnimationTextView tvNumberPlayers;
    @BindView(R.id.ll_number_players)
    LinearLayout llNumberPlayers;

    @BindView(R.id.tv_number_viewers)
    CountAnimationTextView tvNumberViewers;
    @BindView(R.id.ll_number_viewers)
    LinearLayout llNumberViewers;

    @BindView(R.id.parentView)
    RelativeLayout parentView;

    @BindView(R.id.iv_background)
    ImageView ivBackground;

    @BindView(R.id.tv_number_heart)
    TextView tvNumberHeart;
    @BindView(R.id.ll_number_heart)
    LinearLayout llNumberHeart;
    /**
     * Kept so the show methods can move the heart counter by editing these params in place.
     */
    RelativeLayout.LayoutParams heartLayoutParams;

    @BindView(R.id.llInfo)
    RelativeLayout llInfo;
    @BindView(R.id.tvNumberPlayer)
    TextView tvNumberPlayerEndGame;

    private String gameId, matchId, backgroundUrl, homeUrl;
    private String startTimeStr;

    /**
     * startTime and serverTime are server-clock milliseconds; answerTime and displayTime are
     * seconds and are multiplied by 1000 wherever they meet a timestamp; timeOffset is server time
     * minus device time.
     */
    private long startTime = 0, serverTime = 0, answerTime = 10, displayTime = 10, timeOffset;
    /**
     * The last counts drawn; updateView compares new values against these to decide whether to
     * redraw.
     */
    private long playerCount = 0;
    private long viewerCount = 0;
    private int heartCount;
    private int defaultMarginTop;
    private int numQuestion;
    private boolean isPlaying = false;
    private QuestionModel currentQuestion;
    /**
     * started is true only between onStart and onStop and gates result sounds; questionShowing
     * decides whether back asks for confirmation.
     */
    private boolean started, questionShowing = false;
    private int canUseHeartCount = 0;
    private boolean flagged = false;

    /**
     * Launches the screen with the game id under the "idgame" extra, which onCreate reads back.
     */
    public static void start(Context context, String idGame) {
        Intent intent = new Intent(context, ViettelIQActivity.class);
        intent.putExtra("idgame", idGame);
        context.startActivity(intent);
    }

    private ApplicationController appController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appController = (ApplicationController) getApplication();

        gameId = getIntent().getStringExtra("idgame");
        if (!EventBus.a().b(this)) EventBus.a().a(this);
        // The game id must be read first, because the listening flag is set per game id and is
        // cleared again in onDestroy.
        updateGameListener(true);

        // Window features must be requested before setContentView, and views can be bound only
        // after it, so this order must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_viettel_iq);
        ButterKnife.bind(this);

        heartLayoutParams = (RelativeLayout.LayoutParams) llNumberHeart.getLayoutParams();
        defaultMarginTop = getResources().getDimensionPixelOffset(R.dimen.margin_more_content_40);

        setupNumberFormat();

        // Shows a loading dialog and requests the game state; the reply is handled in
        // onProfileClick.
        onInviteRequested();
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        started = false;
    }

    /**
     * With '.' as the grouping separator, 1234567 shows as 1.234.567 in both counters.
     */
    private void setupNumberFormat() {
        DecimalFormat decimalFormat = new DecimalFormat("###,###,###");
        DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance();
        otherSymbols.setGroupingSeparator('.');
        decimalFormat.setDecimalFormatSymbols(otherSymbols);

        tvNumberPlayers.setDecimalFormat(decimalFormat);
        tvNumberViewers.setDecimalFormat(decimalFormat);
        // Keeps the device awake while this counter is on screen.
        tvNumberPlayers.setKeepScreenOn(true);
    }

    @Override
    protected void onDestroy() {
        updateGameListener(false);
        EventBus.a().c(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Only a player with a question or the countdown on screen must confirm leaving; both of
        // those screens set questionShowing.
        if (isPlaying && questionShowing) {
            Resources resources = getResources();

            ConfirmDialog dialog = new ConfirmDialog(this, true);
            dialog.setTitle(R.string.gameiq_title_exit);
            dialog.setMessage(resources.getString(R.string.gameiq_confirm_exit));
            dialog.setPositiveLabel(resources.getString(R.string.gameiq_yes));
            dialog.setNegativeLabel(resources.getString(R.string.gameiq_no));
            dialog.setPositiveListener((DialogCallback2<Object>) this::onExitConfirmed);
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    private void onExitConfirmed(Object result) {
        finish();
    }

    public void setPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    public boolean onToggleScreen() {
        return isPlaying;
    }

    public void onFragmentAction(int heartCount) {
        this.heartCount = heartCount;
        tvNumberHeart.setText(String.valueOf(heartCount));
    }

    private void updateGameListener(boolean shouldListen) {
        ConfigManager.getInstance(appController).setGameListening(gameId, shouldListen);
    }

    public void onInviteRequested() {
        showDialogWithMessageRes("", R.string.loading);
        ApiClient2.getInstance().requestIQGame(this, gameId);
    }

    public String onCaptureImage() {
        return gameId;
    }

    /**
     * Example: a server time of 1,005,000 while the device reads 1,000,000 gives an offset of
     * 5,000, which getCurrentServerTime adds back.
     */
    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
        timeOffset = serverTime - System.currentTimeMillis();
    }

    /**
     * Returns the server-minus-device clock offset in milliseconds.
     */
    public long onSelectFromGallery() {
        return timeOffset;
    }

    public long getDisplayTime() {
        return displayTime;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    /**
     * Parses the game-state reply and makes the first screen choice. answerTime is read with
     * getInt, so a reply without it throws JSONException, while the other keys fall back to
     * defaults.
     */
    public void onProfileClick(String info) throws JSONException {
        dismissLoadingDialog();
        JSONObject response = new JSONObject(info);
        int code = response.optInt("code");
        numQuestion = response.optInt("numQuestion");
        displayTime = response.optInt("displayTime");
        answerTime = response.getInt("answerTime");
        // The start is pushed back by one display period: a raw start of 1,000,000 with
        // displayTime 10 becomes 1,010,000.
        startTime = response.optLong("startTime") + (displayTime * 1000);
        serverTime = response.optLong("serverTime");
        startTimeStr = response.optString("startTimeSrt");
        // These parsed counts stay local and reach the fields only through updateView, which first
        // compares them with the previous values.
        long playerCount = response.optInt("numPlayer");
        long viewerCount = response.optInt("numViewer");
        matchId = response.optString("matchId");
        isPlaying = response.optInt("isPlay") == 1;
        backgroundUrl = response.optString("background");
        homeUrl = response.optString("home");
        timeOffset = serverTime - System.currentTimeMillis();
        // Hearts are applied before the code is checked, so they are shown even for error replies.
        onFragmentAction(response.optInt("hearts"));
        if (code == 200) {
            currentQuestion = ApplicationController.getInstance().getGson().fromJson(response.optString("currentQuestion"), QuestionModel.class);
            if (currentQuestion != null) {
                canUseHeartCount = currentQuestion.getCanUseHeart();
            }
            // The error dialog finishes the screen when it is dismissed, but the branch below
            // still runs and picks a fragment in the meantime.
            if (currentQuestion == null || CommonUtils.isNullOrEmpty(currentQuestion.getContent())) {
                String msg = response.optString("desc", getResources().getString(R.string.e601_error_but_undefined));

                MessageDialog dialog = new MessageDialog(this, false);
                dialog.setButtonLabel(getResources().getString(R.string.ok));
                dialog.setMessage(msg);
                dialog.setPositiveListener(this::onErrorDismissed);
                dialog.show();
            }
            updateView(playerCount, viewerCount);
            // Example: 10 questions of 10 s display plus 10 s answer give a 200,000 ms window
            // after startTime; inside it a question is shown, after it the win screen.
            if (serverTime > startTime) { // Game đã bắt đầu
                if ((serverTime - startTime) < (numQuestion * (displayTime + answerTime) * 1000))
                    showQuestionByIndex();
                else
                    showWinScreen();
            } else { // Game chưa bắt đầu
                // Before the start, the countdown fragment shows when the start is within one
                // display period (10,000 ms for displayTime 10); earlier than that, the flash
                // screen shows.
                if (startTime - getCurrentServerTime() <= displayTime * 1000) {
                    showCountFirstQuestion();
                } else {
                    showFlashQuestion();
                }
            }
        } else if (code == 206) {
            // Code 206 means the game has just ended and results are being tallied, so the win
            // screen is shown directly.
            Logger.info(TAG, "-----GAME IQ----- vừa kết thúc game, đang tổng kết");
            showWinScreen();
        } else {
            // Any other code shows the server's desc, or a generic error text, and finishes the
            // screen on OK.
            String msg = response.optString("desc", getResources().getString(R.string.e601_error_but_undefined));

            MessageDialog dialog = new MessageDialog(this, false);
            dialog.setButtonLabel(getResources().getString(R.string.ok));
            dialog.setMessage(msg);
            dialog.setPositiveListener(this::onLoginPopupConfirmed);
            dialog.show();
        }
    }

    private void onErrorDismissed(Object result) {
        finish();
    }

    private void onLoginPopupConfirmed(Object result) {
        finish();
    }

    /**
     * Device time corrected by the offset from the last server reply or from setServerTime.
     */
    public long getCurrentServerTime() {
        return System.currentTimeMillis() + timeOffset;
    }

    public void showCountFirstQuestion() {
        questionShowing = true;
        tvNumberPlayerEndGame.setVisibility(View.GONE);
        llInfo.setVisibility(View.VISIBLE);
        heartLayoutParams.setMargins(0, 0, 0, 0);
        ImageLoader.loadImage(backgroundUrl, ivBackground);
        // commitAllowingStateLoss lets a switch happen after state has been saved without
        // throwing; such a switch is not restored later.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_content, CountFirstQuestionViettelIQFragment.newInstance(startTime))
                .commitAllowingStateLoss();
        setInfoVisibility(true, true);
    }

    /**
     * Pre-game screen: it shows the home image, hides the viewer counter and needs no confirmation
     * on back.
     */
    public void showFlashQuestion() {
        questionShowing = false;
        tvNumberPlayerEndGame.setVisibility(View.GONE);
        llInfo.setVisibility(View.VISIBLE);
        heartLayoutParams.setMargins(0, 0, 0, 0);
        llNumberHeart.setLayoutParams(heartLayoutParams);
        ImageLoader.loadImage(homeUrl, ivBackground);
        setInfoVisibility(true, false);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_content, FlashViettelIQFragment.newInstance(startTime, playerCount, viewerCount))
                .commitAllowingStateLoss();
    }

    /**
     * Uses the question from the last server reply; showQuestion does the same for a question
     * handed in by a caller and also stores it. Question screens push the heart counter down by
     * defaultMarginTop, and the other screens reset that margin to zero.
     */
    public void showQuestionByIndex() {
        questionShowing = true;
        tvNumberPlayerEndGame.setVisibility(View.GONE);
        llInfo.setVisibility(View.VISIBLE);
        heartLayoutParams.setMargins(0, defaultMarginTop, 0, 0);
        llNumberHeart.setLayoutParams(heartLayoutParams);
        ImageLoader.loadImage(backgroundUrl, ivBackground);
        setInfoVisibility(true, true);
        Logger.debug(TAG, "----GAME IQ---- openQuestionByIndex: " + currentQuestion);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_content, QuestionViettelIQFragment.newInstance(currentQuestion, gameId, matchId, numQuestion, startTime, answerTime, displayTime))
                .commitAllowingStateLoss();
    }

    public void showQuestion(QuestionModel questionModel) {
        questionShowing = true;
        tvNumberPlayerEndGame.setVisibility(View.GONE);
        llInfo.setVisibility(View.VISIBLE);
        heartLayoutParams.setMargins(0, defaultMarginTop, 0, 0);
        llNumberHeart.setLayoutParams(heartLayoutParams);
        ImageLoader.loadImage(backgroundUrl, ivBackground);
        currentQuestion = questionModel;
        Logger.debug(TAG, "----GAME IQ---- openQuestionByIndex: QuestionIQ" + questionModel);
        setInfoVisibility(true, true);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_content, QuestionViettelIQFragment.newInstance(questionModel, gameId, matchId, numQuestion, startTime, answerTime, displayTime))
                .commitAllowingStateLoss();
    }

    /**
     * End screen: it hides the info row and shows the end-game text that setWatchingText fills in.
     */
    public void showWinScreen() {
        questionShowing = false;
        tvNumberPlayerEndGame.setVisibility(View.VISIBLE);
        llInfo.setVisibility(View.GONE);
        ImageLoader.loadImage(backgroundUrl, ivBackground);
        setInfoVisibility(true, true);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_content, WinViettelIQFragment.newInstance(startTime, matchId))
                .commitAllowingStateLoss();
    }

    /**
     * Fills the gameiq_watching format string with the count as text.
     */
    public void setWatchingText(long countUser) {
        tvNumberPlayerEndGame.setText(String.format(getResources().getString(R.string.gameiq_watching), String.valueOf(countUser)));
    }

    /**
     * Stores counts without drawing them; updateView calls this last, after it has drawn.
     */
    public void setCounts(long players, long viewers) {
        playerCount = players;
        viewerCount = viewers;
    }

    /**
     * Counts above 1000 are set as formatted text at once, while smaller ones animate for 500 ms
     * from the old field value, for example from 800 to 950. Values that have not changed are left
     * alone. The animation takes ints, so the counts are cast.
     */
    private void updateView(long players, long viewers) {
        Logger.debug(TAG, "-----IQ----- updateView: cplayer: " + playerCount + " cwatcher: " + viewerCount + " p: " + players + " w: " + viewers);

        if (players != playerCount) {
            if (players > 1000) {
                String result = CommonUtils.formatNumber(players);
                tvNumberPlayers.setText(result);
            } else {
                tvNumberPlayers.setAnimationDuration(500).countAnimation((int) playerCount, (int) players);
            }
        }

        if (viewers != viewerCount) {
            if (viewers > 1000) {
                String result = CommonUtils.formatNumber(viewers);
                tvNumberViewers.setText(result);
            } else {
                tvNumberViewers.setAnimationDuration(500).countAnimation((int) viewerCount, (int) viewers);
            }
        }
        setCounts(players, viewers);
    }

    public void setInfoVisibility(boolean visiblePlayers, boolean visibleViewers) {
        llNumberPlayers.setVisibility(visiblePlayers ? View.VISIBLE : View.GONE);
        llNumberViewers.setVisibility(visibleViewers ? View.VISIBLE : View.GONE);
    }

    /**
     * No sound plays while the screen is stopped. Each call creates a fresh MediaPlayer that
     * releases itself when playback completes.
     */
    public void playResultAudio(boolean correct) {
        if (!started) return;
        if (!isPlaying) correct = true; // spectators never hear the wrong-answer sound
        Logger.debug(TAG, "playResultAudio: " + correct);
        MediaPlayer mediaplayer = MediaPlayer.create(getApplication(), correct ? R.raw.iq_correct : R.raw.iq_wrong);
        mediaplayer.setOnCompletionListener(ViettelIQActivity::releaseMediaPlayer);
        mediaplayer.start();
    }

    /**
     * Reset and release free the player once its clip has ended.
     */
    private static void releaseMediaPlayer(MediaPlayer mediaPlayer) {
        mediaPlayer.reset();
        mediaPlayer.release();
    }

    /**
     * Unlike the result sound, the click plays even while the screen is stopped; the player is
     * again released on completion.
     */
    public void playClickSound() {
        Logger.debug(TAG, "playSoundClick: ");
        MediaPlayer mediaplayer = MediaPlayer.create(getApplication(), R.raw.iq_click);
        mediaplayer.setOnCompletionListener(ViettelIQActivity::releaseClickPlayer);
        mediaplayer.start();
    }

    private static void releaseClickPlayer(MediaPlayer mediaPlayer) {
        mediaPlayer.reset();
        mediaPlayer.release();
    }

    public RelativeLayout getParentView() {
        return parentView;
    }

    /**
     * Delivered on the main thread, so it may touch views; events for other games or with an empty
     * id are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIQGameEvent(GameEventHelper.IQGameEvent event) {
        Logger.debug(TAG, "-----IQ-----onIQGameEvent: " + event.toString());
        if (!TextUtils.isEmpty(event.getGameId()) && event.getGameId().equals(gameId)) {
            updateView(event.getNumPlayer(), event.getNumViewer());
        }
    }

    public int getHeartCount() {
        return heartCount;
    }

    /**
     * The result depends only on the held question: 1 when its index is 7 or less, and 0 otherwise
     * or when no question is held. canUseHeartCount is only logged here.
     */
    public int getUsableHeartCount() {
        Logger.debug(TAG, "getCanUseHeart: " + canUseHeartCount);
        if (currentQuestion != null && currentQuestion.getIndex() <= 7)
            return 1;
        return 0;
    }

    public void setCanUseHeartCount(int heartCount) {
        Logger.debug(TAG, "setCanUseHeart: " + heartCount);
        this.canUseHeartCount = heartCount;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }
}

/*
 * Runs one question screen of a timed live quiz. It works out each deadline from the shared start
 * time, the per-question answer and display seconds, and the question's 1-based index, and it
 * re-checks the host activity's clock every 100 ms through runnables posted on tvQuestion. When
 * the answer countdown ends, a stat request is posted and the next-question countdown takes over.
 * The API reports back through onStat, onAnswer and onUseHeart. These update server time, fill in
 * per-answer counts, color the chosen and correct answers, and may offer a heart to stay in play.
 * When the next deadline passes, the activity opens nextQuestionIQ or, after the last question,
 * the winners.
 */
package com.tallaren.superapp.fragment.viettelIQ;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.activity.ViettelIQActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.ViettelIQApi;
import com.tallaren.superapp.database.model.viettelIQ.AnswerIQ;
import com.tallaren.superapp.database.model.viettelIQ.QuestionIQ;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.helper.GameIQHelper;
import com.tallaren.superapp.helper.httprequest.ReportHelper;
import com.tallaren.superapp.ui.dialog.DialogGameIQ;
import com.tallaren.superapp.ui.dialog.DialogMessage;
import com.tallaren.superapp.ui.dialog.DismissListener;
import com.tallaren.superapp.ui.dialog.NegativeListener;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Many members cast getActivity() straight to ViettelIQActivity or BaseSlidingFragmentActivity, so
 * the fragment must be hosted by a ViettelIQActivity.
 */
public class QuestionViettelIQFragment extends Fragment {

    private static final String TAG = QuestionViettelIQFragment.class.getSimpleName();

    /**
     * Bundle keys that newInstance writes and onCreate reads back; a key changed on one side must
     * be changed on the other.
     */
    private static final String QUESTION_IQ = "QuestionIQ";
    private static final String TOTAL_QUESTION = "totalQuestion";
    private static final String DISPLAY_TIME = "displayTime";
    private static final String START_TIME = "startTime";
    private static final String ANSWER_TIME = "answerTime";
    private static final String MATCH_ID = "matchId";
    private static final String GAME_ID = "gameId";

    ImageView ivStatusQuestion;
    TextView tvQuestion;
    TextView tvNumberPlayerSelected1;
    TextView tvAnswer1;
    RoundLinearLayout rootAnswer1;
    TextView tvNumberPlayerSelected2;
    TextView tvAnswer2;
    RoundLinearLayout rootAnswer2;
    TextView tvNumberPlayerSelected3;
    TextView tvAnswer3;
    RoundLinearLayout rootAnswer3;
    TextView tvStatusPlayer;
    TextView tvCountDownAnswer;
    TextView tvCountDownNextQuestion;

    private QuestionIQ currentQuestionIQ;
    private QuestionIQ nextQuestionIQ;
    private int totalQuestion;
    /**
     * Cleared by disableAnswer, which runs when the answer time ends or when setStatePlayer finds
     * the user is only watching; onViewClicked checks it.
     */
    private boolean isCanAnswer = true;
    private long displayTime;
    private long answerTime;
    private long startTime;
    private String matchId;
    private String gameId;
    /**
     * "-1" marks that no answer id has been chosen; selected is compared with answerTrue to decide
     * right or wrong.
     */
    private String preSelected = "-1";
    private String selected = "-1";
    /**
     * Once true, onViewClicked no longer shows the "can't answer" hint, so it doesn't cover the
     * waiting or countdown text.
     */
    private boolean isShowingAnswer;
    /**
     * Correct answer id taken from onStat's "correctId"; it stays empty until then, and showAnswer
     * treats an empty value as a wrong answer.
     */
    private String answerTrue = "";
    /**
     * Makes sure the result sound plays at most once, even if showAnswer runs again.
     */
    private boolean isAudioPlayed = false;
    /**
     * Set only by a successful onUseHeart; it stops the move to the next question from turning the
     * user into a watcher.
     */
    private boolean usedHeart;
    /**
     * Set once a stat request has been posted, so the next-question countdown doesn't post it
     * again.
     */
    private boolean getStated = false;
    /**
     * True from the end of the answer time until onStat arrives; while set, both countdowns show
     * the waiting-for-stats text instead of a number.
     */
    private boolean waitingForGetStat;

    /**
     * Counts down the answer time; once it is over, schedules the stat request
     * and the display of the answer.
     */
    private Runnable scheduleAnswerRunnable = new Runnable() {
        @Override
        public void run() {
            // The loop returns here without reposting itself, so a missing view ends it.
            if (tvQuestion == null) {
                return;
            }
            if (currentQuestionIQ == null) {
                ReportHelper.reportError(ApplicationController.self(), "ON_ANSWER", "currentQuestionIQ == null");
                showDialogRetry();
                return;
            }

            // Question n's answer window closes after n-1 full rounds of answer plus display
            // seconds, plus one more answer period. For example, with answerTime 10, displayTime 5
            // and index 3: (15 * 2 + 10) * 1000 = 40000 ms after startTime.
            long timeEndAnswer = startTime + ((answerTime + displayTime) * (currentQuestionIQ.getQuestInx() - 1) + answerTime) * 1000;
            // The deadline is compared with the activity's clock, which updateServerTime feeds
            // with server time after each response.
            long timeCount = timeEndAnswer - ((ViettelIQActivity) getActivity()).getCurrentTime();
            long timeRemain = timeCount / 1000;
            // Treated as over once 100 ms or less remain, including when the deadline has already
            // passed.
            if (timeCount <= 100) {
                Log.i(TAG, "timeEndAnswer <= 100: " + timeCount);
                // Drops any stat request already queued, so only the one posted below can run.
                tvQuestion.removeCallbacks(scheduleGetStat);

                long timeDelay = 0;
                // A player waits a fixed 3000 ms before the stat request. For a watcher the delay
                // depends on how late this runs.
                if (((ViettelIQActivity) getActivity()).isPlayer()) {
                    timeDelay = 3000;
                } else {
                    // Example with displayTime 10: the threshold is (6 - 10) * 1000 = -4000, so
                    // timeCount -500 gives delay 5500 ms. With displayTime 5 the threshold is
                    // 1000, which timeCount (at most 100 here) never exceeds, so the delay stays
                    // 0.
                    if (timeCount > (6 - displayTime) * 1000) {
                        timeDelay = timeCount + 6000; //sau 6s (12->6) send stat event
                        if (timeDelay < 0) {
                            timeDelay = 0;
                        }
                    }
                    tvCountDownAnswer.setVisibility(View.GONE);
                    ivStatusQuestion.setVisibility(View.VISIBLE);
                    ivStatusQuestion.setImageResource(AppResources.drawable.ic_game_iq_clock);
                    tvCountDownNextQuestion.setTextColor(ContextCompat.getColor(getContext(), AppResources.color.color_iq_game_wait));
                    tvCountDownNextQuestion.setText(getResources().getString(AppResources.string.gameiq_waiting_for_get_stat));
                }
                Log.i(TAG, "timeDelay: " + timeDelay);
                tvQuestion.postDelayed(scheduleGetStat, timeDelay);

                // Marks the stat request as posted and starts waiting for it, then hands over to
                // the next-question countdown 200 ms later. This runnable doesn't repost itself on
                // this branch.
                getStated = true;
                waitingForGetStat = true;
                tvQuestion.removeCallbacks(scheduleDisplayAnswerRunnable);
                tvQuestion.postDelayed(scheduleDisplayAnswerRunnable, 200);
                disableAnswer();
            } else {
                ivStatusQuestion.setVisibility(View.GONE);
                tvCountDownAnswer.setVisibility(View.VISIBLE);
                // Caps the shown seconds at answerTime, so a clock running behind the start never
                // shows more than the full answer time.
                timeRemain = Math.min(timeRemain, answerTime);
                // Integer division truncates, so timeCount between 101 and 999 ms gives 0 here.
                // The waiting state is shown during that last second before the branch above takes
                // over.
                if (timeRemain <= 0) {
                    Log.i(TAG, "timeRemain <= 0");
                    isShowingAnswer = true;
                    tvCountDownAnswer.setVisibility(View.GONE);
                    ivStatusQuestion.setVisibility(View.VISIBLE);
                    ivStatusQuestion.setImageResource(AppResources.drawable.ic_game_iq_clock);
                    tvCountDownNextQuestion.setTextColor(ContextCompat.getColor(getContext(), AppResources.color.color_iq_game_wait));
                    tvCountDownNextQuestion.setText(getResources().getString(AppResources.string.gameiq_waiting_for_get_stat));
                }
                tvCountDownAnswer.setText(String.valueOf(timeRemain));

                // Remove then repost keeps exactly one copy of this runnable queued, checking
                // again every 100 ms.
                tvQuestion.removeCallbacks(this);
                tvQuestion.postDelayed(this, 100);
            }
        }
    };

    boolean showingDialog;

    private void changeColorNormal(RoundLinearLayout root) {
        root.setStroke(Color.parseColor("#706d76"), 1);
        root.setBackgroundColorRound(ContextCompat.getColor(getContext(), AppResources.color.color_bg_answer));
    }

    private void changeColorAnswer(RoundLinearLayout root) {
        root.setStroke(Color.parseColor("#ffffff"), 1);
        root.setBackgroundColorRound(Color.parseColor("#00aeef"));
    }

    /**
     * Besides the box, it recolors the answer text and count of the row whose root matches by
     * reference; any other root only gets the box colors.
     */
    private void changeColorAnswerTrue(RoundLinearLayout root) {
        root.setStroke(Color.parseColor("#ffffff"), 1);
        root.setBackgroundColorRound(Color.parseColor("#6bff08"));

        if (root == rootAnswer1) {
            tvAnswer1.setTextColor(Color.parseColor("#3f29b1"));
            tvNumberPlayerSelected1.setTextColor(Color.parseColor("#3f29b1"));
        } else if (root == rootAnswer2) {
            tvAnswer2.setTextColor(Color.parseColor("#3f29b1"));
            tvNumberPlayerSelected2.setTextColor(Color.parseColor("#3f29b1"));
        } else if (root == rootAnswer3) {
            tvAnswer3.setTextColor(Color.parseColor("#3f29b1"));
            tvNumberPlayerSelected3.setTextColor(Color.parseColor("#3f29b1"));
        }
    }

    private void changeColorAnswerFalse(RoundLinearLayout root) {
        root.setStroke(Color.parseColor("#ffffff"), 1);
        root.setBackgroundColorRound(Color.parseColor("#ff0808"));
    }

    /**
     * Counts down to the next question (or the report after the last one)
     * and opens it when the time is over.
     */
    private Runnable scheduleDisplayAnswerRunnable = new Runnable() {
        @Override
        public void run() {
            if (tvQuestion == null) {
                return;
            }
            if (currentQuestionIQ == null) {
                return;
            }
            // The question ends after index full rounds. For example, answerTime 10, displayTime 5
            // and index 3 give 15 * 3 * 1000 = 45000 ms after startTime.
            long timeEndQuestion = startTime + (answerTime + displayTime) * currentQuestionIQ.getQuestInx() * 1000;
            long timeCount = timeEndQuestion - ((ViettelIQActivity) getActivity()).getCurrentTime();
            long timeRemain = timeCount / 1000;
            // Because of truncating division, any timeCount below 1000 ms already gives timeRemain
            // 0, so this fires in the last second or later.
            if (timeCount < 1000 && timeRemain <= 0) { // timeRemain <= 0
                //Next question
                currentQuestionIQ.setQuestInx(currentQuestionIQ.getQuestInx() + 1);
                if (currentQuestionIQ.getQuestInx() > totalQuestion) {
                    FragmentActivity activity = getActivity();
                    if (activity instanceof ViettelIQActivity) {
                        ((ViettelIQActivity) activity).openWinner();
                    }
                } else {
                    if (nextQuestionIQ == null) {
                        ReportHelper.reportError(ApplicationController.self(), "NEXT_QUESTION", "nextQuestionIQ == null");
                        showDialogRetry();
                    } else {
                        FragmentActivity activity = getActivity();
                        if (activity instanceof ViettelIQActivity) {
                            ViettelIQActivity iqActivity = (ViettelIQActivity) activity;
                            iqActivity.openQuestionByIndex(nextQuestionIQ);
                            // Unless the selection equals a non-empty correct id, the user becomes
                            // a watcher for the next question, except when a heart was used. This
                            // runs after openQuestionByIndex has been asked to open it.
                            if (selected == null
                                    || answerTrue == null
                                    || answerTrue.isEmpty()
                                    || !selected.equals(answerTrue)) {
                                if (!usedHeart) {
                                    iqActivity.setPlayer(false);
                                }
                            }
                        }
                    }
                }
            } else {
                // On the last question the countdown leads to the report, not to a next question.
                if (currentQuestionIQ.getQuestInx() == totalQuestion) {
                    if (waitingForGetStat) {
                        tvCountDownAnswer.setVisibility(View.GONE);
                        ivStatusQuestion.setVisibility(View.VISIBLE);
                        ivStatusQuestion.setImageResource(AppResources.drawable.ic_game_iq_clock);
                        tvCountDownNextQuestion.setTextColor(ContextCompat.getColor(getContext(), AppResources.color.color_iq_game_wait));
                        tvCountDownNextQuestion.setText(getResources().getString(AppResources.string.gameiq_waiting_for_get_stat));
                    } else {
                        tvCountDownNextQuestion.setTextColor(ContextCompat.getColor(getContext(), AppResources.color.color_iq_game_green));
                        tvCountDownNextQuestion.setText(String.format(getResources().getString(AppResources.string.gameiq_next_report), String.valueOf(timeRemain)));
                    }
                } else {
                    // If stats were never requested, which happens when this countdown is reached
                    // without the answer loop's end branch, the request is posted here at once,
                    // once timeRemain is at or below displayTime - 6000.
                    if (timeRemain <= (displayTime - 6000) && !getStated) { // trong trường hợp sau khi game bắt đầu và đang đếm ngược sang câu tiếp theo
                        Log.i(TAG, "vào sau khi game bắt đầu và đang đếm ngược sang câu tiếp theo timeCount <= displayTime - 6000");
                        tvQuestion.removeCallbacks(scheduleGetStat);
                        tvQuestion.post(scheduleGetStat);
                        getStated = true;
                    }

                    if (waitingForGetStat) {
                        tvCountDownAnswer.setVisibility(View.GONE);
                        ivStatusQuestion.setVisibility(View.VISIBLE);
                        ivStatusQuestion.setImageResource(AppResources.drawable.ic_game_iq_clock);
                        tvCountDownNextQuestion.setTextColor(ContextCompat.getColor(getContext(), AppResources.color.color_iq_game_wait));
                        tvCountDownNextQuestion.setText(getResources().getString(AppResources.string.gameiq_waiting_for_get_stat));
                    } else {
                        tvCountDownNextQuestion.setTextColor(ContextCompat.getColor(getContext(), AppResources.color.color_iq_game_green));
                        tvCountDownNextQuestion.setText(String.format(getResources().getString(AppResources.string.gameiq_next_quest), String.valueOf(timeRemain)));
                    }
                }

                tvQuestion.removeCallbacks(this);
                tvQuestion.postDelayed(this, 100);

                // From here on, taps no longer replace the countdown text with the "can't answer"
                // hint.
                isShowingAnswer = true;
            }
        }
    };

    /**
     * Needs the fields filled in onCreate. It sets the playing/watching label, fills the answers
     * without counts, and starts the answer loop.
     */
    private void initView() {
        if (tvQuestion == null) {
            return;
        }
        if (currentQuestionIQ == null) {
            return;
        }

        setStatePlayer();

        tvQuestion.setText(currentQuestionIQ.getContent());
        setDataAnswer(false);

        tvQuestion.removeCallbacks(scheduleAnswerRunnable);
        tvQuestion.postDelayed(scheduleAnswerRunnable, 100);
    }

    private void disableAnswer() {
        isCanAnswer = false;
        tvAnswer1.setClickable(false);
        tvAnswer2.setClickable(false);
        tvAnswer3.setClickable(false);
    }

    /**
     * Only a positive "serverTime" is passed to the activity; a missing field reads as 0 and is
     * skipped, and any exception is ignored.
     */
    private void updateServerTime(JSONObject jsonObject) {
        try {
            long serverTime = jsonObject.optLong("serverTime");
            FragmentActivity context = getActivity();
            if (context != null && serverTime > 0) {
                ((ViettelIQActivity) context).setServerTime(serverTime);
                Log.e(TAG, "updateServerTime: " + serverTime + "       " + ((ViettelIQActivity) context).getDeltaTime());
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Watchers also get the answer views disabled here. onUseHeart calls this again after a heart
     * brings the user back as a player.
     */
    public void setStatePlayer() {
        FragmentActivity activity = getActivity();
        if (activity instanceof ViettelIQActivity) {
            if (((ViettelIQActivity) activity).isPlayer()) {
                tvStatusPlayer.setText(getResources().getString(AppResources.string.you_are_playing));
                tvStatusPlayer.setTextColor(Color.parseColor("#6bff08"));
            } else {
                tvStatusPlayer.setText(getResources().getString(AppResources.string.you_are_watching));
                tvStatusPlayer.setTextColor(Color.parseColor("#c1b5ff"));
                disableAnswer();
            }
        }
    }

    /**
     * Passes this fragment to getStat together with the question id and current index; onStat
     * takes the response.
     */
    private Runnable scheduleGetStat = new Runnable() {
        @Override
        public void run() {
            ViettelIQApi.getInstance().getStat(gameId, matchId, currentQuestionIQ.getId(), currentQuestionIQ.getQuestInx(), QuestionViettelIQFragment.this);
        }
    };

    /**
     * Clears waitingForGetStat first, so the running next-question countdown switches from the
     * waiting text to seconds on its next tick.
     */
    public void onStat(String json) throws JSONException {
        if (tvQuestion == null) return;
        waitingForGetStat = false;
        Log.i(TAG, "onStat: " + json);
        tvQuestion.removeCallbacks(scheduleGetStat);

        JSONObject jsonObject = new JSONObject(json);
        updateServerTime(jsonObject);
        final QuestionIQ questionIQ = ApplicationController.self().getGson().fromJson(jsonObject.optString("currentQuestion"), QuestionIQ.class);
        // Copies each received count onto the local answer with the same id. For example, a
        // received id "7" with stat 120 sets stat 120 on local answer "7"; answers with no match
        // keep their old stat.
        for (AnswerIQ current : currentQuestionIQ.getListResponse()) {
            for (AnswerIQ received : questionIQ.getListResponse()) {
                if (current.getId().equals(received.getId())) {
                    current.setStat(received.getStat());
                }
            }
        }

        if (currentQuestionIQ == null) {
            ReportHelper.reportError(ApplicationController.self(), "GET_STAT", "currentQuestionIQ == null | " + json);
            showDialogRetry();
            return;
        }
        // optString returns "" when "correctId" is absent, and showAnswer then reports the answer
        // as wrong.
        answerTrue = jsonObject.optString("correctId");
        setDataAnswer(true);
        // Kept for scheduleDisplayAnswerRunnable, which reports an error and offers a retry if it
        // is still null when the question ends.
        nextQuestionIQ = ApplicationController.self().getGson().fromJson(jsonObject.optString("nextQuestion"), QuestionIQ.class);
        if (nextQuestionIQ == null) {
            ReportHelper.reportError(ApplicationController.self(), "GET_STAT", "nextQuestionIQ == null | " + json);
        }

        final boolean isFalse = showAnswer();

        long numPlayer = jsonObject.optLong("numPlayer");
        long numViewer = jsonObject.optLong("numViewer");
        Log.i(TAG, "-----IQ----- onStat numPlayer: " + numPlayer + " numViewer: " + numViewer);
        // Sends the player and viewer counts to EventBus subscribers along with the game id.
        EventBus.getDefault().post(new GameIQHelper.IQGameEvent(gameId, numPlayer, numViewer));
        Log.i(TAG, "canShowDialog: " + isFalse);
        // Only a current player gets the incorrect-answer dialog; watchers see only the colors.
        if (isFalse && getActivity() != null && ((ViettelIQActivity) getActivity()).isPlayer()) {
            showDialogIncorrectAnswer(canUseHeart());
        }
        // Whether a heart may be used on the next question is stored on the activity, where
        // canUseHeart reads it.
        if (getActivity() != null && nextQuestionIQ != null) {
            ((ViettelIQActivity) getActivity()).setCanUseHeart(nextQuestionIQ.getCanUseHeart());
        }
    }

    /**
     * Returns true when the answer counts as wrong, including when no correct id is known yet;
     * onStat uses this to decide on the dialog.
     */
    private boolean showAnswer() {
        Log.i(TAG, "showAnswer: " + answerTrue);
        if (Utilities.isEmpty(answerTrue)) {
            return true;
        } else {
            tvCountDownAnswer.setVisibility(View.GONE);
            ivStatusQuestion.setVisibility(View.VISIBLE);

            // On a wrong answer the chosen row turns red first and the correct row then turns
            // green. With selected still "-1", no row matches and only the correct row is colored.
            if (!selected.equals(answerTrue)) {
                showAnswerFalse();
                ivStatusQuestion.setImageResource(AppResources.drawable.img_viettel_iq_false);
                if (!isAudioPlayed) {
                    ((ViettelIQActivity) getActivity()).playResultAudio(false);
                }
                isAudioPlayed = true;
                showAnswerTrue();
                return true;
            } else {
                ivStatusQuestion.setImageResource(AppResources.drawable.img_viettel_iq_true);
                if (!isAudioPlayed) {
                    ((ViettelIQActivity) getActivity()).playResultAudio(true);
                }
                isAudioPlayed = true;
                showAnswerTrue();
                return false;
            }
        }
    }

    /**
     * Position 0 and 1 map to the first two rows; every later position maps to rootAnswer3.
     */
    private void showAnswerFalse() {
        for (int i = 0; i < currentQuestionIQ.getListResponse().size(); i++) {
            AnswerIQ answerIQ = currentQuestionIQ.getListResponse().get(i);
            if (answerIQ.getId().equals(selected)) {
                changeColorAnswerFalse(i == 0 ? rootAnswer1 : i == 1 ? rootAnswer2 : rootAnswer3);
                break;
            }
        }
    }

    private void showAnswerTrue() {
        for (int i = 0; i < currentQuestionIQ.getListResponse().size(); i++) {
            AnswerIQ answerIQ = currentQuestionIQ.getListResponse().get(i);
            if (answerIQ.getId().equals(answerTrue)) {
                if (tvAnswer1.getText().toString().equals(answerIQ.getContent())) {
                }
                changeColorAnswerTrue(i == 0 ? rootAnswer1 : i == 1 ? rootAnswer2 : rootAnswer3);
                break;
            }
        }
    }

    /**
     * The dialog's single button is labeled retry and asks the activity for getSub, which
     * resynchronises the game state.
     */
    private void showDialogRetry() {
        DialogMessage dialogMessage = new DialogMessage((BaseSlidingFragmentActivity) getActivity(), false);
        dialogMessage.setLabelButton(getResources().getString(AppResources.string.retry));
        dialogMessage.setMessage(getResources().getString(AppResources.string.e601_error_but_undefined));
        dialogMessage.setNegativeListener(new NegativeListener() {
            @Override
            public void onNegative(Object result) {
                FragmentActivity activity = getActivity();
                if (activity instanceof ViettelIQActivity) {
                    ((ViettelIQActivity) activity).getSub();
                }
            }
        });
        dialogMessage.show();
    }

    /**
     * With isStat true each row also shows its player count; with false the counts are hidden.
     * Answers beyond the third are ignored.
     */
    private void setDataAnswer(boolean isStat) {
        if (currentQuestionIQ == null) {
            return;
        }
        List<AnswerIQ> list = currentQuestionIQ.getListResponse();
        for (int i = 0; i < list.size(); i++) {
            AnswerIQ answerIQ = list.get(i);
            switch (i) {
                case 0:
                    tvAnswer1.setText(answerIQ.getContent());
                    if (isStat) {
                        tvNumberPlayerSelected1.setText(String.valueOf(answerIQ.getStat()));
                        tvNumberPlayerSelected1.setVisibility(View.VISIBLE);
                    } else {
                        tvNumberPlayerSelected1.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    tvAnswer2.setText(answerIQ.getContent());
                    if (isStat) {
                        tvNumberPlayerSelected2.setText(String.valueOf(answerIQ.getStat()));
                        tvNumberPlayerSelected2.setVisibility(View.VISIBLE);
                    } else {
                        tvNumberPlayerSelected2.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    tvAnswer3.setText(answerIQ.getContent());
                    if (isStat) {
                        tvNumberPlayerSelected3.setText(String.valueOf(answerIQ.getStat()));
                        tvNumberPlayerSelected3.setVisibility(View.VISIBLE);
                    } else {
                        tvNumberPlayerSelected3.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * Code 200 carries live counts and the next question; other codes only update server time,
     * except 205.
     */
    public void onAnswer(String json) throws JSONException {
        Log.i(TAG, "onAnswer: " + json);
        JSONObject jsonObject = new JSONObject(json);
        int code = jsonObject.optInt("code");
        updateServerTime(jsonObject);
        if (code == 200) {
            long numPlayer = jsonObject.optLong("numPlayer");
            long numViewer = jsonObject.optLong("numViewer");
            Log.i(TAG, "-----IQ-----onAnswer: numPlayer " + numPlayer + " numView: " + numViewer);
            EventBus.getDefault().post(new GameIQHelper.IQGameEvent(gameId, numPlayer, numViewer));
            nextQuestionIQ = ApplicationController.self().getGson().fromJson(jsonObject.optString("nextQuestion"), QuestionIQ.class);
        } else if (code == 205) {
            Log.f(TAG, "-----GAME IQ----- câu trả lời hiện tại khác câu hỏi đang dùng trên sv, gọi lại sub");
            FragmentActivity activity = getActivity();
            if (activity instanceof ViettelIQActivity) {
                ((ViettelIQActivity) activity).getSub();
            }
        }
    }

    /**
     * Plays the click sound on every tap, even when answering is locked.
     */
    public void onViewClicked(View view) {
        ((ViettelIQActivity) getActivity()).playSoundClick();
        if (!isCanAnswer) {
            if (!isShowingAnswer) {
                tvCountDownNextQuestion.setText(getResources().getString(AppResources.string.gameiq_cant_answer));
                tvCountDownNextQuestion.setTextColor(ContextCompat.getColor(getContext(), AppResources.color.red));
            }
            return;
        }
        switch (view.getId()) {
        }
    }

    /**
     * A heart is offered only if one remains, the server allows it (canUseHeart == 1), the user is
     * still a player and no heart was used yet.
     */
    private boolean canUseHeart() {
        ViettelIQActivity activity = (ViettelIQActivity) getActivity();
        if (activity == null) return false;
        Log.i(TAG, "getHeartRemain: " + activity.getHeartRemain() + " getCanUseHeart: " + activity.getCanUseHeart() + " isplayer: " + activity.isPlayer() + "heartUsed: " + activity.isHeartUsed());
        return activity.getHeartRemain() > 0
                && activity.getCanUseHeart() == 1
                && activity.isPlayer()
                && !activity.isHeartUsed();
    }

    /**
     * showingDialog keeps a second onStat from stacking another dialog; the dismiss listener
     * clears it.
     */
    private void showDialogIncorrectAnswer(boolean canUseHeart) {
        Log.i(TAG, "showDialogIncorrectAnswer: " + canUseHeart);
        if (showingDialog) {
            return;
        }
        String des;
        final BaseSlidingFragmentActivity activity = (BaseSlidingFragmentActivity) getActivity();
        if (canUseHeart) {
            des = getResources().getString(AppResources.string.des_incorrect_can_use_heart_game_iq);
        } else {
            des = getResources().getString(AppResources.string.des_incorrect_game_iq);
        }

        final DialogGameIQ dialog = new DialogGameIQ(activity, true, canUseHeart);
        dialog.setMessage(des);
        dialog.setDismissListener(new DismissListener() {
            @Override
            public void onDismiss() {
                showingDialog = false;
            }
        });
        dialog.setDialogGameIQListener(new DialogGameIQ.DialogGameIQListener() {
            @Override
            public void onClickUseHeart() {
                // The same button either spends a heart, which onUseHeart handles, or, when none
                // can be used, opens a campaign deep link carrying gameId.
                if (canUseHeart) {
                    activity.showLoadingDialog("", AppResources.string.loading);
                    ViettelIQApi.getInstance().useHeart(((ViettelIQActivity) activity).getCurrentIdGame(), matchId, currentQuestionIQ.getId(), currentQuestionIQ.getQuestInx(), ((ViettelIQActivity) activity).getHeartRemain(), QuestionViettelIQFragment.this);
                } else {
                    String link = "exampleapp://campaign?ref=gameIQ." + gameId;
                    DeepLinkHelper.getInstance().openSchemaLink((BaseSlidingFragmentActivity) activity, link);
                }
            }

            @Override
            public void onClickWatch() {

            }
        });
        // Set before show so a call arriving while the dialog opens is already blocked.
        showingDialog = true;
        dialog.show();
    }

    /**
     * The loading dialog shown by the heart button is hidden first, whatever code comes back.
     */
    public void onUseHeart(String json) throws JSONException {
        FragmentActivity context = getActivity();
        if (context instanceof ViettelIQActivity) {
            ViettelIQActivity activity = (ViettelIQActivity) context;
            activity.hideLoadingDialog();
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.optInt("code");
            updateServerTime(jsonObject);
            String desc = jsonObject.optString("desc");
            if (code == 200) {
                activity.setHeartRemain(jsonObject.optInt("hearts"));
                // On success the user becomes a player again and the label is refreshed. usedHeart
                // also keeps them playing when the next question opens.
                usedHeart = true;
                activity.setPlayer(true);
                setStatePlayer();
                activity.setHeartUsed(true);
            } else if (code == 209 || code == 210) {
                activity.showToast(desc);
            } else {
                activity.showToast(AppResources.string.e601_error_but_undefined);
            }
        }
    }

    /**
     * timeStart is in milliseconds, while answerTime and displayTime are seconds, since the
     * runnables multiply them by 1000 before adding them to startTime.
     */
    public static QuestionViettelIQFragment newInstance(QuestionIQ questionIQ, String gameId, String matchId, int totalQuestion, long timeStart, long answerTime, long displayTime) {
        Bundle args = new Bundle();
        args.putSerializable(QUESTION_IQ, questionIQ);
        args.putInt(TOTAL_QUESTION, totalQuestion);
        args.putLong(DISPLAY_TIME, displayTime);
        args.putString(GAME_ID, gameId);
        args.putLong(ANSWER_TIME, answerTime);
        args.putLong(START_TIME, timeStart);
        args.putString(MATCH_ID, matchId);
        QuestionViettelIQFragment questionFragment = new QuestionViettelIQFragment();
        questionFragment.setArguments(args);
        return questionFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back every value newInstance stored; the question object is the deserialised copy
        // from the arguments.
        currentQuestionIQ = (QuestionIQ) getArguments().getSerializable(QUESTION_IQ);
        totalQuestion = getArguments().getInt(TOTAL_QUESTION);
        displayTime = getArguments().getLong(DISPLAY_TIME);
        answerTime = getArguments().getLong(ANSWER_TIME);
        startTime = getArguments().getLong(START_TIME);
        matchId = getArguments().getString(MATCH_ID);
        gameId = getArguments().getString(GAME_ID);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(AppResources.layout.fragment_viettel_iq_question, container, false);

        initView();

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (tvQuestion == null) return;
        // Removes all three runnables so none of them runs on views that are gone after the
        // fragment's view is destroyed.
        tvQuestion.removeCallbacks(scheduleDisplayAnswerRunnable);
        tvQuestion.removeCallbacks(scheduleAnswerRunnable);
        tvQuestion.removeCallbacks(scheduleGetStat);
    }
}

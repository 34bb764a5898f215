package com.lordenix.kakoak.fragment.viettelIQ;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.activity.ViettelIQActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.common.api.ApiClient2;
import com.lordenix.kakoak.database.model.iq.AnswerModel;
import com.lordenix.kakoak.database.model.iq.QuestionModel;
import com.lordenix.kakoak.helper.DeepLinkHandler;
import com.lordenix.kakoak.helper.DeepLinkRouter;
import com.lordenix.kakoak.helper.GameEventHelper;
import com.lordenix.kakoak.ui.dialog.AnswerResultDialog;
import com.lordenix.kakoak.ui.dialog.DismissCallback;
import com.lordenix.kakoak.ui.dialog.MessageDialog;
import com.lordenix.kakoak.ui.dialog.NegativeListener;
import com.lordenix.kakoak.ui.roundview.RoundLinearLayout;
import com.lordenix.kakoak.util.CommonUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpURLConnection;

public class QuestionViettelIQFragment extends Fragment {

    private static final String TAG = QuestionViettelIQFragment.class.getSimpleName();

    /**
     * Views bound by ButterKnife in onCreateView; slots 1 to 3 map to answer list indexes 0 to 2
     * in every loop below, and tvQuestion also hosts the handler queue for all three runnables.
     */
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_status_player)
    TextView tvStatusPlayer;

    @BindView(R.id.tv_answer_1)
    TextView tvAnswer1;
    @BindView(R.id.tv_answer_2)
    TextView tvAnswer2;
    @BindView(R.id.tv_answer_3)
    TextView tvAnswer3;

    @BindView(R.id.iv_status_question)
    ImageView ivStatusQuestion;

    @BindView(R.id.tv_count_down_answer)
    TextView tvCountDownAnswer;
    @BindView(R.id.tv_count_down_next_question)
    TextView tvCountDownNextQuestion;

    @BindView(R.id.tv_number_player_selected_1)
    TextView tvNumberPlayerSelected1;
    @BindView(R.id.tv_number_player_selected_2)
    TextView tvNumberPlayerSelected2;
    @BindView(R.id.tv_number_player_selected_3)
    TextView tvNumberPlayerSelected3;

    @BindView(R.id.root_answer_1)
    RoundLinearLayout rootAnswer1;
    @BindView(R.id.root_answer_2)
    RoundLinearLayout rootAnswer2;
    @BindView(R.id.root_answer_3)
    RoundLinearLayout rootAnswer3;
    /**
     * Kept so onDestroyView can unbind the views bound in onCreateView.
     */
    Unbinder unbinder;
    /**
     * Match start in milliseconds, compared against the activity's current server time; answerTime
     * and displayTime are in seconds, since the timing formulas multiply them by 1000.
     */
    private long startTime;
    private long answerTime;
    private long displayTime;
    private int totalQuestion;
    private String matchId;
    private String gameId;
    /**
     * Cleared by lockAnswers and never set back in this fragment, so once the window closes or the
     * user is only watching, taps show a notice instead of submitting.
     */
    private boolean canAnswer = true;
    /**
     * Both ids start at "-1" and are compared by equals against answer ids; submitAnswer receives
     * the id chosen before the latest tap together with the new one.
     */
    private String previousAnswerId = "-1";
    private String selectedAnswerId = "-1";
    /**
     * currentQuestion comes from the arguments and its index is bumped by nextQuestionRunnable;
     * nextQuestion is replaced by each successful onAnswer or onStat and handed to the activity
     * when the slot ends.
     */
    private QuestionModel currentQuestion;
    private QuestionModel nextQuestion;

    /**
     * Packs every timing and match value under string keys that onCreate reads back, so the two
     * sets of keys must stay identical.
     */
    public static QuestionViettelIQFragment newInstance(QuestionModel question, String gameId, String matchId, int totalQuestion, long startTime, long answerTime, long displayTime) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("QuestionIQ", question);
        bundle.putInt("totalQuestion", totalQuestion);
        bundle.putLong("displayTime", displayTime);
        bundle.putString("gameId", gameId);
        bundle.putLong("answerTime", answerTime);
        bundle.putLong("startTime", startTime);
        bundle.putString("matchId", matchId);
        QuestionViettelIQFragment fragment = new QuestionViettelIQFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are set only by newInstance; a fragment created any other way has null
        // arguments and fails here.
        currentQuestion = (QuestionModel) getArguments().getSerializable("QuestionIQ");
        totalQuestion = getArguments().getInt("totalQuestion");
        displayTime = getArguments().getLong("displayTime");
        answerTime = getArguments().getLong("answerTime");
        startTime = getArguments().getLong("startTime");
        matchId = getArguments().getString("matchId");
        gameId = getArguments().getString("gameId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_viettel_iq_question, container, false);
        unbinder = ButterKnife.bind(this, view);

        // setupQuestion needs the bound views, so it must run after bind.
        setupQuestion();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // All three runnables are posted on tvQuestion, so its queue is where they are removed;
        // countDownRunnable, nextQuestionRunnable and onStat also return early whenever tvQuestion
        // is null.
        if (tvQuestion == null) return;
        tvQuestion.removeCallbacks(nextQuestionRunnable);
        tvQuestion.removeCallbacks(countDownRunnable);
        tvQuestion.removeCallbacks(fetchStatRunnable);
    }

    @OnClick({R.id.root_answer_1, R.id.root_answer_2, R.id.root_answer_3})
    public void onViewClicked(View view) {
        ((ViettelIQActivity) getActivity()).playClickSound();
        // With canAnswer false the tap only shows a red notice, and only while timeEnded is still
        // false, so after the countdown has finished a tap does nothing visible.
        if (!canAnswer) {
            if (!timeEnded) {
                tvCountDownNextQuestion.setText(getResources().getString(R.string.gameiq_cant_answer));
                tvCountDownNextQuestion.setTextColor(ContextCompat.getColor(getContext(), com.brirodor.R.color.red));
            }
            return;
        }
        // Each branch marks the tapped slot, resets the other two and takes the answer at the
        // matching list index, so the question must hold at least as many answers as the tapped
        // slot number.
        AnswerModel answer = null;
        switch (view.getId()) {
            case R.id.root_answer_1:
                setSelectedStyle(rootAnswer1);
                setNormalStyle(rootAnswer2);
                setNormalStyle(rootAnswer3);
                answer = currentQuestion.getAnswers().get(0);
                break;
            case R.id.root_answer_2:
                setSelectedStyle(rootAnswer2);
                setNormalStyle(rootAnswer1);
                setNormalStyle(rootAnswer3);
                answer = currentQuestion.getAnswers().get(1);
                break;
            case R.id.root_answer_3:
                setSelectedStyle(rootAnswer3);
                setNormalStyle(rootAnswer2);
                setNormalStyle(rootAnswer1);
                answer = currentQuestion.getAnswers().get(2);
                break;

        }
        if (answer != null) {
            // A second tap sends the earlier choice as previousAnswerId and the new one as
            // selectedAnswerId; the reply reaches onAnswer.
            previousAnswerId = selectedAnswerId;
            selectedAnswerId = answer.getId();
            ApiClient2.getInstance().submitAnswer(gameId, matchId, currentQuestion.getId(), currentQuestion.getIndex(), currentQuestion.getText(), answer.getText(), previousAnswerId, selectedAnswerId, this);
        }
    }

    /**
     * {@link ApiClient2#submitAnswer}
     */
    public void onAnswer(String responseData) throws JSONException {
        // Parses the submitAnswer reply; a missing code reads as 0 and matches no case, so only
        // the server time is updated.
        Logger.d(TAG, "onAnswer: " + responseData);
        JSONObject jsonObject = new JSONObject(responseData);
        int code = jsonObject.optInt("code");
        updateServerTime(jsonObject);

        switch (code) {
            case HttpURLConnection.HTTP_OK:  //200

                // Player and viewer totals are broadcast on EventBus and a fresh nextQuestion is
                // taken from the reply; when the field is absent, optString gives an empty string
                // and Gson returns null, which nextQuestionRunnable later reports.
                long numPlayer = jsonObject.optLong("numPlayer");
                long numView = jsonObject.optLong("numViewer");
                Logger.d(TAG, "-----IQ-----onAnswer: numPlayer " + numPlayer + " numView: " + numView);
                EventBus.getDefault().post(new GameEventHelper.IQGameEvent(gameId, numPlayer, numView));

                nextQuestion = ApplicationController.getInstance().getGson().fromJson(jsonObject.optString("nextQuestion"), QuestionModel.class);
                break;
            // HTTP 205 means, per the log text, that the answered question differs from the one
            // the server is using, so the activity re-runs onInviteRequested to resync.
            case HttpURLConnection.HTTP_RESET:
                Logger.w(TAG, "-----GAME IQ----- câu trả lời hiện tại khác câu hỏi đang dùng trên sv, gọi lại sub");
                FragmentActivity activity = getActivity();
                if (activity instanceof ViettelIQActivity) {
                    ((ViettelIQActivity) activity).onInviteRequested();
                }
                break;
        }
    }

    /**
     * {@link ApiClient2#useHeart}
     */
    public void onHeartUsed(String responseData) throws JSONException {
        // Handles the useHeart reply only while attached to ViettelIQActivity; the loading dialog
        // opened from the incorrect-answer dialog is hidden first, so it closes whatever the code.
        FragmentActivity activity = getActivity();
        if (activity instanceof ViettelIQActivity) {
            ViettelIQActivity iqActivity = (ViettelIQActivity) activity;
            iqActivity.hideLoading();
            JSONObject jsonObject = new JSONObject(responseData);
            int code = jsonObject.optInt("code");
            updateServerTime(jsonObject);
            String desc = jsonObject.optString("desc");
            switch (code) {
                case HttpURLConnection.HTTP_OK: //200
                    // On success the remaining heart count goes to the activity, and heartUsed
                    // stops nextQuestionRunnable from clearing the playing state for this
                    // question.
                    iqActivity.onFragmentAction(jsonObject.optInt("hearts"));
                    heartUsed = true;
                    iqActivity.setPlaying(true);
                    updatePlayerStatus();
                    iqActivity.setHeartUsed(true);
                    break;
                // Codes 209 and 210 show the server's desc text; any other code shows a generic
                // error.
                case 209:
                case 210:
                    iqActivity.showErrorMessage(desc);
                    break;
                default:
                    iqActivity.showErrorRes(R.string.e601_error_but_undefined);
                    break;
            }
        }
    }

    private void setupQuestion() {
        // Does nothing until views are bound and a question exists; counts stay hidden until stats
        // arrive, and any pending countdown is removed before a new one is posted so only one
        // chain of 100 ms ticks runs.
        if (tvQuestion == null || currentQuestion == null) return;
        updatePlayerStatus();
        tvQuestion.setText(currentQuestion.getText());
        updateAnswers(false);

        tvQuestion.removeCallbacks(countDownRunnable);
        tvQuestion.postDelayed(countDownRunnable, 100);
    }

    public void updatePlayerStatus() {
        FragmentActivity activity = getActivity();
        if (activity instanceof ViettelIQActivity) {
            // onToggleScreen returning true means this user is playing; watchers have their
            // answers locked at once.
            if (((ViettelIQActivity) activity).onToggleScreen()) {
                tvStatusPlayer.setText(getResources().getString(R.string.you_are_playing));
                tvStatusPlayer.setTextColor(Color.parseColor("#6bff08"));
            } else {
                tvStatusPlayer.setText(getResources().getString(R.string.you_are_watching));
                tvStatusPlayer.setTextColor(Color.parseColor("#c1b5ff"));
                lockAnswers();
            }
        }
    }

    /**
     * {@link ApiClient2#fetchStat}
     * fetchStat sẽ nhận thông tin số lượng mỗi câu trả lời
     */
    public void onStat(String responseData) throws JSONException {
        // Ignores replies that arrive after the view is gone, and clears waitingForStat and any
        // pending fetch so nextQuestionRunnable replaces the waiting text with the countdown.
        if (tvQuestion == null) return;
        waitingForStat = false;
        Logger.d(TAG, "onStat: " + responseData);
        tvQuestion.removeCallbacks(fetchStatRunnable);
        JSONObject jsonObject = new JSONObject(responseData);
        updateServerTime(jsonObject);

        // Counts are merged by answer id rather than position, so a stats list in another order
        // still lands on the right slot; answers without a matching id keep their previous count.
        QuestionModel currentQuestionFromStat = ApplicationController.getInstance().getGson().fromJson(jsonObject.optString("currentQuestion"), QuestionModel.class);
        if (currentQuestion != null && currentQuestionFromStat != null) {
            for (AnswerModel answer : currentQuestion.getAnswers()) {
                for (AnswerModel answerFromStat : currentQuestionFromStat.getAnswers()) {
                    if (answer.getId().equals(answerFromStat.getId())) {
                        answer.setCount(answerFromStat.getCount());
                    }
                }
            }
        }

        // Checked after the merge so the failure is reported with the raw response before the
        // retry dialog opens.
        if (currentQuestion == null) {
            DeepLinkHandler.report(ApplicationController.getInstance(), "GET_STAT", "currentQuestionIQ == null | " + responseData);
            showRetryDialog();
            return;
        }

        // optString yields an empty string when correctId is absent, which showAnswerResult treats
        // as no result yet.
        correctAnswerId = jsonObject.optString("correctId");
        updateAnswers(true);
        nextQuestion = ApplicationController.getInstance().getGson().fromJson(jsonObject.optString("nextQuestion"), QuestionModel.class);
        if (nextQuestion == null)
            DeepLinkHandler.report(ApplicationController.getInstance(), "GET_STAT", "nextQuestionIQ == null | " + responseData);
        // show đáp án đúng khi lấy lấy dữ liệu thống kê
        boolean canShowDialog = showAnswerResult();

        long numPlayer = jsonObject.optLong("numPlayer");
        long numView = jsonObject.optLong("numViewer");
        Logger.d(TAG, "-----IQ----- onStat numPlayer: " + numPlayer + " numViewer: " + numView);
        EventBus.getDefault().post(new GameEventHelper.IQGameEvent(gameId, numPlayer, numView));

        // thông báo câu trả lời sai cho người chơi
        Logger.d(TAG, "canShowDialog: " + canShowDialog);
        // The incorrect-answer dialog is offered only to players, and canUseHeart decides whether
        // it offers a heart or a campaign link.
        if (canShowDialog && getActivity() != null && ((ViettelIQActivity) getActivity()).onToggleScreen()) {
            showIncorrectDialog(canUseHeart());
        }
        // chỉ cập nhật số người xem khi có câu hỏi tiếp theo
        if (getActivity() != null && nextQuestion != null) {
            ((ViettelIQActivity) getActivity()).setWatchingText(nextQuestion.getViewerCount());
        }
    }

    /**
     * Cập nhật nội dung các đáp án,
     * hiển thị số người chọn mỗi đáp án nếu showQuantity
     */
    private void updateAnswers(boolean showQuantity) {
        // Only the first three answers have views, so a fourth or later answer is skipped by the
        // switch; with showQuantity false the count views are GONE and take no space.
        if (currentQuestion == null) return;
        for (int i = 0; i < currentQuestion.getAnswers().size(); i++) {
            AnswerModel answer = currentQuestion.getAnswers().get(i);
            switch (i) {
                case 0:
                    tvAnswer1.setText(answer.getText());
                    if (showQuantity) {
                        tvNumberPlayerSelected1.setText(String.valueOf(answer.getCount()));
                        tvNumberPlayerSelected1.setVisibility(View.VISIBLE);
                    } else tvNumberPlayerSelected1.setVisibility(View.GONE);
                    break;
                case 1:
                    tvAnswer2.setText(answer.getText());
                    if (showQuantity) {
                        tvNumberPlayerSelected2.setText(String.valueOf(answer.getCount()));
                        tvNumberPlayerSelected2.setVisibility(View.VISIBLE);
                    } else tvNumberPlayerSelected2.setVisibility(View.GONE);
                    break;
                case 2:
                    tvAnswer3.setText(answer.getText());
                    if (showQuantity) {
                        tvNumberPlayerSelected3.setText(String.valueOf(answer.getCount()));
                        tvNumberPlayerSelected3.setVisibility(View.VISIBLE);
                    } else tvNumberPlayerSelected3.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * hiển thị lỗi không xác định, cho retry
     */
    private void showRetryDialog() {
        // The negative callback re-runs onInviteRequested, the same resync that onAnswer uses for
        // HTTP 205; the activity is cast to BaseSlidingFragmentActivity to build the dialog.
        MessageDialog retryDialog = new MessageDialog((BaseSlidingFragmentActivity) getActivity(), false);
        retryDialog.setPositiveButton(getResources().getString(R.string.retry));
        retryDialog.setMessage(getResources().getString(R.string.e601_error_but_undefined));
        retryDialog.setNegativeListener(new NegativeListener() {
            @Override
            public void onNegative(Object result) {
                FragmentActivity activity = getActivity();
                if (activity instanceof ViettelIQActivity) {
                    ((ViettelIQActivity) activity).onInviteRequested();
                }
            }
        });
        retryDialog.show();
    }

    /**
     * Hiển thị kết quả đúng/sai của câu hỏi
     *
     * @return true nếu trả lời sai hoặc chưa có đáp án đúng
     */
    private boolean showAnswerResult() {
        // With no correctAnswerId nothing is highlighted and true is returned. Example:
        // selectedAnswerId still "-1", correctAnswerId "a2" and no answer with id "-1" takes the
        // wrong branch, so no slot turns red, the slot holding a2 gets the correct style, and true
        // is returned.
        Logger.d(TAG, "showAnswer: " + correctAnswerId);

        if (CommonUtils.isEmpty(correctAnswerId)) {
            return true;
        }

        tvCountDownAnswer.setVisibility(View.GONE);
        ivStatusQuestion.setVisibility(View.VISIBLE);
        if (!selectedAnswerId.equals(correctAnswerId)) {
            highlightSelectedWrong();
            ivStatusQuestion.setImageResource(R.drawable.img_viettel_iq_false);
            // resultShown makes the result sound play once even if onStat runs again for this
            // question.
            if (!resultShown) {
                ((ViettelIQActivity) getActivity()).playResultAudio(false);
            }
            resultShown = true;
            highlightCorrectAnswer();
            return true;
        } else {
            ivStatusQuestion.setImageResource(R.drawable.img_viettel_iq_true);
            if (!resultShown) {
                ((ViettelIQActivity) getActivity()).playResultAudio(true);
            }
            resultShown = true;
            highlightCorrectAnswer();
            return false;
        }
    }

    private void highlightCorrectAnswer() {
        // Finds the slot by id; index 0 and 1 map to the first two roots and any later index to
        // the third. Needs currentQuestion non-null, which onStat checks before calling
        // showAnswerResult.
        for (int i = 0; i < currentQuestion.getAnswers().size(); i++) {
            AnswerModel answer = currentQuestion.getAnswers().get(i);
            if (answer.getId().equals(correctAnswerId)) {
                if (tvAnswer1.getText().toString().equals(answer.getText())) {

                }
                setCorrectStyle(i == 0 ? rootAnswer1 : i == 1 ? rootAnswer2 : rootAnswer3);
                break;
            }
        }
    }

    /**
     * Marks only the slot the user chose; a selectedAnswerId that matches no answer id leaves
     * every slot as it was.
     */
    private void highlightSelectedWrong() {
        for (int i = 0; i < currentQuestion.getAnswers().size(); i++) {
            AnswerModel answer = currentQuestion.getAnswers().get(i);
            if (answer.getId().equals(selectedAnswerId)) {
                setWrongStyle(i == 0 ? rootAnswer1 : i == 1 ? rootAnswer2 : rootAnswer3);
                break;
            }
        }
    }

    private void updateServerTime(JSONObject jsonObject) {
        try {
            // A missing or non-positive serverTime is ignored, so the activity's clock only
            // changes on real values; any exception, such as a failed cast to ViettelIQActivity,
            // is swallowed.
            long serverTime = jsonObject.optLong("serverTime");
            FragmentActivity activity = getActivity();
            if (activity != null && serverTime > 0) {
                ((ViettelIQActivity) activity).setServerTime(serverTime);
                Logger.i(TAG, "updateServerTime: " + serverTime + "       " + ((ViettelIQActivity) activity).onSelectFromGallery());
            }
        } catch (Exception exception) {
        }
    }

    private boolean canUseHeart() {
        ViettelIQActivity activity = (ViettelIQActivity) getActivity();
        if (activity == null) return false;
        Logger.d(TAG, "getHeartRemain: " + activity.getHeartCount() + " getCanUseHeart: " + activity.getUsableHeartCount() + " isplayer: " + activity.onToggleScreen() + "heartUsed: " + activity.isFlagged());
        // All four must hold: hearts left, exactly one usable heart reported by the activity, the
        // user is playing, and isFlagged is false.
        return activity.getHeartCount() > 0 && activity.getUsableHeartCount() == 1 && activity.onToggleScreen() && !activity.isFlagged();
    }

    private void showIncorrectDialog(boolean canUseHeart) {
        Logger.d(TAG, "showDialogIncorrectAnswer: " + canUseHeart);
        // dialogShowing blocks a second dialog while one is open; it is set just before show and
        // cleared only by the dismiss callback.
        if (dialogShowing) return;
        BaseSlidingFragmentActivity activity = ((BaseSlidingFragmentActivity) getActivity());
        String des = canUseHeart ? getResources().getString(R.string.des_incorrect_can_use_heart_game_iq) : getResources().getString(R.string.des_incorrect_game_iq);
        AnswerResultDialog dialog = new AnswerResultDialog(activity, true, canUseHeart);
        dialog.setMessage(des);
        dialog.setDismissCallback(new DismissCallback() {
            @Override
            public void onDismiss() {
                dialogShowing = false;
            }
        });
        dialog.setActionListener(new AnswerResultDialog.ActionListener() {
            @Override
            public void onConfirm() {
                // With a heart available, confirm shows a loading dialog and calls useHeart, whose
                // reply reaches onHeartUsed; otherwise it opens a campaign deep link built from
                // gameId.
                if (canUseHeart) {
                    activity.showDialogWithMessageRes("", R.string.loading);
                    ApiClient2.getInstance().useHeart(((ViettelIQActivity) activity).onCaptureImage(), matchId, currentQuestion.getId(), currentQuestion.getIndex(), ((ViettelIQActivity) activity).getHeartCount(), QuestionViettelIQFragment.this);
                } else {
                    String gameIqCampaign = "kakoak://campaign?ref=gameIQ." + gameId;
                    DeepLinkRouter.getInstance().openLink(activity, gameIqCampaign);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        dialogShowing = true;
        dialog.show();
    }

    private void setCorrectStyle(RoundLinearLayout root) {
        // Besides stroke and fill, recolours the slot's answer and count text, choosing them by
        // reference comparison with the three roots.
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

    private void setWrongStyle(RoundLinearLayout root) {
        // The wrong and selected styles change only stroke and fill and leave text colours as they
        // were.
        root.setStroke(Color.parseColor("#ffffff"), 1);
        root.setBackgroundColorRound(Color.parseColor("#ff0808"));
    }

    private void setSelectedStyle(RoundLinearLayout root) {
        root.setStroke(Color.parseColor("#ffffff"), 1);
        root.setBackgroundColorRound(Color.parseColor("#00aeef"));
    }

    private void setNormalStyle(RoundLinearLayout root) {
        // Resets a slot to the layout's default answer colour, undoing the selected style when the
        // user picks another slot.
        root.setStroke(Color.parseColor("#706d76"), 1);
        root.setBackgroundColorRound(ContextCompat.getColor(getContext(), R.color.color_bg_answer));
    }

    private void lockAnswers() {
        // onViewClicked checks canAnswer, so clearing it is what turns later taps into the notice;
        // the answer text views are made non-clickable as well.
        canAnswer = false;
        tvAnswer1.setClickable(false);
        tvAnswer2.setClickable(false);
        tvAnswer3.setClickable(false);
    }

    /**
     * 1. countDownAnswer: là thời gian trả lời
     * 2. countDownNextQuestion: là thời gian đếm ngược tới câu hỏi tiếp theo hoặc từ câu cuối sang kết quả game
     */
    private Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            // The answer window ends at startTime + ((answerTime + displayTime) × (index − 1) +
            // answerTime) × 1000, minus current server time; with answerTime 10, displayTime 5 and
            // index 3 that is startTime + 40000 ms.
            if (tvQuestion == null) return;
            if (currentQuestion == null) {
                DeepLinkHandler.report(ApplicationController.getInstance(), "ON_ANSWER", "currentQuestionIQ == null");
                showRetryDialog();
                return;
            }
            long timeEndAnswer = startTime + ((answerTime + displayTime) * (currentQuestion.getIndex() - 1) + answerTime) * 1000 - ((ViettelIQActivity) getActivity()).getCurrentServerTime();
            // Within 100 ms of the end the window counts as closed, and this tick chain is not
            // reposted.
            if (timeEndAnswer <= 100) {
                Logger.d(TAG, "timeEndAnswer <= 100: " + timeEndAnswer);
                tvQuestion.removeCallbacks(fetchStatRunnable);
                long timeDelay;
                // Players fetch stats 3 s later. Watchers wait timeEndAnswer + 6000 ms only when
                // timeEndAnswer exceeds (6 − displayTime) × 1000 and the sum is not negative;
                // displayTime 10 gives −4000, so an end value of −2000 waits 4000 ms, while
                // displayTime 5 gives 1000, which a value of 100 or less never exceeds, so the
                // fetch is immediate.
                if (((ViettelIQActivity) getActivity()).onToggleScreen()) {
                    timeDelay = 3000;
                } else {
                    long duration = (6 - displayTime) * 1000;
                    if (timeEndAnswer > duration && timeEndAnswer + 6000 >= 0) {
                        timeDelay = timeEndAnswer + 6000;
                    } else timeDelay = 0;
                    tvCountDownAnswer.setVisibility(View.GONE);
                    ivStatusQuestion.setVisibility(View.VISIBLE);
                    ivStatusQuestion.setImageResource(R.drawable.ic_game_iq_clock);
                    tvCountDownNextQuestion.setTextColor(ContextCompat.getColor(getContext(), R.color.color_iq_game_wait));
                    tvCountDownNextQuestion.setText(getResources().getString(R.string.gameiq_waiting_for_get_stat));
                }
                Logger.d(TAG, "timeDelay: " + timeDelay);
                tvQuestion.postDelayed(fetchStatRunnable, timeDelay);
                // These flags keep nextQuestionRunnable from requesting stats again and make it
                // show the waiting text until onStat clears waitingForStat.
                statRequested = true;
                waitingForStat = true;

                tvQuestion.removeCallbacks(nextQuestionRunnable);
                // nextQuestionRunnable first runs 200 ms later and then keeps its own 100 ms
                // chain.
                tvQuestion.postDelayed(nextQuestionRunnable, 200);

                // Tới giờ trả lời thì lock trả lời
                lockAnswers();
            } else {
                ivStatusQuestion.setVisibility(View.GONE);
                tvCountDownAnswer.setVisibility(View.VISIBLE);
                // Whole seconds left, capped at answerTime; 9500 ms shows 9. Between 101 and 999
                // ms this is 0, so the waiting text appears and timeEnded silences the
                // cannot-answer notice.
                long timeRemain = Math.min(timeEndAnswer / 1000, answerTime);
                if (timeRemain <= 0) {
                    Logger.d(TAG, "timeRemain <= 0");
                    timeEnded = true;
                    tvCountDownAnswer.setVisibility(View.GONE);
                    ivStatusQuestion.setVisibility(View.VISIBLE);
                    ivStatusQuestion.setImageResource(R.drawable.ic_game_iq_clock);
                    tvCountDownNextQuestion.setTextColor(ContextCompat.getColor(getContext(), R.color.color_iq_game_wait));
                    tvCountDownNextQuestion.setText(getResources().getString(R.string.gameiq_waiting_for_get_stat));
                }
                tvCountDownAnswer.setText(String.valueOf(timeRemain));

                tvQuestion.removeCallbacks(this);
                tvQuestion.postDelayed(this, 100);
            }
        }
    };

    private Runnable nextQuestionRunnable = new Runnable() {
        @Override
        public void run() {
            // The slot ends at startTime + (answerTime + displayTime) × index × 1000; with
            // answerTime 10, displayTime 5 and index 3 that is startTime + 45000 ms. Division
            // truncates toward zero, so the transition branch runs once fewer than 1000 ms remain.
            if (tvQuestion == null || currentQuestion == null) return;

            long timeEndQuestion = startTime + (answerTime + displayTime) * currentQuestion.getIndex() * 1000 - ((ViettelIQActivity) getActivity()).getCurrentServerTime();
            long timeCount = timeEndQuestion / 1000;
            if (timeEndQuestion < 1000 && timeCount <= 0) {
                // Bumping the index before the check lets index > totalQuestion mean the last
                // question has just ended; with totalQuestion 10, index 10 becomes 11 and leads to
                // the win screen.
                currentQuestion.setIndex(currentQuestion.getIndex() + 1);
                if (currentQuestion.getIndex() > totalQuestion) {
                    FragmentActivity activity = getActivity();
                    // đã hết câu hỏi
                    if (activity instanceof ViettelIQActivity) {
                        ((ViettelIQActivity) activity).showWinScreen();
                    }
                } else if (nextQuestion == null) {
                    // Without a nextQuestion from onAnswer or onStat the game cannot move on, so
                    // the gap is reported and the retry dialog opens.
                    DeepLinkHandler.report(ApplicationController.getInstance(), "NEXT_QUESTION", "nextQuestionIQ == null");
                    showRetryDialog();
                } else {
                    FragmentActivity activity = getActivity();
                    if (activity instanceof ViettelIQActivity) {
                        ViettelIQActivity iqActivity = (ViettelIQActivity) activity;
                        iqActivity.showQuestion(nextQuestion);
                        // The user stays playing only when the selected id equals a non-empty
                        // correctAnswerId, or after a heart was used on this question.
                        if ((selectedAnswerId == null || correctAnswerId == null || correctAnswerId.isEmpty() ||
                                !selectedAnswerId.equals(correctAnswerId)) && !heartUsed) {
                            // sai hoặc chưa trả lời
                            iqActivity.setPlaying(false);
                        }
                    }
                }
            } else {
                // While the slot runs, the last question counts down to the report and earlier
                // ones count down to the next question; either is replaced by the waiting text
                // while stats are pending.
                if (currentQuestion.getIndex() == totalQuestion) {
                    // câu cuối
                    if (waitingForStat) {
                        tvCountDownAnswer.setVisibility(View.GONE);
                        ivStatusQuestion.setVisibility(View.VISIBLE);
                        ivStatusQuestion.setImageResource(R.drawable.ic_game_iq_clock);
                        tvCountDownNextQuestion.setTextColor(ContextCompat.getColor(getContext(), R.color.color_iq_game_wait));
                        tvCountDownNextQuestion.setText(getResources().getString(R.string.gameiq_waiting_for_get_stat));
                    } else {
                        tvCountDownNextQuestion.setTextColor(ContextCompat.getColor(getContext(), R.color.color_iq_game_green));
                        tvCountDownNextQuestion.setText(String.format(getResources().getString(R.string.gameiq_next_report), String.valueOf(timeCount)));
                    }
                } else {
                    // ko phải câu cuối
                    if (timeCount <= (displayTime - 6000) && !statRequested) {
                        Logger.d(TAG, "vào sau khi game bắt đầu và đang đếm ngược sang câu tiếp theo timeCount <= displayTime - 6000");
                        tvQuestion.removeCallbacks(fetchStatRunnable);
                        tvQuestion.post(fetchStatRunnable);
                        // statRequested keeps this branch from posting another immediate fetch.
                        statRequested = true;
                    }
                    if (waitingForStat) {
                        tvCountDownAnswer.setVisibility(View.GONE);
                        ivStatusQuestion.setVisibility(View.VISIBLE);
                        ivStatusQuestion.setImageResource(R.drawable.ic_game_iq_clock);
                        tvCountDownNextQuestion.setTextColor(ContextCompat.getColor(getContext(), R.color.color_iq_game_wait));
                        tvCountDownNextQuestion.setText(getResources().getString(R.string.gameiq_waiting_for_get_stat));
                    } else {
                        tvCountDownNextQuestion.setTextColor(ContextCompat.getColor(getContext(), R.color.color_iq_game_green));
                        tvCountDownNextQuestion.setText(String.format(getResources().getString(R.string.gameiq_next_quest), String.valueOf(timeCount)));
                    }
                }
                // Reposts every 100 ms until the transition branch, which does not repost;
                // timeEnded then silences the cannot-answer notice.
                tvQuestion.removeCallbacks(this);
                tvQuestion.postDelayed(this, 100);
                timeEnded = true;
            }
        }
    };

    private Runnable fetchStatRunnable = new Runnable() {
        @Override
        public void run() {
            // Reads currentQuestion with no null check; the reply arrives in onStat.
            ApiClient2.getInstance().fetchStat(gameId, matchId, currentQuestion.getId(), currentQuestion.getIndex(), QuestionViettelIQFragment.this);
        }
    };
    /**
     * Set only by a successful onHeartUsed and read when moving to the next question.
     */
    private boolean heartUsed;
    /**
     * Starts empty, so showAnswerResult treats the result as unknown until onStat supplies
     * correctId.
     */
    private String correctAnswerId = "";
    /**
     * timeEnded is set by the countdowns and only silences the cannot-answer notice;
     * waitingForStat is true from the stats request until onStat runs.
     */
    private boolean timeEnded, waitingForStat;
    /**
     * resultShown limits the result sound to one play; statRequested marks that a stats fetch is
     * already scheduled for this question.
     */
    private boolean resultShown = false, statRequested = false;
    private boolean dialogShowing;
}

/*
 * Drives the screen of a live quiz game. The LiveGameModel passed in the arguments picks the first
 * screen, and LiveMessageModel events, delivered on the main thread, then move the screen between
 * question, result and end views. The show methods switch between a waiting layout, a question
 * layout and a result layout, and showUIByState clears every pending Handler runnable before
 * routing a numeric state to one of them. A type 1 message starts a question with a 30 second
 * countdown, and a type 2 or type 5 message marks the right answer; five seconds later the result
 * is built locally for question 4, or fetched from the server for any other question. A counter
 * kept in ApplicationController, not in the fragment, decides whether question 4 is shown: it must
 * equal 3. The web socket opens when the view is created, reconnects when connectivity returns,
 * and is closed in onDestroyView.
 */
package com.tallaren.superapp.module.gameLive;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lordenix.utils.LogFileSaver;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.fragment.BaseFragment;
import com.tallaren.superapp.common.utils.listener.ListenerUtils;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.httprequest.ReportHelper;
import com.tallaren.superapp.module.gameLive.dialog.DialogGameResult;
import com.tallaren.superapp.module.gameLive.model.LiveGameModel;
import com.tallaren.superapp.module.gameLive.model.LiveMessageModel;
import com.tallaren.superapp.module.gameLive.model.LiveQuestionModel;
import com.tallaren.superapp.module.gameLive.model.WinnerModel;
import com.tallaren.superapp.module.gameLive.network.APICallBack;
import com.tallaren.superapp.module.gameLive.network.RetrofitClientInstance;
import com.tallaren.superapp.module.gameLive.network.parse.AbsResultData;
import com.tallaren.superapp.module.gameLive.network.parse.RestGameResult;
import com.tallaren.superapp.module.gameLive.network.parse.RestWinner;
import com.tallaren.superapp.module.gameLive.socket.SocketEvent;
import com.tallaren.superapp.module.gameLive.socket.SocketManager;
import com.tallaren.superapp.module.gameLive.utils.LiveFormatUtils;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class GameLiveFragment extends BaseFragment {

    /**
     * Also returned by getName as this fragment's name.
     */
    private static final String TAG = "GameLiveFragment";
    /**
     * Screen states passed to showUIByState. LOADING chooses between the waiting, loading and
     * finished screens from the game's active value. END always shows the finished screen.
     */
    private static final int STATE_LOADING = 0;
    private static final int STATE_GAME = 1;
    private static final int STATE_RESULT = 2;
    private static final int STATE_END = 3;
    /**
     * Countdown length in milliseconds. The timer below ticks once per second, so the label shows
     * whole seconds left, counting down from about 30.
     */
    private static final int ANSWER_TIMER = 30000;


    /**
     * View fields used by the show methods. Most show methods return early when layout_game is
     * null. setDataAnswer, showResultCorrect and showResultFail have no such check.
     */
    TextView tvTitle;
    TextView tvGuide;
    TextView tvGuideWaiting;
    TextView tvAnswerTimer;
    TextView tvError;
    View layout_goal;
    TextView tvResultGoal;
    TextView btnViewWinner;
    RelativeLayout layout_result_bottom;
    View layout_list_win;
    View layout_guide;
    TextView tvResultTitle;
    TextView tvResultContent;
    TextView tvResultSuggest;
    TextView btnShare;
    TextView btnInvite;
    ImageView imvAnswerFail;
    RelativeLayout layout_game;
    TextView tvQuestion;
    TextView tvAnswer1;
    TextView tvAnswer2;
    TextView tvAnswer3;
    TextView tvAnswer4;
    View layout_waiting;
    TextView tvWaitingTitle;
    TextView tvWaitingGoal;
    TextView tvTitleCountDown;
    TextView tvTimeCountDown;
    RelativeLayout layout_result;

    private BaseSlidingFragmentActivity activity;
    /**
     * Game read from the arguments in onCreateView. initData, showUIByState, showNoSpecialQuestion
     * and showWaitingScreen all read it, so it must be present before initData runs.
     */
    private LiveGameModel currentGameInfo;
    /**
     * Question from the latest type 1 message that was displayed. checkResult and
     * checkResultServer write its correct index and its correct and prize flags, and the result
     * screens read them. It stays null until the first question arrives.
     */
    private LiveQuestionModel currentQuestion;
    private ListenerUtils mListenerUtils;
    private ApplicationController app;
    private int currentState = 0;
    /**
     * Player count and prize from a type 2 message, shown on the result screen for questions 1 to
     * 3. resetAnswer sets both back to 0 for each new question.
     */
    private int totalNumberPeopleCorrect = 0;
    private int currentGift;
    /**
     * Index of the chosen option in the answer list. resetAnswer leaves it at -1, and checkResult
     * can never match -1, so no choice is never counted as correct.
     */
    private int selectAnswer = 0;
    private boolean isExistsAnswer = false;
    /**
     * Created with the looper of the thread that constructs the fragment. Every delayed runnable
     * is posted here, so removeAllCallback can drop them all in one place.
     */
    private Handler handler = new Handler();
    /**
     * Winners of question 4 from a type 5 message; showResultScreen searches it for the account's
     * number. resetAnswer replaces it with an empty list, so the search loop never sees null.
     */
    private List<WinnerModel> msisdnSpecialList;
    /**
     * Built eagerly here, and getRetrofitClient rebuilds it only if the field is null.
     */
    private RetrofitClientInstance retrofitClientInstance = new RetrofitClientInstance();
    /**
     * Set by showGameFinish and showNoSpecialQuestion. Once true, onMessageEvent returns right
     * after its u call and changes no screen.
     */
    private boolean isGameFinish = false;

    /**
     * Posted five seconds after showResult. For question 4 the result screen is built at once from
     * local data and the winners list. For other questions the server must first decide the prize
     * flag, and checkResultServer opens the result screen only after it answers.
     */
    Runnable runnableShowResult = new Runnable() {
        @Override
        public void run() {
            if(currentQuestion.getNumber() == 4){
                showUIByState(STATE_RESULT);
            }else{
                checkResultServer();
            }

        }
    };

    /**
     * Posted ten seconds after the result of question 1 or 2. It replaces the result with the
     * loading screen, without the bottom bar, until the next message arrives.
     */
    Runnable runnableShowLoading = new Runnable() {
        @Override
        public void run() {
            showLoadingScreen(false);
        }
    };

    /**
     * Posted by showWaitingScreen to fire at the game's start time. It switches to the first
     * loading screen, which has the guide in the bottom bar.
     */
    Runnable runnableShowWaiting = new Runnable() {
        @Override
        public void run() {
            showLoadingScreen(true);
        }
    };



    /**
     * One timer shared by all questions. setDataAnswer starts it for each new question, and
     * onDestroyView cancels it.
     */
    CountDownTimer countDownSchedule = new CountDownTimer(ANSWER_TIMER, 1000) {

        public void onTick(long millisUntilFinished) {

            if (tvAnswerTimer != null) {
                // Integer division floors the remaining time, so 29500 ms left shows as 29.
                tvAnswerTimer.setText(String.format("%d", (int) (millisUntilFinished / 1000)));
            }
        }
        public void onFinish() {
            countDownSchedule.cancel();
            if (tvAnswerTimer != null) {
                isExistsAnswer = true;
                tvAnswerTimer.setText("0");
                // When time runs out, the title changes to a waiting message: the special wording
                // for question 4, otherwise a numbered one. For question 2, the number 2 is filled
                // into the string.
                if(currentQuestion != null) {
                    if (currentQuestion.getNumber() == 4) {
                        tvTitle.setText(getString(R.string.waiting_result_special_title));
                    } else {
                        tvTitle.setText(getString(R.string.waiting_result_title, currentQuestion.getNumber()));
                    }
                }

            }
        }
    };

    /**
     * Returns the existing client, or builds one if the field is null. The method is synchronized
     * so two threads cannot both see null and build separate clients.
     */
    private synchronized RetrofitClientInstance getRetrofitClient() {
        if (retrofitClientInstance == null) {
            retrofitClientInstance = new RetrofitClientInstance();
        }
        return retrofitClientInstance;
    }

    /**
     * Stores the game under LIVE_GAME_DATA, the key onCreateView reads back. putSerializable
     * requires LiveGameModel to be Serializable.
     */
    public static GameLiveFragment newInstance(LiveGameModel gameModel) {
        Bundle args = new Bundle();
        args.putSerializable("LIVE_GAME_DATA", gameModel);
        GameLiveFragment fragment = new GameLiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public int getResIdView() {
        return R.layout.fragment_game_live;
    }

    /**
     * Casts the host to BaseSlidingFragmentActivity and its application to ApplicationController;
     * a host of any other type throws ClassCastException here. Later methods use both fields, so
     * this must run before onCreateView.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseSlidingFragmentActivity) getActivity();
        app = (ApplicationController) activity.getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mListenerUtils = ((ApplicationController) activity.getApplication()).getApplicationComponent().providerListenerUtils();
        // Registers this fragment with the shared ListenerUtils. onDestroyView removes it again,
        // so the registration ends with the view.
        mListenerUtils.addListener(this);
        //data
        Bundle bundle = getArguments();
        // Without an argument bundle currentGameInfo stays null, and initData, which runs next,
        // reads it directly. Callers should therefore build the fragment through newInstance.
        if (bundle != null) {
            currentGameInfo = (LiveGameModel) bundle.getSerializable("LIVE_GAME_DATA");
        }
        // The first screen is chosen from the argument game before the socket connection is
        // requested.
        initData();
        initSocket();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Closes the shared socket and cancels the countdown, so onFinish no longer writes to this
        // view's text fields after the view is gone.
        SocketManager.getInstance().disconnect();
        countDownSchedule.cancel();
        if (mListenerUtils != null)
            mListenerUtils.removerListener(this);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().w(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().s(this);
    }

    @Override
    public void onInternetChanged() {
        if (NetworkHelper.isConnectInternet(mActivity)) {
            if (!SocketManager.getInstance().isConnected()) {
                SocketManager.getInstance().disconnect();
                initSocket();
            }
        }
    }

    private void initData() {
        // The loading state picks the first screen from the game's active value. The shared
        // counter is cleared when active is 3 or the game's current question is 0 or 4. Otherwise
        // the stored count is kept; for example, reopening during current question 2 keeps the
        // answers already counted.
        showUIByState(STATE_LOADING);
        resetAnswer();
        if(currentGameInfo.getActive() == 3 || currentGameInfo.getCurrentQuestion() == 0
                || currentGameInfo.getCurrentQuestion() == 4){
           app.setGameLiveNumberAnswerCorrect(0);
        }
    }

    private void initSocket() {
        // The socket address is read from config under the key domain.video.game.streaming.ws.
        String baseSocketIp = app.getConfigBusiness().getContentConfigByKey("domain.video.game.streaming.ws");
        // The cast requires the host activity to be a GameLiveActivity.
        SocketManager.getInstance().connectWebSocket((GameLiveActivity) activity, baseSocketIp);
    }

    public void onViewClicked(View view) {
        view.getId();
    }

    /**
     * Sticky subscriber run on the main thread, so it may change views directly. Type 1 carries a
     * question, type 2 the answer statistics, type 3 a special-question state, and type 5 the
     * question 4 winners. Any other type changes nothing beyond the u call.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LiveMessageModel event) {
        if(isGameFinish){
            EventBus.getDefault().u(event);
            return;
        }
        if (event != null) {
            if (event.getType() == 1) {
                // Pending result, loading and waiting runnables are dropped first, so a late timer
                // cannot cover the new question.
                removeAllCallback();
                if(event.getQuestion() != null) {
                    // Question 4 is shown only when the counter equals 3. Any other count, such as
                    // 2, shows the no-special screen instead, which also sets isGameFinish and so
                    // ignores all later messages.
                    if (event.getQuestion().getNumber() == 4) {
                        if (app.getGameLiveNumberAnswerCorrect() == 3) {
                            showUIByState(STATE_GAME);
                            setDataAnswer(event.getQuestion());
                        } else {
                            showNoSpecialQuestion(STATE_GAME);
                        }
                    } else {
                        showUIByState(STATE_GAME);
                        setDataAnswer(event.getQuestion());
                    }
                }

            } else if (event.getType() == 2) {
                removeAllCallback();
                // The player count and prize are stored before showResult, which marks the answer
                // and schedules the result screen five seconds later.
                totalNumberPeopleCorrect = event.getTotalNumber();
                currentGift = event.getPrize();
                showResult();

            } else if (event.getType() == 3) {
                removeAllCallback();
                int state = event.getState();
                // The no-special screen is skipped only when state is 1 and the counter is 3. With
                // state 1 and counter 2 the fail wording with a prize line appears; any other
                // state gives the miss wording.
                if (state != 1 || app.getGameLiveNumberAnswerCorrect() != 3) {
                    showNoSpecialQuestion(state);
                }
            }else if (event.getType() == 5) {
                removeAllCallback();
                // The winners list must be stored before showResult, because runnableShowResult
                // searches it five seconds later when the question is number 4.
                msisdnSpecialList = event.getMsisdnLucky();
                showResult();
            }
            EventBus.getDefault().u(event);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SocketEvent event) {
        if (event != null) {
            event.getType();
        }
        EventBus.getDefault().u(event);
    }


    /**
     * Highlights the button for index 0 to 3 and resets the other three. Any other index, such as
     * -1 from resetAnswer, resets all four. The index is stored even when no button matches it.
     */
    private void selectAnswer(int index) {
        selectAnswer = index;
        switch (index) {
            case 0: {
                tvAnswer1.setBackgroundResource(R.drawable.bg_button_answer_selected);
                tvAnswer2.setBackgroundResource(R.drawable.bg_button_answer);
                tvAnswer3.setBackgroundResource(R.drawable.bg_button_answer);
                tvAnswer4.setBackgroundResource(R.drawable.bg_button_answer);
                break;
            }
            case 1: {
                tvAnswer1.setBackgroundResource(R.drawable.bg_button_answer);
                tvAnswer2.setBackgroundResource(R.drawable.bg_button_answer_selected);
                tvAnswer3.setBackgroundResource(R.drawable.bg_button_answer);
                tvAnswer4.setBackgroundResource(R.drawable.bg_button_answer);
                break;
            }
            case 2: {
                tvAnswer1.setBackgroundResource(R.drawable.bg_button_answer);
                tvAnswer2.setBackgroundResource(R.drawable.bg_button_answer);
                tvAnswer3.setBackgroundResource(R.drawable.bg_button_answer_selected);
                tvAnswer4.setBackgroundResource(R.drawable.bg_button_answer);
                break;
            }
            case 3: {
                tvAnswer1.setBackgroundResource(R.drawable.bg_button_answer);
                tvAnswer2.setBackgroundResource(R.drawable.bg_button_answer);
                tvAnswer3.setBackgroundResource(R.drawable.bg_button_answer);
                tvAnswer4.setBackgroundResource(R.drawable.bg_button_answer_selected);
                break;
            }
            default: {
                tvAnswer1.setBackgroundResource(R.drawable.bg_button_answer);
                tvAnswer2.setBackgroundResource(R.drawable.bg_button_answer);
                tvAnswer3.setBackgroundResource(R.drawable.bg_button_answer);
                tvAnswer4.setBackgroundResource(R.drawable.bg_button_answer);
            }

        }
    }

    private void showGameFinish() {
        // The flag is set before the null check, so later messages are ignored even when
        // layout_game is null. The screen shows the end text without the goal area or the bottom
        // bar, and the event is logged to file and reported.
        isGameFinish = true;
        if (layout_game == null) return;
        layout_waiting.setVisibility(View.GONE);
        layout_game.setVisibility(View.GONE);
        layout_result.setVisibility(View.VISIBLE);
        layout_goal.setVisibility(View.GONE);
        layout_result_bottom.setVisibility(View.GONE);

        tvResultTitle.setText(getString(R.string.live_end));
        tvResultContent.setText(getString(R.string.live_end_content));
        LogFileSaver.getInstance().saveLog("Game Live: showGameFinish");
        ReportHelper.reportError(ApplicationController.self(), "GAME_LIVE_SCREEN", "Game Live: showGameFinish");
    }

    /**
     * Shows only the question layout; setDataAnswer fills its title, question text and answers.
     */
    private void showGameScreen() {
        if (layout_game == null) return;
        layout_waiting.setVisibility(View.GONE);
        layout_game.setVisibility(View.VISIBLE);
        layout_result.setVisibility(View.GONE);
    }


    /**
     * Builds the result layout for currentQuestion. When it is null, nothing is shown and the case
     * is only logged and reported.
     */
    private void showResultScreen() {
        if (layout_game == null) return;
        layout_waiting.setVisibility(View.GONE);
        layout_game.setVisibility(View.GONE);
        layout_result.setVisibility(View.VISIBLE);
        layout_goal.setVisibility(View.GONE);
        layout_result_bottom.setVisibility(View.GONE);
        if (currentQuestion != null) {
            if(currentQuestion.getNumber() == 4){
                // For question 4, a win means the number from getJidNumber equals a msisdn in the
                // type 5 winners list. An empty list means no win.
                String msisdn = app.getReengAccountBusiness().getJidNumber();
                boolean isSpecialWin = false;
                for(int i=0; i<msisdnSpecialList.size(); i++){
                    if(msisdn.equals(msisdnSpecialList.get(i).getMsisdn())){
                        isSpecialWin = true;
                        break;
                    }

                }
                if(isSpecialWin){
                    layout_goal.setVisibility(View.VISIBLE);
                    tvResultTitle.setText(R.string.live_result_special_title);
                    tvResultContent.setText(getString(R.string.live_result_special_content));
                    // The prize shown here is the question's own prize, not currentGift from the
                    // type 2 message.
                    tvResultGoal.setText(getString(R.string.live_prize, LiveFormatUtils.formatNumber(currentQuestion.getPrize())));

                    tvResultGoal.setVisibility(View.VISIBLE);
                    tvResultSuggest.setVisibility(View.GONE);
                    layout_result_bottom.setVisibility(View.VISIBLE);
                    layout_list_win.setVisibility(View.VISIBLE);
                    layout_guide.setVisibility(View.GONE);
                    LogFileSaver.getInstance().saveLog("Game Live: showResultScreen " + getString(R.string.live_result_special_content));
                    ReportHelper.reportError(ApplicationController.self(), "GAME_LIVE_SCREEN", "Game Live: showResultScreen" + getString(R.string.live_result_special_content));
                }else{
                    // A loser of question 4 sees wording that depends on whether checkResult
                    // marked the chosen answer correct. The prize line and the share button are
                    // hidden.
                    layout_goal.setVisibility(View.VISIBLE);
                    if(currentQuestion.isCorrect()){
                        tvResultTitle.setText(R.string.result_fail_special_true);
                        tvResultContent.setText(getString(R.string.result_fail_special_content_true));

                    }else{
                        tvResultTitle.setText(R.string.result_fail_special_false);
                        tvResultContent.setText(getString(R.string.result_fail_special_content_false));
                    }
                    tvResultGoal.setVisibility(View.GONE);
                    tvResultSuggest.setText(getString(R.string.result_fail_special_content_suggest));
                    tvResultSuggest.setVisibility(View.VISIBLE);
                    layout_result_bottom.setVisibility(View.VISIBLE);
                    layout_list_win.setVisibility(View.VISIBLE);
                    layout_guide.setVisibility(View.GONE);
                    btnShare.setVisibility(View.GONE);
                    LogFileSaver.getInstance().saveLog("Game Live: showResultScreen " + tvResultTitle.getText().toString());
                    ReportHelper.reportError(ApplicationController.self(), "GAME_LIVE_SCREEN", "Game Live: showResultScreen" + tvResultTitle.getText().toString());
                }
                // The counter is cleared after question 4, so a later question 4 again needs a
                // count of 3.
                app.setGameLiveNumberAnswerCorrect(0);
            }else{
                // For questions 1 to 3 the prize flag comes from checkResultServer. The content
                // string receives the question number and the player count from the type 2
                // message, for example 2 and 150.
                if(currentQuestion.isWinPrize()){
                    layout_goal.setVisibility(View.VISIBLE);
                    tvResultTitle.setText(getString(R.string.result_correct));
                    tvResultContent.setText(getString(R.string.result_correct_content, currentQuestion.getNumber(), totalNumberPeopleCorrect));
                    tvResultGoal.setText(getString(R.string.live_prize, LiveFormatUtils.formatNumber(currentGift)));
                    tvResultGoal.setVisibility(View.VISIBLE);
                    tvResultSuggest.setVisibility(View.GONE);
                    layout_result_bottom.setVisibility(View.VISIBLE);
                    layout_list_win.setVisibility(View.VISIBLE);
                    layout_guide.setVisibility(View.GONE);
                    LogFileSaver.getInstance().saveLog("Game Live: showResultScreen " + getString(R.string.result_correct));
                    ReportHelper.reportError(ApplicationController.self(), "GAME_LIVE_SCREEN", "Game Live: showResultScreen" + getString(R.string.result_correct));
                }else{
                    // A right answer without the prize gets the true wording; a wrong answer or no
                    // choice gets the false wording. Both fill in the question number.
                    if(currentQuestion.isCorrect()){
                        tvResultTitle.setText(R.string.result_fail_true);
                        tvResultContent.setText(getString(R.string.result_fail_content_true, currentQuestion.getNumber()));
                    }else{
                        tvResultTitle.setText(R.string.result_fail_false);
                        tvResultContent.setText(getString(R.string.result_fail_content_false, currentQuestion.getNumber()));
                    }

                    tvResultSuggest.setVisibility(View.GONE);
                    layout_result_bottom.setVisibility(View.VISIBLE);
                    layout_list_win.setVisibility(View.VISIBLE);
                    layout_guide.setVisibility(View.GONE);
                    btnShare.setVisibility(View.GONE);
                    LogFileSaver.getInstance().saveLog("Game Live: showResultScreen " + tvResultTitle.getText().toString());
                    ReportHelper.reportError(ApplicationController.self(), "GAME_LIVE_SCREEN", "Game Live: showResultScreen" + tvResultTitle.getText().toString());
                }
            }

            // After question 1 or 2, the loading screen replaces the result after ten seconds.
            // After question 3 the result stays until the next message.
            if(currentQuestion.getNumber() == 1 || currentQuestion.getNumber() == 2){
                handler.postDelayed(runnableShowLoading, 10000);
            }
        } else {
            LogFileSaver.getInstance().saveLog("Game Live: currentQuestion null");
            ReportHelper.reportError(ApplicationController.self(), "GAME_LIVE_SCREEN", "Game Live: currentQuestion null");
        }
    }

    /**
     * With isFirstLoading true, the bottom bar shows underlined guide links and the guide, and the
     * winners list is hidden. With false, the bottom bar is hidden. Either way the result area
     * shows the loading title, content and suggestion, with no prize line.
     */
    private void showLoadingScreen(boolean isFirstLoading) {
        if (layout_game == null) return;
        LogFileSaver.getInstance().saveLog("Game Live: showLoadingScreen");
        ReportHelper.reportError(ApplicationController.self(), "GAME_LIVE_SCREEN", "Game Live: showLoadingScreen");
        layout_waiting.setVisibility(View.GONE);
        layout_game.setVisibility(View.GONE);
        layout_result.setVisibility(View.VISIBLE);
        layout_goal.setVisibility(View.GONE);


        if(isFirstLoading) {
            layout_result_bottom.setVisibility(View.VISIBLE);
            tvGuide.setPaintFlags(tvGuide.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tvGuideWaiting.setPaintFlags(tvGuide.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            btnViewWinner.setPaintFlags(tvGuide.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            layout_list_win.setVisibility(View.GONE);
            layout_guide.setVisibility(View.VISIBLE);
        }else{
            layout_result_bottom.setVisibility(View.GONE);
        }

        tvResultTitle.setText(R.string.live_loading_title);
        tvResultContent.setText(R.string.live_loading_content);
        layout_goal.setVisibility(View.VISIBLE);
        tvResultGoal.setVisibility(View.GONE);
        tvResultSuggest.setText(getString(R.string.live_loading_suggest));
        tvResultSuggest.setVisibility(View.VISIBLE);
    }

    /**
     * Ends play for this player without the special question. Unlike showGameFinish, isGameFinish
     * is set only after the null check, and the invite button is hidden here. State 1 shows the
     * fail text with the special prize as a prize line; any other state puts the special prize
     * inside the miss text instead.
     */
    private void showNoSpecialQuestion(int state) {
        if (layout_game == null) return;
        isGameFinish = true;
        LogFileSaver.getInstance().saveLog("Game Live: showNoSpecialQuestion state: " + state);
        ReportHelper.reportError(ApplicationController.self(), "GAME_LIVE_SCREEN", "Game Live: showNoSpecialQuestion state: " + state);
        layout_waiting.setVisibility(View.GONE);
        layout_game.setVisibility(View.GONE);
        layout_result.setVisibility(View.VISIBLE);
        layout_goal.setVisibility(View.GONE);
        layout_result_bottom.setVisibility(View.VISIBLE);
        layout_list_win.setVisibility(View.GONE);
        layout_guide.setVisibility(View.VISIBLE);
        btnInvite.setVisibility(View.GONE);

        if (state == 1) {
            layout_goal.setVisibility(View.VISIBLE);
            tvResultTitle.setText(getString(R.string.live_result_special_fail));
            tvResultContent.setText(getString(R.string.live_result_special_fail_content));
            tvResultSuggest.setText(getString(R.string.live_result_special_fail_suggest));
            tvResultSuggest.setVisibility(View.VISIBLE);
            tvResultGoal.setText(getString(R.string.live_prize, LiveFormatUtils.formatNumber(currentGameInfo.getSpecialPrize())));
            tvResultGoal.setVisibility(View.VISIBLE);
        } else {
            layout_goal.setVisibility(View.VISIBLE);
            tvResultTitle.setText(getString(R.string.live_result_special_miss));
            tvResultContent.setText(getString(R.string.live_result_special_miss_content, LiveFormatUtils.formatNumber(currentGameInfo.getSpecialPrize())));
            tvResultSuggest.setText(getString(R.string.live_result_special_miss_suggest));
            tvResultSuggest.setVisibility(View.VISIBLE);
            tvResultGoal.setVisibility(View.GONE);
        }
    }


    private void setDataAnswer(LiveQuestionModel question) {
        // Clears the previous selection, counts and winners before storing the new question, so
        // none of them carries over from the last question. Question 1 also clears the shared
        // counter.
        resetAnswer();
        currentQuestion = question;
        if(currentQuestion.getNumber() == 1){
            app.setGameLiveNumberAnswerCorrect(0);
        }
        tvError.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
        if (currentQuestion.getNumber() == 4) {
            tvTitle.setText(getString(R.string.answer_special_title));
        } else {
            // Questions 1 to 3 are titled with their number out of a fixed 3; question 2 fills in
            // 2 and 3.
            tvTitle.setText(getString(R.string.answer_title, currentQuestion.getNumber(), 3));
        }

        imvAnswerFail.setVisibility(View.GONE);
        tvAnswerTimer.setVisibility(View.VISIBLE);
        tvQuestion.setText(currentQuestion.getTitle());

        // Each button is shown only if the answer list has an entry at its index. With two
        // answers, buttons 3 and 4 are hidden. Entries after the fourth are never shown.
        if (currentQuestion.getListAnswer().size() > 0) {
            tvAnswer1.setVisibility(View.VISIBLE);
            tvAnswer1.setText(currentQuestion.getListAnswer().get(0).getTitle());
        } else {
            tvAnswer1.setVisibility(View.GONE);
        }

        if (currentQuestion.getListAnswer().size() > 1) {
            tvAnswer2.setVisibility(View.VISIBLE);
            tvAnswer2.setText(currentQuestion.getListAnswer().get(1).getTitle());
        } else {
            tvAnswer2.setVisibility(View.GONE);
        }


        if (currentQuestion.getListAnswer().size() > 2) {
            tvAnswer3.setVisibility(View.VISIBLE);
            tvAnswer3.setText(currentQuestion.getListAnswer().get(2).getTitle());
        } else {
            tvAnswer3.setVisibility(View.GONE);
        }

        if (currentQuestion.getListAnswer().size() > 3) {
            tvAnswer4.setVisibility(View.VISIBLE);
            tvAnswer4.setText(currentQuestion.getListAnswer().get(3).getTitle());
        } else {
            tvAnswer4.setVisibility(View.GONE);
        }

        // The shared timer starts here for every question, even when the previous question's
        // countdown is still running.
        countDownSchedule.start();
    }

    private void showResultWaitingScreen(){
        if (layout_game == null) return;
        layout_waiting.setVisibility(View.GONE);
        layout_game.setVisibility(View.GONE);
        layout_result.setVisibility(View.VISIBLE);
        layout_goal.setVisibility(View.GONE);
        layout_result_bottom.setVisibility(View.VISIBLE);
        layout_list_win.setVisibility(View.GONE);
        layout_guide.setVisibility(View.VISIBLE);

        tvResultTitle.setText(R.string.live_result_waiting);
        tvResultContent.setText(R.string.live_result_waiting_content);
    }

    /**
     * Marks the right answer and colours the buttons at once, then shows the full result five
     * seconds later. With no current question nothing happens, and nothing is scheduled.
     */
    private void showResult() {
        if(currentQuestion != null){
            checkResult();
            if (currentQuestion.isCorrect()) {
                showResultCorrect(currentQuestion.getQuestionCorrect());
            } else {
                showResultFail(currentQuestion.getQuestionCorrect());
            }
            handler.postDelayed(runnableShowResult, 5000);
        }
    }

    /**
     * Records the index of each answer whose is_true is 1, and stops as soon as one equals
     * selectAnswer and the question is marked correct. With true answers at 1 and 3 and selection
     * 1, the scan stops at 1; with selection 0, index 3 is recorded. Correct is never set back to
     * false.
     */
    private void checkResult(){
        if(currentQuestion != null) {
            for (int i = 0; i < currentQuestion.getListAnswer().size(); i++) {
                if (currentQuestion.getListAnswer().get(i).getIs_true() == 1) {
                    currentQuestion.setQuestionCorrect(i);
                    if (selectAnswer == i) {
                        currentQuestion.setCorrect(true);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Sends the account's number, the question id and the game id. A result of "1" sets the prize
     * flag, any other value clears it, and only then is the result screen shown. A null body or an
     * error is only logged and reported, and the current screen stays.
     */
    private void checkResultServer(){
        if(currentQuestion == null) return;
        ReengAccount account = app.getReengAccountBusiness().getCurrentAccount();
        getRetrofitClient().checkResult(account.getJidNumber(), currentQuestion.getId() + "", currentQuestion.getGameID() + "", new APICallBack<RestGameResult>() {
            @Override
            public void onResponse(Response<RestGameResult> response) {
                if (response.body() != null) {
                    String result = response.body().getResult();
                    if(result.equals("1") ){
                        currentQuestion.setWinPrize(true);
                    }else{
                        currentQuestion.setWinPrize(false);
                    }
                    showUIByState(STATE_RESULT);
                }else {
                    LogFileSaver.getInstance().saveLog("Game Live: checkResultServer Body null");
                    ReportHelper.reportError(ApplicationController.self(), "GAME_LIVE_SCREEN", "Game Live: checkResultServer Body null");
                }
            }


            @Override
            public void onError(Throwable error) {
                LogFileSaver.getInstance().saveLog("Game Live: checkResultServer Fail");
                ReportHelper.reportError(ApplicationController.self(), "GAME_LIVE_SCREEN", "Game Live: checkResultServer Fail");
            }
        });
    }

    private void postAnswer() {
        app.setGameLiveNumberAnswerCorrect(app.getGameLiveNumberAnswerCorrect() + 1);
        checkResult();
        ReengAccount account = app.getReengAccountBusiness().getCurrentAccount();
        getRetrofitClient().postAnswer(account.getJidNumber(), currentQuestion.getId() + "", currentQuestion.isCorrect() ? 1 : 0,
                selectAnswer == -1 ? "" : currentQuestion.getListAnswer().get(selectAnswer).getTitle(),
                currentQuestion.getGameID() + "", new APICallBack<AbsResultData>() {
            @Override
            public void onResponse(Response<AbsResultData> response) {
            }

            @Override
            public void onError(Throwable error) {
            }
        });
    }

    private void loadListWinners() {
        if (currentQuestion == null) return;
        final int gameId = currentQuestion.getGameID();
        final int questionId = currentQuestion.getId();
        activity.showLoadingDialog("", R.string.loading);
        getRetrofitClient().getListWinners(questionId + "", currentQuestion.getNumber() + "", gameId + "", new APICallBack<RestWinner>() {
            @Override
            public void onResponse(Response<RestWinner> response) {
                activity.hideLoadingDialog();
                if (response.body() != null) {
                    ArrayList listWinners = response.body().getResult();
                    Log.d(TAG, "loadListWinners: " + listWinners);
                    // only show the dialog if the question has not changed meanwhile
                    if (currentQuestion != null && currentQuestion.getId() == questionId
                            && currentQuestion.getGameID() == gameId) {
                        DialogGameResult dialog = new DialogGameResult(activity);
                        dialog.setCurrentQuestion(currentQuestion);
                        dialog.setListWinners(listWinners);
                        dialog.show();
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                activity.hideLoadingDialog();
            }
        });
    }


    /**
     * Cancels all three delayed runnables. showUIByState and every handled message type call this,
     * so only the most recent scheduling can still fire.
     */
    private void removeAllCallback(){
        handler.removeCallbacks(runnableShowLoading);
        handler.removeCallbacks(runnableShowWaiting);
        handler.removeCallbacks(runnableShowResult);
    }

    /**
     * selectAnswer is first set to 0 and then to -1 by selectAnswer(-1), which also clears all
     * four highlights.
     */
    private void resetAnswer() {
        isExistsAnswer = false;
        selectAnswer = 0;
        selectAnswer(-1);
        totalNumberPeopleCorrect = 0;
        currentGift = 0;
        msisdnSpecialList = new ArrayList<>();
    }

    /**
     * Replaces the title with the correct-answer message and icon in the live_button_correct
     * colour, hides the timer, and marks the correct button. The index comes from checkResult, so
     * a value outside 0 to 3 marks no button.
     */
    private void showResultCorrect(int index) {
        tvTitle.setVisibility(View.GONE);
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(getString(R.string.answer_correct));
        tvError.setTextColor(getResources().getColor(R.color.live_button_correct));

        imvAnswerFail.setVisibility(View.VISIBLE);
        imvAnswerFail.setImageResource(R.drawable.live_correct);
        imvAnswerFail.setColorFilter(ContextCompat.getColor(activity,R.color.live_button_correct), PorterDuff.Mode.MULTIPLY);
        tvAnswerTimer.setVisibility(View.GONE);

        switch (index) {
            case 0: {
                tvAnswer1.setBackgroundResource(R.drawable.bg_button_answer_correct);
                break;
            }
            case 1: {
                tvAnswer2.setBackgroundResource(R.drawable.bg_button_answer_correct);
                break;
            }
            case 2: {
                tvAnswer3.setBackgroundResource(R.drawable.bg_button_answer_correct);
                break;
            }
            case 3: {
                tvAnswer4.setBackgroundResource(R.drawable.bg_button_answer_correct);
                break;
            }

        }

    }

    /**
     * Shows the fail message and icon in red and hides the timer. The first switch marks the
     * chosen button as failed, then the second marks the right one. With no choice (-1), the first
     * switch matches nothing and only the right answer is marked.
     */
    private void showResultFail(int index) {
        tvTitle.setVisibility(View.GONE);
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(getString(R.string.answer_fail));
        tvError.setTextColor(getResources().getColor(R.color.red));
        imvAnswerFail.setVisibility(View.VISIBLE);
        imvAnswerFail.setImageResource(R.drawable.ic_ab_close);
        imvAnswerFail.setColorFilter(ContextCompat.getColor(activity,R.color.red), PorterDuff.Mode.MULTIPLY);
        tvAnswerTimer.setVisibility(View.GONE);


        switch (selectAnswer) {
            case 0: {
                tvAnswer1.setBackgroundResource(R.drawable.bg_button_answer_fail);
                break;
            }
            case 1: {
                tvAnswer2.setBackgroundResource(R.drawable.bg_button_answer_fail);
                break;
            }
            case 2: {
                tvAnswer3.setBackgroundResource(R.drawable.bg_button_answer_fail);
                break;
            }
            case 3: {
                tvAnswer4.setBackgroundResource(R.drawable.bg_button_answer_fail);
                break;
            }

        }

        switch (index) {
            case 0: {
                tvAnswer1.setBackgroundResource(R.drawable.bg_button_answer_correct);
                break;
            }
            case 1: {
                tvAnswer2.setBackgroundResource(R.drawable.bg_button_answer_correct);
                break;
            }
            case 2: {
                tvAnswer3.setBackgroundResource(R.drawable.bg_button_answer_correct);
                break;
            }
            case 3: {
                tvAnswer4.setBackgroundResource(R.drawable.bg_button_answer_correct);
                break;
            }

        }
    }

    /**
     * Runnables are removed before the switch, so the waiting runnable that showWaitingScreen
     * posts from inside the switch survives. For LOADING, active 3 gives the waiting screen, 2
     * gives the first loading screen, and any other value gives the finished screen.
     */
    private void showUIByState(int newState) {
        currentState = newState;
        removeAllCallback();
        switch (newState) {
            case STATE_LOADING: {
                if(currentGameInfo.getActive() == 3) {
                    showWaitingScreen();
                }else if(currentGameInfo.getActive() == 2){
                    showLoadingScreen(true);
                }else {
                    showGameFinish();
                }
                break;
            }
            case STATE_GAME: {
                showGameScreen();
                break;
            }
            case STATE_RESULT: {
                showResultScreen();
                break;
            }
            case STATE_END: {
                showGameFinish();
                break;
            }


        }

    }

    /**
     * Shows the game's total prize and its start time as HH:mm, followed on a second line by the
     * game's own start text.
     */
    private void showWaitingScreen() {
        if (layout_game == null) return;
        LogFileSaver.getInstance().saveLog("Game Live: showWaitingScreen");
        ReportHelper.reportError(ApplicationController.self(), "GAME_LIVE_SCREEN", "Game Live: showWaitingScreen");
        layout_waiting.setVisibility(View.VISIBLE);
        layout_game.setVisibility(View.GONE);
        layout_result.setVisibility(View.GONE);
        tvWaitingTitle.setText(R.string.live_goal);
        tvWaitingGoal.setText(getString(R.string.live_prize, LiveFormatUtils.formatNumber(currentGameInfo.getTotalPrize())));
        tvTitleCountDown.setText(getString(R.string.live_next_game));
        tvTimeCountDown.setText(DateFormat.format("HH:mm", new Date(currentGameInfo.getTimeStart())) + "\n" + currentGameInfo.getTimeStartStr());
        // When the start time is still ahead, runnableShowWaiting fires after the remaining
        // milliseconds; a start 90000 ms away fires after 90 s. A start time already past
        // schedules nothing, and the waiting screen stays until a message arrives.
        if(currentGameInfo.getTimeStart() > System.currentTimeMillis()) {
            long timeWaiting = currentGameInfo.getTimeStart() - System.currentTimeMillis();
            handler.postDelayed(runnableShowWaiting, timeWaiting);
        }
    }
}

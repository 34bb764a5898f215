/*
 * Shows the waiting screen before a game, with a countdown to the start, background music and
 * periodic requests for game info. Two runnables drive it. countDownTask runs on the time view
 * every 200 ms until the start falls within the activity's display-time window, then calls
 * showCountFirstQuestion(). refreshPlayersTask runs on the title view, first after 15 s and then
 * every 60 s, or every 30 s while isLastFiveMinutes is set by the label update. The sound player
 * is created in onCreateView, paused and resumed with the fragment, and stopped and released in
 * onDestroyView.
 */
package com.lordenix.kakoak.fragment.viettelIQ;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lordenix.kakoak.activity.ViettelIQActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.common.api.ApiClient2;
import com.lordenix.kakoak.helper.SoundPlayer;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.tallaren.superapp.R;

import java.util.Date;

public class FlashViettelIQFragment extends Fragment {
    private static final String TAG = "FlashViettelIQFragment";
    Unbinder unbinder;
    /**
     * Game start moment taken from the "startTime" argument; it is the end of this screen's
     * countdown.
     */
    private long endTime;

    @BindView(R.id.tv_title_count_down)
    TextView tvTitleCountDown;
    @BindView(R.id.tv_time_count_down)
    TextView tvTimeCountDown;
    @BindView(R.id.tv_how_to_player)
    RoundTextView tvHowToPlayer;

    /**
     * Created in onCreateView, so onPause and onResume, which run after it, find it set.
     */
    private SoundPlayer soundPlayer;

    public static FlashViettelIQFragment newInstance(long startTime, long numPlayer, long numViewer) {
        Bundle args = new Bundle();
        args.putLong("startTime", startTime);
        args.putLong("numPlayer", numPlayer);
        args.putLong("numViewer", numViewer);

        FlashViettelIQFragment fragment = new FlashViettelIQFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        endTime = getArguments().getLong("startTime");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_viettel_iq_flash, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Timers start right after binding, because startTimers returns early when the views are
        // not bound.
        startTimers();

        soundPlayer = new SoundPlayer((ApplicationController) getActivity().getApplication());
        soundPlayer.play(R.raw.iq_background_new);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        soundPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        soundPlayer.resume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        soundPlayer.stop();
        // The player is stopped before it is released; onCreateView builds a new one each time the
        // view is rebuilt.
        soundPlayer.release();

        if (tvTimeCountDown == null) return;
        tvTimeCountDown.removeCallbacks(countDownTask);
        tvTitleCountDown.removeCallbacks(refreshPlayersTask);
    }

    private void startTimers() {
        if (tvTimeCountDown == null) return;
        tvTimeCountDown.removeCallbacks(countDownTask);
        tvTimeCountDown.post(countDownTask);

        tvTitleCountDown.removeCallbacks(refreshPlayersTask);
        // The first game-info request waits 15 s, and later intervals are chosen inside the task.
        tvTitleCountDown.postDelayed(refreshPlayersTask, 15000);
    }

    private Runnable countDownTask = new Runnable() {
        @Override
        public void run() {

            FragmentActivity activity = getActivity();

            // Returns without re-posting when the views are unbound or the fragment is detached,
            // which ends the loop.
            if (tvTimeCountDown == null || activity == null) return;

            // Example: with a display time of 10 s, 9,500 ms left is at most 10,000 ms and
            // switches screens, while 10,200 ms left redraws and re-posts.
            if (endTime - ((ViettelIQActivity) activity).getCurrentServerTime()
                    <= ((ViettelIQActivity) activity).getDisplayTime() * 1000L) {
                ((ViettelIQActivity) activity).showCountFirstQuestion();
            } else {
                updateCountDownLabel();
                tvTimeCountDown.postDelayed(this, 200);
            }
        }
    };

    private Runnable refreshPlayersTask = new Runnable() {
        @Override
        public void run() {
            FragmentActivity activity = getActivity();
            // A detached fragment skips both the request and the re-post, so the refresh loop
            // stops there.
            if (activity != null) {

                ApiClient2.getInstance().requestGameInfo(((ViettelIQActivity) activity).onCaptureImage());
                // The interval depends on the flag left by the most recent updateCountDownLabel
                // call.
                tvTitleCountDown.postDelayed(this, isLastFiveMinutes ? 30000 : 60000);
            }
        }
    };

    // Refresh more often during the last five minutes before the game
    boolean isLastFiveMinutes = false;

    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    private void updateCountDownLabel() {

        FragmentActivity activity = getActivity();
        if (tvTimeCountDown == null || activity == null) {
            return;
        }

        ViettelIQActivity viettelActivity = ((ViettelIQActivity) activity);

        long currentServerTime = viettelActivity.getCurrentServerTime();
        String startTime = viettelActivity.getStartTimeStr();
        // Both branches measure time to the start of the display window, not to the game itself.
        // Example: start at 20:00:00 with a 10 s display time and the clock at 19:40:00 leaves
        // 19m50s, which exceeds 15 minutes, so the label shows "20:00" and the activity's
        // start-time string.
        if (endTime - viettelActivity.getDisplayTime() * 1000L - currentServerTime > 15 * 60 * 1000) {
            tvTitleCountDown.setText("Game tiếp theo");
            tvTimeCountDown.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
            tvTimeCountDown.setText(DateFormat.format("HH:mm", new Date(endTime))
                    + "\n" + startTime);
        } else {
            tvTitleCountDown.setText("Game sẽ bắt đầu sau");
            tvTimeCountDown.setTextSize(TypedValue.COMPLEX_UNIT_SP, 37);
            // Example: a timeLeft of 274,000 ms shows "04:34" and, being under 300,000 ms, sets
            // isLastFiveMinutes.
            long timeLeft = endTime - currentServerTime - viettelActivity.getDisplayTime() * 1000L;
            tvTimeCountDown.setText(DateFormat.format("mm:ss", new Date(timeLeft)));
            if (timeLeft < 5 * 60 * 1000) {
                isLastFiveMinutes = true;
            } else {
                isLastFiveMinutes = false;
            }
        }
    }

    @OnClick(R.id.tv_how_to_player)
    public void onViewClicked() {
    }
}

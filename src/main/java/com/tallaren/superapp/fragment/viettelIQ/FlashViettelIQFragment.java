/*
 * Runs the waiting screen before a game, with background music, until the host's countdown to the
 * first question should begin. scheduleRunnable polls the host clock every 200 ms, redraws the
 * title and time through setTime, and calls openCountFirstQuestion once startTime minus the host's
 * display time is reached. getSubRunnable separately asks ViettelIQApi for the waiting count,
 * first after 15 s, then every 60 s, or every 30 s once setTime has set increaseTimeGetSub in the
 * last five minutes. Music starts in onCreateView, pauses and resumes with the fragment, and is
 * stopped and released in onDestroyView.
 */
package com.tallaren.superapp.fragment.viettelIQ;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.ViettelIQActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.ViettelIQApi;
import com.tallaren.superapp.helper.MusicBackgroundHelper;
import com.tallaren.superapp.ui.roundview.RoundTextView;

import java.util.Date;

public class FlashViettelIQFragment extends Fragment {

    private static final String TAG = FlashViettelIQFragment.class.getSimpleName();

    TextView tvTitleCountDown;
    TextView tvTimeCountDown;
    RoundTextView tvHowToPlayer;

    private static final String START_TIME = "startTime";
    private static final String NUM_PLAYER = "numPlayer";
    private static final String NUM_VIEWER = "numViewer";

    private long startTime;
    /**
     * Written by setTime and read by getSubRunnable to pick its next delay, so the polling rate
     * follows the latest redraw.
     */
    boolean increaseTimeGetSub = false;

    private MusicBackgroundHelper musicBgHelper;

    private Runnable scheduleRunnable = new Runnable() {
        @Override
        public void run() {
            FragmentActivity activity = getActivity();
            if (tvTimeCountDown == null || activity == null) {
                return;
            }
            ViettelIQActivity hostActivity = (ViettelIQActivity) activity;
            // Hands over when the time left is at most getDisplayTime() seconds: with a display
            // time of 10, the switch happens 10,000 ms before startTime, leaving those seconds to
            // the count-first-question screen.
            if (startTime - ((ViettelIQActivity) activity).getCurrentTime() <= hostActivity.getDisplayTime() * 1000L) {
                hostActivity.openCountFirstQuestion();
            } else {
                setTime();
                tvTimeCountDown.postDelayed(this, 200);
            }
        }
    };

    private Runnable getSubRunnable = new Runnable() {
        @Override
        public void run() {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            ViettelIQActivity viettelIQActivity = (ViettelIQActivity) activity;
            ViettelIQApi.getInstance().getSubWaiting(viettelIQActivity.getCurrentIdGame());
            // A 30 s delay applies only after setTime has set the flag, which happens only in its
            // last-15-minutes branch.
            tvTitleCountDown.postDelayed(this, increaseTimeGetSub ? 30000 : 60000);
        }
    };

    public void onViewClicked() {
    }

    public static FlashViettelIQFragment newInstance(long displayTime, long numPlayer, long numViewer) {
        Bundle args = new Bundle();
        args.putLong(START_TIME, displayTime);
        args.putLong(NUM_PLAYER, numPlayer);
        args.putLong(NUM_VIEWER, numViewer);
        FlashViettelIQFragment fragment = new FlashViettelIQFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = getArguments().getLong(START_TIME);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.layout.fragment_viettel_iq_flash, container, false);
        initView();
        // The helper is created here, so onPause, onResume and onDestroyView depend on
        // onCreateView having run first.
        musicBgHelper = new MusicBackgroundHelper((ApplicationController) getActivity().getApplication());
        musicBgHelper.startMusic(AppResources.raw.iq_background_new);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Music is released before the null check, so it stops even when the callbacks are not
        // removed.
        musicBgHelper.stopMusic();
        musicBgHelper.onDestroyMusic();
        if (tvTimeCountDown == null) {
            return;
        }
        tvTimeCountDown.removeCallbacks(scheduleRunnable);
        tvTitleCountDown.removeCallbacks(getSubRunnable);
    }

    private void initView() {
        if (tvTimeCountDown == null) {
            return;
        }
        tvTimeCountDown.removeCallbacks(scheduleRunnable);
        tvTimeCountDown.post(scheduleRunnable);

        tvTitleCountDown.removeCallbacks(getSubRunnable);
        // The first count request waits 15 s after the view is built, and each later one is
        // scheduled from inside the runnable.
        tvTitleCountDown.postDelayed(getSubRunnable, 15000);
    }

    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    private void setTime() {
        FragmentActivity activity = getActivity();

        if (tvTimeCountDown == null || activity == null) {
            return;
        }
        ViettelIQActivity viettelIQActivity = (ViettelIQActivity) activity;
        long currentTimeReal = viettelIQActivity.getCurrentTime();
        String startTimeStr = viettelIQActivity.getStartTimeSrt();
        // More than 15 minutes before the countdown starts, the screen shows the clock time of
        // startTime in "HH:mm" with the host's start text below it, in smaller text.
        if (startTime - viettelIQActivity.getDisplayTime() * 1000L - currentTimeReal > 15 * 60 * 1000) {
            tvTitleCountDown.setText("Game tiếp theo");
            tvTimeCountDown.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
            tvTimeCountDown.setText(DateFormat.format("HH:mm", new Date(startTime)) + "\n" + startTimeStr);
        } else {
            tvTitleCountDown.setText("Game sẽ bắt đầu sau");
            tvTimeCountDown.setTextSize(TypedValue.COMPLEX_UNIT_SP, 37);
            // Time left until the hand-over in ms: with startTime − now = 250,000 and a display
            // time of 10, time is 240,000, shown as "04:00".
            long time = (startTime - currentTimeReal - viettelIQActivity.getDisplayTime() * 1000L) ;
            tvTimeCountDown.setText(DateFormat.format("mm:ss", new Date(time)));
            // The threshold is five minutes (300,000 ms): the 240,000 ms example sets the flag, so
            // waiting counts are then fetched every 30 s.
            if (time >= 5 * 60 * 1000) {
                increaseTimeGetSub = false;
            } else {
                increaseTimeGetSub = true;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        musicBgHelper.pauseMusic();
    }

    @Override
    public void onResume() {
        super.onResume();
        musicBgHelper.resumeMusic();
    }
}

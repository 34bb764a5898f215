/*
 * Shows a seconds countdown to the first question and hands control back to the host
 * ViettelIQActivity when it ends. newInstance stores the target time in the arguments, onCreate
 * reads it into startTime, and onCreateView calls initView, which posts scheduleRunnable on the
 * countdown view. The runnable compares startTime with the host's getCurrentTime, redraws the
 * label through setTime and reposts itself every 200 ms until less than one second is left, then
 * calls openQuestionByIndex. onDestroyView removes the pending runnable so it cannot run after the
 * view is gone.
 */
package com.tallaren.superapp.fragment.viettelIQ;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.ViettelIQActivity;

public class CountFirstQuestionViettelIQFragment extends Fragment {

    private static final String TAG = CountFirstQuestionViettelIQFragment.class.getSimpleName();

    private static final String START_TIME = "startTime";
    TextView tvCountDown;
    LinearLayout rootCountDown;

    private long startTime;

    /**
     * Uses the host's clock, not the device clock. The first comparison casts getActivity()
     * directly, so the host must be an attached ViettelIQActivity whenever this runs.
     */
    private Runnable scheduleRunnable = new Runnable() {
        @Override
        public void run() {
            if (tvCountDown == null) {
                return;
            }
            // Switches once fewer than 1000 ms remain: with 1,900 ms left the label still reads
            // "01 giây", and the next tick, 200 ms later, opens the question.
            if (startTime - ((ViettelIQActivity) getActivity()).getCurrentTime() < 1000) {
                FragmentActivity activity = getActivity();
                if (activity instanceof ViettelIQActivity) {
                    ((ViettelIQActivity) activity).openQuestionByIndex();
                }
            } else {
                setTime();
                tvCountDown.postDelayed(this, 200);
            }
        }
    };

    public static CountFirstQuestionViettelIQFragment newInstance(long displayTime) {
        Bundle args = new Bundle();
        args.putLong(START_TIME, displayTime);
        CountFirstQuestionViettelIQFragment fragment = new CountFirstQuestionViettelIQFragment();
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
        View view = inflater.inflate(AppResources.layout.fragment_viettel_iq_count_first_question, container, false);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (tvCountDown == null) {
            return;
        }
        tvCountDown.removeCallbacks(scheduleRunnable);
    }

    private void initView() {
        if (tvCountDown == null) {
            return;
        }
        // Removing any queued copy first keeps a single chain of 200 ms reposts, even if initView
        // runs more than once.
        tvCountDown.removeCallbacks(scheduleRunnable);
        tvCountDown.post(scheduleRunnable);
    }

    private void setTime() {
        if (tvCountDown == null) {
            return;
        }
        long currentTimeReal = ((ViettelIQActivity) getActivity()).getCurrentTime();
        // Integer division drops the fraction: 7,500 ms left gives 7, shown as "07 giây". Values
        // of 10 or more print without the leading zero.
        long time = (startTime - currentTimeReal) / 1000;

        if (time < 10) {
            tvCountDown.setText(String.format("0%s giây", String.valueOf(time)));
        } else {
            tvCountDown.setText(String.format("%s giây", String.valueOf(time)));
        }
    }
}

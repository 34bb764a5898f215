/*
 * Shows a seconds countdown to the first question and then hands control back to the host
 * activity. onCreate reads the target moment from the arguments, and onCreateView binds the views
 * and posts countDownTask on the countdown text view. The task measures the target against the
 * activity's getCurrentServerTime(), redraws the label and re-posts itself every 200 ms. Once less
 * than one second remains, it calls showQuestionByIndex() on the activity instead of re-posting.
 */
package com.lordenix.kakoak.fragment.viettelIQ;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lordenix.kakoak.activity.ViettelIQActivity;
import com.tallaren.superapp.R;

public class CountFirstQuestionViettelIQFragment extends Fragment {
    private static final String TAG = "CountFirstQuestionViettelIQFragment";
    Unbinder unbinder;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;

    /**
     * Target moment in the same milliseconds scale as the activity's getCurrentServerTime(), read
     * from the arguments in onCreate.
     */
    private long startTime;

    @BindView(R.id.root_count_down)
    LinearLayout rootCountDown;

    /**
     * The value goes into the arguments bundle rather than a field, so it is still there when the
     * system re-creates the fragment.
     */
    public static CountFirstQuestionViettelIQFragment newInstance(long startTime) {
        Bundle args = new Bundle();
        args.putLong("startTime", startTime);
        CountFirstQuestionViettelIQFragment fragment = new CountFirstQuestionViettelIQFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = getArguments().getLong("startTime");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_viettel_iq_count_first_question, container, false);
        unbinder = ButterKnife.bind(this, view);

        startCountDown();
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (tvCountDown == null) return;
        tvCountDown.removeCallbacks(countDownTask);
    }

    private void startCountDown() {
        if (tvCountDown == null) return;
        // Removing any pending copy first keeps a second call from starting a second 200 ms loop
        // on the same view.
        tvCountDown.removeCallbacks(countDownTask);
        tvCountDown.post(countDownTask);

    }

    private Runnable countDownTask = new Runnable() {
        @Override
        public void run() {
            // After unbind has cleared the field, the task returns without re-posting, which ends
            // the loop once the view is gone.
            if (tvCountDown == null) {
                return;
            }
            // Example: 1,500 ms left redraws the label and re-posts, while 900 ms left switches to
            // the question.
            if (startTime - ((ViettelIQActivity) getActivity()).getCurrentServerTime() < 1000) {
                FragmentActivity activity = getActivity();
                if (activity instanceof ViettelIQActivity) {
                    ((ViettelIQActivity) activity).showQuestionByIndex();
                }
            } else {

                updateCountDownText();
                tvCountDown.postDelayed(this, 200);
            }
        }
    };

    private void updateCountDownText() {
        if (tvCountDown == null) {
            return;
        }
        long currentServerTime = ((ViettelIQActivity) getActivity()).getCurrentServerTime();
        // Integer division drops the fraction, so 9,800 ms left shows 9.
        long countDownTime = (startTime - currentServerTime) / 1000;
        // Single-digit values get a leading zero, so 9 is shown as "09 giây" and 12 as "12 giây".
        if (countDownTime < 10) {
            tvCountDown.setText(String.format("0%s giây", String.valueOf(countDownTime)));
        } else {

            tvCountDown.setText(String.format("%s giây", String.valueOf(countDownTime)));
        }


    }
}

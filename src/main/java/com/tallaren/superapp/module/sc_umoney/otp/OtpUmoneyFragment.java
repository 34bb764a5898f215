/*
 * Shows the UMoney OTP screen and, when its confirm text is tapped, calls showFragment(3, null,
 * true) on the host TabUmoneyActivity. onCreateView inflates the layout, casts the host activity,
 * then binds tvComfirm before initEvent attaches the listener; initEvent needs that order because
 * it dereferences tvComfirm. The cast throws ClassCastException if the fragment is attached to any
 * other activity.
 */
package com.tallaren.superapp.module.sc_umoney.otp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tallaren.superapp.R;
import com.tallaren.superapp.module.sc_umoney.main_umoney.TabUmoneyActivity;

public class OtpUmoneyFragment extends Fragment {

    TextView tvComfirm;
    TabUmoneyActivity activity;

    private void initEvent() {
        tvComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.showFragment(3, null, true);
            }
        });
    }

    private void initView(View view) {
        tvComfirm = (TextView) view.findViewById(R.id.tv_confirm);
    }

    /**
     * Attaches an empty Bundle, so getArguments() is non-null even though this class never reads
     * it.
     */
    public static OtpUmoneyFragment newInstance() {

        Bundle args = new Bundle();

        OtpUmoneyFragment fragment = new OtpUmoneyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_sc_umoney_otp, container,
                false);
        activity = (TabUmoneyActivity) getActivity();
        initView(view);
        initEvent();
        return view;
    }
}

/*
 * Shows the static intro screen of the number-change flow by inflating its layout and looking up
 * one text view; it holds no actions of its own.
 */
package com.tallaren.superapp.fragment.changenumber;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.ChangeNumberActivity;

public class IntroChangeNumberFragment extends Fragment {
    TextView tvBackUpChangeNumber;
    private static final String TAG = "IntroChangeNumberFragment";
    private Resources mRes;
    private ChangeNumberActivity mActivity;

    /**
     * The factory attaches no arguments bundle.
     */
    public static IntroChangeNumberFragment newInstance() {
        return new IntroChangeNumberFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a ChangeNumberActivity, otherwise this cast throws ClassCastException.
        mActivity = (ChangeNumberActivity) getActivity();
        mRes = mActivity.getResources();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_intro_change_number, container, false);
        tvBackUpChangeNumber = rootView.findViewById(R.id.tvBackUpChangeNumber);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

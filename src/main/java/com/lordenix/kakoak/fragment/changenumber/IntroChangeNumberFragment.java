/*
 * Intro screen of the change-number flow: it inflates its layout, binds one text view and releases
 * that binding when the view is destroyed. onAttach casts the host to ChangeNumberActivity and
 * caches that activity's resources.
 */
package com.lordenix.kakoak.fragment.changenumber;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lordenix.kakoak.activity.ChangeNumberActivity;
import com.tallaren.superapp.R;

public class IntroChangeNumberFragment extends Fragment {
    private static final String logTag = "IntroChangeNumberFragment";
    private Resources resources;
    private ChangeNumberActivity activity;

    Unbinder unbinder;
    @BindView(R.id.tvBackUpChangeNumber)
    TextView tvBackUpChangeNumber;

    public static IntroChangeNumberFragment newInstance() {
        IntroChangeNumberFragment fragment = new IntroChangeNumberFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host other than ChangeNumberActivity throws ClassCastException here.
        activity = ((ChangeNumberActivity) getActivity());
        resources = activity.getResources();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intro_change_number, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls tvBackUpChangeNumber; the binder throws IllegalStateException if unbind runs
        // twice.
        unbinder.unbind();
    }
}

/*
 * Fragment that shows a message from its arguments and one button whose label and action depend on
 * the integer "code_info". onCreateView inflates the layout, stores the host as a
 * TabUmoneyActivity, binds the two TextViews, reads the arguments into the texts and then attaches
 * the click handler. That order matters: loadData writes to the views and calls
 * activity.getString, so initView and the activity assignment must run first. Callers pass the
 * arguments through newInstance.
 */
package com.tallaren.superapp.module.sc_umoney.check_register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.module.sc_umoney.main_umoney.TabUmoneyActivity;
import com.tallaren.superapp.module.sc_umoney.network.UMoneyApi;

public class CheckRegisterUMoneyFragment extends Fragment {

  /**
   * Stays 0 when no arguments are given, and the click handler then takes the finish branch.
   */
  private int keyCode = 0;
  private String desc = "";

  TabUmoneyActivity activity;

  UMoneyApi uMoneyApi;

  TextView tvRegister;
  TextView tvTitle;

  public static CheckRegisterUMoneyFragment newInstance(Bundle bundle) {
    CheckRegisterUMoneyFragment fragment = new CheckRegisterUMoneyFragment();
    fragment.setArguments(bundle);
    return fragment;
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_sc_umoney_check_register, container, false);
    // The cast throws ClassCastException if the fragment is hosted by any other activity. It also
    // gives null before the fragment is attached.
    activity = (TabUmoneyActivity) getActivity();
    initView(view);
    loadData();
    initEvent();
    return view;
  }

  private void initEvent() {
    tvRegister.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        // keyCode is the value loadData read from "code_info". 10116 calls
        // activity.showFragment(2, null, false), and any other value, including the default 0,
        // closes the host activity.
        if (keyCode == 10116) {
          activity.showFragment(2, null, false);
        } else {
          activity.finish();
        }
      }
    });
  }

  private void initView(View view) {
    tvRegister = view.findViewById(R.id.tv_register);
    tvTitle = view.findViewById(R.id.tv_title);
  }

  private void loadData() {
    uMoneyApi = new UMoneyApi(ApplicationController.self());

    // Without arguments neither text is set, so both views keep the text from the layout.
    if (getArguments() != null) {
      keyCode = getArguments().getInt("code_info", 0);
      desc = getArguments().getString("desc_info", "");

      if (keyCode == 10116) {  // chua dang ky
        // Both branches put desc in the title. Only the button label changes: R.string.register
        // for 10116 and R.string.ok for anything else.
        tvRegister.setText(activity.getString(R.string.register));

        tvTitle.setText(desc);
      } else {
        tvRegister.setText(activity.getString(R.string.ok));

        tvTitle.setText(desc);
      }
    }
  }

}

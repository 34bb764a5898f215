/*
 * Inflates a layout whose confirm text, when tapped, asks the hosting TabUmoneyActivity to switch
 * to fragment index 3; the cast in onCreateView fails with a ClassCastException if any other
 * activity hosts it.
 */
package com.lordenix.kakoak.module.sc_umoney.otp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordenix.kakoak.module.sc_umoney.main_umoney.TabUmoneyActivity;
import com.tallaren.superapp.R;

public class OtpUmoneyFragment extends Fragment {

    TabUmoneyActivity tabActivity;

    TextView confirmText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sc_umoney_otp, container, false);
        tabActivity = (TabUmoneyActivity) getActivity();

        findViews(view);
        setListeners();

        return view;
    }

    private void findViews(View view){
        confirmText = view.findViewById(R.id.tv_confirm);
    }

    private void setListeners(){
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arguments 3, null and true go unchanged to the activity's switchFragment,
                // which does the actual switch.
                tabActivity.switchFragment(3, null, true);
            }
        });
    }

}

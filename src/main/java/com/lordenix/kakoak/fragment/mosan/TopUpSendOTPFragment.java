/*
 * Android support fragment that only inflates the fragment_top_up_send_o_t_p layout. It reads two
 * optional string arguments, "param1" and "param2", in onCreate, but the shown code does not use
 * them.
 */
package com.lordenix.kakoak.fragment.mosan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tallaren.superapp.R;

public class TopUpSendOTPFragment extends Fragment {
    private String firstArg;
    private String secondArg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional, and without a bundle both fields stay null.
        if (getArguments() != null) {
            firstArg = getArguments().getString("param1");
            secondArg = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_top_up_send_o_t_p, container, false);
    }
}

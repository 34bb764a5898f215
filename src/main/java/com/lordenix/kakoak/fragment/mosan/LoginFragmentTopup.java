/*
 * Shows the fragment_login2 layout; onCreate copies the optional param1 and param2 string
 * arguments into fields when an arguments bundle is present.
 */
package com.lordenix.kakoak.fragment.mosan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tallaren.superapp.R;

public class LoginFragmentTopup extends Fragment {

    private String firstParam;
    private String secondParam;

    /**
     * A public no-argument constructor lets the framework recreate the fragment after process
     * death.
     */
    public LoginFragmentTopup() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getString yields null for a key missing from the bundle, so each field may be null.
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_login2, container, false);
    }
}

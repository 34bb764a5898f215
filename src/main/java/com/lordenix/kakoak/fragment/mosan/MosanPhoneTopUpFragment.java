/*
 * Shows the fragment_mosan_phone_top_up layout with no further setup.
 */
package com.lordenix.kakoak.fragment.mosan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tallaren.superapp.R;

public class MosanPhoneTopUpFragment extends Fragment {

    /**
     * A public no-argument constructor is required so the framework can recreate the fragment when
     * restoring state.
     */
    public MosanPhoneTopUpFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_mosan_phone_top_up, container, false);
    }
}

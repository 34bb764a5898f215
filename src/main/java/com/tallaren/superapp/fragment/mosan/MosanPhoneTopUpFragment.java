/*
 * Plain fragment that only inflates the phone top-up layout; it binds no views and holds no state.
 */
package com.tallaren.superapp.fragment.mosan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tallaren.superapp.R;

public class MosanPhoneTopUpFragment extends Fragment {

    public static MosanPhoneTopUpFragment newInstance() {
        MosanPhoneTopUpFragment f = new MosanPhoneTopUpFragment();
        Bundle args = new Bundle();
        // The bundle is empty and exists only so that getArguments() returns non-null.
        f.setArguments(args);
        return f;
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

/*
 * Shows call history as a child fragment and offers a button that opens the contact list through
 * NavigateActivityHelper, using the host activity captured in onAttach.
 */
package com.tallaren.superapp.newui.fragment.phone;

import D.a_2;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.q_2;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.databinding.FragmentCallBinding;
import com.tallaren.superapp.fragment.call.CallHistoryFragment;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.newui.base.BaseFragmentNew;

public class CallFragment extends BaseFragmentNew {
    FragmentCallBinding binding;
    private BaseSlidingFragmentActivity mHomeActivity;


    @Override
    public a_2 getDefaultViewModelCreationExtras() {
        return androidx.lifecycle.j_2.a(this);
    }


    /**
     * The host must be a BaseSlidingFragmentActivity or this cast throws ClassCastException;
     * onAttach runs before onCreateView, so the field is set before the button exists.
     */
    @Override
    public void onAttach(Activity activity) {
        mHomeActivity = (BaseSlidingFragmentActivity) activity;
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCallBinding.inflate(inflater, container, false);
        q_2 transaction = getChildFragmentManager().l();
        CallHistoryFragment fragment = new CallHistoryFragment();
        transaction.b(binding.fragmentContainer.getId(), fragment);
        transaction.i();
        // Passes the stored activity and the value 5 to the helper; the field is read at click
        // time.
        binding.btnCreateCall.setOnClickListener(view -> {
            NavigateActivityHelper.navigateToContactList(mHomeActivity, 5);
        });
        return binding.getRoot();
    }

    @Override
    public int getResIdView() {
        return 0;
    }

    /**
     * Inflates a parentless binding into the field onCreateView also writes; whichever runs last
     * wins.
     */
    @Override
    public c0.a_2 setViewBinding() {
        binding = FragmentCallBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public String getName() {
        return null;
    }
}

/*
 * Hosts a TabVideoFragment as a child fragment inside this screen's fragment container, building a
 * fresh view and child on every onCreateView; the color and tab layout hooks return 0 and null.
 */
package com.tallaren.superapp.newui.fragment.mainfragment;

import D.a_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.q_2;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.databinding.FragmentMainVideoBinding;
import com.tallaren.superapp.kakoak.video.fragment.TabVideoFragment;
import com.tallaren.superapp.newui.base.BaseHomeFragmentNew;

public class MainVideoFragment extends BaseHomeFragmentNew {

    FragmentMainVideoBinding binding;

    @Override
    public a_2 getDefaultViewModelCreationExtras() {
        return androidx.lifecycle.j_2.a(this);
    }

    /**
     * Inflates a parentless binding into the same field that onCreateView writes, so whichever of
     * the two runs last decides which layout the field refers to.
     */
    @Override
    public c0.a_2 getViewBinding() {
        binding = FragmentMainVideoBinding.inflate(getLayoutInflater());
        return binding;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMainVideoBinding.inflate(inflater, container, false);
        // Using the child fragment manager ties the TabVideoFragment to this fragment rather than
        // to the activity.
        q_2 transaction = getChildFragmentManager().l();
        TabVideoFragment fragment = new TabVideoFragment();
        transaction.r(binding.fragmentContainer.getId(), fragment);
        transaction.i();
        return binding.getRoot();
    }



    @Override
    public int getColor() {
        return 0;
    }

    @Override
    public TabLayout getTabLayout() {
        return null;
    }
}

/*
 * Declares only the screen name and layout resource that BaseFragment asks for, and adds no
 * behaviour of its own.
 */
package com.lordenix.kakoak.module.selfcare.fragment;

import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.tallaren.superapp.R;

public class SCTopupFragment extends BaseFragment {

    @Override
    public String getScreenName() {
        return "SCTopupFragment";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_sc_topup;
    }
}

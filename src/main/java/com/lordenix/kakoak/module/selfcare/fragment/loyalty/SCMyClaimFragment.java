/*
 * Claim screen that only supplies its screen name and layout to SCBaseFragment; its factory
 * attaches the given bundle as arguments and it adds no view logic of its own.
 */
package com.lordenix.kakoak.module.selfcare.fragment.loyalty;

import android.os.Bundle;

import com.lordenix.kakoak.module.selfcare.fragment.SCBaseFragment;
import com.tallaren.superapp.R;

public class SCMyClaimFragment extends SCBaseFragment {
    public static SCMyClaimFragment newInstance(Bundle bundle) {
        SCMyClaimFragment fragment = new SCMyClaimFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public String getScreenName() {
        return "SCMyClaimFragment";
    }

    @Override public int getLayoutResId() {
        return R.layout.fragment_sc_my_claim;
    }
}

/*
 * Gives BaseFragment the fragment_mosan_find_contact layout id and a fragment name string, and
 * adds no behaviour of its own.
 */
package com.lordenix.kakoak.fragment.mosan;

import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.tallaren.superapp.R;

public class MosanTopUpFindContact extends BaseFragment {
    /**
     * {@inheritDoc}
     */
    @Override
    public String getFragmentName() {
        return "FragmentContactVerticalTopUp";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_mosan_find_contact;
    }
}

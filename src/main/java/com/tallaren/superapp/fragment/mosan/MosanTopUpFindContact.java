/*
 * Minimal BaseFragment that gives its base class only a tag name and the contact-search layout id.
 */
package com.tallaren.superapp.fragment.mosan;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.adapter.mosan.MosanUserSearchAdapter;
import com.tallaren.superapp.base.fragment.BaseFragment;

public class MosanTopUpFindContact extends BaseFragment {
    private RecyclerView recyclerViewContactVertical;
    private MosanUserSearchAdapter mosanUserSearchAdapter;

    public static MosanTopUpFindContact newInstance() {

        Bundle args = new Bundle();

        MosanTopUpFindContact fragment = new MosanTopUpFindContact();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public String getName() {
        // The reported name is this literal, not the class name.
        return "FragmentContactVerticalTopUp";
    }

    @Override
    public int getResIdView() {
        return R.layout.fragment_mosan_find_contact;
    }
}

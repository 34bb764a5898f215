/*
 * Shows the message thread list as a child fragment inside this fragment's container, with a
 * button that opens the create-chat screen. The child is added in onCreateView, so it is created
 * each time the view is.
 */
package com.tallaren.superapp.newui.fragment.phone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.tallaren.superapp.databinding.FragmentChatBinding;
import com.tallaren.superapp.fragment.message.ThreadListFragmentRecycleView;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.newui.base.BaseFragmentNew;

public class ChatFragment extends BaseFragmentNew {
    FragmentChatBinding binding;
    ThreadListFragmentRecycleView mainChatFragment;
    @Override
    public c0.a_2 setViewBinding() {
        return binding = FragmentChatBinding.inflate(getLayoutInflater());
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public int getResIdView() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChatBinding.inflate(inflater, container, false);
        // The thread list goes into binding.fragmentContainer through the child fragment manager,
        // which ties its lifecycle to this fragment.
        FragmentTransaction transaction = getChildFragmentManager().l();
        mainChatFragment = new ThreadListFragmentRecycleView();
        transaction.b(binding.fragmentContainer.getId(), mainChatFragment);
        transaction.i();
        // Opens the create-chat screen with this fragment's host activity and the fixed arguments
        // 39 and 39.
        binding.btnCreateMessage.setOnClickListener(v -> NavigateActivityHelper.navigateToCreateChat(mActivity, 39, 39));
        return binding.getRoot();
    }
}

/*
 * Binds the live-stream section of the home list, placing a HomePage's live list in a horizontal
 * carousel. The adapter is kept in a field so the notify button on one item can be refreshed later
 * without rebinding. Tapping the hashtag view forwards "stream" to the listener.
 */
package com.tallaren.superapp.newui2023.holder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.databinding.HomeMainLiveStreamListBinding;
import com.tallaren.superapp.newui.adapter.home.inneritem.HomeLiveStreamV2Adapter;
import com.tallaren.superapp.newui.model.HomePage;
import com.tallaren.superapp.newui2023.HomeListener;

public class HomeLiveStreamHolder extends BaseAdapter.ViewHolder {

    private final HomeMainLiveStreamListBinding binding;
    private final HomeListener mListener;
    private final BaseSlidingFragmentActivity activity;
    /**
     * Holds the adapter created by the latest bind; it stays null until bindData first receives a
     * HomePage.
     */
    private HomeLiveStreamV2Adapter adapter;

    public HomeLiveStreamHolder(HomeMainLiveStreamListBinding binding,BaseSlidingFragmentActivity activity, HomeListener mListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.mListener = mListener;
        this.activity = activity;
    }

    @Override
    public void bindData(Object object, int layoutPosition) {
        if (object instanceof HomePage){
            binding.rcvLiveStreamList.setLayoutManager(
                    new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL, false));
            // The listener is also passed to the item adapter so that taps on individual streams
            // can reach it.
            adapter = new HomeLiveStreamV2Adapter(activity, mListener);
            adapter.setLiveStreamData(((HomePage) object).getListLive());
            binding.rcvLiveStreamList.setAdapter(adapter);
            binding.viewHashtagLiveStream.setOnClickListener(view -> {
                mListener.onClickNextButton("stream");
            });
        }
    }

    /**
     * Forwards to the current adapter; a call made before the first bind is dropped, and after a
     * rebind it reaches only the newest adapter.
     */
    public void updateBtnNotifyLivestream(int position, boolean isActive_){
        if (adapter != null) {
            adapter.updateBtnNotifyLivestream(position, isActive_);
        }
    }
}

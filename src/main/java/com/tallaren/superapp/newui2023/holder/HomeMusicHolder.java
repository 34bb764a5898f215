/*
 * Binds the music section of the home list, placing a HomePage's music list in a horizontal
 * carousel. The item adapter receives the shared listener as well, and tapping the section title
 * calls onClickTitleMusic instead of passing a section key.
 */
package com.tallaren.superapp.newui2023.holder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.databinding.HomeMainMusicListBinding;
import com.tallaren.superapp.newui.adapter.home.inneritem.MusicItemHorizonalListAdapter;
import com.tallaren.superapp.newui.model.HomePage;
import com.tallaren.superapp.newui2023.HomeListener;

public class HomeMusicHolder extends BaseAdapter.ViewHolder {

    private static final int TYPE_POPULAR_UPLOAD = 2;

    private final HomeMainMusicListBinding binding;
    private final HomeListener mListener;
    private final BaseSlidingFragmentActivity activity;

    public HomeMusicHolder(HomeMainMusicListBinding binding,BaseSlidingFragmentActivity activity, HomeListener mListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.mListener = mListener;
        this.activity = activity;
    }

    @Override
    public void bindData(Object object, int layoutPosition) {
        // Only a HomePage is bound; anything else leaves the views as they were.
        if (object instanceof HomePage){
            // Passing mListener lets the item adapter report taps on single tracks to the same
            // listener as the title.
            MusicItemHorizonalListAdapter adapter = new MusicItemHorizonalListAdapter(activity, mListener);
            binding.rcvMusicList.setLayoutManager(
                    new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL, false));
            adapter.setData(((HomePage) object).getListMusic());
            binding.rcvMusicList.setAdapter(adapter);
            // Replaces any earlier click listener on each bind, so a recycled holder reports one
            // call per tap.
            binding.viewMusicTitle.setOnClickListener(view -> {
                mListener.onClickTitleMusic();
            });
        }
    }
}

/*
 * Binds the game section of the home list, feeding a HomePage's game list into a horizontal
 * carousel. Tapping the section's hashtag view forwards the key "game" to the shared HomeListener.
 */
package com.tallaren.superapp.newui2023.holder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.databinding.HomeMainGameListBinding;
import com.tallaren.superapp.newui.adapter.home.inneritem.GamesCarouselOnlyThumbAdapter;
import com.tallaren.superapp.newui.model.HomePage;
import com.tallaren.superapp.newui2023.HomeListener;

public class HomeGameHolder extends BaseAdapter.ViewHolder {

    private final HomeMainGameListBinding binding;
    private final HomeListener mListener;
    private final BaseSlidingFragmentActivity activity;

    public HomeGameHolder(HomeMainGameListBinding binding,BaseSlidingFragmentActivity activity, HomeListener mListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.mListener = mListener;
        this.activity = activity;
    }

    @Override
    public void bindData(Object object, int layoutPosition) {
        // Objects other than HomePage are ignored, so the views keep whatever they last showed.
        if (object instanceof HomePage){
            // Each bind builds a fresh adapter and layout manager, so the row always reflects the
            // current HomePage's list.
            GamesCarouselOnlyThumbAdapter adapter = new GamesCarouselOnlyThumbAdapter(activity);
            adapter.setData(((HomePage) object).getListGame());
            binding.rcvGameList.setLayoutManager(
                    new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL, false));
            binding.rcvGameList.setAdapter(adapter);
            // Replaces any earlier click listener, so a recycled holder reports only once per tap.
            binding.viewHashtagGame.setOnClickListener(view -> {
                mListener.onClickNextButton("game");;
            });
        }
    }
}

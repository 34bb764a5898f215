/*
 * Supplies an InfoHolder for every view type, building each from the adapter's activity, layout
 * inflater and parent.
 */
package com.tallaren.superapp.module.movie.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.module.movie.holder.InfoHolder;
import com.tallaren.superapp.ui.tabvideo.BaseAdapterV3;

public class InfoAdapter extends BaseAdapterV3 {
    public InfoAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public BaseAdapterV3.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the constructor's activity to be a BaseSlidingFragmentActivity.
        return new InfoHolder((BaseSlidingFragmentActivity) activity, layoutInflater, parent);
    }
}

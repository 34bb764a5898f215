/*
 * Holds a RecyclerView of channels and hands a row's items to a ChannelAdapter.
 */
package com.lordenix.kakoak.ui.tabvideo.holder;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lordenix.kakoak.ui.tabvideo.BaseRecyclerAdapter;
import com.lordenix.kakoak.ui.tabvideo.adapter.ChannelAdapter;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class TopChannelHolder extends BaseRecyclerAdapter.BaseViewHolder {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private ChannelAdapter adapter;

    /**
     * Replaces the adapter's items with the whole list when an adapter is set; position is not
     * used.
     */
    @Override
    public void bindItems(ArrayList<Object> list, int position) {
        if(adapter != null){
            adapter.setItems(list);
        }
    }

    protected TopChannelHolder() {
        super(null);
    }

}

/*
 * Binds a list of StrangerMusic entries to a RecyclerView. onCreateViewHolder inflates the item
 * layout and wraps it in a NearYouHolder that carries the context and the listener.
 * onBindViewHolder then passes the entry at each position to that holder's setElement. The three
 * NearYouInterface callbacks are handed to every holder.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.database.model.StrangerMusic;
import com.tallaren.superapp.holder.NearYouHolder;

import java.util.ArrayList;

public class NearYouAdapter extends RecyclerView.Adapter {
    private static final String TAG = StrangerMusicAdapter.class.getSimpleName();
    private Context mContext;
    private LayoutInflater infalter;
    private ArrayList<StrangerMusic> mStrangerMusics;
    private NearYouInterface mListener;

    public NearYouAdapter(Context context, ArrayList<StrangerMusic> strangerMusics, NearYouInterface listener) {
        super();
        this.mContext = context;
        // The inflater is fetched once here and reused for every row that gets created.
        infalter = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mStrangerMusics = strangerMusics;
        this.mListener = listener;
    }

    public Object getItem(int position) {
        return mStrangerMusics.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing on size().
        return mStrangerMusics == null ? 0 : mStrangerMusics.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((NearYouHolder)holder).setElement(getItem(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = infalter.inflate(AppResources.layout.item_stranger_around_v5, parent,
                false);
        return new NearYouHolder(v, mContext, mListener);
    }

    public void setDatas(ArrayList<StrangerMusic> mStrangerMusics) {
        // Only the reference is swapped. getItemCount and getItem read the new list from their
        // next call.
        this.mStrangerMusics = mStrangerMusics;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an entry's id changes when it moves in the list.
        return position;
    }

    /**
     * Three actions per entry, each given the StrangerMusic it concerns.
     */
    public interface NearYouInterface{
        public void onClickMessage(StrangerMusic object);
        public void onClickListen(StrangerMusic object);
        public void onClickPoster(StrangerMusic object);
    }
}

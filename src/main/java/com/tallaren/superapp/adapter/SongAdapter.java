/*
 * Shows a list of song items in a RecyclerView, with one SongHolder per row inflated from
 * item_upload_music_v5. Each holder gets the icon callback given to the constructor. On bind, the
 * holder receives its item both for display and for its own click handling. A separate click on
 * the row's btn view goes to the adapter's RecyclerClickListener. That listener is read at click
 * time, so it may be set after holders exist.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.holder.SongHolder;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;

import java.util.ArrayList;

public class SongAdapter extends RecyclerView.Adapter {

    private ArrayList<Object> listObj;
    private Context mContext;

    private RecyclerClickListener mRecyclerClickListener;

    private ClickListener.IconListener mCallBack;

    public SongAdapter(Context context, ArrayList<Object> data, ClickListener.IconListener callback) {
        listObj = data;
        mContext = context;
        mCallBack = callback;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both count as zero rows.
        if (listObj != null && !listObj.isEmpty()) {
            return listObj.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * The holder's display is filled first, then its click target is set to this position and
     * item.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SongHolder) holder).setElement(listObj.get(position));
        ((BaseViewHolder) holder).setViewClick(position, listObj.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_upload_music_v5, parent, false);
        SongHolder holder = new SongHolder(convertView, mContext, mCallBack);
        convertView.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is asked of the holder at click time rather than captured here,
                // since the holder is reused for other rows after creation.
                if (mRecyclerClickListener != null) {
                    mRecyclerClickListener.onClick(convertView, holder.getAdapterPosition(), listObj.get(holder.getAdapterPosition()));
                }
            }
        });
        return holder;
    }

    public void setListObject(ArrayList<Object> data) {
        this.listObj = data;
    }

    public void setRecyclerClickListener(RecyclerClickListener listener) {
        this.mRecyclerClickListener = listener;
    }
}

/*
 * Lists official accounts, with a single row type whose OfficialViewHolder receives the callback
 * passed at construction and a false flag. Binding skips null items, and setData only swaps the
 * list reference without notifying the view.
 */
package com.tallaren.superapp.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.holder.contact.OfficialViewHolder;
import com.tallaren.superapp.listeners.ContactsHolderCallBack;

import java.util.ArrayList;

public class HomeOfficialAdapter extends RecyclerView.Adapter {
    private static final String TAG = HomeContactFavoritesAdapter.class.getSimpleName();

    private ArrayList<Object> listData;
    private Context mApplication;
    private LayoutInflater inflater;
    private ContactsHolderCallBack mListener;

    public HomeOfficialAdapter(Context application, ArrayList<Object> data, ContactsHolderCallBack listener) {
        this.mApplication = application;
        this.listData = data;
        this.mListener = listener;
        // The inflater is taken from whichever Context the caller passed in.
        inflater = LayoutInflater.from(mApplication);
    }

    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = getItem(position);
        // A null entry leaves the row unbound, so it keeps whatever the recycled holder last
        // showed.
        if (item != null) {
            ((OfficialViewHolder) holder).setElement(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view = inflater.inflate(R.layout.holder_official_vertical, parent, false);
        // Every holder gets the listener given at construction; no setter exists to change it.
        viewHolder = new OfficialViewHolder(view, mApplication, mListener, false);
        return viewHolder;
    }

    public void setData(ArrayList<Object> data) {
        this.listData = data;
    }
}
